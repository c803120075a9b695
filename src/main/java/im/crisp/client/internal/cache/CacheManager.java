/*
 * Keeps the chat's session, settings, messages and file upload in memory in one shared instance,
 * loading each from shared preferences when the instance is built and storing each again when it
 * changes. Each value is a Java-serialized object encoded in Base64 under its own key, and the
 * messages are written as one list every time any of them changes. All instance methods are
 * synchronized, so reads and writes of the in-memory state do not interleave. Messages are keyed
 * by fingerprint, and their pending, ready, loaded and read flags are set by saveMessage,
 * updateMessage and acknowledgeMessages.
 */
package im.crisp.client.internal.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import im.crisp.client.Crisp;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Person;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.FileUploadEvent;
import im.crisp.client.internal.network.serial.GsonProvider;
import im.crisp.client.internal.utils.DisplayUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * The chat client's local store: the joined session, the website settings, the conversation's
 * messages (by fingerprint) and the file being uploaded. Kept in memory and written to the app's
 * shared preferences, so a conversation survives a restart.
 */
public final class CacheManager {

    private static final String PREFS = "im.crisp.client.cache";
    private static final String KEY_SESSION = "session";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_MESSAGES = "messages";
    private static final String KEY_UPLOAD = "upload";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CacheManager instance;

    /**
     * Null when no context was given. Reads then find nothing, and writes report success without
     * storing anything.
     */
    private final SharedPreferences preferences;
    private SessionJoinedEvent session;
    private SettingsEvent settings;
    /**
     * A LinkedHashMap keeps insertion order, which is also the order the list is saved and
     * reloaded in.
     */
    private final LinkedHashMap<Long, Message> messages = new LinkedHashMap<>();
    private FileUploadEvent upload;

    /**
     * A stored value that cannot be read back is removed by read and loads as null.
     */
    private CacheManager(Context context) {
        preferences = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
        session = read(KEY_SESSION);
        settings = read(KEY_SETTINGS);
        upload = read(KEY_UPLOAD);
        ArrayList<Message> stored = read(KEY_MESSAGES);
        if (stored != null) {
            for (Message message : stored) {
                // If the stored list holds two messages with the same fingerprint, the later one
                // replaces the earlier.
                messages.put(message.getFingerprint(), message);
            }
        }
    }

    public static synchronized CacheManager getInstance() {
        return getInstance(Crisp.getAppContext());
    }

