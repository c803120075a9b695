// Stand-in for the chat-support service's servers (website settings REST + the chat socket), which can't be had here.
package chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A small chat server on 127.0.0.1 that the client's own network code talks to.
 * <ul>
 * <li>GET /client/website/{id}/prelude/ : socket handshake {socket, buster}</li>
 * <li>GET /client/website/{id}/ : the website's chat settings</li>
 * <li>POST /socket/emit {sid, event, data} : one client event</li>
 * <li>GET /socket/poll?sid=... : the events waiting for that client (JSON array of {event, data}),
 * held up to a few seconds while there are none</li>
 * </ul>
 * Sessions and their messages live in memory. A user's message is stored, confirmed with
 * message:sent, and answered by the operator's automatic reply as message:received.
 */
public final class ChatServer {

    /** The operator's automatic reply (setting chat.reply). */
    static final String REPLY = System.getProperty("chat.reply",
            "Thanks for your message. Our support team will answer you here shortly.");

    private final Gson gson = new Gson();
    private final Map<String, LinkedBlockingQueue<JsonObject>> outboxes = new ConcurrentHashMap<>();
    /** Connection id to chat session id. */
    private final Map<String, String> joined = new ConcurrentHashMap<>();
    /** Chat session id to its stored messages. */
    private final Map<String, List<JsonObject>> sessions = new ConcurrentHashMap<>();
    /** Chat session id to its user's data (email, nickname, phone, data...). */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private HttpServer server;
    /** Replies given and their total delay after the user's message (ms): the response metrics. */
    private long replyCount;
    private long replyDelayTotal;

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/client/website/", this::settings);
        server.createContext("/socket/emit", this::emit);
        server.createContext("/socket/poll", this::poll);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The messages stored for a chat session (for checks). */
    public List<JsonObject> messages(String sessionId) {
        List<JsonObject> list = sessions.get(sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Every chat session id known to the server. */
    public List<String> sessionIds() {
        return new ArrayList<>(sessions.keySet());
    }

    // --- REST: settings ---------------------------------------------------------------------

    private void settings(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] parts = path.substring("/client/website/".length()).split("/");
        if (!"GET".equals(ex.getRequestMethod()) || parts.length == 0 || parts[0].isEmpty()) {
            send(ex, 404, "{\"error\":\"not_found\"}");
            return;
        }
        String websiteId = parts[0];
        if (parts.length > 1 && "prelude".equals(parts[1])) {
            JsonObject handshake = new JsonObject();
            handshake.addProperty("socket", true);
            handshake.addProperty("buster", System.currentTimeMillis());
            send(ex, 200, handshake.toString());
            return;
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("website", "Support");
        settings.addProperty("domain", "127.0.0.1");
        settings.addProperty("mailer", "support@127.0.0.1");
        settings.addProperty("trial", false);
        settings.addProperty("online", true);
        JsonArray operators = new JsonArray();
        operators.add(operator());
        settings.add("operators", operators);
        settings.add("channels", new JsonObject());
        settings.add("settings", new JsonObject());
        settings.addProperty("website_id", websiteId);
        send(ex, 200, settings.toString());
    }

    // --- socket: emit / poll ----------------------------------------------------------------

    private void emit(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "{\"error\":\"method\"}");
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(read(ex.getRequestBody())).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "{\"error\":\"invalid_json\"}");
            return;
        }
        String sid = body.has("sid") ? body.get("sid").getAsString() : null;
        String event = body.has("event") ? body.get("event").getAsString() : null;
        JsonObject data = body.has("data") && body.get("data").isJsonObject()
                ? body.getAsJsonObject("data") : new JsonObject();
        if (sid == null || event == null) {
            send(ex, 400, "{\"error\":\"sid_and_event_required\"}");
            return;
        }
        handle(sid, event, data);
        send(ex, 200, "{}");
    }

    private void poll(HttpExchange ex) throws IOException {
        String sid = query(ex.getRequestURI(), "sid");
        if (sid == null) {
            send(ex, 400, "{\"error\":\"sid_required\"}");
            return;
        }
        LinkedBlockingQueue<JsonObject> box = outbox(sid);
        JsonArray events = new JsonArray();
        try {
            JsonObject first = box.poll(3, TimeUnit.SECONDS);
            if (first != null) {
                events.add(first);
                JsonObject next;
                while ((next = box.poll()) != null) events.add(next);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        send(ex, 200, events.toString());
    }

    private void handle(String sid, String event, JsonObject data) {
        switch (event) {
            case "session:create": {
                String sessionId = "session_" + UUID.randomUUID();
                sessions.put(sessionId, new ArrayList<>());
                users.put(sessionId, new JsonObject());
                JsonObject created = new JsonObject();
                created.addProperty("session_id", sessionId);
                push(sid, "session:created", created);
                break;
            }
            case "session:join": {
                String sessionId = data.has("session_id") ? data.get("session_id").getAsString() : null;
                if (sessionId == null || !sessions.containsKey(sessionId)) {
                    JsonObject error = new JsonObject();
                    error.addProperty("type", "session_not_found");
                    push(sid, "session:error", error);
                    break;
                }
                joined.put(sid, sessionId);
                push(sid, "session:joined", joinedPayload(sessionId));
                break;
            }
            case "message:send": {
                String sessionId = joined.get(sid);
                if (sessionId == null) {
                    JsonObject error = new JsonObject();
                    error.addProperty("type", "session_not_joined");
                    push(sid, "session:error", error);
                    break;
                }
                JsonObject sent = new JsonObject();
                sent.add("fingerprint", data.get("fingerprint"));
                sent.addProperty("from", "user");
                sent.addProperty("is_me", true);
                sent.add("type", data.get("type"));
                sent.add("origin", data.has("origin") ? data.get("origin") : gson.toJsonTree("chat"));
                sent.add("content", data.get("content"));
                sent.addProperty("timestamp", data.has("timestamp") ? data.get("timestamp").getAsLong()
                        : System.currentTimeMillis());
                sent.addProperty("read", false);
                JsonObject user = new JsonObject();
                user.addProperty("user_id", sessionId);
                JsonObject known = users.get(sessionId);
                if (known != null && known.has("nickname")) user.add("nickname", known.get("nickname"));
                sent.add("user", user);
                List<JsonObject> stored = sessions.get(sessionId);
                synchronized (stored) {
                    stored.add(sent);
                }
                push(sid, "message:sent", sent);
                reply(sid, sessionId, sent.get("timestamp").getAsLong());
                break;
            }
            case "message:acknowledge:read:received": {
                String sessionId = joined.get(sid);
                if (sessionId != null && data.has("fingerprints")) {
                    List<JsonObject> stored = sessions.get(sessionId);
                    synchronized (stored) {
                        for (JsonElement fp : data.getAsJsonArray("fingerprints")) {
                            for (JsonObject m : stored) {
                                if (m.get("fingerprint").getAsLong() == fp.getAsLong()) m.addProperty("read", true);
                            }
                        }
                    }
                }
                break;
            }
            case "session:set_email":
            case "session:set_nickname":
            case "session:set_phone":
            case "session:set_avatar":
            case "session:set_data":
            case "session:set_segments":
            case "session:set_company": {
                String sessionId = joined.get(sid);
                if (sessionId != null) {
                    JsonObject user = users.get(sessionId);
                    for (Map.Entry<String, JsonElement> e : data.entrySet()) user.add(e.getKey(), e.getValue());
                }
                break;
            }
            default:
                // heartbeats, compose states, delivery receipts, storage sync: nothing to answer
                break;
        }
    }

    /** The operator's automatic reply to a user's message. */
    private void reply(String sid, String sessionId, long askedAt) {
        JsonObject received = new JsonObject();
        long now = System.currentTimeMillis();
        synchronized (this) {
            replyCount++;
            replyDelayTotal += Math.max(0, now - askedAt);
        }
        received.addProperty("fingerprint", now * 1000 + (long) (Math.random() * 1000));
        received.addProperty("from", "operator");
        received.addProperty("is_me", false);
        received.addProperty("type", "text");
        received.addProperty("origin", "chat");
        received.addProperty("content", REPLY);
        received.addProperty("timestamp", now);
        received.addProperty("read", false);
        received.add("user", operator());
        List<JsonObject> stored = sessions.get(sessionId);
        synchronized (stored) {
            stored.add(received);
        }
        push(sid, "message:received", received);
    }

    private JsonObject joinedPayload(String sessionId) {
        JsonObject joinedEvent = new JsonObject();
        joinedEvent.addProperty("session_id", sessionId);
        joinedEvent.addProperty("session_hash", Integer.toHexString(sessionId.hashCode()));
        joinedEvent.addProperty("last_active", System.currentTimeMillis());
        joinedEvent.addProperty("buster", System.currentTimeMillis());
        joinedEvent.addProperty("initiated", true);
        joinedEvent.addProperty("socket", true);
        joinedEvent.addProperty("users_available", true);
        joinedEvent.addProperty("last_available", System.currentTimeMillis());
        joinedEvent.addProperty("count_operators", 1);
        JsonObject metrics = new JsonObject();
        synchronized (this) {
            metrics.addProperty("count", replyCount);
            metrics.addProperty("mean", replyCount == 0 ? 0 : replyDelayTotal / replyCount);
        }
        joinedEvent.add("response_metrics", metrics);
        JsonArray operators = new JsonArray();
        operators.add(operator());
        joinedEvent.add("active_operators", operators);
        JsonObject storage = new JsonObject();
        storage.add("state", new JsonObject());
        JsonArray messages = new JsonArray();
        List<JsonObject> stored = sessions.get(sessionId);
        synchronized (stored) {
            for (JsonObject m : stored) messages.add(m);
        }
        storage.add("message", messages);
        joinedEvent.add("storage", storage);
        JsonObject sync = new JsonObject();
        sync.add("messages", new JsonArray());
        joinedEvent.add("sync", sync);
        JsonObject user = users.get(sessionId);
        if (user != null) {
            for (String key : new String[]{"email", "phone", "nickname"}) {
                if (user.has(key)) joinedEvent.add(key, user.get(key));
            }
        }
        return joinedEvent;
    }

    private static JsonObject operator() {
        JsonObject op = new JsonObject();
        op.addProperty("user_id", "operator");
        op.addProperty("nickname", "Support");
        op.addProperty("type", "operator");
        return op;
    }

    private void push(String sid, String event, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.add("data", data);
        outbox(sid).add(message);
    }

    private LinkedBlockingQueue<JsonObject> outbox(String sid) {
        return outboxes.computeIfAbsent(sid, k -> new LinkedBlockingQueue<>());
    }

    private static String query(URI uri, String name) {
        String q = uri.getRawQuery();
        if (q == null) return null;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("chat.port", "8766"));
        ChatServer server = new ChatServer();
        server.start(port);
        System.out.println("Chat stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
