// Stand-in for the AdColony SDK 4 (not served; an ad service): answer to AdColony.requestInterstitial.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public void onRequestFilled(AdColonyInterstitial ad) {
    }

    public void onRequestNotFilled(AdColonyZone zone) {
    }
}
