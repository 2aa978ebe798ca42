package com.ralnorex.quizee;

import android.app.Activity;

/** What the back key does on InviteEarnings: it closes the screen, as its back image does. */
public class BackPressHelper {

    public static void handle(Activity activity) {
        activity.finish();
    }
}
