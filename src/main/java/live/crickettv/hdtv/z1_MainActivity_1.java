/*
 * Start screen of the flow. It requests an interstitial, fills two native slots and adds press
 * effects to four buttons. Start leads to the second main screen, privacy opens the policy page,
 * and the system back key opens the exit screen. Each of these starts its activity only from the
 * AdCompleteListener passed to showInterstitial. qureka opens a promo URL from AdsManager in a
 * custom tab after the same ad step.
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

public class z1_MainActivity_1 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z1__main_1);
        // Requested in onCreate so an interstitial is already being loaded before the first button
        // press reaches showInterstitial.
        AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads1), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ads2), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        MyApp.addPressEffect(findViewById(R.id.ll_start));
        MyApp.addPressEffect(findViewById(R.id.ll_privacy));
        // btn_qureka3 and btn_qureka4 get only the press effect here, and this class sets no click
        // listener on them.
        MyApp.addPressEffect(findViewById(R.id.btn_qureka3));
        MyApp.addPressEffect(findViewById(R.id.btn_qureka4));

        findViewById(R.id.ll_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built before the ad call and captured by the callback, which is
                // why it is declared final.
                final Intent intent = new Intent(z1_MainActivity_1.this, z1_MainActivity_2.class);
                AdsManager.getInstance(z1_MainActivity_1.this).showInterstitial(z1_MainActivity_1.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });

        findViewById(R.id.ll_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(z1_MainActivity_1.this, privacypolicy.class);

                AdsManager.getInstance(z1_MainActivity_1.this).showInterstitial(z1_MainActivity_1.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * super is not called, so this screen stays in the back stack. The exit screen is started over
     * it once the ad step completes.
     */
    @Override
    public void onBackPressed() {

        final Intent intent = new Intent(this, z1_ExitActivity.class);
        AdsManager.getInstance(z1_MainActivity_1.this).showInterstitial(z1_MainActivity_1.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        });
    }

    /**
     * Has the public void (View) shape an android:onClick layout attribute requires. It follows
     * the same pattern as the other screens: ad step first, then the promo URL in a custom tab.
     */
    public void qureka(View view) {
        AdsManager.getInstance(z1_MainActivity_1.this).showInterstitial(z1_MainActivity_1.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {

                String promoUrl = AdsManager.getInstance(z1_MainActivity_1.this).getPromoUrl();

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#3d51b9"));


                CustomTabsIntent customTabsIntent = builder.build();
                // The intent is pinned to one browser package. Without that app installed,
                // startActivity throws ActivityNotFoundException.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(promoUrl));

                ContextCompat.startActivity(z1_MainActivity_1.this, customTabsIntent.intent, null);
            }
        });
    }
}
