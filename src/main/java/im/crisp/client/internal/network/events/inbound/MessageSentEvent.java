/*
 * Inbound message:sent event carrying the same fields as Message, with fromMessage and toMessage
 * converting in each direction. It matches the received variant field for field and differs only
 * in event name and in toMessage not being final.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.LinkCard;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.network.events.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class MessageSentEvent extends ErrorEvent {

    public final static String EVENT_NAME = "message:sent";

    /**
     * Primitive long, so a payload without a fingerprint deserializes to 0.
     */
    @SerializedName("fingerprint")
    private long fingerprint;
    @SerializedName("from")
    private Message.SenderType sender;
    @SerializedName("is_me")
    private boolean isMe;
    @SerializedName("type")
    private Message.MessageType type;
    @SerializedName("origin")
    private Message.Origin origin;
    @SerializedName("content")
    private Content content;
    @SerializedName("user")
    private Sender user;
    @SerializedName("preview")
    private List<LinkCard> preview;
    /**
     * Null when the payload has no timestamp; toMessage passes that null on to Message.
     */
    @SerializedName("timestamp")
    private Date timestamp;
    @SerializedName("read")
    private boolean read;

    public MessageSentEvent() {
        this.eventName = EVENT_NAME;
    }

    public MessageSentEvent(final Content messageContent,
                            final long messageFingerprint,
                            final Message.SenderType messageSender,
                            final boolean isSentByLocalUser,
                            final Message.Origin messageOrigin,
                            final List<LinkCard> messagePreview,
                            final Date messageTimestamp,
                            final Message.MessageType messageType,
                            final boolean isRead,
                            final Sender messageUser) {
        // Delegates to the no-arg constructor so the event name is in place before the fields are
        // assigned.
        this();

        this.content = messageContent;
        this.fingerprint = messageFingerprint;
        this.sender = messageSender;
        this.isMe = isSentByLocalUser;
        this.origin = messageOrigin;
        this.preview = messagePreview;
        this.timestamp = messageTimestamp;
        this.type = messageType;
        this.read = isRead;
        this.user = messageUser;
    }

    /**
     * Reads each Message getter once and feeds it by position; the booleans isFromMe and isRead
     * share a type, so their positions must stay aligned with the constructor.
     */
    public static MessageSentEvent fromMessage(Message message) {
        return new MessageSentEvent(
                message.getContent(),
                message.getFingerprint(),
                message.getSender(),
                message.isFromMe(),
                message.getOrigin(),
                message.getPreview(),
                message.getTimestamp(),
                message.getType(),
                message.isRead(),
                message.getUser()
        );
    }

    /**
     * Rebuilds a Message in the order fromMessage uses, so fields survive a round trip unchanged.
     */
    public Message toMessage() {
        return new Message(
                this.content,
                this.fingerprint,
                this.sender,
                this.isMe,
                this.origin,
                this.preview,
                this.timestamp,
                this.type,
                this.read,
                this.user
        );
    }

}
