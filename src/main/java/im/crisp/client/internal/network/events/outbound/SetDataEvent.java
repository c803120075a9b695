package im.crisp.client.internal.network.events.outbound;

import e.i.e.s_2;
import im.crisp.client.internal.network.events.PlainEvent;
import e.i.e.d0.b;

public final class SetDataEvent extends PlainEvent {
    public static final String EVENT = "session:set_data";

    @b("data")
    private final s_2 data;

    public SetDataEvent(s_2 data) {
        this.eventName = EVENT;

        // Stored as given, with no null check.
        this.data = data;
    }
}
