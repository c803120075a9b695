package im.crisp.client.internal.network;

import android.util.Log;

import com.google.gson.JsonObject;

import im.crisp.client.Crisp;
import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.cache.ImageCache;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Message.MessageType;
import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.network.events.ErrorEvent;
import im.crisp.client.internal.network.events.inbound.BucketUploadGeneratedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSuggestedEvent;
import im.crisp.client.internal.network.events.inbound.MediaAnimationListedEvent;
import im.crisp.client.internal.network.events.inbound.MessageAcknowledgeReadSendEvent;
import im.crisp.client.internal.network.events.inbound.MessageComposeReceivedEvent;
import im.crisp.client.internal.network.events.inbound.MessageReceivedEvent;
import im.crisp.client.internal.network.events.inbound.MessageSentEvent;
import im.crisp.client.internal.network.events.inbound.MessageUpdatedEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.inbound.WebsiteUsersAvailableEvent;
import im.crisp.client.internal.network.events.outbound.AnimationListEvent;
import im.crisp.client.internal.network.events.outbound.ArticleSearchEvent;
import im.crisp.client.internal.network.events.outbound.ArticleSuggestEvent;
import im.crisp.client.internal.network.events.outbound.FileUploadEvent;
import im.crisp.client.internal.network.events.outbound.MessageComposeEvent;
import im.crisp.client.internal.network.events.outbound.MessageDeliveredEvent;
import im.crisp.client.internal.network.events.outbound.MessagePendingEvent;
import im.crisp.client.internal.network.events.outbound.MessageReadReceivedEvent;
import im.crisp.client.internal.network.events.outbound.MessageSendEvent;
import im.crisp.client.internal.network.events.outbound.MessageUpdateEvent;
import im.crisp.client.internal.network.events.outbound.SessionEventsEvent;
import im.crisp.client.internal.network.events.outbound.SetAvatarEvent;
import im.crisp.client.internal.network.events.outbound.SetCompanyEvent;
import im.crisp.client.internal.network.events.outbound.SetDataEvent;
import im.crisp.client.internal.network.events.outbound.SetEmailEvent;
import im.crisp.client.internal.network.events.outbound.SetNicknameEvent;
import im.crisp.client.internal.network.events.outbound.SetPhoneEvent;
import im.crisp.client.internal.network.events.outbound.SetSegmentsEvent;
import im.crisp.client.internal.network.events.outbound.StorageSyncUpdateEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.WeakListener;

import errors.SocketException;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Internal event bus between cache and socket I/O.
 * <p>
 * It is the one passing events from and to the underlying network layer.
 */
public final class EventBus implements NetworkConnection.Callback {

    /**
     * Tag used for logging purposes.
     */
    private static final String LOG_TAG = "CrispBus";

    /**
     * Singleton instance of this class.
     */
    private static EventBus instance;

    /**
     * List of listeners attached to the bus. Weak reference to avoid memory leaks.
     */
    private final ArrayList<WeakListener<Listener>> listeners = new ArrayList<>();

    /**
     * Cache manager to pass local updates when needed.
     */
    private final CacheManager cache = CacheManager.getInstance();

    /**
     * Timer for scheduling events.
     */
    private final Timer timer = new Timer();

    /**
     * Timer task for expiring pending messages.
     */
    private TimerTask expiryTask;

    /**
     * How often expiry task is scheduled in milliseconds.
     */
    private static final int TASK_PERIOD_MS = 5000;

    /**
     * How many milliseconds since last update before a pending message expires.
     */
    private static final int EXPIRY_MS = 30000;

    /**
     * Event bus callback.
     */
    public interface Listener {

        /**
         * Triggers when bus has been reset.
         */
        void onReset();

        /**
         * Triggers if a conversation header has been updated.
         *
         * @param message The updated message.
         */
        void onConversationUpdated(Message message);

        /**
         * Triggers if a new snippet needs to be added.
         *
         * @param content The snippet content.
         */
        void onContentAdded(LinkContent content);

        /**
         * Triggers if a new attachment needs to be added.
         *
         * @param content The attachment content.
         */
        void onAttachmentAdded(AttachmentContent content);

        /**
         * Triggers if user authentication is required.
         *
         * @param option The required authentication option.
         */
        void onIdentityOption(WidgetSettings.IdentityOption option);

        /**
         * Upload bucket available for a given upload event.
         *
         * @param event Upload bucket.
         */
        void onBucketUploadGenerated(BucketUploadGeneratedEvent event);

        /**
         * Triggered if an event for article search was received.
         *
         * @param event Search event.
         */
        void onArticleSearched(HelpdeskArticleSearchedEvent event);

        /**
         * Triggered if an event for article suggestion was received.
         *
         * @param event Suggestion event.
         */
        void onArticleSuggested(HelpdeskArticleSuggestedEvent event);

        /**
         * Triggered if an event for animation search was received.
         *
         * @param event Search event.
         */
        void onAnimationListed(MediaAnimationListedEvent event);

