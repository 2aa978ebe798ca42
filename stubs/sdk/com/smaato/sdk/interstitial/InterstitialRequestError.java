// Stand-in for the Smaato NextGen SDK (not served; an ad service): a failed load (the stand-in never fails).
package com.smaato.sdk.interstitial;

public final class InterstitialRequestError {
    private InterstitialRequestError() {
    }
}
