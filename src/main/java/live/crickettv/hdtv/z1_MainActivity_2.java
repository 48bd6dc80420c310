/*
 * Second step of the flow, with two native slots, an interstitial request, press effects and three
 * buttons. Continue moves forward to the hub screen. The on-screen back button and the system back
 * key both start a new first main screen after the ad step. Rate opens the app's store page with
 * no ad. qureka opens the AdsManager promo URL in a custom tab after the interstitial.
 */
package live.crickettv.hdtv;

import android.content.ActivityNotFoundException;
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

public class z1_MainActivity_2 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z1__main_2);
        // The interstitial must be requested before any of the handlers below call
        // showInterstitial.
        AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads1), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads2), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        MyApp.addPressEffect(findViewById(R.id.ll_continue));
        MyApp.addPressEffect(findViewById(R.id.ll_rate));
        MyApp.addPressEffect(findViewById(R.id.btn_qureka3));
        // These two qureka ids get only the press effect, and this class sets no click listener on
        // them.
        MyApp.addPressEffect(findViewById(R.id.btn_qureka1));

        findViewById(R.id.ll_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(z1_MainActivity_2.this, last.class);
                AdsManager.getInstance(z1_MainActivity_2.this).showInterstitial(z1_MainActivity_2.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });

        // This has the same destination as onBackPressed. Both start a new first main screen
        // rather than finishing this one, so the back stack grows with each round trip.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(z1_MainActivity_2.this, z1_MainActivity_1.class);
                AdsManager.getInstance(z1_MainActivity_2.this).showInterstitial(z1_MainActivity_2.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });

        // Rating skips the interstitial and goes straight to the store.
        findViewById(R.id.ll_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme is tried first so an installed store app handles it.
                    // getPackageName() supplies this app's own id, so the link follows the package
                    // name.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + z1_MainActivity_2.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no app handles the market scheme. The same
                    // listing is then opened as a web address, which a browser can handle.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + z1_MainActivity_2.this.getPackageName())));
                }
            }
        });
    }

    /**
     * super is not called, so the back key does not finish this activity. The first main screen is
     * started over it after the ad step.
     */
    @Override
    public void onBackPressed() {

        final Intent intent = new Intent(this, z1_MainActivity_1.class);
        AdsManager.getInstance(z1_MainActivity_2.this).showInterstitial(z1_MainActivity_2.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        });
    }

    /**
     * Has the public void (View) shape needed for an android:onClick layout binding. The promo URL
     * is read from AdsManager only after the ad step completes.
     */
    public void qureka(View view) {
        AdsManager.getInstance(z1_MainActivity_2.this).showInterstitial(z1_MainActivity_2.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {

                String promoUrl = AdsManager.getInstance(z1_MainActivity_2.this).getPromoUrl();

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#3d51b9"));


                CustomTabsIntent customTabsIntent = builder.build();
                // Pinning the package means startActivity throws ActivityNotFoundException when
                // that browser app is absent.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(promoUrl));

                ContextCompat.startActivity(z1_MainActivity_2.this, customTabsIntent.intent, null);
            }
        });
    }
}