        /**
         * Triggers if the session has been joined or updated.
         *
         * @param session Retrieved session.
         */
        void onSessionJoined(SessionJoinedEvent session);

        /**
         * Triggers if the settings have been received.
         *
         * @param event Settings event.
         */
        void onSettings(SettingsEvent event);

        /**
         * Triggers if an emoji has been given.
         *
         * @param smiley Given emoji.
         */
        void onSmiley(Smiley smiley);

        /**
         * Triggers if messages have been acknowledged.
         *
         * @param fingerprints List of acknowledged messages.
         */
        void onMessagesAcknowledged(List<Long> fingerprints);

        /**
         * Triggers if the user state needs to be updated.
         *
         * @param isTyping Is user typing?
         */
        void onTypingState(boolean isTyping);

        /**
         * Triggered on error.
         *
         * @param throwable Reported throwable.
         */
        void onError(Throwable throwable);

        /**
         * Triggered if the bus has been refreshed.
         */
        void onRefresh();

        /**
         * Triggers if a conversation has been read.
         *
         * @param message The loaded message.
         */
        void onConversationRead(Message message);

        /**
         * Triggers if the server connection has been closed.
         */
        void onClosed();

        /**
         * Triggers if a message has been removed.
         *
         * @param message The removed message.
         */
        void onConversationRemoved(Message message);


        /**
         * Triggers if a message has been received.
         *
         * @param message The received message.
         */
        void onConversationReceived(Message message);

        /**
         * Triggers if a message has been sent by the current user.
         *
         * @param message The sent message.
         */
        void onConversationSent(Message message);

        /**
         * Triggers if a message has been added.
         *
         * @param message The added message.
         */
        void onConversationAdded(Message message);

        /**
         * Triggers if the socket has been disconnected.
         */
        void onDisconnected();
    }

    /**
     * Returns the cache manager of the given bus.
     */
    public static CacheManager getCache(EventBus controllerComponent) {
        return controllerComponent.cache;
    }

    /**
     * Adds a new listener.
     *
     * @param listener The listener to be added.
     */
    public final synchronized void addListener(Listener listener) {
        // Duplicate detection depends on how WeakListener defines equality, since a new wrapper is
        // built on each call.
        WeakListener<Listener> listenerRef = new WeakListener<>(listener);
        if (!listeners.contains(listenerRef)) {
            listeners.add(listenerRef);
            int count = listeners.size();
            Log.d(LOG_TAG, "Adding listener. Number of listeners is " + count + ".");
            // The bus registers with the network connection only when the list grows from zero to
            // one listener.
            if (count == 1) {
                // Register on first listener.
                NetworkConnection.getInstance().register(this);
            }
        }
    }

