package com.elvivo.freserve.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end (BuildConfig.API_HOST), which can't be had: a small HTTP server on
 * the JDK's com.sun.net.httpserver, on 127.0.0.1.
 * - GET/POST /rest?method=...: checks the request's appKey and sign, then answers the method from
 *   Backend's in-memory state (seeded from stubs/server/seed.json) with the JSON the app's beans read.
 * - POST / (multipart token, key, file): a Qiniu form upload; keeps the bytes in memory and answers
 *   {"key":..., "hash":...} like Qiniu.
 * The key and secret follow the rule of the JNI stand-in (stubs/jni/systemconfig.c): a prefix plus
 * the 64-bit FNV-1a hash of the argument in hex. SMS codes and payment charges are printed to
 * System.out. Run: java com.elvivo.freserve.stub.StubServer [port] (default 8089), from the project
 * directory or with -Dfreserve.stub.seed=PATH to the seed file.
 */
public class StubServer {

    /** The API secret: getGoogleSc("/rest", false). */
    public static final String SECRET = "s" + fnv1a64("/rest");
    /** The app key: getGoogleKey("com.elvivo.freserve", false). */
    public static final String APP_KEY = "k" + fnv1a64("com.elvivo.freserve");

    /**
     * Fields that the app URL-encodes itself before Retrofit encodes them again, so that they arrive
     * still encoded once; the back end decodes them once more (after the sign check, which covers the
     * values as sent).
     */
    private static final Map<String, String> ENCODED = Map.of(
            "merchant.user.login", "password",
            "merchant.user.forgot.password.modify", "password",
            "merchant.user.contact.search", "searchKey",
            "merchant.user.fans.list", "searchKey",
            "merchant.user.follow.list", "searchKey",
            "merchant.user.carefully.chosen.list", "searchKey",
            "merchant.scene.list", "searchKey",
            "merchant.reserve.scene", "nickName",
            "merchant.dynamic.publish", "content",
            "merchant.dynamic.comment.add", "content");

    private HttpServer server;
    private Backend backend;

    /** Loads the seed and starts listening on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public int start(int port) throws Exception {
        backend = new Backend(Backend.loadSeed());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "{\"error\":\"" + e + "\"}");
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last SMS code sent to this phone (for any purpose), as printed to the log; null if none. */
    public synchronized String smsCode(String phone) {
        return backend.lastSms.get(phone);
    }

    /** A field of the user as the back end holds it, "" when absent. */
    public synchronized String userField(int id, String name) {
        return Backend.gs(backend.user(id), name);
    }

    /** The bytes uploaded under this key, or null. */
    public synchronized byte[] uploaded(String key) {
        return backend.files.get(key);
    }

    public static void main(String[] args) throws Exception {
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[stub] listening on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.equals("/rest")) {
            Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            JsonObject reply = rest(params);
            System.out.println("[stub] " + params.get("method") + (reply.has("ErrorResponse")
                    ? " -> error: " + reply.getAsJsonObject("ErrorResponse").get("subMsg").getAsString() : " -> ok"));
            send(ex, 200, reply.toString());
        } else if (path.equals("/") && "POST".equals(ex.getRequestMethod()) && type.startsWith("multipart/form-data")) {
            upload(ex, body, type);
        } else {
            send(ex, 404, "{\"error\":\"no such path\"}");
        }
    }

    private synchronized JsonObject rest(Map<String, String> params) throws Exception {
        if (!sign(params, SECRET).equals(params.get("sign"))) return Backend.error(Backend.SUB_SIGN, "签名错误");
        if (!APP_KEY.equals(params.get("appKey"))) return Backend.error(Backend.SUB_APP_KEY, "appKey无效");
        String field = ENCODED.get(String.valueOf(params.get("method")));
        if (params.get(field) != null) {
            params.put(field, URLDecoder.decode(params.get(field), "UTF-8"));
        }
        return backend.call(params);
    }

    /** Qiniu form upload: the token must be one that merchant.get.qi.niu.upload.token handed out. */
    private void upload(HttpExchange ex, byte[] body, String type) throws Exception {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        Map<String, byte[]> parts = m.find() ? multipart(body, m.group(1)) : new HashMap<>();
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        synchronized (this) {
            if (!backend.uploadTokens.contains(token)) {
                send(ex, 401, "{\"error\":\"bad token\"}");
                return;
            }
            if (file == null) {
                send(ex, 400, "{\"error\":\"file is empty\"}");
                return;
            }
            String hash = etag(file);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            backend.files.put(key, file);
            System.out.println("[stub upload] " + key + " (" + file.length + " bytes)");
            JsonObject reply = new JsonObject();
            reply.addProperty("key", key);
            reply.addProperty("hash", hash);
            send(ex, 200, reply.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The Qiniu SDK counts a reply as its server's only when it carries a request id under the
        // exact name "X-Reqid"; Headers would write it as "X-reqid", so it goes into the map as is
        // (the JVM needs --add-opens jdk.httpserver/com.sun.net.httpserver=ALL-UNNAMED).
        try {
            java.lang.reflect.Field map = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(ex.getResponseHeaders()))
                    .put("X-Reqid", Collections.singletonList(Long.toHexString(System.nanoTime())));
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The sign rule: keys sorted, sign and empty values left out, MD5 of secret+k1+v1+...+secret, upper-case hex. */
    static String sign(Map<String, String> params, String secret) throws Exception {
        StringBuilder text = new StringBuilder(secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign") && e.getValue() != null && !e.getValue().isEmpty()) {
                text.append(e.getKey()).append(e.getValue());
            }
        }
        text.append(secret);
        return hex(MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8)));
    }

    static String fnv1a64(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= b & 0xff;
            hash *= 0x100000001b3L;
        }
        return String.format("%016x", hash);
    }

    /** Qiniu's file hash: 0x16 + SHA-1 of the data, or 0x96 + SHA-1 of the 4 MB blocks' SHA-1s; URL-safe Base64. */
    private static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        byte[] out;
        if (data.length <= block) {
            out = concat(new byte[]{0x16}, MessageDigest.getInstance("SHA-1").digest(data));
        } else {
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int from = 0; from < data.length; from += block) {
                all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, from, Math.min(data.length, from + block))));
            }
            out = concat(new byte[]{(byte) 0x96}, all.digest());
        }
        return Base64.getUrlEncoder().encodeToString(out);
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + boundary;
        Pattern name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
        int at = text.indexOf(delimiter);
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int headersEnd = text.indexOf("\r\n\r\n", at), next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            Matcher m = name.matcher(text.substring(at, headersEnd));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headersEnd + 4, next));
            at = next + 2;
        }
        return parts;
    }

    private static Map<String, String> parseQuery(String query) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02X", b));
        return out.toString();
    }
}
