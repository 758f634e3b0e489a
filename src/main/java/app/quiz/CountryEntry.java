package app.quiz;

/**
 * The constructor takes the flag code before the country name, unlike the field order.
 */
public final class CountryEntry {
    public final String countryName;
    public final String flagCode;
    public final String capitalCity;

    public CountryEntry(String flagCode, String countryName, String capitalCity) {
        this.countryName = countryName;
        this.flagCode = flagCode;
        this.capitalCity = capitalCity;
    }
}
