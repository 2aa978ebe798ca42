/*
 * Builds the picker's list from one Country per ISO country code, named in English and sorted by
 * that name, and shows it in a vertical RecyclerView whose adapter is given this dialog.
 */
package app.country.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The dialog of CountryPicker: every country by name; a tap (CountryClickListener) reports it and closes the dialog.
 */
public class CountryPickerDialog extends CountryPicker {

    public OnCountryPickerListener countryPickerListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // An empty language gives a Locale for the region alone, so getDisplayCountry returns
            // the country's name; for example, "DE" yields "Germany".
            countries.add(new Country(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH)));
        }
        // Plain String order, so names compare case-sensitively and without locale collation
        // rules.
        Collections.sort(countries, (a, b) -> a.name.compareTo(b.name));
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new CountryAdapter(requireContext(), countries, this));
        return recyclerView;
    }
}
