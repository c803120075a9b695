/*
 * Inbound edit notice pairing a message fingerprint with its new content, built either by Gson or
 * from a Message through fromMessage.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.network.events.ErrorEvent;

public class MessageUpdatedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "message:updated";

    @SerializedName("fingerprint")
    private long fingerprint;
    @SerializedName("content")
    private Content content;

    public MessageUpdatedEvent() {
        this.eventName = EVENT_NAME;
    }

    /**
     * Calls this() first so the event name is set; the argument order is fingerprint, then
     * content.
     */
    public MessageUpdatedEvent(final long messageFingerprint,
                               final Content messageContent) {
        this();

        this.content = messageContent;
        this.fingerprint = messageFingerprint;
    }

    /**
     * Takes only the fingerprint and content of the message; its other fields are not carried
     * over.
     */
    public static MessageUpdatedEvent fromMessage(Message message) {
        return new MessageUpdatedEvent(
                message.getFingerprint(),
                message.getContent()
        );
    }

    public final Content getContent() {
        return content;
    }

    /**
     * Returns 0 when the payload had no fingerprint key.
     */
    public final long getFingerprint() {
        return fingerprint;
    }

}
