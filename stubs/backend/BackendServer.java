/*
 * Stand-in for the app's backend server (the "usr/…", "api/…" and "pub/…" REST trees and the
 * weather call), which can't be had here. A small HTTP server on this machine (the JDK's
 * com.sun.net.httpserver) that does the work on its own data, loaded from seed.json beside this
 * file: it checks credentials and issues access and refresh tokens, refreshes and revokes them,
 * pages and filters lists by the query the app sends, stores what the app posts, patches and
 * deletes, keeps multipart uploads and serves them back under files/, and answers in the envelope
 * the app's mappers read: {"code":200,"data":…,"commons":{…}}. The partner sign-in pages (SSO and
 * SAML) are plain forms. Run it with `java backend.BackendServer [port]` (or -Dbackend.port);
 * tests call start(0) for a free port.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Api api;
    private volatile String failing;

    private BackendServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    /** Starts the server on localhost; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Api(loadSeed()));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Answers the next request whose address holds this text with a server error, as a failing network would. */
    public void failNext(String text) {
        failing = text;
    }

    /** Makes every access token issued so far expired, as if its lifetime had passed. */
    public void expireAccessTokens() {
        api.expireAccessTokens();
    }

    /** The seed: -Dbackend.seed=<file>, else /backend/seed.json on the class path. */
    static JsonObject loadSeed() throws IOException {
        String file = System.getProperty("backend.seed");
        try (InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            if (failing != null && ex.getRequestURI().toString().contains(failing)) {
                failing = null;
                throw new IllegalStateException("Failed as the test asked");
            }
            Api.Reply reply;
            synchronized (api) {
                reply = api.dispatch(r);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            byte[] body = ("{\"code\":500,\"data\":{\"message\":\"" + String.valueOf(e).replace("\"", "'")
                    + "\"},\"commons\":null}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        Req r = new Req(ex.getRequestMethod(), decode(path));
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + "/";
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) r.token = auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(data, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            Multipart.parse(data, type, r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            form.forEach(r.body::addProperty);
        } else if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        }
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        String base;
        String token;
        String user;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        /** "true" and "1" are both true: groups and articles send the first, jobs the second. */
        boolean flag(String key) {
            String v = query.get(key);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        int num(String key, int def) {
            try {
                return query.containsKey(key) ? Integer.parseInt(query.get(key).trim()) : def;
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Invalid number for " + key);
            }
        }

        String p(String key) {
            return params.get(key);
        }

        /** A body field as text, or null when absent. */
        String field(String key) {
            JsonElement e = body.get(key);
            return e == null || e instanceof JsonNull ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    static final class Upload {
        final String name;
        final String type;
        final byte[] data;

        Upload(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /** An error answered as {"code":N,"data":{"message":…}} with HTTP status N. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
