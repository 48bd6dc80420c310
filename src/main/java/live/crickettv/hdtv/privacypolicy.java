/*
 * Shows a web-hosted privacy policy inside a WebView, with a native slot, a banner and an
 * interstitial before leaving. onCreate shows the spinner, checks for a live connection and then
 * loads the page. The nested client hides the spinner when a page finishes and keeps link
 * navigation inside the same WebView. The on-screen back button and the system back key both go
 * through onBackPressed, which finishes this screen from the ad callback.
 */
package live.crickettv.hdtv;

import android.content.Context;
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

public class privacypolicy extends AppCompatActivity {
  public ProgressBar progressBar;
  public WebView webView;

  /**
   * The client reaches the enclosing activity's progressBar field, so that field must be assigned
   * before the first load starts.
   */
  public class PolicyWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String url) {
      super.onPageFinished(webView, url);
      // The spinner hides when any page finishes, including pages loaded by link clicks.
      privacypolicy.this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Loading the URL in this same WebView and returning true tells the framework the navigation
     * is handled, so links never leave the app for another browser.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      webView.loadUrl(url);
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
    super.onCreate(bundle);
    setContentView(R.layout.activity_privacypolicy);
    AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads1), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
    AdsManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.ad_view_container), AdsManager.bannerPrimaryId, AdsManager.bannerSecondaryId);
    AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Delegating to onBackPressed keeps the ad-then-finish path in one place.
        privacypolicy.this.onBackPressed();
      }
    });
    this.webView = findViewById(R.id.webView);
    this.progressBar = findViewById(R.id.progress);
    // The spinner stays up until onPageFinished.
    this.progressBar.setVisibility(View.VISIBLE);
    // A null active network means there is no connection at all.
    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
      // When there is no connection, a short toast explains why the screen closes.
      Toast.makeText(this, "Please Connect Internet First", Toast.LENGTH_SHORT).show();
      finish();
    }
    // Settings and the client are applied before loadUrl so the first page already uses them.
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setSupportZoom(false);
    this.webView.setWebViewClient(new PolicyWebViewClient());
    this.webView.loadUrl("https://privacy-policy.example/app-privacy-policy.html");
  }
}
