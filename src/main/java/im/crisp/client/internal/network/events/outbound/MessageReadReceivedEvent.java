/*
 * Acknowledges that one received message has been read. It sends a chat origin and a one-element
 * list with that message's fingerprint.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class MessageReadReceivedEvent extends PlainEvent {
    public static final String EVENT = "message:acknowledge:read:received";

    @SerializedName("origin")
    private final String origin = Message.Origin.OriginType.CHAT.getValue();

    @SerializedName("fingerprints")
    private final List<Long> fingerprints;

    public MessageReadReceivedEvent(Message message) {
        this.eventName = EVENT;

        // The message must be non-null; the fingerprint is wrapped in an immutable single-element
        // list.
        this.fingerprints = Collections.singletonList(message.getFingerprint());
    }
}
