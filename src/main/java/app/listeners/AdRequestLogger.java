/*
 * Listens for interstitial ad callbacks and, when an ad request for a zone goes unfilled, writes
 * that zone's ID to the debug log.
 */
package app.listeners;

import android.util.Log;

import com.ralnorex.quizee.FlipCardActivity;

import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

public class AdRequestLogger extends AdColonyInterstitialListener {
    public AdRequestLogger(FlipCardActivity activity) {
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        Log.d("Request Filled", zone.getZoneID());
    }
}
