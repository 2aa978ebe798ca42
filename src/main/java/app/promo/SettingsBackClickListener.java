/*
 * Closes the Settings activity when its back control is clicked.
 */
package app.promo;

import android.view.View;

import com.ralnorex.quizee.ui.Settings;

public class SettingsBackClickListener implements View.OnClickListener {
    public final Settings settings;

    public SettingsBackClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // finish() returns the user to the screen below Settings in the back stack.
        settings.finish();
    }
}
