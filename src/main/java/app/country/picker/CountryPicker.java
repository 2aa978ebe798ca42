/*
 * Shows the country list: a Config supplies the listener, and show passes that listener to a new
 * CountryPickerDialog before displaying it.
 */
package app.country.picker;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Opens the country list (CountryPickerDialog); the picked country goes to the Config's listener.
 */
public class CountryPicker extends DialogFragment {

    public static class Config {
        public Context context;
        public CountryListener listener;
    }

    public Config config;

    public CountryPicker() {
    }

    public CountryPicker(Config config) {
        this.config = config;
    }

    /**
     * Needs config set through the one-argument constructor; after the no-argument one, config is
     * null and reading config.listener throws a NullPointerException.
     */
    public void show(FragmentManager fragmentManager) {
        CountryPickerDialog dialog = new CountryPickerDialog();
        dialog.countryPickerListener = config.listener;
        dialog.show(fragmentManager, "CountryPicker");
    }
}
