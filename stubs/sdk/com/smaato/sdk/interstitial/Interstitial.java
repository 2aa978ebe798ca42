// Stand-in for the Smaato NextGen SDK (not served; an ad service). loadAd() reports an ad loaded; showing it reports
// the ad opened, seen and closed. Listener calls are posted to the main looper (under Robolectric: run when it is idled).
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

public final class Interstitial {
    private Interstitial() {
    }

    public static void loadAd(String adSpaceId, final EventListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new InterstitialAd(listener));
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
