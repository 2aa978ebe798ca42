package app.country.picker;

/**
 * What the screens implement to receive the picked country (CountryPicker.Config.listener).
 */
public interface CountryListener extends OnCountryPickerListener {
}
