/*
 * Gson-mapped holder for a single country string, with no accessors.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

public final class CountryInfo {
    @SerializedName("country")
    private String country;
}
