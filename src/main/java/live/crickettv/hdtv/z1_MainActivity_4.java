/*
 * Guide detail screen with three native slots, a banner and four guide buttons. Every button runs
 * the interstitial step and then openChromeTab, which opens AdsManager.guideLink in a custom tab.
 * So all four buttons lead to the same address. The system back key starts a new guide chooser
 * after the ad step.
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

public class z1_MainActivity_4 extends AppCompatActivity {

    /**
     * Reads the static guideLink on each call, so a value assigned to AdsManager later is used on
     * the next tap. The toolbar colour matches the other screens' custom tabs.
     */
    public void openChromeTab() {

        String guideLink = AdsManager.guideLink;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor("#3d51b9"));


        CustomTabsIntent customTabsIntent = builder.build();
        // Pinned to one browser package. If that package is missing, ContextCompat.startActivity
        // throws ActivityNotFoundException.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse(guideLink));

        ContextCompat.startActivity(this, customTabsIntent.intent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z1__main_4);
        // The interstitial is requested first, since every button on this screen goes through
        // showInterstitial.
        AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_main_container_setc1), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_main_container_setc3), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_main_container_setc2), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        // Here ad_view_container holds a banner, while the guide chooser puts a native ad in a
        // container with the same id.
        AdsManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.ad_view_container), AdsManager.bannerPrimaryId, AdsManager.bannerSecondaryId);
        // No press effect is attached to these buttons, unlike the buttons on the guide chooser.
        findViewById(R.id.btn_guide1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsManager.getInstance(z1_MainActivity_4.this).showInterstitial(z1_MainActivity_4.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        openChromeTab();
                    }
                });
            }
        });
        findViewById(R.id.btn_guide2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsManager.getInstance(z1_MainActivity_4.this).showInterstitial(z1_MainActivity_4.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        openChromeTab();
                    }
                });
            }
        });
        // The third and fourth buttons use the same callback as the first two, so all four open
        // the same link.
        findViewById(R.id.btn_guide3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsManager.getInstance(z1_MainActivity_4.this).showInterstitial(z1_MainActivity_4.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        openChromeTab();
                    }
                });
            }
        });
        findViewById(R.id.btn_guide4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsManager.getInstance(z1_MainActivity_4.this).showInterstitial(z1_MainActivity_4.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        openChromeTab();
                    }
                });
            }
        });
    }


    /**
     * Back returns to a new guide chooser after the ad step. super is not called, so this activity
     * is not finished.
     */
    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(this, z1_MainActivity_3.class);
        AdsManager.getInstance(z1_MainActivity_4.this).showInterstitial(z1_MainActivity_4.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        });
    }
}
