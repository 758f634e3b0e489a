package app.quiz;

/**
 * The constructor takes country before capital, unlike the field order.
 */
public final class CountryEntry {
    public final String capital;
    public final String country;
    public final String imageFile;

    public CountryEntry(String country, String capital, String imageFile) {
        this.capital = capital;
        this.country = country;
        this.imageFile = imageFile;
    }
}
