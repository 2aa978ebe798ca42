/*
 * Click handler that resets the "launch_count" entry in the "apprater" preferences to 0 and closes
 * the given dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class RateNeverListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public RateNeverListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // Writing 0 keeps the key present with the counter restarted. apply() saves
        // asynchronously, so the dialog closes without waiting for the disk write.
        editor.putLong("launch_count", 0);
        editor.apply();
        dialog.dismiss();
    }
}
