/*
 * Replaces the content of an already sent message, which is identified by its fingerprint.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

public class MessageUpdateEvent extends PlainEvent {
    public static final String EVENT = "message:update";

    @SerializedName("fingerprint")
    private final long fingerprint;

    @SerializedName("content")
    private final Content content;

    /**
     * The id argument is sent as the fingerprint of the message whose content is replaced.
     */
    public MessageUpdateEvent(long id, Content content) {
        this.eventName = EVENT;

        this.fingerprint = id;
        this.content = content;
    }
}
