/*
 * Guide chooser reached from the hub's downloader button. It requests an interstitial and fills
 * two native slots in onCreate. Both guide buttons open the same guide detail screen after the ad
 * step, and the system back key starts a new hub screen instead of finishing.
 */
package live.crickettv.hdtv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.manager.AdsManager;

public class z1_MainActivity_3 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z1__main_3);
        AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_main_container_setc1), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ad_view_container), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
        // Press effects go on before the click listeners. Since the touch handler returns false,
        // taps still reach the listeners below.
        MyApp.addPressEffect(findViewById(R.id.btn_guide1));
        MyApp.addPressEffect(findViewById(R.id.btn_guide2));
        findViewById(R.id.btn_guide1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(z1_MainActivity_3.this, z1_MainActivity_4.class);
                AdsManager.getInstance(z1_MainActivity_3.this).showInterstitial(z1_MainActivity_3.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });
        // btn_guide2 opens the same screen as btn_guide1 through the same ad step, so a change to
        // one target should be mirrored in the other.
        findViewById(R.id.btn_guide2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(z1_MainActivity_3.this, z1_MainActivity_4.class);
                AdsManager.getInstance(z1_MainActivity_3.this).showInterstitial(z1_MainActivity_3.this, new AdsManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Back goes to the hub screen, not to whichever screen launched this one. super is not called,
     * so this activity stays in the stack.
     */
    @Override
    public void onBackPressed() {

        final Intent intent = new Intent(this, last.class);
        AdsManager.getInstance(z1_MainActivity_3.this).showInterstitial(z1_MainActivity_3.this, new AdsManager.AdCompleteListener() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        });
    }
}
