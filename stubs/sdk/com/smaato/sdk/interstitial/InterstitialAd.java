// Stand-in for the Smaato NextGen SDK (not served; an ad service): a loaded interstitial; see Interstitial.
package com.smaato.sdk.interstitial;

import android.app.Activity;

public class InterstitialAd {
    private final EventListener listener;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Interstitial.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened(InterstitialAd.this);
                listener.onAdImpression(InterstitialAd.this);
                listener.onAdClosed(InterstitialAd.this);
            }
        });
    }
}
