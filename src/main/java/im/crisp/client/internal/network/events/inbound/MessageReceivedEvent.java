/*
 * Inbound message event that mirrors every Message field, so a socket payload can become a Message
 * through toMessage and a Message can become an event through fromMessage. The public no-arg
 * constructor serves Gson and the full constructor serves fromMessage; both leave the event name
 * set.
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

public final class MessageReceivedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "message:received";

    @SerializedName("fingerprint")
    private long fingerprint;
    @SerializedName("from")
    private Message.SenderType sender;
    /**
     * Read from is_me; tells whether the local user sent the message and maps to the isFromMe
     * value of Message.
     */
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
    @SerializedName("timestamp")
    private Date timestamp;
    @SerializedName("read")
    private boolean read;

    public MessageReceivedEvent() {
        this.eventName = EVENT_NAME;
    }

    public MessageReceivedEvent(final Content messageContent,
                                final long messageFingerprint,
                                final Message.SenderType messageSender,
                                final boolean isSentByLocalUser,
                                final Message.Origin messageOrigin,
                                final List<LinkCard> messagePreview,
                                final Date messageTimestamp,
                                final Message.MessageType messageType,
                                final boolean isRead,
                                final Sender messageUser) {
        // Runs the no-arg constructor first so the event name is set before the fields are copied.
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
     * Copies each Message getter into the matching constructor argument; the order must line up
     * with the constructor, because neighbours such as the two booleans isFromMe and isRead share
     * a type and the compiler would not catch a swap.
     */
    public static MessageReceivedEvent fromMessage(Message message) {
        return new MessageReceivedEvent(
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
     * Builds a new Message from the current fields in the same order fromMessage reads them, so a
     * round trip returns the same values.
     */
    public final Message toMessage() {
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
