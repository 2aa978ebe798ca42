// Stand-in for the Unity Ads SDK 3.7 (not served; an ad service). No ad is shown. initialize() takes effect at once
// (for the running app): load() reports the ad loaded, and show() reports the ad started and COMPLETED (to the show
// listener and to the listener given to initialize); isReady() turns true once the main looper has run after it, as
// the real SDK readies its ads in the background. Before initialize(), load() and show() report failures and isReady()
// is false. Listener calls are posted to the main looper, as the real SDK's are (under Robolectric: they run when the
// main looper is idled).
package com.unity3d.ads;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static Context app;
    private static IUnityAdsListener listener;
    private static boolean cached;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsShowError { NOT_INITIALIZED }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        app = context.getApplicationContext();
        cached = false;
        post(new Runnable() {
            @Override
            public void run() {
                cached = true;
            }
        });
        if (adsListener != null) {
            listener = adsListener;
        }
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialize(context, gameId, null, testMode);
    }

    public static boolean isInitialized() {
        return app != null && app == ActivityThread.currentApplication();
    }

    public static boolean isReady(String placementId) {
        return cached && isInitialized();
    }

    public static void load(final String placementId, final IUnityAdsLoadListener loadListener) {
        final boolean ready = isInitialized();
        post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    loadListener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
                    return;
                }
                loadListener.onUnityAdsAdLoaded(placementId);
                if (listener != null) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener showListener) {
        final boolean ready = isInitialized();
        post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    showListener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized");
                    return;
                }
                showListener.onUnityAdsShowStart(placementId);
                if (listener != null) {
                    listener.onUnityAdsStart(placementId);
                }
                showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                if (listener != null) {
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
