package app.country.picker;

/**
 * A country of the picker's list. flagResId is -1 until CountryAdapter resolves the flag drawable.
 */
public class Country {

    public String code;
    public String name;
    public int flagResId = -1;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
