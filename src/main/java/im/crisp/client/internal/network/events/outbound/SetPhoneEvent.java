package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import e.i.e.d0.b;

public final class SetPhoneEvent extends PlainEvent {
    public static final String EVENT = "session:set_phone";

    @b("phone")
    private final String phone;

    public SetPhoneEvent(String phone) {
        this.eventName = EVENT;

        // Stored as given, with no format or null check.
        this.phone = phone;
    }
}
