/*
 * Called with the Country the user picked from the picker's list.
 */
package app.country.picker;

public interface OnCountryPickerListener {

    void onCountrySelected(Country country);
}
