package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

/**
 * Employment information structure
 */
public final class Employment {

    /**
     * Title of the website visitor in employment at his company
     */
    @SerializedName("title")
    public String title;

    /**
     * Role of the website visitor in employment at his company
     */
    @SerializedName("role")
    public String role;

    /**
     * Plain holder; both values are stored as given, null included.
     */
    public Employment(String title, String role) {
        this.title = title;
        this.role = role;
    }
}
