/*
 * Hub screen reached from the second main screen. It requests an interstitial, fills two native ad
 * slots and routes three buttons plus the system back key. Every action runs only inside the
 * AdCompleteListener given to showInterstitial, so the next screen or share sheet opens once the
 * ad step reports completion. The downloader button leads forward to the guide chooser. The
 * on-screen back button and the system back key both start a new second main screen.
 */
package live.crickettv.hdtv;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads.manager.AdsManager;

public class last extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);
        // The interstitial is requested here, before any handler below can call showInterstitial
        // on this screen.
        AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads1), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads2), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        // Press effects are attached before the click listeners. Because the touch handler returns
        // false, both can live on the same view.
        MyApp.addPressEffect(findViewById(R.id.ll_downloader));
        MyApp.addPressEffect(findViewById(R.id.ll_share));
        MyApp.addPressEffect(findViewById(R.id.btn_qureka1));

        findViewById(R.id.ll_downloader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(last.this, z1_MainActivity_3.class);
                AdsManager.getInstance(last.this).showInterstitial(last.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });

            }
        });

        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(last.this, z1_MainActivity_2.class);
                AdsManager.getInstance(last.this).showInterstitial(last.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        // The share intent is built inside the callback. It carries a fixed
                        // message with the app's store listing, and the text/plain type lets any
                        // app that accepts plain text handle it.
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                "Hey check out my app at: " + "https://play.google.com/store/apps/details?id=live.crickettv.hdtv");
                        sharingIntent.setType("text/plain");
                        startActivity(sharingIntent);
                    }
                });

            }
        });
        // The on-screen back button and onBackPressed lead to the same place, each through the
        // interstitial step.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(last.this, z1_MainActivity_2.class);
                AdsManager.getInstance(last.this).showInterstitial(last.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * super.onBackPressed() is not called, so the back key does not finish this activity. A new
     * second main screen is started over it once the ad step completes.
     */
    @Override
    public void onBackPressed() {

        final Intent intent = new Intent(this, z1_MainActivity_2.class);
        AdsManager.getInstance(last.this).showInterstitial(last.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        });
    }

    /**
     * Has the public void (View) shape that an android:onClick layout attribute needs, and no
     * listener in this class calls it. The promo URL is read from AdsManager inside the callback,
     * so it reflects the manager's value at that moment.
     */
    public void qureka(View view) {
        AdsManager.getInstance(last.this).showInterstitial(last.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {

                String promoUrl = AdsManager.getInstance(last.this).getPromoUrl();

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#3d51b9"));


                CustomTabsIntent customTabsIntent = builder.build();
                // Setting the package pins the intent to one browser app. If that package is not
                // installed, startActivity throws ActivityNotFoundException and no other browser
                // is tried.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(promoUrl));

                ContextCompat.startActivity(last.this, customTabsIntent.intent, null);
            }
        });
    }
}
