/*
 * Stand-in for the push SDK's OneSignal, which no registry here serves. It delivers no pushes:
 * init() only puts the chosen in-focus display option in force, in inFocusDisplayOption.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static OSInFocusDisplayOption inFocusDisplayOption;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption option;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.option = option;
            return this;
        }

        public void init() {
            inFocusDisplayOption = option;
        }
    }
}
