/*
 * Builds the outbound event that sends a chat message, either from an existing message or from
 * bare content. Each constructor fills origin, content, type, timestamp and fingerprint, then
 * signs. sign runs last because it reads the fingerprint and type. The signature is an HMAC-SHA256
 * over a bracketed header of website ID, fingerprint and type key, hex-encoded and put after a
 * fixed prefix.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MessageSendEvent extends PlainEvent {
    public static final String EVENT = "message:send";

    /**
     * The prefix of the signature.
     */
    private static final String SIGNATURE_PREFIX = "crisp-sdk-android";

    /**
     * The secret key for HMAC.
     */
    private static final String SECRET_KEY = "YOUR_HMAC_SECRET_KEY";
    /**
     * The JCA algorithm name, used both for Mac.getInstance and for the key spec.
     */
    private static final String MAC_ALGORITHM = "HmacSHA256";

    @SerializedName("signature")
    private final String signature;

    @SerializedName("origin")
    private final Message.Origin origin;

    @SerializedName("content")
    private final Content content;

    @SerializedName("type")
    private final Message.MessageType type;

    @SerializedName("timestamp")
    private final Date timestamp;

    @SerializedName("fingerprint")
    private final long fingerprint;

    /**
     * @param message   message from which the event parameters will be retrieved.
     * @param websiteId the website ID used to sign the message.
     * @return event that can be sent.
     */
    public static MessageSendEvent ofMessage(Message message, String websiteId) {
        return new MessageSendEvent(message, websiteId);
    }

    /**
     * Wraps bare content as a new chat-origin message. The type comes from the content's class,
     * and the timestamp and fingerprint are made at this moment.
     */
    public static MessageSendEvent ofContent(Content content, String websiteId) {
        return new MessageSendEvent(new Message.Origin(Message.Origin.OriginType.CHAT), content, websiteId);
    }

    public final Content getContent() {
        return this.content;
    }

    public final Message.MessageType getType() {
        return this.type;
    }

    /**
     * Copies every field from the message, so the signature matches that message's own fingerprint
     * and type.
     */
    private MessageSendEvent(Message message, String websiteId) {
        this.eventName = EVENT;

        this.origin = message.getOrigin();
        this.content = message.getContent();
        this.type = message.getType();
        this.timestamp = message.getTimestamp();
        this.fingerprint = message.getFingerprint();

        this.signature = this.sign(websiteId);
    }

    private MessageSendEvent(Message.Origin origin, Content content, String websiteId) {
        this.eventName = EVENT;

        this.origin = origin;
        this.content = content;
        // The type is looked up by the content's runtime class. A class that is not in
        // CLASS_TO_TYPE gives a null type, and sign then throws when it calls getKey.
        this.type = Message.MessageType.CLASS_TO_TYPE.get(content.getClass());
        this.timestamp = new Date();
        // The fingerprint is derived from the same timestamp that is sent with the event.
        this.fingerprint = DisplayUtils.createFingerprint(this.timestamp);

        this.signature = this.sign(websiteId);
    }

    private String sign(String websiteId) {
        // For example, website ID w1, fingerprint 42 and type key k give the header [w1|42|k].
        final String header = "[" + websiteId + "|" + this.fingerprint + "|" + this.type.getKey() + "]";
        String signedHeader = header;
        try {
            Mac sha256HMAC = Mac.getInstance(MAC_ALGORITHM);
            SecretKeySpec secretKey = new SecretKeySpec(SECRET_KEY.getBytes(), MAC_ALGORITHM);
            sha256HMAC.init(secretKey);

            byte[] digest = sha256HMAC.doFinal(header.getBytes());
            // The 32-byte SHA-256 digest becomes 64 lowercase hex characters.
            signedHeader = toHex(digest);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // If the algorithm or key is rejected, the stack trace is printed and the header is
            // used unhashed after the prefix.
            e.printStackTrace();
        }

        return SIGNATURE_PREFIX + ":" + signedHeader;
    }

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Each byte becomes two lowercase hex digits, high nibble first, so the output is twice the
     * input length.
     */
    private static String toHex(byte[] value) {
        final char[] digits = new char[value.length * 2];
        for (int i = 0; i < value.length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so both indexes fall in
            // 0 to 15. For example, 255 gives ff and 0x0a gives 0a.
            int unsignedByte = value[i] & 0xff;
            digits[i * 2] = HEX_DIGITS[unsignedByte >>> 4];
            digits[i * 2 + 1] = HEX_DIGITS[unsignedByte & 0xf];
        }

        return new String(digits);
    }
}
