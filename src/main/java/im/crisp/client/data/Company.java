package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

import java.net.URL;

/**
 * Company information structure
 */
public final class Company {

    /**
     * Name of the website visitor's company
     */
    @SerializedName("name")
    public String name;

    /**
     * URL of the website visitor's company
     */
    @SerializedName("url")
    public URL url;

    /**
     * Short description of the website visitor's company
     */
    @SerializedName("companyDescription")
    public String companyDescription;

    /**
     * Details of the website visitor in employment at his company
     */
    @SerializedName("employment")
    public Employment employment;

    /**
     * Geolocation information of the website visitor's company
     */
    @SerializedName("geolocation")
    public Geolocation geolocation;

    /**
     * Every field may be null; no checks are made and values are stored as given.
     */
    public Company(String name, URL url, String companyDescription, Employment employment, Geolocation geolocation) {
        this.name = name;
        this.url = url;
        this.companyDescription = companyDescription;
        this.employment = employment;
        this.geolocation = geolocation;
    }
}
