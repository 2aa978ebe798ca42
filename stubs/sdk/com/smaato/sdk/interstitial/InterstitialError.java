// Stand-in for the Smaato NextGen SDK (not served; an ad service): an error of a loaded ad (the stand-in has none).
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    INTERNAL_ERROR
}
