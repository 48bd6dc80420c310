/*
 * Drives each screen of the app through Robolectric and checks where every button, touch and back
 * press leads. Most checks click a view and read the next intent the shadow activity recorded.
 * That works without waiting because the shown AdsManager completes every interstitial at once and
 * loads no ads. Tests that change shared static or system state restore it in a finally block.
 */
package live.crickettv.hdtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import com.onesignal.OneSignal;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.ads.manager.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=live.crickettv.hdtv";

    /**
     * setup() runs the activity through create, start and resume, so click listeners set up in
     * onCreate are live when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Pops the oldest intent the activity started and not yet read, or null if the click started
     * nothing; assertOpens on that null fails with a NullPointerException, not an assertion
     * message.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent back(Activity screen) {
        screen.onBackPressed();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * A missing toolbar colour reads as the default 0, so the colour check also fails when the
     * extra is absent.
     */
    private static void assertCustomTab(String url, Intent tab) {
        assertEquals(url, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Color.parseColor("#3d51b9"), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    /**
     * The event is at (1, 1) with down and event time 0, then the main looper clock moves 100 ms,
     * so anything posted for that span, such as a short scale animation, has finished before the
     * scale is read.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The 0.001 tolerance absorbs float rounding from an animator that ends at 0.92.
     */
    private static void assertScale(float scale, View view) {
        assertEquals(scale, view.getScaleX(), 0.001f);
        assertEquals(scale, view.getScaleY(), 0.001f);
    }

    @Test
    public void startsMyAppWithPushThenTheLauncherScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // The option is only set by Builder.init(), so this proves the application class ran the
        // push setup with the Notification option before any screen opened.
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.inFocusDisplayOption);
        // The launch intent comes from the manifest's launcher filter, so this checks the manifest
        // as well as the activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertOpens(z1_MainActivity_1.class, launch);
        Activity screen = Robolectric.buildActivity(z1_MainActivity_1.class, launch).setup().get();
        assertTrue(screen.findViewById(R.id.ads1) instanceof ViewGroup);
    }

    @Test
    public void pressShrinksTo92PercentReleaseAndCancelRestoreAndTheClickStillFires() {
        Activity screen = open(z1_MainActivity_1.class);
        View privacy = screen.findViewById(R.id.ll_privacy);
        // Down shrinks the view to 0.92 and cancel restores 1. Down then up restores 1 and still
        // yields a click, which shows the touch handler leaves the view's own click handling
        // running.
        touch(privacy, MotionEvent.ACTION_DOWN);
        assertScale(0.92f, privacy);
        touch(privacy, MotionEvent.ACTION_CANCEL);
        assertScale(1f, privacy);
        touch(privacy, MotionEvent.ACTION_DOWN);
        touch(privacy, MotionEvent.ACTION_UP);
        assertScale(1f, privacy);
        assertOpens(privacypolicy.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void firstScreenOpensTheSecondThePolicyAndOnBackTheExitScreen() {
        Activity screen = open(z1_MainActivity_1.class);
        assertOpens(z1_MainActivity_2.class, click(screen, R.id.ll_start));
        assertOpens(privacypolicy.class, click(screen, R.id.ll_privacy));
        assertOpens(z1_ExitActivity.class, back(screen));
    }

    @Test
    public void promoButtonsOpenThePromoUrlInACustomTab() {
        // Each row pairs a screen class with the ids of its promo buttons; each button must open
        // the same promo URL from the singleton in a custom tab.
        Object[][] buttons = {
                {z1_MainActivity_1.class, new int[] {R.id.btn_qureka3, R.id.btn_qureka4}},
                {z1_MainActivity_2.class, new int[] {R.id.btn_qureka3, R.id.btn_qureka1}},
                {last.class, new int[] {R.id.btn_qureka1}},
        };
        for (Object[] row : buttons) {
            Activity screen = open((Class<? extends Activity>) row[0]);
            for (int id : (int[]) row[1]) {
                assertCustomTab(AdsManager.getInstance(screen).getPromoUrl(), click(screen, id));
            }
        }
    }

    @Test
    public void secondScreenContinuesToLastAndGoesBackToTheFirst() {
        Activity screen = open(z1_MainActivity_2.class);
        assertOpens(last.class, click(screen, R.id.ll_continue));
        assertOpens(z1_MainActivity_1.class, click(screen, R.id.back));
        assertOpens(z1_MainActivity_1.class, back(screen));
    }

    @Test
    public void rateOpensTheMarketOrElseTheStorePage() {
        Activity screen = open(z1_MainActivity_2.class);
        // Robolectric does not check activity resolution by default, so the market intent is
        // recorded as started.
        assertEquals("market://details?id=live.crickettv.hdtv", click(screen, R.id.ll_rate).getDataString());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "Browser";
        // Only the web store intent gets a resolver, and checkActivities(true) then makes starting
        // the unresolvable market intent throw. The activity must catch that and start the web
        // store page, which becomes the next recorded intent.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(STORE_PAGE, click(screen, R.id.ll_rate).getDataString());
    }

    @Test
    public void lastOpensTheGuideMenuSharesTheStoreLinkAndGoesBackToTheSecond() {
        Activity screen = open(last.class);
        assertOpens(z1_MainActivity_3.class, click(screen, R.id.ll_downloader));
        Intent share = click(screen, R.id.ll_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
        assertOpens(z1_MainActivity_2.class, click(screen, R.id.back));
        assertOpens(z1_MainActivity_2.class, back(screen));
    }

    @Test
    public void guideMenuOpensTheGuideAndGoesBackToLast() {
        Activity screen = open(z1_MainActivity_3.class);
        assertOpens(z1_MainActivity_4.class, click(screen, R.id.btn_guide1));
        assertOpens(z1_MainActivity_4.class, click(screen, R.id.btn_guide2));
        assertOpens(last.class, back(screen));
    }

    @Test
    public void guideButtonsOpenTheGuideLinkAsItIsAtTheClick() {
        Activity screen = open(z1_MainActivity_4.class);
        // guideLink is a mutable static, so each button gets a different value just before its
        // click. A screen that copied the link in onCreate would fail here.
        String given = AdsManager.guideLink;
        int[] buttons = {R.id.btn_guide1, R.id.btn_guide2, R.id.btn_guide3, R.id.btn_guide4};
        try {
            for (int i = 0; i < buttons.length; i++) {
                AdsManager.guideLink = "https://guide" + i + ".example/";
                assertCustomTab(AdsManager.guideLink, click(screen, buttons[i]));
            }
        } finally {
            // Puts the original link back even when an assertion fails, so later tests that read
            // guideLink see its usual value.
            AdsManager.guideLink = given;
        }
        assertOpens(z1_MainActivity_3.class, back(screen));
    }

    @Test
    public void policyLoadsWithJavaScriptWithoutZoomAndKeepsLinksInTheWebView() {
        // webView and progressBar are read straight off the activity, so these fields must stay
        // reachable from this package.
        privacypolicy screen = open(privacypolicy.class);
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals("https://privacy-policy.example/app-privacy-policy.html", web.getLastLoadedUrl());
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
        assertFalse(screen.webView.getSettings().supportZoom());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        WebViewClient client = web.getWebViewClient();
        // Returning true and loading the same URL in the WebView shows links stay in the app and
        // do not open an outside browser.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "https://link.example/"));
        assertEquals("https://link.example/", web.getLastLoadedUrl());
        client.onPageFinished(screen.webView, "https://link.example/");
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void policyWithoutNetworkToastsAndFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the activity sees no connection during onCreate, so it must toast
        // and finish before loading the page.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity screen = open(privacypolicy.class);
        assertEquals("Please Connect Internet First", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void policyBackViewAndSystemBackFinishIt() {
        Activity screen = open(privacypolicy.class);
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        screen = open(privacypolicy.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitNoReopensTheFirstScreenAndYesLeavesWithStatus1() {
        Activity screen = open(z1_ExitActivity.class);
        assertOpens(z1_MainActivity_1.class, click(screen, R.id.text_no));

        // -1 marks that checkExit never ran; the final check needs exactly 1.
        int[] status = {-1};
        // checkPermission allows everything, including the later setSecurityManager(null).
        // checkExit records the code and throws, so the exit handler stops at System.exit and the
        // JVM keeps running the tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit refused in a test");
            }
        });
        try {
            screen.findViewById(R.id.text_yes).performClick();
            fail("exit was not called");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(1, status[0]);
        // These calls are only seen because the handler makes them before System.exit. Moving them
        // after exit would leave them unrun here, since the thrown exception ends the handler.
        assertTrue(shadowOf(screen).isTaskMovedToBack());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
