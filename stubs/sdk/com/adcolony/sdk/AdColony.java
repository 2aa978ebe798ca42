// Stand-in for the AdColony SDK 4 (not served; an ad service). configure() with an app id and a zone id takes effect
// at once; requestInterstitial() then reports the request filled with an AdColonyInterstitial, and before it reports
// the request not filled. Listener calls are posted to the main looper (under Robolectric: run when it is idled).
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
    static boolean configured;

    /** Returns false (and stays unconfigured) when the app id or every zone id is empty. */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        boolean zone = false;
        for (String id : zoneIds) {
            zone |= id != null && !id.isEmpty();
        }
        configured |= zone && appId != null && !appId.isEmpty();
        return configured;
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        final boolean filled = configured;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.onRequestFilled(new AdColonyInterstitial());
                } else {
                    listener.onRequestNotFilled(new AdColonyZone(zoneId));
                }
            }
        });
        return filled;
    }
}
