package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.network.events.PlainEvent;
import e.i.e.d0.b;

public class MessageUpdateEvent extends PlainEvent {
    public static final String EVENT = "message:update";

    @b("fingerprint")
    private final long fingerprint;

    @b("content")
    private final Content content;

    /**
     * The id is sent as the fingerprint of the message being updated.
     */
    public MessageUpdateEvent(long id, Content content) {
        this.eventName = EVENT;

        this.fingerprint = id;
        this.content = content;
    }
}
