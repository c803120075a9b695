/*
 * Replaces the session's segment list with the given names.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SetSegmentsEvent extends PlainEvent {
    public static final String EVENT = "session:set_segments";

    @SerializedName("segments")
    private final List<String> segments;

    public SetSegmentsEvent(List<String> segments) {
        this.eventName = EVENT;

        // The list is kept by reference, so later changes to it before sending are included.
        this.segments = segments;
    }
}
