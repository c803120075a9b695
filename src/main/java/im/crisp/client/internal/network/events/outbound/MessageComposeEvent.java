/*
 * Signals that the visitor started or stopped composing, together with the current excerpt of the
 * draft.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

public class MessageComposeEvent extends PlainEvent {
    public static final String EVENT = "message:compose:send";

    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("type")
    private ComposeType type;

    public MessageComposeEvent(String excerpt, ComposeType type) {
        this.eventName = EVENT;

        // A null excerpt is replaced by an empty string, so the field always holds a value.
        this.excerpt = excerpt == null ? "" : excerpt;
        this.type = type;
    }

    public enum ComposeType {
        @SerializedName("start")
        START,

        @SerializedName("stop")
        STOP
    }
}
