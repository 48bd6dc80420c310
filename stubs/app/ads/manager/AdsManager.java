/*
 * Stand-in for the ads library's AdsManager, which no registry here serves. There is no ad
 * network: it loads and shows no ad, and an interstitial completes at once, so every action that
 * waits for one goes on. Its links are placeholders under the reserved .example domain.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdsManager {
    public static String interstitialPrimaryId = "interstitial-primary";
    public static String interstitialSecondaryId = "interstitial-secondary";
    public static String nativePrimaryId = "native-primary";
    public static String nativeSecondaryId = "native-secondary";
    public static String bannerPrimaryId = "banner-primary";
    public static String bannerSecondaryId = "banner-secondary";
    public static String guideLink = "https://guide.example/";

    private static AdsManager instance;

    public interface AdCompleteListener {
        void onComplete();
    }

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void loadInterstitial(Activity activity, String primaryId, String secondaryId) {
    }

    public void showInterstitial(Activity activity, AdCompleteListener listener) {
        listener.onComplete();
    }

    public void showNative(ViewGroup container, String primaryId, String secondaryId) {
    }

    public void showBanner(ViewGroup container, String primaryId, String secondaryId) {
    }

    public String getPromoUrl() {
        return "https://promo.example/";
    }
}
