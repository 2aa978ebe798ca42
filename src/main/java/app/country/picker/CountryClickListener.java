package app.country.picker;

import android.view.View;

public class CountryClickListener implements View.OnClickListener {

    public final CountryAdapter adapter;
    public final Country country;

    public CountryClickListener(CountryAdapter adapter, Country country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        // This cast assumes the adapter's picker is a CountryPickerDialog. Any other
        // CountryPicker throws ClassCastException here.
        CountryPickerDialog dialog = (CountryPickerDialog) adapter.picker;
        OnCountryPickerListener pickerListener = dialog.countryPickerListener;
        if (pickerListener != null) {
            pickerListener.onCountrySelected(country);
        }
        // This runs whether or not a selection listener is set.
        dialog.dismiss();
    }
}
