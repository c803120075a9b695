/*
 * Keeps one process-wide connection to the chat server over plain HTTP. A settings load starts
 * each connection, then a daemon thread long-polls socket/poll while a single-thread executor
 * posts outgoing events to socket/emit. Each connect() picks a fresh random sid, and the settings
 * callbacks, the poll loop and emit all compare their captured sid with the current one, so work
 * left over from a closed or replaced connection drops out without effect. Outgoing events wait in
 * a queue until a session-joined event arrives, which flushes them in order. register() connects
 * when no connection is open, and removing the last callback disconnects.
 */
package im.crisp.client.internal.network;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import errors.SocketException;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.network.events.ErrorEvent;
import im.crisp.client.internal.network.events.SocketEvent;
import im.crisp.client.internal.network.events.inbound.BucketUploadGeneratedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSuggestedEvent;
import im.crisp.client.internal.network.events.inbound.MediaAnimationListedEvent;
import im.crisp.client.internal.network.events.inbound.MessageAcknowledgeReadSendEvent;
import im.crisp.client.internal.network.events.inbound.MessageComposeReceivedEvent;
import im.crisp.client.internal.network.events.inbound.MessageReceivedEvent;
import im.crisp.client.internal.network.events.inbound.MessageSentEvent;
import im.crisp.client.internal.network.events.inbound.MessageUpdatedEvent;
import im.crisp.client.internal.network.events.inbound.SessionCreatedEvent;
import im.crisp.client.internal.network.events.inbound.SessionErrorEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.inbound.WebsiteUsersAvailableEvent;
import im.crisp.client.internal.network.events.outbound.HeartbeatEvent;
import im.crisp.client.internal.network.events.outbound.SessionCreateEvent;
import im.crisp.client.internal.network.events.outbound.SessionJoinEvent;
import im.crisp.client.internal.network.rest.RestClient;
import im.crisp.client.internal.network.rest.RestConfiguration;
import im.crisp.client.internal.network.rest.settings.SettingsRestClient;
import im.crisp.client.internal.network.serial.GsonProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The chat socket: loads the website settings, then creates or joins the chat session and carries
 * events both ways with the chat server (POST socket/emit for outgoing events, long-polled
 * GET socket/poll for incoming ones). Incoming events are parsed into their event classes, the
 * session and settings are kept in the cache, and every event goes to the registered callbacks.
 */
public final class NetworkConnection {

    /**
     * Callbacks run on whichever thread produced the event, not on the main thread: inbound events
     * and poll failures come from the poll thread, emit failures from the sender thread.
     */
    public interface Callback {
        /** The socket is joined to the session again (the chat may reload). */
        void onBusReset();

        /** An incoming event. */
        void onEvent(ErrorEvent event);

        /** An error from the server or the network. */
        void onBusError(Throwable throwable);

        /** The socket lost the server. */
        void onBusRefresh();
    }

    private static final String TAG = "CrispSocket";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Heartbeats are checked only after a poll returns, so the real gap is at least 60 s and can
     * be 60 s plus one poll. lastHeartbeat starts at 0, so the first check after joining always
     * sends one.
     */
    private static final long HEARTBEAT_MS = 60000L;
    /**
     * Fixed pause after a failed poll, with no growing back-off: a down server is retried every 2
     * s plus the request's own timeout.
     */
    private static final long RETRY_MS = 2000L;

    /**
     * Maps the wire event name to the class Gson fills from "data". Names missing here are logged
     * and dropped in handleInbound. It is written only in the static block and read afterwards
     * from the poll thread.
     */
    private static final Map<String, Class<? extends ErrorEvent>> INBOUND = new HashMap<>();

    static {
        INBOUND.put(SessionCreatedEvent.EVENT_NAME, SessionCreatedEvent.class);
        INBOUND.put(SessionJoinedEvent.EVENT_NAME, SessionJoinedEvent.class);
        INBOUND.put(SessionErrorEvent.EVENT_NAME, SessionErrorEvent.class);
        INBOUND.put(MessageSentEvent.EVENT_NAME, MessageSentEvent.class);
        INBOUND.put(MessageReceivedEvent.EVENT_NAME, MessageReceivedEvent.class);
        INBOUND.put("message:updated", MessageUpdatedEvent.class);
        INBOUND.put("message:acknowledge:read:send", MessageAcknowledgeReadSendEvent.class);
        INBOUND.put("message:compose:received", MessageComposeReceivedEvent.class);
        INBOUND.put(WebsiteUsersAvailableEvent.EVENT_NAME, WebsiteUsersAvailableEvent.class);
        INBOUND.put("bucket:url:upload:generated", BucketUploadGeneratedEvent.class);
        INBOUND.put(HelpdeskArticleSearchedEvent.EVENT_NAME, HelpdeskArticleSearchedEvent.class);
        INBOUND.put(HelpdeskArticleSuggestedEvent.EVENT_NAME, HelpdeskArticleSuggestedEvent.class);
        INBOUND.put(MediaAnimationListedEvent.EVENT_NAME, MediaAnimationListedEvent.class);
    }

