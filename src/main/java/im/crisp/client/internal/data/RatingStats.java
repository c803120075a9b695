package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

/**
 * Rating summary from JSON; only the mean is exposed.
 */
public final class RatingStats {
    @SerializedName("count")
    private int count;
    @SerializedName("mean")
    private long mean;

    public final long getMean() {
        return this.mean;
    }
}
