/*
 * Sets up the push-notification library once when the application process starts. Also offers a
 * shared touch handler that the screens attach to buttons to give them a brief shrink-on-press
 * effect without taking over their clicks.
 */
package live.crickettv.hdtv;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import com.onesignal.OneSignal;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Options go on the builder before init(). With the Notification option, messages that
        // arrive while the app is in front still show in the notification shade.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.init();
    }

    /**
     * ACTION_DOWN shrinks the view to 92% on both axes over 50 ms. ACTION_UP and every other
     * action except ACTION_MOVE restore full size, so a cancelled gesture also springs back.
     * Returning false leaves each event unconsumed, so the view's OnClickListener still fires.
     */
    public static void addPressEffect(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        view.clearAnimation();
                        view.animate().scaleX(0.92f).setDuration(50).start();
                        view.animate().scaleY(0.92f).setDuration(50).start();

                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.clearAnimation();
                        view.animate().scaleX(1f).setDuration(50).start();
                        view.animate().scaleY(1f).setDuration(50).start();
                    } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
                        // Moves return early so dragging a finger over the button does not restart
                        // the animation on every move event.
                        return false;
                    } else {
                        view.clearAnimation();
                        view.animate().scaleX(1f).setDuration(50).start();
                        view.animate().scaleY(1f).setDuration(50).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

}
