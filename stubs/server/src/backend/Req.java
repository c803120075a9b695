/*
 * Stand-in for the app's own backend server, which can't be had: request parsing (query string,
 * url-encoded form, multipart/form-data parts, JSON body, headers).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One HTTP request with every way the app sends values folded into {@link #fields}. */
final class Req {
    String method;
    String path;
    final Map<String, List<String>> headers = new LinkedHashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    /** form fields and multipart parts, by name (files give their size and file name) */
    final Map<String, String> form = new LinkedHashMap<>();
    JsonElement json = JsonNull.INSTANCE;
    String rawBody = "";

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        try { r.path = URLDecoder.decode(r.path, StandardCharsets.UTF_8); } catch (Exception ignored) { }
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseUrlEncoded(q, r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = r.header("content-type");
        ct = ct == null ? "" : ct;
        if (ct.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, ct, r.form);
        } else {
            r.rawBody = new String(body, StandardCharsets.UTF_8);
            String t = r.rawBody.trim();
            boolean jsonType = false;
            for (String v : r.headers.getOrDefault("content-type", List.of())) jsonType |= v.contains("json");
            if (t.startsWith("{") || t.startsWith("[") || t.startsWith("\"") || jsonType) {
                try { r.json = JsonParser.parseString(t.isEmpty() ? "null" : t); } catch (Exception e) { r.json = new JsonPrimitive(t); }
            } else if (!t.isEmpty()) {
                parseUrlEncoded(t, r.form);
            }
        }
        return r;
    }

    String header(String name) {
        List<String> v = headers.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
    }

    /** The token from the Authorization header; a "Bearer "/"Token " prefix is allowed. */
    String token() {
        String a = header("authorization");
        if (a == null) return null;
        a = a.trim();
        for (String p : new String[]{"Bearer ", "bearer ", "Token ", "token "})
            if (a.startsWith(p)) a = a.substring(p.length()).trim();
        if (a.startsWith("token=")) a = a.substring(6);
        return a.isEmpty() || a.equals("null") ? null : a;
    }

    /** A named value from the form/parts, the query string, or a top-level JSON body key. */
    String p(String name) {
        if (form.containsKey(name)) return form.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    Integer i(String name) {
        String v = p(name);
        if (v == null || v.isBlank()) return null;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    Long l(String name) {
        String v = p(name);
        if (v == null || v.isBlank()) return null;
        try { return (long) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    Boolean b(String name) {
        String v = p(name);
        if (v == null || v.isBlank()) return null;
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** Everything the request carried as one JSON object: the JSON body, then parts, then query. */
    JsonObject all() {
        JsonObject o = json.isJsonObject() ? json.getAsJsonObject().deepCopy() : new JsonObject();
        form.forEach((k, v) -> o.add(k, value(v)));
        return o;
    }

    JsonElement bodyAsJson() {
        if (!json.isJsonNull()) {
            // a Gson-encoded String body arrives as a JSON string holding JSON
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                try { return JsonParser.parseString(json.getAsString()); } catch (Exception e) { return json; }
            }
            return json;
        }
        if (!form.isEmpty()) {
            JsonObject o = new JsonObject();
            form.forEach((k, v) -> {
                JsonElement e = value(v);
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                    String s = e.getAsString().trim();
                    if (s.startsWith("{") || s.startsWith("[")) {
                        try { e = JsonParser.parseString(s); } catch (Exception ignored) { }
                    }
                }
                o.add(k, e);
            });
            return o;
        }
        return new JsonPrimitive(rawBody);
    }

    /**
     * A form value as JSON: "true"/"false" become booleans, plain numbers become numbers (no
     * leading zeros, so postal codes and phone numbers stay text), anything else stays text.
     */
    static JsonElement value(String v) {
        if (v == null) return JsonNull.INSTANCE;
        String t = v.trim();
        if (t.equals("true") || t.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(t));
        if (t.length() < 16 && t.matches("-?(0|[1-9]\\d*)(\\.\\d+)?")) return new JsonPrimitive(new java.math.BigDecimal(t));
        return new JsonPrimitive(v);
    }

    // ------------------------------------------------------------------ parsers

    static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = URLDecoder.decode(k, StandardCharsets.UTF_8);
            v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        // ISO-8859-1 maps bytes 1:1 so offsets survive; each text part is re-decoded as UTF-8.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            if (part.endsWith("\r\n")) part = part.substring(0, part.length() - 2);
            int hdrEnd = part.indexOf("\r\n\r\n");
            String hdrs = hdrEnd < 0 ? part : part.substring(0, hdrEnd);
            String content = hdrEnd < 0 ? "" : part.substring(hdrEnd + 4);
            String name = null, filename = null, partType = "";
            for (String line : hdrs.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    partType = low.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    into.put(name, filename + " (" + content.length() + " bytes)");
                } else {
                    String v = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    // a value converted by Gson (e.g. a quoted string) is unwrapped
                    if (partType.contains("json") && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        try { v = JsonParser.parseString(v).getAsString(); } catch (Exception ignored) { }
                    }
                    into.put(name, v);
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        int i = 0;
        while (true) {
            i = line.indexOf(key + "=", i);
            if (i < 0) return null;
            char before = i == 0 ? ' ' : line.charAt(i - 1);
            if (before == ' ' || before == ';') break;
            i += key.length();
        }
        int s = i + key.length() + 1;
        if (s < line.length() && line.charAt(s) == '"') {
            int e = line.indexOf('"', s + 1);
            return line.substring(s + 1, e < 0 ? line.length() : e);
        }
        int e = line.indexOf(';', s);
        return line.substring(s, e < 0 ? line.length() : e).trim();
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
