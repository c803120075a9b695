/*
 * Inbound event carrying a list of message fingerprints plus the website id and origin; only the
 * fingerprints are exposed.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.network.events.ErrorEvent;

import java.util.List;

public final class MessageAcknowledgeReadSendEvent extends ErrorEvent {

    public final static String EVENT_NAME = "message:acknowledge:read:send";

    @SerializedName("website_id")
    private String websiteId;
    @SerializedName("fingerprints")
    private List<Long> fingerprints;
    @SerializedName("origin")
    private Message.Origin origin;

    private MessageAcknowledgeReadSendEvent() {
        this.eventName = EVENT_NAME;
    }

    /**
     * Returns the deserialized list itself, or null when the key is absent.
     */
    public final List<Long> getFingerprints() {
        return fingerprints;
    }

}
