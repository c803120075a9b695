package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Rating summary from JSON: the mean, and the reply date it gives.
 */
public final class RatingStats {
    @SerializedName("count")
    private int count;
    @SerializedName("mean")
    private long mean;

    public final long getMean() {
        return this.mean;
    }

    /** When a reply is due if the team answers in its mean response time (ms) from now. */
    public final Date getLastResponseDate() {
        return new Date(System.currentTimeMillis() + this.mean);
    }
}
