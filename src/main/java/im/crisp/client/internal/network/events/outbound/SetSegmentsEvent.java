package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import e.i.e.d0.b;

import java.util.List;

public final class SetSegmentsEvent extends PlainEvent {
    public static final String EVENT = "session:set_segments";

    @b("segments")
    private final List<String> segments;

    public SetSegmentsEvent(List<String> segments) {
        this.eventName = EVENT;

        // The list is stored by reference, with no null check.
        this.segments = segments;
    }
}
