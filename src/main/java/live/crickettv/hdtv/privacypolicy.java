package live.crickettv.hdtv;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.manager.AdsManager;

/**
 * Shows the hosted policy page in a WebView. Leaving goes through the interstitial.
 */
public class privacypolicy extends AppCompatActivity {
  public ProgressBar progressBar;
  public WebView webView;

  public class PolicyWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String str) {
      super.onPageFinished(webView, str);
      // 8 is View.GONE. The spinner hides when any page finishes, including pages loaded by link
      // clicks.
      privacypolicy.this.progressBar.setVisibility(8);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
      webView.loadUrl(str);
      return true;
    }
  }

  @Override
  public void onBackPressed() {
    AdsManager.getInstance(this).showInterstitial(this, new AdsManager.AdCompleteListener() {
      @Override
      public void onComplete() {
        privacypolicy.this.finish();
      }
    });
  }

  @Override
  public void onCreate(Bundle bundle) {
    boolean connected;
    super.onCreate(bundle);
    setContentView(R.layout.activity_privacypolicy);
    AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads1), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
    AdsManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.ad_view_container), AdsManager.bannerPrimaryId, AdsManager.bannerSecondaryId);
    AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
    // Routed through onBackPressed so the toolbar button and the system back both show the
    // interstitial first.
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        privacypolicy.this.onBackPressed();
      }
    });
    this.webView = (WebView) findViewById(R.id.webView);
    ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
    this.progressBar = progressBar;
    // 0 is View.VISIBLE. The spinner stays up until onPageFinished.
    progressBar.setVisibility(0);
    // "connectivity" is Context.CONNECTIVITY_SERVICE. A null active network means there is no
    // connection at all.
    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
      connected = false;
    } else {
      connected = true;
    }
    if (!connected) {
      // 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this, "Please Connect Internet First", 0).show();
      finish();
    }
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setSupportZoom(false);
    this.webView.setWebViewClient(new PolicyWebViewClient());
    this.webView.loadUrl("https://privacy-policy.example/app-privacy-policy.html");
  }
}
