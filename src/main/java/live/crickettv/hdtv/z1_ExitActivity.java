/*
 * Exit confirmation screen with two native ad slots and a pre-requested interstitial. Yes ends the
 * app at once with no ad. No returns to the first main screen after the interstitial step. The
 * system back key is not overridden here, so it keeps the default behaviour.
 */
package live.crickettv.hdtv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.manager.AdsManager;

public class z1_ExitActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_z1__exit);
    AdsManager.getInstance(this).loadInterstitial(this, AdsManager.interstitialPrimaryId, AdsManager.interstitialSecondaryId);
    AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_main_container_setc), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
    AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.ad_view_container), AdsManager.nativePrimaryId, AdsManager.nativeSecondaryId);
    findViewById(R.id.text_yes).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The task is moved to the background first so the screen leaves view, and then the
        // process is ended.
        z1_ExitActivity.this.moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(1);
      }
    });
    findViewById(R.id.text_no).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // No starts a new first main screen instead of finishing this one, so the exit screen
        // stays beneath it in the back stack.
        final Intent intent = new Intent(z1_ExitActivity.this, z1_MainActivity_1.class);
        AdsManager.getInstance(z1_ExitActivity.this).showInterstitial(z1_ExitActivity.this, new AdsManager.AdCompleteListener() {
          @Override
          public void onComplete() {
            z1_ExitActivity.this.startActivity(intent);
          }
        });
      }
    });
  }
}
