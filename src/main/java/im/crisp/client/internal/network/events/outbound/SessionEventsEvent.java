/*
 * Sends a batch of visitor session events in one outbound event.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SessionEventsEvent extends PlainEvent {
    public static final String EVENT = "session:event";

    @SerializedName("events")
    private final List<SessionEvent> events;

    public SessionEventsEvent(List<SessionEvent> events) {
        this.eventName = EVENT;

        // The list is stored by reference, so changes made to it before serialization show up in
        // what is sent.
        this.events = events;
    }
}
