/*
 * Stand-in for the app's own backend server, which can't be had: the in-memory state (accounts,
 * tokens, each company's records with change times for delta sync) and the seed master data read
 * from stubs/server/seed/*.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Keeps every company's records in a Tenant, where each collection maps ids to JSON records in
 * insertion order and remembers when each id was removed, so deletedSince can list ids removed
 * after a given time for delta sync. One counter hands out ids for both records and accounts; it
 * starts at 100, so the first id is 101, and a user created without a companyId gets its own id as
 * company id and with it a new tenant. Seed files found by findSeedDir are parsed once into seeds,
 * keyed by file name without ".json", then copied on every seedArray or seedObject read; the
 * "versions" seed is inserted into the global tenant at construction. Passwords are kept as salted
 * SHA-256 hex and tokens map to user ids, and ApiError carries a non-200 code, such as 404 from
 * need or 422 from require, to be turned into a fail envelope.
 */
final class Store {

    /** An answer with a responseCode other than 200, raised from a handler. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** One company's records: collection name -> id -> record, plus deletion times. */
    static final class Tenant {
        final int companyId;
        final Map<String, LinkedHashMap<Integer, JsonObject>> colls = new HashMap<>();
        final Map<String, LinkedHashMap<Integer, Long>> deleted = new HashMap<>();
        /** settings objects: job_setting, team_setting, customer_setting, setup ... */
        final JsonObject settings = new JsonObject();
        Tenant(int companyId) { this.companyId = companyId; }

        LinkedHashMap<Integer, JsonObject> coll(String name) {
            return colls.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }

        List<JsonObject> list(String name) { return new ArrayList<>(coll(name).values()); }

