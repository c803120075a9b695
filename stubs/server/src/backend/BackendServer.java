/*
 * Stand-in for the app's own backend server (the REST API behind com.velrevo.api), which can't be
 * had. A small working server on 127.0.0.1 built on the JDK's HttpServer and Gson: it keeps
 * accounts, tokens and each company's records in memory and answers from that stored state.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point and router. Paths are served under /api/v1/ (the app's base address) and, for the
 * card-payment calls the app sends to its payment provider's base, also under /v1/. Any other
 * POST (the analytics base, e.g. /dev/track) is stored as an analytics event; GET .../events lists them.
 */
public final class BackendServer {

    /** A handler gets the parsed request and answers with a JSON body (HTTP 200 unless Reply). */
    interface Handler { Object handle(Ctx c) throws Exception; }

    /** A body with an explicit HTTP status. */
    static final class Reply {
        final int status; final JsonElement body;
        Reply(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    private static final class Route {
        final String method; final String[] parts; final boolean auth; final Handler h;
        Route(String method, String pattern, boolean auth, Handler h) {
            this.method = method; this.parts = pattern.split("/"); this.auth = auth; this.h = h;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    /** When true a missing/unknown token gets HTTP 401; otherwise HTTP 200 with responseCode 401. */
    final boolean http401 = Boolean.getBoolean("backend.http401");

    private BackendServer(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        BusinessRoutes.register(this);
        CatalogRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) and returns it running. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(new Store());
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.pool = Executors.newFixedThreadPool(8);
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base address to point the app at, e.g. http://127.0.0.1:8765/api/v1/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/v1/"; }

    /** The analytics calls stored so far (also served as JSON by GET on <analytics base>/events). */
    public List<JsonObject> analyticsEvents() {
        synchronized (store) { return new ArrayList<>(store.analytics); }
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.getInteger("backend.port", 8765);
        BackendServer s = start(port);
        System.out.println("backend stand-in listening on " + s.baseUrl() + " (seed: " + s.store.seedDir + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- registration

    void get(String p, Handler h) { routes.add(new Route("GET", p, true, h)); }
    void post(String p, Handler h) { routes.add(new Route("POST", p, true, h)); }
    void put(String p, Handler h) { routes.add(new Route("PUT", p, true, h)); }
    void patch(String p, Handler h) { routes.add(new Route("PATCH", p, true, h)); }
    void delete(String p, Handler h) { routes.add(new Route("DELETE", p, true, h)); }
    /** A route that needs no Authorization header. */
    void open(String method, String p, Handler h) { routes.add(new Route(method, p, false, h)); }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            Req req = Req.parse(ex);
            String path = req.path;
            String rel = null;
            if (path.startsWith("/api/v1/")) rel = path.substring(8);
            else if (path.startsWith("/v1/")) rel = path.substring(4);
            while (rel != null && rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
            Object out;
            if (rel == null) {
                if ("POST".equals(req.method) || "PUT".equals(req.method)) out = analytics(req);
                else if (path.endsWith("/events")) synchronized (store) { out = Req.arr(store.analytics); }
                else out = new Reply(404, Store.fail(404, "Not found: " + path));
            } else {
                out = dispatch(req, rel);
            }
            if (out instanceof Reply) { status = ((Reply) out).status; body = ((Reply) out).body; }
            else body = (JsonElement) out;
        } catch (Store.ApiError e) {
            body = Store.fail(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Store.fail(500, "Server error: " + e);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object dispatch(Req req, String rel) throws Exception {
        String[] segs = rel.split("/");
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = match(r.parts, segs);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            Ctx c = new Ctx(this, req, params);
            synchronized (store) {
                if (r.auth) {
                    c.user = store.userForToken(req.token());
                    if (c.user == null) {
                        JsonObject f = Store.fail(401, req.token() == null
                                ? "Authorization header missing. Please sign in again."
                                : "Your session has expired. Please sign in again.");
                        return http401 ? new Reply(401, f) : f;
                    }
                    c.tenant = store.tenant(c.user);
                }
                return r.h.handle(c);
            }
        }
        return pathKnown ? new Reply(405, Store.fail(405, "Method not allowed"))
                : new Reply(404, Store.fail(404, "Not found: " + rel));
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{")) {
                if (segs[i].isEmpty()) return null;
                params.put(p.substring(1, p.length() - 1), segs[i]);
            } else if (!p.equals(segs[i])) return null;
        }
        // a literal route (e.g. customers/list_customers) wins over customers/{id}: literals are
        // registered first by each route group, and {id} must be numeric to match.
        for (Map.Entry<String, String> e : params.entrySet())
            if (e.getKey().equals("id") && !e.getValue().matches("-?\\d+|pi_\\w+|seti_\\w+")) return null;
        return params;
    }

    /** Stores an analytics call (track, engage, identify, device, import ...) with its body. */
    private Object analytics(Req req) {
        JsonObject ev = new JsonObject();
        ev.addProperty("path", req.path);
        String type = req.path.substring(req.path.lastIndexOf('/') + 1);
        ev.addProperty("type", type);
        ev.addProperty("app_id", req.header("app_id"));
        ev.addProperty("received_at", System.currentTimeMillis());
        ev.add("body", req.bodyAsJson());
        int count;
        synchronized (store) {
            store.analytics.add(ev);
            count = store.analytics.size();
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("message", "stored");
        r.addProperty("stored_events", count);
        return r;
    }
}
