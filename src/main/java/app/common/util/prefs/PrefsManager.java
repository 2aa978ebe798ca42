/*
 * Keeps one lazily created PrefsManager and, on every getInstance call, overwrites the shared
 * static context with the one passed in.
 */
package app.common.util.prefs;

import android.content.Context;

public class PrefsManager {

    public static Context context;
    private static PrefsManager instance;

    public static synchronized PrefsManager getInstance(Context appContext) {
        if (instance == null) {
            instance = new PrefsManager();
        }
        context = appContext;
        return instance;
    }
}
