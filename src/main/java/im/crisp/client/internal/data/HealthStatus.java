/*
 * Gson-mapped health report: a state of healthy or dead, read from the lowercase JSON values, and
 * the Date since which that state holds.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class HealthStatus {
    public enum Health {
        @SerializedName("healthy")
        HEALTHY,
        @SerializedName("dead")
        DEAD
    }

    @SerializedName("health")
    private Health health;
    @SerializedName("since")
    private Date since;

    public Health getHealth() {
        return health;
    }

    public Date getSince() {
        return since;
    }
}
