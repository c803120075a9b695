package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Base for activity payloads. Only the "start" and "stop" values are mapped for the type field.
 */
public abstract class ActivityPayload {
    @SerializedName("type")
    private ActivityType type;

    public enum ActivityType {
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP;
    }

    public static final class Excerpt {
        @SerializedName("excerpt")
        private String excerpt;
    }

    public static final class Timestamp {
        @SerializedName("timestamp")
        private Date timestamp;
    }
}