        List<JsonObject> list(String name, Predicate<JsonObject> keep) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : coll(name).values()) if (keep.test(o)) out.add(o);
            return out;
        }

        JsonObject get(String name, Integer id) { return id == null ? null : coll(name).get(id); }

        JsonObject need(String name, Integer id, String what) {
            JsonObject o = get(name, id);
            if (o == null) throw new ApiError(404, what + " not found");
            return o;
        }

        boolean remove(String name, Integer id) {
            if (coll(name).remove(id) == null) return false;
            deleted.computeIfAbsent(name, k -> new LinkedHashMap<>()).put(id, now());
            return true;
        }

        List<Integer> deletedSince(String name, Long since) {
            List<Integer> out = new ArrayList<>();
            deleted.getOrDefault(name, new LinkedHashMap<>()).forEach((id, at) -> {
                if (since == null || at > since) out.add(id);
            });
            return out;
        }
    }

    final Path seedDir;
    final Map<String, JsonElement> seeds = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;
    /** every account (company owners and staff), by user id */
    final LinkedHashMap<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Tenant> tenants = new HashMap<>();
    final List<JsonObject> analytics = new ArrayList<>();
    /** records not owned by a company: app versions, client notifications, stripe intents */
    final Tenant global = new Tenant(0);

    Store() {
        seedDir = findSeedDir();
        if (seedDir != null) {
            try (var files = Files.list(seedDir)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String n = p.getFileName().toString();
                    if (!n.endsWith(".json")) continue;
                    seeds.put(n.substring(0, n.length() - 5),
                            JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)));
                }
            } catch (IOException e) {
                throw new IllegalStateException("backend: cannot read seed data in " + seedDir, e);
            }
        }
        for (JsonElement v : seedArray("versions")) {
            JsonObject o = v.getAsJsonObject().deepCopy();
            insert(global, "versions", o);
        }
    }

    /** -Dbackend.seed, else stubs/server/seed or seed from the working directory or above the classes. */
    private static Path findSeedDir() {
        String prop = System.getProperty("backend.seed");
        if (prop != null && Files.isDirectory(Paths.get(prop))) return Paths.get(prop).toAbsolutePath();
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) { }
        for (Path s : starts) {
            for (Path p = s; p != null; p = p.getParent()) {
                if (Files.isDirectory(p.resolve("stubs/server/seed"))) return p.resolve("stubs/server/seed");
                if (Files.isDirectory(p.resolve("seed")) && Files.exists(p.resolve("seed/countries.json"))) return p.resolve("seed");
            }
        }
        return null;
    }

    JsonArray seedArray(String name) {
        JsonElement e = seeds.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    JsonObject seedObject(String name) {
        JsonElement e = seeds.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    // ------------------------------------------------------------------ ids, time, records

    static long now() { return System.currentTimeMillis(); }

    int nextId() { return ++seq; }

    /** Stores a new record with id, created_at and updated_at (epoch ms). */
    JsonObject insert(Tenant t, String coll, JsonObject o) {
        int id = nextId();
        o.addProperty("id", id);
        long n = now();
        o.addProperty("created_at", n);
        o.addProperty("updated_at", n);
        t.coll(coll).put(id, o);
        return o;
    }

    /** Copies every non-null field of patch onto the record (ids and created_at kept). */
    static JsonObject merge(JsonObject rec, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("created_at") || e.getValue().isJsonNull()) continue;
            rec.add(k, e.getValue());
        }
        rec.addProperty("updated_at", now());
        return rec;
    }

    static void touch(JsonObject rec) { rec.addProperty("updated_at", now()); }

    // ------------------------------------------------------------------ accounts

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values())
            if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    JsonObject userForToken(String token) {
        if (token == null) return null;
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    Tenant tenant(JsonObject user) {
        int cid = user.get("company_id").getAsInt();
        return tenants.computeIfAbsent(cid, Tenant::new);
    }

    /** Creates an account; a new company (its owner's tenant) unless companyId is given. */
    JsonObject createUser(String email, String password, String role, Integer companyId) {
        JsonObject u = new JsonObject();
        int id = nextId();
        u.addProperty("id", id);
        u.addProperty("email", email.trim().toLowerCase());
        u.addProperty("role", role);
        u.addProperty("user_type", role);
        u.addProperty("account_type", role.equals("individual") ? "individual" : "company");
        u.addProperty("company_id", companyId == null ? id : companyId);
        u.addProperty("created_at", now());
        u.addProperty("updated_at", now());
        setPassword(u, password);
        users.put(id, u);
        tenant(u);
        return u;
    }

    void setPassword(JsonObject u, String password) {
        if (password == null) { u.remove("password_hash"); return; }
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        String s = HexFormat.of().formatHex(salt);
        u.addProperty("password_salt", s);
        u.addProperty("password_hash", hash(s, password));
    }

    boolean checkPassword(JsonObject u, String password) {
        if (password == null || !u.has("password_hash")) return false;
        return Objects.equals(hash(str(u, "password_salt"), password), str(u, "password_hash"));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Hands out a new random token for the user. */
    String issueToken(JsonObject u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, u.get("id").getAsInt());
        u.addProperty("authentication_token", t);
        return t;
    }

    void revokeTokens(int userId) { tokens.values().removeIf(v -> v == userId); }

    String code6() { return String.valueOf(100000 + random.nextInt(900000)); }

    // ------------------------------------------------------------------ envelopes and helpers

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 200);
        o.addProperty("responseMessage", message);
        if (data != null && !data.isJsonNull()) o.add("responseData", data);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseMessage", message);
        return o;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String k) {
        var d = Shapes.num(o == null ? null : o.get(k));
        return d == null ? null : d.intValue();
    }

    static Long lng(JsonObject o, String k) {
        var d = Shapes.num(o == null ? null : o.get(k));
        return d == null ? null : d.longValue();
    }

    static java.math.BigDecimal dec(JsonObject o, String k) {
        var d = Shapes.num(o == null ? null : o.get(k));
        return d == null ? java.math.BigDecimal.ZERO : d;
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.getAsString().equalsIgnoreCase("true") || p.getAsString().equals("1");
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static void require(boolean ok, String message) { if (!ok) throw new ApiError(422, message); }
}