    /**
     * Created lazily by getInstance(). isConnected() and isOnline() read it without creating it,
     * and report false while it is null.
     */
    private static NetworkConnection instance;

    /**
     * Guarded by this. It is only iterated through copyCallbacks(), so a callback can register or
     * unregister during a dispatch without a ConcurrentModificationException.
     */
    private final ArrayList<Callback> callbacks = new ArrayList<>();
    /** Events sent while the session is not joined yet; flushed on join. */
    private final ArrayList<SocketEvent> queue = new ArrayList<>();
    /**
     * A single thread, and each POST blocks until its response, so emits leave in the order they
     * were submitted. For example, queued events flushed after a join go out in the order send()
     * received them.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Used only when building a SessionCreateEvent: when no session is cached, or when the server
     * answers session_not_found.
     */
    private String tokenId;
    /**
     * Null means no connection. Otherwise it holds the UUID of the current connect(), the
     * generation tag that every asynchronous step checks before acting.
     */
    private volatile String sid;
    /**
     * Set true only when a SessionJoinedEvent is handled, and cleared by connect() and
     * disconnect(). send() reads it under the lock to choose between queueing and emitting.
     */
    private volatile boolean joined;
    private volatile long lastHeartbeat;
    /**
     * Kept so disconnect() can interrupt the poll thread of the current connection.
     */
    private Thread poller;

    private NetworkConnection() {
    }

    public static synchronized NetworkConnection getInstance() {
        if (instance == null) {
            instance = new NetworkConnection();
        }
        return instance;
    }

    /** Is the socket open and joined to a session? */
    public static boolean isConnected() {
        // Reads the static field without going through getInstance(), so asking for the state
        // never creates the singleton.
        NetworkConnection connection = instance;
        return connection != null && connection.sid != null && connection.joined;
    }

    /** Is the socket open (joined or joining)? */
    public static boolean isOnline() {
        NetworkConnection connection = instance;
        return connection != null && connection.sid != null;
    }

    /** Closes the socket; with {@code forceResetTokenID} the user's token is dropped too. */
    public static void reset(boolean forceResetTokenID) {
        // Callbacks stay registered here. Because disconnect() nulls sid, the next register() call
        // opens a fresh connection.
        NetworkConnection connection = getInstance();
        connection.disconnect();
        if (forceResetTokenID) {
            // After this, the next SessionCreateEvent is built with a null token.
            connection.tokenId = null;
        }
    }

    /**
     * Only session creations emitted later see the new value; a session that is already open keeps
     * the one it had.
     */
    public void updateTokenID(String tokenID) {
        this.tokenId = tokenID;
    }

    /**
     * A duplicate registration is ignored. A connection starts only when sid is null, so
     * registering while one is being set up or is open does not start a second one.
     */
    public synchronized void register(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (sid == null) {
            connect();
        }
    }

    public synchronized void unregister(Callback callback) {
        callbacks.remove(callback);
        // Disconnects once no listener is left. Calling disconnect() again when already closed
        // only clears empty state.
        if (callbacks.isEmpty()) {
            disconnect();
        }
    }

    /** Sends an event, or keeps it until the session is joined. */
    public void send(SocketEvent event) {
        // The joined check and the enqueue share the lock that handleInbound holds while it sets
        // joined and drains the queue. An event therefore can't be added after the drain and be
        // left behind. emit() runs outside the lock because it only submits work to the executor.
        synchronized (this) {
            if (!joined) {
                queue.add(event);
                return;
            }
        }
        emit(event);
    }