    /**
     * Only the first call's context counts. The application context is kept, so the singleton
     * holds no activity.
     */
    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }

    // --- session and settings ---------------------------------------------------------------

    public synchronized SessionJoinedEvent getSession() {
        return session;
    }

    public synchronized String getSessionId() {
        return session != null ? session.getSessionId() : null;
    }

    public synchronized boolean saveSession(SessionJoinedEvent session) {
        this.session = session;
        // Returns whether the commit to preferences succeeded.
        return write(KEY_SESSION, session);
    }

    public synchronized SettingsEvent getSettings() {
        return settings;
    }

    public synchronized boolean saveSettings(SettingsEvent settings) {
        this.settings = settings;
        return write(KEY_SETTINGS, settings);
    }

    /** Forgets the session, its messages and any upload. */
    public synchronized void clear() {
        // The whole preference file is cleared, so the settings lose their stored copy too, though
        // they stay in memory; apply writes in the background.
        session = null;
        messages.clear();
        upload = null;
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }

    /** Should the chat show the identity alert (the session asks for an email or a phone)? */
    public synchronized boolean shouldShowAlert() {
        // False whenever there is no session.
        return session != null && (session.isPhoneRequired() || session.isEmailRequired());
    }

    /** Is the chat waiting for the user's identity (the identity picker is shown)? */
    public synchronized boolean isLocked() {
        return messages.containsKey(-10002L);
    }

    /** Does the conversation still need its welcome entries (nothing but fixed entries yet)? */
    public synchronized boolean isWelcomeRequired() {
        // Entries with negative fingerprints do not count. The first fingerprint of 0 or more
        // returns false, and an empty store returns true.
        for (Long fingerprint : messages.keySet()) {
            if (fingerprint >= 0) {
                return false;
            }
        }
        return true;
    }

    /** The most recent operator who wrote in the conversation, else the first active one. */
    public synchronized Person getOperator() {
        // Finds the latest message that is not from the user and has a known sender. Because
        // after() is strict, equal timestamps keep the first one found.
        Message last = null;
        for (Message message : messages.values()) {
            if (!message.isFromUser() && message.hasKnownUser()
                    && (last == null || message.getTimestamp().after(last.getTimestamp()))) {
                last = message;
            }
        }
        if (last != null) {
            return loadOperatorAvatar(last.getUser());
        }
        // The fallback is the session's first active operator, or null when there is none.
        if (session != null && session.getActiveOperators() != null && !session.getActiveOperators().isEmpty()) {
            return session.getActiveOperators().get(0);
        }
        return null;
    }

    /** The operator (as a Person of the session's active operators) behind a message's user. */
    public synchronized Person loadOperatorAvatar(Sender user) {
        // Matches the sender by userId against the session's active operators. Failing that, it
        // converts the Sender to a Person through a JSON tree, which carries over the fields whose
        // JSON names match.
        if (session != null && session.getActiveOperators() != null) {
            for (Person person : session.getActiveOperators()) {
                if (person.userId != null && person.userId.equals(user.getUserId())) {
                    return person;
                }
            }
        }
        // Same fields (user_id, nickname, avatar) under the same names.
        return GsonProvider.getGson().fromJson(GsonProvider.getGson().toJsonTree(user), Person.class);
    }

    // --- messages ---------------------------------------------------------------------------

    public synchronized Message getMessage(long fingerprint) {
        return messages.get(fingerprint);
    }

    public synchronized boolean containsMessage(long fingerprint) {
        return messages.containsKey(fingerprint);
    }

    /** Adds a new message; a message already stored is not added again. */
    public synchronized boolean saveMessage(Message message) {
        // A null message or one already stored returns false. A message from this user is stored
        // as pending.
        if (message == null || messages.containsKey(message.getFingerprint())) {
            return false;
        }
        return saveMessage(message, true, message.isFromMe());
    }

    /** Stores a changed message as pending (sent again). */
    public synchronized boolean saveMessage(Message message, boolean isNew) {
        // The message is always marked pending.
        return saveMessage(message, isNew, true);
    }

    /**
     * Stores a message.
     *
     * @param isNew   the message must not be stored yet
     * @param pending the message waits for the server's confirmation
     */
    public synchronized boolean saveMessage(Message message, boolean isNew, boolean pending) {
        boolean stored = messages.containsKey(message.getFingerprint());
        // isNew must match absence: a new message that already exists, or an update to one that
        // does not, returns false and changes nothing. With isNew false and a stored fingerprint,
        // the message is replaced and the list written.
        if (isNew == stored) {
            return false;
        }
        message.setPending(pending);
        // put replaces the entry but keeps its position in insertion order.
        messages.put(message.getFingerprint(), message);
        return writeMessages();
    }

    public synchronized boolean removeMessage(long fingerprint) {
        // An unknown fingerprint returns false without writing.
        if (messages.remove(fingerprint) == null) {
            return false;
        }
        return writeMessages();
    }

    public synchronized Collection<Message> getPendingMessages() {
        // A new list is returned, so changing it leaves the store as it is.
        ArrayList<Message> pending = new ArrayList<>();
        for (Message message : messages.values()) {
            if (message.isPending()) {
                pending.add(message);
            }
        }
        return pending;
    }

    public synchronized boolean isPending(long fingerprint) {
        Message message = messages.get(fingerprint);
        return message != null && message.isPending();
    }

    /**
     * Ends a pending message: confirmed by the server ({@code delivered}) or given up (failed).
     *
     * @return the stored message, or null if none was pending under that fingerprint
     */
    public synchronized Message updateMessage(Message message, boolean delivered) {
        // The stored object is updated; the argument only supplies the fingerprint.
        Message stored = messages.get(message.getFingerprint());
        if (stored == null || !stored.isPending()) {
            return null;
        }
        stored.setPending(false);
        // ready becomes true in both outcomes, and loaded records whether the message was
        // delivered.
        stored.setReady(true);
        stored.setLoaded(delivered);
        stored.setLastUpdate(new Date());
        // The write result is ignored, so the stored message is returned even if the commit fails.
        writeMessages();
        return stored;
    }

    /** Marks messages as read; true if any stored message changed. */
    public synchronized boolean acknowledgeMessages(List<Long> fingerprints) {
        // Already-read and unknown fingerprints change nothing. Only when some flag flipped is the
        // list written, and the result is false otherwise.
        boolean changed = false;
        for (Long fingerprint : fingerprints) {
            Message message = messages.get(fingerprint);
            if (message != null && !message.isRead()) {
                message.setRead(true);
                changed = true;
            }
        }
        return changed && writeMessages();
    }

    public synchronized List<Message> getMessagesByIds(List<Long> fingerprints) {
        ArrayList<Message> found = new ArrayList<>();
        for (Long fingerprint : fingerprints) {
            Message message = messages.get(fingerprint);
            if (message != null) {
                found.add(message);
            }
        }
        return found;
    }

    /**
     * The visible messages grouped by day, oldest first; the fixed entries dated with a sentinel
     * date keep that date as their group.
     */
    public synchronized TreeMap<Date, ArrayList<Message>> getMessagesByDate() {
        // Sorts a copy by timestamp, skips invisible messages and files each under local midnight
        // of its day; the TreeMap orders the days. Messages at 09:15 and 18:40 on one day share a
        // group keyed at 00:00.
        TreeMap<Date, ArrayList<Message>> byDate = new TreeMap<>();
        ArrayList<Message> sorted = new ArrayList<>(messages.values());
        // List.sort is stable, so equal timestamps keep their stored order.
        sorted.sort((a, b) -> a.getTimestamp().compareTo(b.getTimestamp()));
        for (Message message : sorted) {
            if (!message.isVisible()) {
                continue;
            }
            Date key = dayOf(message.getTimestamp());
            ArrayList<Message> group = byDate.get(key);
            if (group == null) {
                group = new ArrayList<>();
                byDate.put(key, group);
            }
            group.add(message);
        }
        return byDate;
    }

    /** The image and file attachments of the conversation, oldest first. */
    public synchronized ArrayList<AttachmentContent> getAttachments() {
        ArrayList<AttachmentContent> attachments = new ArrayList<>();
        // Built on getMessagesByDate, so only visible file messages are included, in timestamp
        // order.
        for (ArrayList<Message> group : getMessagesByDate().values()) {
            for (Message message : group) {
                if (message.getType() == Message.MessageType.FILE && message.getContent() != null) {
                    // The cast relies on every FILE message holding AttachmentContent.
                    attachments.add((AttachmentContent) message.getContent());
                }
            }
        }
        return attachments;
    }

    private static Date dayOf(Date timestamp) {
        // Each sentinel date, matched to the millisecond, stays its own key instead of being
        // rounded down to a day.
        if (timestamp.compareTo(DisplayUtils.DATE_SENTINEL_FIRST) == 0
                || timestamp.compareTo(DisplayUtils.DATE_SENTINEL_SECOND) == 0) {
            return timestamp;
        }
        // Calendar.getInstance uses the default time zone, so the day boundaries follow the
        // device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    // --- file upload ------------------------------------------------------------------------

    public synchronized boolean saveUpload(FileUploadEvent event) {
        upload = event;
        return write(KEY_UPLOAD, event);
    }

    public synchronized FileUploadEvent getFileUpload() {
        return upload;
    }

    public synchronized boolean setFileUploadUrl(FileUploadEvent event, URL url) {
        // Only the upload currently held, matched by id, takes the URL; a stale or unknown event
        // returns false.
        if (upload == null || event == null || !upload.getId().equals(event.getId())) {
            return false;
        }
        upload.setUrl(url);
        return write(KEY_UPLOAD, upload);
    }

    public synchronized void clearFileUpload() {
        upload = null;
        // A null value removes the key from preferences.
        write(KEY_UPLOAD, null);
    }

    // --- storage ----------------------------------------------------------------------------

    private boolean writeMessages() {
        // The map is saved as a single ArrayList in map order, and the constructor reads it back
        // into the map.
        return write(KEY_MESSAGES, new ArrayList<>(messages.values()));
    }

    private boolean write(String key, Serializable value) {
        if (preferences == null) {
            // With no preferences the cache lives in memory only, and the write counts as done.
            return true;
        }
        if (value == null) {
            // commit is synchronous, so its result says whether the change reached storage.
            return preferences.edit().remove(key).commit();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closing the stream flushes its buffer before the bytes are read below.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            // NO_WRAP keeps the string on one line, and read decodes it with the same flag.
            return preferences.edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
                    .commit();
        } catch (IOException e) {
            // Any IOException, including NotSerializableException, returns false, while the
            // in-memory value has already changed.
            return false;
        }
    }

    /**
     * Decodes the Base64 text and deserializes it into whatever type the caller's assignment
     * expects.
     */
    @SuppressWarnings("unchecked")
    private <T> T read(String key) {
        if (preferences == null) {
            return null;
        }
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // An unreadable value is removed, so the next start does not trip over it again, and
            // null is returned.
            preferences.edit().remove(key).apply();
            return null;
        }
    }
}
