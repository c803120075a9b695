/*
 * Tells the server that the visitor's session is still alive. Each event records its creation time
 * as the last activity and adds a fixed availability block: type online, with a time object
 * holding a duration.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class HeartbeatEvent extends PlainEvent {
    public static final String EVENT = "session:heartbeat";

    /**
     * The date the user was last active, taken when the event is created.
     */
    @SerializedName("last_active")
    private final Date lastActive;

    /**
     * Each event builds its own fixed availability object; nothing in it varies.
     */
    @SerializedName("availability")
    private final Availability availability = new Availability();

    public HeartbeatEvent() {
        this.lastActive = new Date();
        this.eventName = EVENT;
    }

    public static final class Availability {
        @SerializedName("type")
        private final String type = "online";

        @SerializedName("time")
        private final HeartbeatEvent.Availability.Timeout time = new HeartbeatEvent.Availability.Timeout();

        public static final class Timeout {
            /**
             * 300000 milliseconds, which is five minutes, serialized under the key for.
             */
            @SerializedName("for")
            private final long duration = 300000L;
        }
    }
}
