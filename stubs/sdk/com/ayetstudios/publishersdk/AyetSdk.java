// Stand-in for the ayeT-Studios publisher SDK 3 (not served; an offer-wall service). init() succeeds at once and
// reports a zero balance (posted to the main looper; under Robolectric: run when it is idled). The offer wall is the
// vendor's web page, not here: showOfferwall() opens nothing.
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public final class AyetSdk {
    private static boolean initialized;

    private AyetSdk() {
    }

    public static void init(Application application, String externalIdentifier, final UserBalanceCallback callback) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.userBalanceInitialized(new SdkUserBalance());
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void showOfferwall(Application application, String adslotName) {
    }
}