    private synchronized void connect() {
        // A new tag for this attempt. Every callback below captures it and gives up if sid no
        // longer matches.
        final String connectionId = UUID.randomUUID().toString();
        sid = connectionId;
        // Cleared so events sent during setup are queued until the new session joins.
        joined = false;
        SettingsRestClient.loadSettings(new SettingsRestClient.SettingsListener() {
            @Override
            public void onSettings(SettingsEvent settingsEvent) {
                // A disconnect() or a newer connect() changed sid while the settings loaded, so
                // this stale result is dropped.
                if (!connectionId.equals(sid)) {
                    return;
                }
                // RestClient notifies its listeners only when the value actually changes.
                RestClient.setConnected(true);
                CacheManager.getInstance().saveSettings(settingsEvent);
                dispatch(settingsEvent);
                // The settings are cached and dispatched before the socket opens, so listeners see
                // them ahead of any session event.
                openSocket(connectionId);
            }

            @Override
            public void onError(Throwable throwable) {
                // The compare and the clear share the lock, so a concurrent connect() that has
                // already installed a new sid is not wiped out.
                synchronized (NetworkConnection.this) {
                    if (!connectionId.equals(sid)) {
                        return;
                    }
                    // Nulling sid lets a later register() try again. Nothing here retries on its
                    // own.
                    sid = null;
                }
                RestClient.setConnected(false);
                for (Callback callback : copyCallbacks()) {
                    callback.onBusError(throwable);
                }
            }
        });
    }

    /**
     * Clearing sid first makes the poll loop, pending settings callbacks and later emit() calls
     * all see a mismatch. Queued unsent events are discarded. Emits already handed to the executor
     * still run, because each captured its sid when it was submitted.
     */
    private synchronized void disconnect() {
        sid = null;
        joined = false;
        queue.clear();
        if (poller != null) {
            // The interrupt ends the retry sleep at once. Otherwise the loop exits at its next sid
            // check.
            poller.interrupt();
            poller = null;
        }
    }

    /**
     * The poll thread is started before the first emit, so a reader is already running when the
     * server answers.
     */
    private void openSocket(final String connectionId) {
        Thread thread = new Thread(() -> pollLoop(connectionId), "crisp-socket");
        // Daemon, so this thread never keeps the process from exiting.
        thread.setDaemon(true);
        synchronized (this) {
            poller = thread;
        }
        thread.start();
        String sessionId = CacheManager.getInstance().getSessionId();
        // With a cached session id the socket rejoins that session. Otherwise it asks for a new
        // session with the token, and the SessionCreatedEvent that follows triggers the join.
        emit(sessionId != null ? new SessionJoinEvent(sessionId) : new SessionCreateEvent(tokenId));
    }

