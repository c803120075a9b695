/*
 * Represents one chat message, either read from JSON by Gson through the SerializedName fields or
 * built locally by the factory methods. The local factories read the session and settings from
 * CacheManager: create throws when no session is cached, while createPicker returns null. The
 * fingerprint identifies a message, because equals and matchesFingerprint compare only that value.
 * The welcome, picker and typing messages each use a fixed negative fingerprint. Java
 * serialization is handled by writeObject and readObject, which store most fields as Gson JSON
 * strings in one shared order; pending and selected are not stored, and visible is reset on read.
 */
package im.crisp.client.internal.data;

import android.content.res.Resources;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.Crisp;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.data.content.ChoiceContent;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.data.content.MediaContent;
import im.crisp.client.internal.data.content.Option;
import im.crisp.client.internal.data.content.TextContent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.serial.GsonProvider;
import im.crisp.client.internal.utils.DisplayUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Message implements Serializable {

    /**
     * A Gson type token for List of LinkCard, needed because the generic element type is erased at
     * runtime.
     */
    public static final Type PREVIEW_LIST_TYPE = new TypeToken<List<LinkCard>>() { }.getType();

    public static final String TYPE_KEY = "type";
    public static final String CONTENT_KEY = "content";

    @SerializedName("fingerprint")
    private long fingerprint;
    @SerializedName("content")
    private Content content;
    @SerializedName("origin")
    private Origin origin;
    @SerializedName("timestamp")
    private Date timestamp;
    @SerializedName("preview")
    private List<LinkCard> preview;
    @SerializedName("from")
    private SenderType sender;
    @SerializedName("is_me")
    private boolean fromMe;
    @SerializedName("type")
    private MessageType type;
    @SerializedName("read")
    private boolean read;
    @SerializedName("user")
    private Sender user;

    //Extra data
    private transient Date lastUpdate;
    /**
     * These transient fields are not part of the Gson field set. writeObject stores lastUpdate,
     * loaded, ready and typing itself, while visible, pending and selected exist only in memory.
     */
    private transient boolean typing;
    /**
     * Starts true, and readObject sets it back to true after deserialization.
     */
    private transient boolean visible = true;
    private transient boolean loaded;
    private transient boolean ready;
    private transient boolean pending;
    private transient boolean selected = false;


    public enum SenderType {
        @SerializedName("user")
        USER,
        @SerializedName("operator")
        OPERATOR;
    }

    /**
     * Throws IllegalStateException with no_session when no session is cached. The type is looked
     * up in CLASS_TO_TYPE by the content's exact runtime class, so a class missing from the map
     * leaves type null. The fingerprint is derived from the creation time through DisplayUtils. A
     * reply is attributed to the operator with a system sender; any other message is attributed to
     * the current user, using the session nickname and id.
     */
    private Message(Origin origin, Content content, boolean isReply) {
       SessionJoinedEvent sessionEvent = CacheManager.getInstance().getSession();
        if (sessionEvent == null) {
            throw new IllegalStateException("no_session");
        }

        this.origin = origin;
        this.content = content;
        type = MessageType.CLASS_TO_TYPE.get(content.getClass());
        timestamp = new Date();
        lastUpdate = timestamp;
        fingerprint = DisplayUtils.createFingerprint(timestamp);
        sender = isReply ? SenderType.OPERATOR : SenderType.USER;
        fromMe = !isReply;
        preview = null;
        read = false;
        loaded = true;
        ready = true;
        String id = sessionEvent.getSessionId();
        String nickname = sessionEvent.getNickname();
        user = (isReply) ? Sender.createSystem() : new Sender(nickname, id);
    }

    /**
     * Used for the fixed system messages and for fully specified messages. lastUpdate starts equal
     * to timestamp, loaded and ready stay false, and visible stays true.
     */
    public Message(Content content, long fingerprint, SenderType sender, boolean fromMe, Origin origin,
                   List<LinkCard> preview, Date timestamp, MessageType type, boolean read, Sender user) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.sender = sender;
        this.fromMe = fromMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.lastUpdate = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
    }

    /**
     * Creates a chat message
     *
     * @param content Message body
     * @param reply   Is reply
     * @return Message object
     */

    public static Message create(Content content, boolean reply) {
        // Every message built through create gets a CHAT origin.
        return new Message(new Origin(Origin.OriginType.CHAT), content, reply);
    }

    public static Message createUser(Content content) {
        return create(content, false);
    }

    /**
     * Creates a Welcome message object
     *
     * @param timestamp creation Date
     * @return Message object
     */
    public static Message createWelcome(Date timestamp) {
        // Without cached settings, the theme falls back to default and the format argument becomes
        // null. The resource name is crisp_theme_welcome_<theme>_chat; for example, theme default
        // gives crisp_theme_welcome_default_chat, which is formatted with the website.
        SettingsEvent event = CacheManager.getInstance().getSettings();
        String theme = (event != null) ? event.settings.textTheme : "default";

        // The app context is used here without a null check, so it must be available before a
        // welcome message is built.
        Resources resources = Crisp.getAppContext().getResources();
        int welcomeStrRes = DisplayUtils.getResourceId("crisp_theme_welcome_" + theme + "_chat");
        String welcome = resources.getString(welcomeStrRes, (event != null) ? event.website : null);

        TextContent content = new TextContent(welcome);
        Uri uri = null;
        LinkCard preview = null;
        if (event != null && event.channels.hasHelpdesk()) {
            Channels.Channel channel = event.channels.getHelpdesk();
            uri = channel.getUri();
        }
        if (uri != null) {
            preview = LinkCard.fromUri(uri);
        }
        // The fixed fingerprint -10001 makes every welcome message equal to every other welcome
        // message under equals.
        return new Message(
                content,
                -10001L,
                SenderType.OPERATOR,
                false,
                new Origin(Origin.OriginType.CHAT),
                Collections.singletonList(preview),
                timestamp,
                MessageType.TEXT,
                true,
                Sender.createSystem()
        );
    }

    /**
     * Copies into a new list, keeping the order and dropping null entries, and leaves the input
     * list unchanged. A null input list throws, because size() is called on it.
     */
    public static List<Message> filterNull(List<Message> items) {
        List<Message> filtered = new ArrayList<>(items.size());
        for (Message item : items) {
            if (item != null) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Returns null unless both settings and session are cached and the session requires a phone or
     * an email. It also returns null when ChoiceContent.create yields null.
     */
    public static Message createPicker(Date timestamp) {
        CacheManager cacheManager = CacheManager.getInstance();
        SettingsEvent settingsEvent = cacheManager.getSettings();
        SessionJoinedEvent sessionEvent = cacheManager.getSession();
        if (settingsEvent == null || sessionEvent == null) return null;
        if (!sessionEvent.isPhoneRequired() && !sessionEvent.isEmailRequired()) return null;
        ChoiceContent content = ChoiceContent.create();
        if (content == null)return null;
        // All picker messages share the fingerprint -10002 and have no preview.
        return new Message(
                content,
                -10002L,
                SenderType.OPERATOR,
                false,
                new Origin(Origin.OriginType.CHAT),
                null,
                timestamp,
                MessageType.PICKER,
                true,
                Sender.createSystem()
        );
    }
    /**
     * Creates a Typing status operator message
     *
     * @return Message object
     */
    public static Message createTyping() {
        // Uses DisplayUtils.defaultDate as the timestamp and the fingerprint -10003. The typing
        // flag is set only here, directly through the field, since the class has no setter for it.
        Message typing = new Message(
                new TextContent("typing…"),
                -10003L,
                SenderType.OPERATOR,
                false,
                new Origin(Origin.OriginType.CHAT),
                null,
                DisplayUtils.defaultDate,
                MessageType.TEXT,
                true,
                Sender.createSystem()
        );
        typing.typing = true;
        return typing;
    }

    /**
     * Must read fields in exactly the order that writeObject writes them. Pending, visible and
     * selected are not stored, so visible is set back to true and the others come back with their
     * default values.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        final Gson gson = GsonProvider.getGson();
        fingerprint = stream.readLong();

        sender = gson.fromJson(stream.readUTF(), SenderType.class);
        fromMe = stream.readBoolean();

        origin = gson.fromJson(stream.readUTF(), Origin.class);
        // preview is the only field stored through readObject/writeObject instead of as JSON, so
        // its LinkCard elements must themselves be Serializable.
        preview = (List<LinkCard>) stream.readObject();

        timestamp = new Date(stream.readLong());

        type = gson.fromJson(stream.readUTF(), MessageType.class);
        // The stored content JSON carries no class name, so the concrete class is chosen from the
        // MessageType already read. A null or unmapped type fails here with
        // ClassNotFoundException.
        Class<? extends Content> contentType = MessageType.TYPE_TO_CLASS.get(type);
        if (contentType == null) {
            StringBuilder errorBuilder = new StringBuilder("type field: expected one of [text, file, animation, audio, picker, field] found ");
            errorBuilder.append(type);
            throw new ClassNotFoundException(errorBuilder.toString());
        }
        content = gson.fromJson(stream.readUTF(), contentType);

        read = stream.readBoolean();
        user = gson.fromJson(stream.readUTF(), Sender.class);

        lastUpdate = new Date(stream.readLong());
        loaded = stream.readBoolean();
        ready = stream.readBoolean();
        typing = stream.readBoolean();
        visible = true;
    }

    /**
     * writeUTF limits each encoded string to 65535 bytes, so a very large content JSON makes the
     * write throw. timestamp and lastUpdate must be non-null, because getTime is called on both.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        final Gson gson = GsonProvider.getGson();
        stream.writeLong(fingerprint);

        stream.writeUTF(gson.toJson(sender));
        stream.writeBoolean(fromMe);

        stream.writeUTF(gson.toJson(origin));
        stream.writeObject(preview);

        stream.writeLong(timestamp.getTime());

        stream.writeUTF(gson.toJson(type));
        // Content must be written after type, since readObject needs the type to pick the class
        // for the content JSON.
        stream.writeUTF(gson.toJson(content));

        stream.writeBoolean(read);
        stream.writeUTF(gson.toJson(user));

        stream.writeLong(lastUpdate.getTime());
        stream.writeBoolean(loaded);
        stream.writeBoolean(ready);
        stream.writeBoolean(typing);
    }

    public Content getContent() {
        return content;
    }

    public long getFingerprint() {
        return fingerprint;
    }

    public Origin getOrigin() {
        return origin;
    }

    /**
     * Returns null when the list is null or empty; otherwise it returns the first element, which
     * may itself be null.
     */
    public LinkCard getFirstPreview() {
        return (preview != null && !preview.isEmpty()) ? preview.get(0) : null;
    }

    public List<LinkCard> getPreview() {
        return preview;
    }

    public SenderType getSender() {
        return sender;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public MessageType getType() {
        return type;
    }

    public Sender getUser() {
        return user;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isLoaded() {
        return loaded;
    }
    public boolean isFromMe() {
        return fromMe;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisible(boolean visibility) {
        this.visible = visibility;
    }

    /**
     * True for the user's own messages and for any message whose sender is USER, even when fromMe
     * is false.
     */
    public boolean isFromUser() {
        return fromMe || sender == SenderType.USER;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean hasKnownUser() {
        // Applies only to messages not from me, or to messages sent by an operator. For these it
        // is true when a user exists whose id differs from the fixed string compared here.
        // hasNoUser covers the other user case under the same first condition, so for such
        // messages exactly one of the two returns true.
        return (!fromMe || sender == SenderType.OPERATOR) && user != null && !"¯\\_(ツ)_/¯".equals(user.getUserId());
    }

    public boolean hasNoUser() {
        return (!fromMe || sender == SenderType.OPERATOR) && (user == null || "¯\\_(ツ)_/¯".equals(user.getUserId()));
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }


    public boolean matchesFingerprint(long fingerprint) {
        return fingerprint == this.fingerprint;
    }

    /**
     * The cast is reached only after type is checked to be FILE. The result is true only for image
     * attachments.
     */
    public boolean isFileReady() {
        return type == MessageType.FILE && content != null && ((AttachmentContent) content).isImage();
    }

    public boolean isVisible() {
        return visible;
    }
    @Override
    public boolean equals(Object o) {
        // Two messages are equal when they are the same object or share a fingerprint, whatever
        // their content or sender.
        return super.equals(o) || (o instanceof Message && ((Message) o).getFingerprint() == fingerprint);
    }

    public static final class Origin {
        private String value;
        private OriginType type;

        /**
         * The stored value is copied from the enum's own string, so type and value always agree.
         */
        public Origin(OriginType type) {
            this.type = type;
            this.value = type.getValue();
        }

        /**
         * Maps a raw string onto an OriginType by exact, case-sensitive match. Unknown strings
         * become OTHER but keep their own value; for example, "widget" gives type OTHER with value
         * widget. A null value throws at the equals call.
         */
        public Origin(String value) {
            for (OriginType type : OriginType.values()) {
                if (value.equals(type.getValue())) {
                    this.type = type;
                    break;
                }
            }
            if (this.type == null) {
                this.type = OriginType.OTHER;
            }
            this.value = value;
        }

        public OriginType getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public enum OriginType {
            @SerializedName("network")
            NETWORK("network"),
            @SerializedName("chat")
            CHAT("chat"),
            @SerializedName("diff")
            DIFF("diff"),
            @SerializedName("email")
            EMAIL("email"),
            @SerializedName("history")
            HISTORY("history"),
            @SerializedName("other")
            OTHER("other");

            private final String value;

            OriginType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public enum MessageType {
        @SerializedName("text")
        TEXT("text"),
        @SerializedName("file")
        FILE("file"),
        @SerializedName("animation")
        ANIMATION("animation"),
        @SerializedName("audio")
        AUDIO("audio"),
        @SerializedName("picker")
        PICKER("picker"),
        @SerializedName("field")
        FIELD("field");

        /**
         * The two maps are inverses over the same six pairs. CLASS_TO_TYPE sets the type of a
         * locally built message, and TYPE_TO_CLASS picks the content class in readObject, so a new
         * content kind needs an entry in both.
         */
        public static final Map<Class, MessageType> CLASS_TO_TYPE;
        public static final Map<MessageType, Class> TYPE_TO_CLASS;

        static {
            CLASS_TO_TYPE = new HashMap<>();
            CLASS_TO_TYPE.put(TextContent.class, TEXT);
            CLASS_TO_TYPE.put(AttachmentContent.class, FILE);
            CLASS_TO_TYPE.put(LinkContent.class, ANIMATION);
            CLASS_TO_TYPE.put(MediaContent.class, AUDIO);
            CLASS_TO_TYPE.put(ChoiceContent.class, PICKER);
            CLASS_TO_TYPE.put(Option.class, FIELD);

            TYPE_TO_CLASS = new HashMap<>();
            TYPE_TO_CLASS.put(TEXT, TextContent.class);
            TYPE_TO_CLASS.put(FILE, AttachmentContent.class);
            TYPE_TO_CLASS.put(ANIMATION, LinkContent.class);
            TYPE_TO_CLASS.put(AUDIO, MediaContent.class);
            TYPE_TO_CLASS.put(PICKER, ChoiceContent.class);
            TYPE_TO_CLASS.put(FIELD, Option.class);
        }

        private final String key;

        MessageType(String key) {
            this.key = key;
        }

        /**
         * The key matches the SerializedName of each constant.
         */
        public final String getKey() {
            return key;
        }
    }
}
