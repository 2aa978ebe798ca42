// Stand-in for the AdGem SDK (not served in the version used; an offer-wall service). The offer wall is always
// ready; it is the vendor's web page, not here: showOfferWall() reports it closed to the registered callbacks
// (posted to the main looper; under Robolectric: run when it is idled).
package com.adgem.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdGem {
    private static final AdGem INSTANCE = new AdGem();
    private final List<OfferWallCallback> callbacks = new ArrayList<>();

    public static AdGem get() {
        return INSTANCE;
    }

    public boolean isOfferWallReady() {
        return true;
    }

    public void setPlayerMetaData(PlayerMetadata metadata) {
    }

    public void registerOfferWallCallback(OfferWallCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOfferWallCallback(OfferWallCallback callback) {
        callbacks.remove(callback);
    }

    public void showOfferWall(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OfferWallCallback callback : new ArrayList<>(callbacks)) {
                    callback.onOfferWallClosed();
                }
            }
        });
    }
}
