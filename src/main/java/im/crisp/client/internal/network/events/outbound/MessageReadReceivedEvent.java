package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.network.events.PlainEvent;
import e.i.e.d0.b;

import java.util.Collections;
import java.util.List;

public final class MessageReadReceivedEvent extends PlainEvent {
    public static final String EVENT = "message:acknowledge:read:received";

    @b("origin")
    private final String origin = Message.Origin.OriginType.CHAT.getValue();

    @b("fingerprints")
    private final List<Long> fingerprints;

    public MessageReadReceivedEvent(Message message) {
        this.eventName = EVENT;

        // Reports one message as read by its fingerprint. The origin is fixed to chat.
        this.fingerprints = Collections.singletonList(message.getFingerprint());
    }
}
