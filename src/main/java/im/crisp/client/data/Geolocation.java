package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

/**
 * Geolocation information structure
 */
public final class Geolocation {

    /**
     * City of the website visitor's company
     */
    @SerializedName("city")
    public String city;

    /**
     * Country of the website visitor's company
     */
    @SerializedName("country")
    public String country;

    /**
     * Plain holder; both values are stored as given, null included.
     */
    public Geolocation(String city, String country) {
        this.city = city;
        this.country = country;
    }
}
