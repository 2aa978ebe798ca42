// Stand-in for the AdColony SDK 4 (not served; an ad service): a filled interstitial request (nothing to show).
package com.adcolony.sdk;

public class AdColonyInterstitial {
    AdColonyInterstitial() {
    }
}