    /**
     * Notifies the client that a message has been removed.
     *
     * @param message The removed message.
     */
    private synchronized void notifyConversationRemoved(Message message) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onConversationRemoved(message);
        }
    }

    /**
     * Notifies the client that a new snippet has been added.
     *
     * @param content The snippet content.
     */
    private synchronized void notifyContentAdded(LinkContent content) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onContentAdded(content);
        }
    }

    /**
     * Notifies the client that a new attachment has been added.
     *
     * @param content The attachment content.
     */
    private synchronized void notifyAttachmentAdded(AttachmentContent content) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onAttachmentAdded(content);
        }
    }

    /**
     * Notifies the client that the team needs more information about the current user.
     *
     * @param option The required option.
     */
    private synchronized void notifyIdentityOption(WidgetSettings.IdentityOption option) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onIdentityOption(option);
        }
    }

    /**
     * Notifies the client of the given bus that a message has been read.
     *
     * @param message The loaded message.
     */
    public static void dispatchConversationRead(EventBus controllerComponent, Message message) {
        controllerComponent.notifyConversationRead(message);
    }

    /**
     * Notifies the client that a message has been read.
     *
     * @param message The loaded message.
     */
    private synchronized void notifyConversationRead(Message message) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onConversationRead(message);
        }
    }

    /**
     * Notifies the client that a new upload bucket object is available.
     *
     * @param event Upload bucket.
     */
    private synchronized void notifyBucketUploadGenerated(BucketUploadGeneratedEvent event) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onBucketUploadGenerated(event);
        }
    }

    /**
     * Notifies the client that an article search has been received.
     *
     * @param event Search event.
     */
    private synchronized void notifyArticleSearched(HelpdeskArticleSearchedEvent event) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onArticleSearched(event);
        }
    }

    /**
     * Notifies the client that an article suggestion has been received.
     *
     * @param event Suggestion event.
     */
    private synchronized void notifyArticleSuggested(HelpdeskArticleSuggestedEvent event) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onArticleSuggested(event);
        }
    }

    /**
     * Notifies the client that an animation search has been received.
     *
     * @param event Search event.
     */
    private synchronized void notifyAnimationListed(MediaAnimationListedEvent event) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onAnimationListed(event);
        }
    }

    /**
     * Notifies the client that the session has been joined or updated.
     */
    private synchronized void notifySessionJoined(SessionJoinedEvent session) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onSessionJoined(session);
        }
    }

    /**
     * Notifies the client that settings from server is available.
     */
    private synchronized void notifySettings(SettingsEvent settings) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onSettings(settings);
        }
    }

    /**
     * Notifies the client that a smiley has been received.
     */
    private synchronized void notifySmiley(Smiley smiley) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onSmiley(smiley);
        }
    }


    /**
     * Notifies the client that messages have been acknowledged.
     *
     * @param fingerprints Acknowledged messages IDs.
     */
    private synchronized void notifyMessagesAcknowledged(List<Long> fingerprints) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onMessagesAcknowledged(fingerprints);
        }
    }

    /**
     * Notifies the client that user state can be updated.
     *
     * @param isTyping Is user typing?
     */
    private synchronized void notifyTyping(boolean isTyping) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onTypingState(isTyping);
        }
    }

    /**
     * Notifies the client that an error has occurred.
     *
     * @param throwable Reported throwable.
     */
    private synchronized void notifyError(Throwable throwable) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onError(throwable);
        }
    }

    /**
     * Cancels expiry task if any.
     */
    private void cancelExpiryTask() {
        // The field is nulled after cancelling so that scheduleExpiry can create a fresh task. A
        // cancelled TimerTask cannot be scheduled again.
        if (expiryTask != null) {
            // Task scheduled on each message sent or updated.
            expiryTask.cancel();
            expiryTask = null;
        }
    }

    /**
     * Notifies the client that a conversation has been updated.
     */
    private synchronized void notifyConversationUpdated(Message message) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onConversationUpdated(message);
        }
    }

    /**
     * Removes null references from the listeners.
     */
    private synchronized void pruneListeners() {
        // Cleared weak references are dropped before each dispatch, so the loops that follow can
        // dereference every entry.
        Iterator<WeakListener<Listener>> iterator = listeners.iterator();
        // Remove cleared references from the list.
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Notifies the client that a message has been sent by the current user.
     *
     * @param message The sent message.
     */
    private synchronized void notifyConversationSent(Message message) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onConversationSent(message);
        }
    }

    /**
     * Notifies the client that a message has been received.
     *
     * @param message The received message.
     */
    private synchronized void notifyConversationReceived(Message message) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onConversationReceived(message);
        }
    }

    /**
     * Notifies the client that the server connection has been closed.
     */
    private synchronized void notifyClosed() {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onClosed();
        }
    }

    /**
     * Notifies the client that a message has been added.
     *
     * @param message Added message.
     */
    private synchronized void notifyConversationAdded(Message message) {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onConversationAdded(message);
        }
    }

    /**
     * Notifies the client that the bus has been reset.
     */
    private synchronized void notifyReset() {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onReset();
        }
    }


    /**
     * Notifies the client that the bus has been refreshed.
     */
    private synchronized void notifyRefresh() {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onRefresh();
        }
    }

    /**
     * Notifies the client that the socket has been disconnected.
     */
    private synchronized void notifyDisconnected() {
        pruneListeners();
        for (WeakReference<Listener> reference : listeners) {
            // Notify the client.
            reference.get().onDisconnected();
        }
    }

    /**
     * Creates a bus instance and returns the {@link EventBus}
     * singleton instance.
     *
     * @return The bus singleton.
     */
    public static EventBus getInstance() {
        // The singleton is created lazily without synchronization, so the first call from two
        // threads at once may build two instances.
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * Schedules the expiry task to be executed over time.
     */
    private void scheduleExpiry() {
        // Only one expiry task runs at a time. Repeated sends while one is scheduled reuse it, so
        // the timer never holds duplicate tasks.
        if (expiryTask == null) {
            expiryTask = new TimerTask() {
                @Override
                public void run() {
                    Date now = new Date();
                    // Starting processing pending messages.
                    ArrayList<Message> pendingMessages = new ArrayList<>(cache.getPendingMessages());
                    for (Message message : pendingMessages) {
                        // A message expires once more than 30000 ms have passed since its last
                        // update, checked every 5000 ms, so expiry lands between 30 and 35 seconds
                        // after that update. For example, an update at t=0 is still under the
                        // limit at the t=30000 run (the test is a strict greater-than) and expires
                        // at t=35000.
                        if (now.getTime() - message.getLastUpdate().getTime() > EXPIRY_MS) {
                            // Update the expired message.
                            Message updatedMessage = cache.updateMessage(message, false);
                            dispatchConversationRead(EventBus.this, updatedMessage);
                        }
                    }
                }
            };
            // The first run is delayed by one period, and the task then repeats every period until
            // cancelExpiryTask clears it.
            timer.schedule(expiryTask, TASK_PERIOD_MS, TASK_PERIOD_MS);
        }
    }

    /**
     * When underlying reset event is triggered from network layer.
     */
    @Override
    public void onBusReset() {
        notifyReset();
    }

    /**
     * Cancels pending image tasks and requests the animation list.
     *
     * @param locale Request argument.
     */
    public final void sendMessage(String locale) {
        // Cancel pending image tasks.
        ImageCache.getInstanceDefault().cancelPendingTasks();
        // Request the animation list.
        AnimationListEvent animationListEvent = new AnimationListEvent(locale);
        NetworkConnection.getInstance().send(animationListEvent);
    }

    /**
     * When underlying incoming event is triggered from network layer.
     *
     * @param errorEvent Incoming event.
     */
    @Override
    public void onEvent(ErrorEvent errorEvent) {
        // This is an incoming event from socket.
        handleEvent(errorEvent, false);
    }

    /**
     * Handles incoming event from back-end.
     *
     * @param errorEvent Incoming event.
     * @param fromStorage Is the event part of restoration process?
     */
    public void handleEvent(ErrorEvent errorEvent, boolean fromStorage) {
        CacheManager cache = CacheManager.getInstance();
        // Method called when an incoming event is received from network layer.
        switch (errorEvent.getEventName()) {
            case "session:joined": {
                // Pending user data is flushed before the session messages are processed.
                Crisp.flushPendingUserData();
                // A session has been created.
                if (cache.getMessagesByDate().isEmpty() || !cache.containsMessage(-10001L)) {
                    // Add welcome message if not already present.
                    Message welcome = Message.createWelcome(DisplayUtils.welcomeDate);
                    if (cache.saveMessage(welcome)) {
                        notifyConversationAdded(welcome);
                    }
                }
                SessionJoinedEvent sessionJoinedEvent = (SessionJoinedEvent) errorEvent;
                // Send an event for each message.
                List<Message> messages = sessionJoinedEvent.getStorageMessages();
                ArrayList<Long> fingerprints = new ArrayList<>(messages.size());
                // Each stored message is replayed with fromStorage set to true. Cached ones become
                // updates, the user's own become sent events, and the rest become received events.
                // This keeps replay from sending receipts or sync events.
                for (Message message : messages) {
                    boolean updateMessages = cache.containsMessage(message.getFingerprint());
                    handleEvent(updateMessages ? MessageUpdatedEvent.fromMessage(message) :
                            message.isFromUser() ? MessageSentEvent.fromMessage(message) :
                                    MessageReceivedEvent.fromMessage(message), true);
                    // Read flags are gathered during the replay and acknowledged in a single batch
                    // afterwards, so listeners get at most one acknowledgement call.
                    if (message.isRead()) {
                        fingerprints.add(message.getFingerprint());
                    }
                }
                if (cache.acknowledgeMessages(fingerprints)) {
                    notifyMessagesAcknowledged(fingerprints);
                }
                // Handle synced messages as incoming events.
                for (Message message : sessionJoinedEvent.getSyncedMessages()) {
                    boolean updateMessages = cache.containsMessage(message.getFingerprint());
                    onEvent(updateMessages ? MessageUpdatedEvent.fromMessage(message) :
                            MessageReceivedEvent.fromMessage(message));
                }
                // Add picker message if required and not already present.
                if (cache.isWelcomeRequired() &&
                        cache.getMessage(-10002L) == null) {
                    Message picker = Message.createPicker(new Date());
                    if (picker != null && cache.saveMessage(picker)) {
                        notifyConversationAdded(picker);
                    }
                }
                // Listeners hear of the joined session only after every message has been replayed,
                // so they see a populated cache.
                notifySessionJoined(sessionJoinedEvent);
                break;
            }
            case "settings":
                // Settings from server are available.
                notifySettings((SettingsEvent) errorEvent);
                break;
            case "message:sent": {
                Message msg = ((MessageSentEvent) errorEvent).toMessage();
                // Messages restored from storage are saved first, so the updateMessage call below
                // finds them. Live events skip this and rely on the entry created at send time.
                if (fromStorage && cache.saveMessage(msg)) {
                    // Retrieve saved message.
                    msg = cache.getMessage(msg.getFingerprint());
                    // Notify the client.
                    notifyConversationSent(msg);
                }
                // A null result means the cache had nothing to confirm. In that case nothing is
                // notified and no storage sync is sent.
                Message updatedMessage = cache.updateMessage(msg, true);
                if (updatedMessage != null) {
                    notifyConversationReceived(updatedMessage);
                    if (cache.getMessage(-10002L) == null) {
                        // Add picker message if required.
                        Message picker = Message.createPicker(new Date(updatedMessage.getTimestamp().getTime() + 1));
                        if (picker != null && cache.saveMessage(picker)) {
                            notifyConversationAdded(picker);
                        }
                    }
                    // Events replayed from storage are never synced back, which keeps a restore
                    // from sending what it just read.
                    if (!fromStorage) {
                        NetworkConnection.getInstance().send(
                                StorageSyncUpdateEvent.ofMessage(updatedMessage)
                        );
                    }
                }
                // The expiry timer stops only when nothing is pending. Any send or update that
                // leaves a pending message keeps it running.
                if (this.cache.getPendingMessages().isEmpty()) {
                    // No message pending remaining.
                    cancelExpiryTask();
                }
                break;
            }
            case "message:received":
                // A message has been received.
                Message msg = ((MessageReceivedEvent) errorEvent).toMessage();
                boolean isUser = DisplayUtils.isFromMe(msg);
                // The pending event is sent before saving, so it goes out even when the message is
                // already cached and the save fails.
                if (!isUser && !fromStorage) {
                    NetworkConnection.getInstance().send(new MessagePendingEvent(msg));
                }
                // Delivered and storage-sync events follow only a successful save, so a duplicate
                // message produces no second receipt.
                if (cache.saveMessage(msg)) {
                    notifyConversationAdded(msg);
                    // Message has been saved, go on.
                    if (!isUser && !fromStorage) {
                        NetworkConnection.getInstance().send(new MessageDeliveredEvent(msg));
                    }
                    if (!fromStorage) {
                        NetworkConnection.getInstance().send(StorageSyncUpdateEvent.ofMessage(msg));
                    }
                }
                break;
            case "message:updated":
                // This is a specific event for updating an existing message.
                MessageUpdatedEvent messageUpdatedEvent = (MessageUpdatedEvent) errorEvent;
                long fingerprint = messageUpdatedEvent.getFingerprint();
                Message message = cache.getMessage(fingerprint);
                if (message == null) {
                    // Not found, abort.
                    break;
                }
                // A pending message is confirmed through updateMessage. Any other message has its
                // content replaced, but only when the new content maps to the same message type.
                if (cache.isPending(fingerprint)) {
                    // Update messages marked as pending.
                    Message updatedMessage = cache.updateMessage(message, true);
                    if (updatedMessage != null) {
                        if (!fromStorage) {
                            NetworkConnection.getInstance().send(new MessageDeliveredEvent(updatedMessage));
                            NetworkConnection.getInstance().send(StorageSyncUpdateEvent.ofMessage(updatedMessage));
                        }
                        notifyConversationReceived(updatedMessage);
                    }
                    if (this.cache.getPendingMessages().isEmpty()) {
                        // No message pending remaining.
                        cancelExpiryTask();
                    }
                } else {
                    // Perform generic update.
                    Content messageContent = messageUpdatedEvent.getContent();
                    // If the content class has no entry in CLASS_TO_TYPE, the lookup gives null
                    // and the update is dropped, unless the message type is also null.
                    MessageType updatedType = MessageType.CLASS_TO_TYPE.get(messageContent.getClass());
                    if (updatedType != message.getType()) {
                        // Not allowed to update a message into another type.
                        break;
                    }
                    // Replace message content.
                    message.setContent(messageContent);
                    // The two false arguments are passed straight to the cache. Listeners and the
                    // server hear of the change only when the save succeeds.
                    if (cache.saveMessage(message, false, false)) {
                        if (!fromStorage) {
                            NetworkConnection.getInstance().send(new MessageDeliveredEvent(message));
                            NetworkConnection.getInstance().send(StorageSyncUpdateEvent.ofMessage(message));
                        }
                        notifyConversationUpdated(message);
                    }
                }
                break;
            case "message:acknowledge:read:send":
                // Mark the acknowledged messages as read.
                MessageAcknowledgeReadSendEvent messageAcknowledgeReadSendEvent =
                        (MessageAcknowledgeReadSendEvent) errorEvent;
                List<Long> objectFingerprints = messageAcknowledgeReadSendEvent.getFingerprints();
                // Storage sync is sent only for fingerprints that are still cached and only when
                // the acknowledgement changed something. An empty lookup sends nothing.
                if (cache.acknowledgeMessages(objectFingerprints)) {
                    notifyMessagesAcknowledged(objectFingerprints);
                    // Synchronize with storage.
                    List<Message> updatedMessages = cache.getMessagesByIds(objectFingerprints);
                    if (!updatedMessages.isEmpty()) {
                        NetworkConnection.getInstance().send(
                                StorageSyncUpdateEvent.ofMessages(updatedMessages)
                        );
                    }
                }
                break;
            case "website:users:available": {
                // This is a specific event for globally updating the
                // team availability.
                WebsiteUsersAvailableEvent websiteUsersAvailableEvent = (WebsiteUsersAvailableEvent) errorEvent;
                SessionJoinedEvent session = cache.getSession();
                // Availability changes are ignored until a session is cached. The last-available
                // time is set to the local clock, not to a server time.
                if (session != null) {
                    session.setUsersAvailable(websiteUsersAvailableEvent.isAvailable());
                    session.setLastAvailable(new Date());

                    if (cache.saveSession(session)) {
                        notifySessionJoined(session);
                    }
                }

                break;
            }
            case "message:compose:received":
                MessageComposeReceivedEvent.ComposeType type = ((MessageComposeReceivedEvent) errorEvent).getType();
                // Operator is typing.
                switch (type) {
                    case START:
                        // Operator starts typing. Add a typing message.
                        if (!this.cache.containsMessage(-10003L)) {
                            message = Message.createTyping();
                            if (this.cache.saveMessage(message)) {
                                notifyConversationAdded(message);
                            }
                        }
                        break;
                    case STOP:
                        // Operator stops typing.
                        if ((message = this.cache.getMessage(-10003L)) != null &&
                                this.cache.removeMessage(-10003L)) {
                            notifyConversationRemoved(message);
                        }
                        break;
                }
                break;
            case "bucket:url:upload:generated":
                notifyBucketUploadGenerated((BucketUploadGeneratedEvent) errorEvent);
                break;
            case "helpdesk:article:searched":
                notifyArticleSearched((HelpdeskArticleSearchedEvent) errorEvent);
                break;
            case "helpdesk:article:suggested":
                notifyArticleSuggested((HelpdeskArticleSuggestedEvent) errorEvent);
                break;
            case "media:animation:listed":
                notifyAnimationListed((MediaAnimationListedEvent) errorEvent);
                break;
            default:
                break;
        }
    }

    /**
     * Notifies listeners that the socket has been disconnected.
     */
    public final void onBusDisconnected() {
        notifyDisconnected();
    }

    /**
     * When underlying error event is triggered from network layer.
     *
     * @param throwable Incoming throwable.
     */
    @Override
    public void onBusError(Throwable throwable) {
        // This one error message marks the session for verification and notifies session listeners
        // instead of error listeners. Every other throwable goes to onError.
        if (throwable instanceof SocketException &&
                "email:invalid_format".equals(throwable.getMessage())) {
            CacheManager cache = CacheManager.getInstance();
            SessionJoinedEvent session = cache.getSession();
            if (session != null) {
                session.applyVerification(true);
                if (cache.saveSession(session)) {
                    notifySessionJoined(session);
                }
            }
        } else {
            notifyError(throwable);
        }
    }

    /**
     * When underlying refresh event is triggered from network layer.
     */
    @Override
    public void onBusRefresh() {
        notifyRefresh();
    }

    /**
     * Handles user interaction with the team.
     *
     * @param message Message containing the snippet.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean sendContent(LinkContent message) {
        // Let the client update UI if required.
        notifyContentAdded(message);
        // Insert a user message.
        return sendNewMessage(Message.createUser(message));
    }

    /**
     * Handles attachment interaction with the team.
     *
     * @param content The attachment which has to be displayed.
     */
    public final void dispatchAttachment(AttachmentContent content) {
        notifyAttachmentAdded(content);
    }

    /**
     * Notifies listeners that team needs more information about the current user.
     *
     * @param option The required option.
     */
    public final void dispatchIdentityOption(WidgetSettings.IdentityOption option) {
        notifyIdentityOption(option);
    }

    /**
     * Triggered if an incoming smiley has been received.
     *
     * @param smiley The received smiley.
     */
    public final void dispatchSmiley(Smiley smiley) {
        notifySmiley(smiley);
    }

    /**
     * Notifies public interface that user state needs to be updated.
     */
    public final void notifyTypingState(boolean isTyping) {
        notifyTyping(isTyping);
    }

    /**
     * Notifies listeners that the server connection has been closed.
     */
    public final void dispatchClosed() {
        notifyClosed();
    }

    /**
     * Updates user settings.
     *
     * @param key     Updated element.
     * @param content Updated value.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateBooleanSetting(String key, boolean content) {
        // Each single-value setter wraps its value in a one-entry map and passes null for the
        // other two kinds.
        HashMap<String, Boolean> boolData = new HashMap<>(1);
        boolData.put(key, content);
        return updateSettings(boolData, null, null);
    }

    /**
     * Updates user settings.
     *
     * @param key     Updated element.
     * @param content Updated value.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateIntegerSetting(String key, int content) {
        HashMap<String, Integer> integerData = new HashMap<>(1);
        integerData.put(key, content);
        return updateSettings(null, integerData, null);
    }

    /**
     * Updates user settings.
     *
     * @param key     Updated element.
     * @param content Updated value.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateStringSetting(String key, String content) {
        HashMap<String, String> stringData = new HashMap<>(1);
        stringData.put(key, content);
        return updateSettings(null, null, stringData);
    }

    /**
     * Updates user nickname.
     *
     * @param nickname Updated nickname.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateNickname(String nickname) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();
        Message picker = cache.getMessage(-10002L);
        if (session == null) {
            return false;
        }
        session.setNickname(nickname);
        // The session is saved before the fixed entry is removed. If the removal fails, the method
        // returns false although the new nickname has already been saved locally, and nothing is
        // sent.
        if (!cache.saveSession(session) || (picker != null && !cache.removeMessage(-10002L))) {
            return false;
        }
        notifySessionJoined(session);
        // Notify picker change if required.
        if (picker != null) {
            notifyConversationRemoved(picker);
        }
        // The server update is sent only after both cache steps succeed and listeners have been
        // notified.
        NetworkConnection.getInstance().send(new SetNicknameEvent(nickname));
        return true;
    }

    /**
     * Updates user email.
     *
     * @param email Updated email.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateEmail(String email) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();
        Message picker = cache.getMessage(-10002L);
        if (session == null) {
            return false;
        }
        session.setEmail(email);
        if (cache.saveSession(session) && (picker == null || cache.removeMessage(-10002L))) {
            notifySessionJoined(session);
            if (picker != null) notifyConversationRemoved(picker);
            NetworkConnection.getInstance().send(new SetEmailEvent(email));
            return true;
        }
        return false;
    }

    /**
     * Updates user phone.
     *
     * @param phone Updated phone.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updatePhone(String phone) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();
        Message picker = cache.getMessage(-10002L);
        if (session == null) {
            return false;
        }
        session.setPhone(phone);
        // This follows the same order as updateNickname. A failed removal returns false after the
        // phone number has already been saved.
        if (!cache.saveSession(session) ||
                (picker != null && !cache.removeMessage(-10002L))) {
            return false;
        }
        notifySessionJoined(session);
        // Notify picker change if required.
        if (picker != null) {
            notifyConversationRemoved(picker);
        }
        NetworkConnection.getInstance().send(new SetPhoneEvent(phone));
        return true;
    }

    /**
     * Updates website settings.
     *
     * @param boolData Settings key-value pairs for <i>boolean</i> elements.
     * @param intData   Settings key-value pairs for <i>integer</i> elements.
     * @param strData   Settings key-value pairs for <i>string</i> elements.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateSettings(HashMap<String, Boolean> boolData,
                                        HashMap<String, Integer> intData,
                                        HashMap<String, String> strData) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();

        if (session == null) {
            return false;
        }
        // The merge changes the session object before the save. A failed save leaves the in-memory
        // session changed but sends nothing.
        JsonObject data = session.mergeData(boolData, intData, strData);
        if (cache.saveSession(session)) {
            NetworkConnection.getInstance().send(new SetDataEvent(data));
            return true;
        }
        return false;
    }

    /**
     * Updates user segments.
     *
     * @param segments The list of segments.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateTags(List<String> segments) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();
        if (session == null) {
            return false;
        }
        session.setSegments(segments);
        if (cache.saveSession(session)) {
            NetworkConnection.getInstance().send(new SetSegmentsEvent(segments));
            return true;
        }
        return false;
    }

    /**
     * Updates user avatar.
     *
     * @param url Avatar URL.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateUrl(URL url) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();
        if (session == null) {
            return false;
        }
        session.setAvatar(url);
        if (cache.saveSession(session)) {
            NetworkConnection.getInstance().send(new SetAvatarEvent(url));
            return true;
        }
        return false;
    }

    /**
     * Updates web company.
     *
     * @param company New company value.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateCompany(Company company) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();
        if (session == null) {
            return false;
        }
        session.setCompany(company);
        if (cache.saveSession(session)) {
            NetworkConnection.getInstance().send(new SetCompanyEvent(company));
            return true;
        }
        return false;
    }

    /**
     * Updates the content of an existing message and sends the update.
     *
     * @param id      Fingerprint of the message to be modified.
     * @param message New message content.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateContent(long id, Content message) {
        return updateContent(id, message, true);
    }

    /**
     * Updates the content of an existing message.
     *
     * @param id         Fingerprint of the message to be modified.
     * @param message    New message content.
     * @param forceWrite Whether the change must also be sent to the server. Defaulted to {@code true}.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean updateContent(long id, Content message, boolean forceWrite) {
        CacheManager cache = CacheManager.getInstance();

        Message msg = cache.getMessage(id);

        // Content may only be replaced by content of the exact same class. A subclass or
        // superclass is rejected, and so is an unknown id.
        if (msg == null || !msg.getContent().getClass().equals(message.getClass())) {
            return false;
        }

        msg.setContent(message);

        // Only a forced write refreshes the last-update time and schedules expiry. A local-only
        // change never makes the message expire.
        if (forceWrite) {
            msg.setLoaded(true);
            msg.setLastUpdate(new Date());
        }

        if (cache.saveMessage(msg, false, forceWrite)) {
            if (forceWrite) {
                scheduleExpiry();
                NetworkConnection.getInstance().send(new MessageUpdateEvent(id, message));
            }
            return true;
        }

        return false;
    }

    /**
     * Adds an upload event to the send queue.
     *
     * @param event Upload event.
     */
    public final boolean sendFileUpload(FileUploadEvent event) {
        CacheManager cache = CacheManager.getInstance();
        // The upload is sent only when it was saved to the cache first.
        if (cache.saveUpload(event)) {
            NetworkConnection.getInstance().send(event);
            return true;
        }
        return false;
    }

    /**
     * Sends session events.
     *
     * @param events Session events to send.
     */
    public final void sendSessionEvents(List<SessionEvent> events) {
        NetworkConnection.getInstance().send(new SessionEventsEvent(events));
    }

    /**
     * Sends the compose state of the user.
     *
     * @param text       Current user input.
     * @param isStarting {@code true} to send a start state, {@code false} to send a stop state.
     */
    public final void sendComposeState(String text, boolean isStarting) {
        NetworkConnection.getInstance().send(new MessageComposeEvent(text,
                isStarting ? MessageComposeEvent.ComposeType.START : MessageComposeEvent.ComposeType.STOP));
    }

    /**
     * Sends a helpdesk article search for the current search input.
     *
     * @param text Current search input.
     */
    public final void sendArticleSearch(String text) {
        ArticleSearchEvent searchEvent = new ArticleSearchEvent(text);
        NetworkConnection.getInstance().send(searchEvent);
        // Article suggestions are requested only once the input is at least two characters long.
        // The search event itself is always sent.
        if (text.length() > 1) {
            // Request article suggestions.
            ArticleSuggestEvent suggestEvent = new ArticleSuggestEvent(text);
            NetworkConnection.getInstance().send(suggestEvent);
        }
    }

    /**
     * Marks a given message as acknowledged.
     *
     * @param message Acknowledged message.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean acknowledgeMessage(Message message) {
        // Messages already read return true at once, without touching the cache or sending
        // anything.
        if (message.isRead()) {
            return true; // Already read.
        }
        if (CacheManager.getInstance()
                .acknowledgeMessages(Collections.singletonList(message.getFingerprint()))) {
            // Handle messages not from the current user only.
            if (!DisplayUtils.isFromMe(message)) {
                NetworkConnection.getInstance().send(new MessageReadReceivedEvent(message));
                // Synchronize the message with storage.
                NetworkConnection.getInstance().send(
                        StorageSyncUpdateEvent.ofMessage(message));
            }
            return true;
        }
        return false;
    }

    /**
     * Saves and sends an existing message.
     *
     * @param message Updated message.
     * @return {@code true} if successfully processed, {@code false} otherwise.
     */
    public final boolean sendMessageUpdate(Message message) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();
        // The flags and timestamp are set before the session check, so the message object is
        // changed even when the method returns false.
        message.setLoaded(true);
        message.setLastUpdate(new Date());
        if (session == null || !cache.saveMessage(message, false)) {
            return false;
        }
        scheduleExpiry();
        // Send the message.
        NetworkConnection.getInstance().send(MessageSendEvent.ofMessage(message,
                session.getSessionId()));
        // Notify the client.
        notifyConversationSent(message);
        return true;
    }

    /**
     * Saves a new message and sends it.
     *
     * @param message Message to be sent.
     */
    public final boolean sendNewMessage(Message message) {
        CacheManager cache = CacheManager.getInstance();
        SessionJoinedEvent session = cache.getSession();

        if (session == null || !cache.saveMessage(message)) {
            return false;
        }

        // Retrieve saved message.
        Message msg = cache.getMessage(message.getFingerprint());

        scheduleExpiry();
        // Send the message.
        NetworkConnection.getInstance().send(MessageSendEvent.ofMessage(msg,
                session.getSessionId()));
        // Notify the client.
        notifyConversationSent(msg);
        return true;
    }

    /**
     * Adds the picker message if missing, otherwise notifies the required identity option.
     */
    public final void restoreSession() {
        CacheManager cache = CacheManager.getInstance();
        Message picker = cache.getMessage(-10002L);

        // A missing entry is created and saved. An existing one instead makes listeners prompt for
        // an identity option.
        if (picker == null) {
            picker = Message.createPicker(new Date());
            if (picker != null && cache.saveMessage(picker)) {
                notifyConversationAdded(picker);
            }
        } else {
            // Picker message is already in storage, notify the required identity option.
            SettingsEvent settings = cache.getSettings();
            if (settings == null) {
                return;
            }
            // Email takes priority over phone. If neither option is enabled, nothing is notified.
            EnumSet<WidgetSettings.IdentityOption> heuristic = settings.settings.getIdentityOptions();
            if (heuristic.contains(WidgetSettings.IdentityOption.EMAIL)) {
                notifyIdentityOption(WidgetSettings.IdentityOption.EMAIL);
            } else if (heuristic.contains(WidgetSettings.IdentityOption.PHONE)) {
                notifyIdentityOption(WidgetSettings.IdentityOption.PHONE);
            }
        }
    }

    /**
     * Notifies listeners that a message has been updated.
     *
     * @param message Updated message.
     * @return Always {@code true}.
     */
    public final boolean dispatchConversationUpdated(Message message) {
        notifyConversationUpdated(message);
        return true;
    }

    /**
     * Removes an existing listener.
     *
     * @param listener Listener to be removed.
     */
    public final synchronized void removeListener(Listener listener) {
        WeakListener<Listener> listenerRef = new WeakListener<>(listener);
        listeners.remove(listenerRef);
        Log.d(LOG_TAG, "Removing listener. Number of listeners is " + listeners.size() + ".");
        // The bus unregisters once the list is empty. Listeners that were collected but not yet
        // pruned still count, and they delay this.
        if (listeners.isEmpty()) {
            // Unregister on last listener removed.
            NetworkConnection.getInstance().unregister(this);
        }
    }
}