    /**
     * Runs until sid changes or the thread is interrupted. It makes one GET per pass, and each
     * response body is a JSON array of objects with "event" and an optional "data".
     */
    private void pollLoop(String connectionId) {
        OkHttpClient client = RestConfiguration.getHttpClient();
        // Starts true so the first failure fires onBusRefresh and setConnected(false) once, and
        // later failures stay quiet until a success flips it back. Example: fail, fail, succeed
        // gives one refresh, one setConnected(false) and one setConnected(true).
        boolean reachable = true;
        while (connectionId.equals(sid) && !Thread.currentThread().isInterrupted()) {
            // The server address is read again on every pass rather than cached.
            HttpUrl url = HttpUrl.get(RestConfiguration.getServerUrl() + "socket/poll")
                    .newBuilder().addQueryParameter("sid", connectionId).build();
            try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is turned into an IOException, so it takes
                // the same retry path as a network error.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("poll failed: HTTP " + response.code());
                }
                if (!reachable) {
                    reachable = true;
                    RestClient.setConnected(true);
                }
                // A body that isn't a JSON array throws a RuntimeException, which is caught below.
                // Malformed data therefore counts as a failed poll and waits 2 s.
                JsonArray events = JsonParser.parseString(body.string()).getAsJsonArray();
                for (JsonElement element : events) {
                    // Stops mid-batch if the connection was replaced; the rest of the batch is
                    // dropped.
                    if (!connectionId.equals(sid)) {
                        return;
                    }
                    JsonObject object = element.getAsJsonObject();
                    // A missing "data" becomes an empty object, so Gson builds an event with
                    // default fields instead of null. A missing "event" throws, and that fails the
                    // whole poll, losing the rest of the batch.
                    handleInbound(object.get("event").getAsString(),
                            object.has("data") ? object.get("data") : new JsonObject());
                }
                // Runs only after a successful poll, which is the only thing that paces
                // heartbeats.
                heartbeat();
            } catch (IOException | RuntimeException e) {
                // A failure from a connection that has already been replaced or closed is not
                // reported.
                if (!connectionId.equals(sid)) {
                    return;
                }
                Log.w(TAG, "Socket poll failed: " + e);
                if (reachable) {
                    reachable = false;
                    RestClient.setConnected(false);
                    for (Callback callback : copyCallbacks()) {
                        callback.onBusRefresh();
                    }
                }
                // The sleep is what an interrupt from disconnect() usually lands in, and returning
                // ends the thread.
                try {
                    Thread.sleep(RETRY_MS);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    /**
     * Only a joined session sends heartbeats. lastHeartbeat is touched only from the poll thread.
     */
    private void heartbeat() {
        long now = System.currentTimeMillis();
        if (joined && now - lastHeartbeat > HEARTBEAT_MS) {
            lastHeartbeat = now;
            emit(new HeartbeatEvent());
        }
    }

    private void handleInbound(String name, JsonElement data) {
        // Deserialises by wire name, handles the session lifecycle events itself and dispatches
        // everything else. Created and error events are never passed to onEvent.
        Class<? extends ErrorEvent> type = INBOUND.get(name);
        if (type == null) {
            Log.d(TAG, "Ignoring event " + name);
            return;
        }
        ErrorEvent event;
        try {
            // A parse failure is reported as onBusError and only this event is skipped; the poll
            // loop goes on with the next one.
            event = GsonProvider.getGson().fromJson(data, type);
        } catch (RuntimeException e) {
            for (Callback callback : copyCallbacks()) {
                callback.onBusError(e);
            }
            return;
        }
        // Gson returns null when "data" is JSON null, and such an event is silently ignored.
        if (event == null) {
            return;
        }
        // Stores the wire name on the event, which matters for classes registered under literal
        // names above.
        event.eventName = name;
        CacheManager cache = CacheManager.getInstance();
        if (event instanceof SessionCreatedEvent) {
            // A new session is joined straight away; the SessionJoinedEvent that follows is what
            // listeners see.
            emit(new SessionJoinEvent(((SessionCreatedEvent) event).getSessionId()));
            return;
        }
        if (event instanceof SessionErrorEvent) {
            String error = event.getError();
            // The stored session no longer exists on the server, so a fresh one is requested and
            // then joined. Any other error string goes to every callback as a SocketException.
            if ("session_not_found".equals(error)) {
                // The stored session is gone on the server: start a new one.
                emit(new SessionCreateEvent(tokenId));
                return;
            }
            SocketException exception = new SocketException(error);
            for (Callback callback : copyCallbacks()) {
                callback.onBusError(exception);
            }
            return;
        }
        boolean rejoined = false;
        if (event instanceof SessionJoinedEvent) {
            SessionJoinedEvent session = (SessionJoinedEvent) event;
            SessionJoinedEvent previous = cache.getSession();
            // True only when a cached session is replaced by one with a different id. Example:
            // cached "A", joined "B" gives true, while cached "A", joined "A" or no cache gives
            // false. The comparison must come before saveSession overwrites the cache.
            rejoined = previous != null && !previous.getSessionId().equals(session.getSessionId());
            cache.saveSession(session);
        }
        // Dispatched before joined is set and the queue is flushed, so listeners see the join
        // ahead of any queued event reaching the server.
        dispatch(event);
        if (event instanceof SessionJoinedEvent) {
            ArrayList<SocketEvent> pending;
            synchronized (this) {
                joined = true;
                // The copy and clear happen under the same lock as send(), and the emits run after
                // the lock is released.
                pending = new ArrayList<>(queue);
                queue.clear();
            }
            for (SocketEvent socketEvent : pending) {
                emit(socketEvent);
            }
            // The reset is signalled only after the queued events have been submitted.
            if (rejoined) {
                for (Callback callback : copyCallbacks()) {
                    callback.onBusReset();
                }
            }
        }
    }

    private void dispatch(ErrorEvent event) {
        for (Callback callback : copyCallbacks()) {
            callback.onEvent(event);
        }
    }

    /**
     * The snapshot is taken under the lock so iteration never races register() or unregister().
     */
    private synchronized ArrayList<Callback> copyCallbacks() {
        return new ArrayList<>(callbacks);
    }

    private void emit(final SocketEvent event) {
        // sid is captured on the caller's thread. The event is dropped if no connection is open.
        // joined is not checked here, because join, create and heartbeat events must go out before
        // or outside that state.
        final String connectionId = sid;
        if (connectionId == null) {
            return;
        }
        final JsonObject body = new JsonObject();
        body.addProperty("sid", connectionId);
        body.addProperty("event", event.getEventName());
        // The event is serialised on the calling thread, so later changes to the event object
        // don't affect what is sent.
        body.add("data", GsonProvider.getGson().toJsonTree(event));
        sender.execute(() -> {
            Request request = new Request.Builder()
                    .url(RestConfiguration.getServerUrl() + "socket/emit")
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            try (Response response = RestConfiguration.getHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("emit failed: HTTP " + response.code());
                }
            } catch (IOException e) {
                Log.w(TAG, "Socket emit failed: " + e);
                for (Callback callback : copyCallbacks()) {
                    callback.onBusError(e);
                }
            }
        });
    }
}
