/*
 * Part of the backend stand-in (see BackendServer): the app's REST API over the seed data. Records
 * are kept normalised (users, articles and jobs name their category, headquarter, role, language
 * and tags by id) and each answer is built from them for the caller: the "*_by_me" flags, counters,
 * commons and paging are worked out per request. Keys starting with "_" and "password" never leave
 * the server.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Upload;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Api {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE_DATE = Pattern.compile("^@([+-]?\\d+)(?: (\\d{2}):(\\d{2}))?$");
    private static final Set<String> PUBLIC = Set.of("usr/login", "usr/refreshToken", "usr/recovery",
            "usr/register", "usr/sigma/campus");

    /** What goes back on the wire. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8",
                    BackendServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String body) {
            return new Reply(status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Returns a JsonElement (sent in the envelope) or a Reply (sent as it is). */
    private interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String[] path, Map<String, String> params) {
            if (path.length != parts.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) found.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            params.putAll(found);
            return true;
        }
    }

    private static final class Session {
        final String user;
        final String refresh;
        long expires;

        Session(String user, String refresh, long expires) {
            this.user = user;
            this.refresh = refresh;
            this.expires = expires;
        }
    }

    private final JsonObject db;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> partnerCodes = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private final long tokenTtl = Long.getLong("backend.tokenTtl", 3600L) * 1000L;
    private final SecureRandom random = new SecureRandom();

    Api(JsonObject seed) {
        this.db = (JsonObject) resolveDates(seed, ZonedDateTime.now(ZoneOffset.UTC));
        routes();
        objects("users").forEach(Api::provisionChat);
    }

    /**
     * The user's chat account, as the backend makes it with Firebase's admin rights: Auth signs in
     * "<id>@campus.example" with the id as password and uid, and the chat's user node holds the
     * name and avatar.
     */
    private static void provisionChat(JsonObject u) {
        String id = str(u, "hash");
        FirebaseAuth.getInstance().provisionUser(id, id + "@campus.example", id);
        Map<String, Object> node = new HashMap<>();
        node.put("name", fullName(u));
        node.put("image", str(u, "avatar") != null ? str(u, "avatar") : "");
        FirebaseDatabase.getInstance().getReference().child("chat-firebase").child("user").child(id).updateChildren(node);
    }

    void expireAccessTokens() {
        sessions.values().forEach(s -> s.expires = 0);
    }

    // ---------------------------------------------------------------- dispatch, auth, envelope

    Reply dispatch(Req r) {
        try {
            authenticate(r);
            String[] path = r.path.split("/");
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = new HashMap<>();
                if (!route.matches(path, params)) continue;
                pathKnown = true;
                if (!route.method.equals(r.method)) continue;
                r.params.putAll(params);
                Object out = route.handler.handle(r);
                return out instanceof Reply ? (Reply) out : envelope(200, (JsonElement) out, r.user);
            }
            throw pathKnown ? new ApiError(405, "Method not allowed") : new ApiError(404, "No such endpoint: " + r.path);
        } catch (ApiError e) {
            return envelope(e.status, obj("message", e.getMessage()), r.user);
        }
    }

    /** A token, when sent, must be valid (401 otherwise, so the app refreshes); "usr/" needs one. */
    private void authenticate(Req r) {
        boolean open = PUBLIC.contains(r.path) || r.path.startsWith("pub/") || r.path.startsWith("files/")
                || r.path.startsWith("campus/") || r.path.startsWith("data/");
        if (open) return;
        if (r.token != null && !r.token.isEmpty()) {
            Session s = sessions.get(r.token);
            if (s == null || find("users", "hash", s.user) == null) throw new ApiError(401, "Invalid token");
            if (s.expires < System.currentTimeMillis()) throw new ApiError(401, "Token expired");
            r.user = s.user;
        }
        if (r.user == null && r.path.startsWith("usr/")) throw new ApiError(401, "Authentication required");
    }

    private Reply envelope(int code, JsonElement data, String user) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.add("data", strip(data == null ? new JsonObject() : data));
        out.add("commons", commons(user));
        return Reply.json(code, out);
    }

    private JsonObject commons(String user) {
        JsonObject u = user == null ? null : find("users", "hash", user);
        long unread = objects("notifications").stream()
                .filter(n -> user != null && user.equals(str(n, "user")) && bool(n, "_unread")).count();
        return obj("notifications_unread", unread, "points", u == null ? 0 : num(u, "points"));
    }

    /** A copy without the server's own keys. */
    private static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(strip(x)));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        e.getAsJsonObject().entrySet().stream()
                .filter(x -> !x.getKey().startsWith("_") && !x.getKey().equals("password"))
                .forEach(x -> out.add(x.getKey(), strip(x.getValue())));
        return out;
    }

    private void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ---------------------------------------------------------------- route table

    private void routes() {
        // auth and session
        on("GET", "api/init", this::init);
        on("POST", "usr/login", r -> session(r, checkCredentials(r), null));
        on("POST", "usr/refreshToken", this::refresh);
        on("GET", "usr/users/logout", this::logout);
        on("POST", "usr/recovery", this::recovery);
        on("POST", "usr/register", this::register);
        on("DELETE", "usr/users", this::deleteAccount);
        on("GET", "pub/{kind}/partner/url", r -> obj("url", r.base + "pub/" + partner(r) + "/partner/form"));
        on("GET", "pub/{kind}/partner/form", r -> partnerForm(r, null));
        on("POST", "pub/{kind}/partner/form", this::partnerSignIn);
        on("GET", "pub/oauth/partner/done", r -> Reply.text(200, "text/html", "<html><body>Signed in</body></html>"));
        on("POST", "pub/{kind}/partner/login", this::partnerLogin);
        on("GET", "api/pages/{slug}", r -> Reply.text(200, "text/html", str(get("pages", r.p("slug")), "html")));
        // profile, users, friendship
        on("GET", "usr/users/me", r -> userView(me(r)));
        on("PATCH", "usr/users", this::patchUser);
        on("POST", "usr/users/avatar", r -> userFile(r, "image", "avatar"));
        on("POST", "usr/users/cover", r -> userFile(r, "image", "cover"));
        on("POST", "usr/users/cv", r -> userFile(r, "file", "cv"));
        on("DELETE", "usr/users/cv", r -> {
            me(r).add("cv", JsonNull.INSTANCE);
            return userView(me(r));
        });
        on("GET", "usr/users/surveys", this::surveysWidget);
        on("GET", "usr/friendship", this::friendships);
        on("POST", "usr/friendship", this::requestFriendship);
        on("PATCH", "usr/friendship/{id}/accept", this::acceptFriendship);
        on("DELETE", "usr/friendship/{id}", this::deleteFriendship);
        on("GET", "api/users-socials", this::socialUsers);
        on("GET", "api/users-socials/{hash}", r -> userList(visibleUser(r, r.p("hash")), r.user));
        on("GET", "api/users-socials/{hash}/workgroups", this::userGroups);
        on("PATCH", "api/users/{id}/block", this::blockUser);
        on("POST", "api/users/{id}/report", r -> report(r, "user", get("users", r.p("id"))));
        on("GET", "api/utils", this::filters);
        on("GET", "api/languages", r -> obj("items", array(objects("languages"))));
        on("GET", "api/countries", this::countries);
        // groups
        on("GET", "api/workgroups", this::groups);
        on("GET", "api/workgroups/{slug}", r -> groupView(get("workgroups", r.p("slug")), r.user));
        on("POST", "usr/workgroups", this::createGroup);
        on("PATCH", "usr/workgroups/{id}", this::modifyGroup);
        on("DELETE", "usr/workgroups/{id}", this::deleteGroup);
        on("POST", "usr/workgroups/{id}/image", this::groupImage);
        on("GET", "api/workgroups/{slug}/comments", this::comments);
        on("POST", "api/workgroups/{slug}/comments", this::postComment);
        on("GET", "usr/workgroups/{slug}/comments/{id}", this::commentChildren);
        on("PATCH", "api/workgroups/{slug}/comments/{id}/like", this::likeComment);
        on("DELETE", "api/workgroups/{slug}/comments/{id}", r -> deleteComment(r, false));
        on("DELETE", "usr/workgroups/{slug}/comments/{id}", r -> deleteComment(r, true));
        on("POST", "api/workgroups/{slug}/comments/{id}/report", r -> report(r, "comment", comment(r)));
        on("GET", "api/workgroups/{slug}/users", r -> members(r, false));
        on("GET", "usr/workgroups/{slug}/users", r -> members(r, true));
        on("PATCH", "usr/workgroups/{slug}/users/{user}", this::changeMember);
        on("DELETE", "usr/workgroups/{slug}/users/{user}", this::deleteMember);
        on("GET", "api/workgroups/{slug}/files", this::groupFiles);
        on("PATCH", "api/workgroups/{slug}/subscribe", this::subscribeGroup);
        on("PATCH", "api/workgroups/{slug}/unsubscribe", this::unsubscribeGroup);
        // home, weather, notifications, articles
        on("GET", "api/home", this::home);
        on("GET", "data/2.5/weather", Weather::answer);
        on("GET", "usr/users/notifications", this::notifications);
        on("GET", "api/articles", this::articles);
        on("GET", "api/articles/{slug}", r -> articleView(get("articles", r.p("slug")), r.user));
        on("PATCH", "api/articles/{slug}/save", this::saveArticle);
        on("PATCH", "api/articles/{slug}/subscribe", this::subscribeArticle);
        // jobs
        on("GET", "api/jobs", this::jobs);
        on("GET", "api/jobs/{hash}", r -> jobView(get("jobs", r.p("hash")), r.user));
        on("POST", "api/jobs/{slug}/subscribe", this::applyJob);
        on("PATCH", "api/jobs/{slug}/favourite", this::favouriteJob);
        // sport activities
        on("GET", "usr/activities", r -> page(r, mine(r, "activities").stream()
                .sorted(Comparator.comparing((JsonObject a) -> str(a, "date_start")).reversed()).collect(Collectors.toList())));
        on("POST", "usr/activities", r -> addActivity(me(r), r.body));
        on("POST", "usr/activities/multiple", this::addActivities);
        on("DELETE", "usr/activities/{id}", this::deleteActivity);
        // sigma, widgets, market, surveys
        on("GET", "usr/sigma/notes", r -> array(mine(r, "grades")));
        on("GET", "usr/sigma/classes", this::classrooms);
        on("GET", "usr/sigma/schedules", r -> array(lessons(me(r), date(r))));
        on("GET", "usr/sigma/printers", r -> mine(r, "printers").stream().findFirst()
                .orElseThrow(() -> new ApiError(404, "No printing account for this user")));
        on("GET", "usr/sigma/campus", this::campus);
        on("GET", "campus/{code}", this::campusPage);
        on("GET", "usr/users/widgets", this::widgets);
        on("GET", "usr/headquarters", r -> get("headquarters", str(me(r), "headquarter")));
        on("GET", "api/products", this::products);
        on("GET", "api/products/{hash}", r -> productView(get("products", r.p("hash")), r.user));
        on("POST", "usr/orders", this::orderProduct);
        on("GET", "usr/orders/cart", r -> cartView(me(r)));
        on("POST", "usr/orders/cart/items", this::addCartItem);
        on("PATCH", "usr/orders/cart/items/{id}", this::editCartItem);
        on("DELETE", "usr/orders/cart/items/{id}", this::deleteCartItem);
        on("POST", "usr/orders/cart/checkout", this::checkout);
        on("GET", "api/surveys", r -> page(r, objects("surveys").stream().map(s -> surveyView(s, r.user)).collect(Collectors.toList())));
        on("GET", "api/surveys/generics/{id}", r -> surveyView(get("surveys", r.p("id")), r.user));
        on("GET", "api/surveys/courses", r -> obj("items", array(objects("courses").stream()
                .map(c -> courseView(c, needUser(r))).collect(Collectors.toList()))));
        on("GET", "api/surveys/courses/{id}", r -> courseView(get("courses", r.p("id")), needUser(r)));
        on("GET", "api/surveys/courses/{id}/professors", r -> {
            JsonObject c = get("courses", r.p("id"));
            return obj("theory", c.get("theory"), "practice", c.get("practice"));
        });
        on("PATCH", "api/surveys/courses/{id}", this::startCourseSurveys);
        on("PATCH", "api/surveys/{template}", this::answerSurvey);
        // attendance and doors
        on("PATCH", "usr/sigma/attendances/{qr}", this::attend);
        on("GET", "usr/sigma/attendances", this::attendanceHistory);
        on("GET", "usr/sigma/attendances/{hash}", this::attendanceOfGroup);
        on("GET", "api/doors/{site}", this::doors);
        // uploaded files
        on("GET", "files/{id}/{name}", r -> {
            Upload u = files.get(r.p("id"));
            if (u == null) throw new ApiError(404, "No such file");
            return new Reply(200, u.type, u.data);
        });
    }

    // ---------------------------------------------------------------- auth and session

    private JsonObject init(Req r) {
        JsonObject u = r.user == null ? null : me(r);
        JsonObject role = get("roles", u == null ? "ANONYMOUS" : str(u, "role"));
        return obj("role", str(role, "alias"), "permissions", role.get("permissions"), "widgets", role.get("widgets"));
    }

    private JsonObject checkCredentials(Req r) {
        String email = r.field("email");
        String password = r.field("password");
        if (email == null || password == null) throw new ApiError(400, "E-mail and password are required");
        JsonObject u = objects("users").stream().filter(x -> email.trim().equalsIgnoreCase(str(x, "email")))
                .findFirst().orElse(null);
        if (u == null || !password.equals(str(u, "password"))) throw new ApiError(400, "Incorrect e-mail or password");
        if (bool(u, "is_removed")) throw new ApiError(403, "This account has been disabled");
        if (r.field("push") != null) u.addProperty("_push", r.field("push"));
        if (r.field("deviceId") != null) u.addProperty("_device", r.field("deviceId"));
        return u;
    }

    /** A new access token; a new refresh token too unless one is given (the app keeps its first). */
    private JsonObject session(Req r, JsonObject user, String refresh) {
        String token = token();
        r.user = str(user, "hash");
        if (refresh == null) {
            refresh = token();
            refreshTokens.put(refresh, str(user, "hash"));
        }
        sessions.put(token, new Session(str(user, "hash"), refresh, System.currentTimeMillis() + tokenTtl));
        JsonObject role = get("roles", str(user, "role"));
        return obj("refreshToken", refresh, "token", token, "user", userView(user), "role", str(role, "alias"),
                "urlPaymentFlywire", user.get("urlPaymentFlywire"), "permissions", role.get("permissions"));
    }

    private JsonObject refresh(Req r) {
        String refresh = r.field("refreshToken");
        String user = refresh == null ? null : refreshTokens.get(refresh);
        JsonObject u = user == null ? null : find("users", "hash", user);
        if (u == null) throw new ApiError(401, "Invalid refresh token");
        sessions.values().removeIf(s -> s.refresh.equals(refresh));
        if (r.field("push") != null) u.addProperty("_push", r.field("push"));
        return session(r, u, refresh);
    }

    private JsonObject logout(Req r) {
        Session s = sessions.remove(r.token);
        refreshTokens.remove(s.refresh);
        sessions.values().removeIf(x -> x.refresh.equals(s.refresh));
        me(r).remove("_push");
        return obj("message", "Logged out");
    }

    private JsonObject recovery(Req r) {
        String email = r.field("email");
        JsonObject u = email == null ? null : objects("users").stream()
                .filter(x -> email.trim().equalsIgnoreCase(str(x, "email"))).findFirst().orElse(null);
        if (u == null) throw new ApiError(404, "There is no account with that e-mail");
        col("recoveries").add(obj("user", str(u, "hash"), "code", token().substring(0, 8), "cdate", now()));
        return obj("message", "We have sent you an e-mail to reset your password");
    }

    private JsonObject register(Req r) {
        for (String k : new String[]{"email", "password", "name", "surname"}) {
            if (r.field(k) == null || r.field(k).isBlank()) throw new ApiError(400, "The field " + k + " is required");
        }
        String email = r.field("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "The e-mail is not valid");
        if (objects("users").stream().anyMatch(x -> email.equalsIgnoreCase(str(x, "email")))) {
            throw new ApiError(400, "An account with that e-mail already exists");
        }
        if (r.field("password").length() < 6) throw new ApiError(400, "The password must have at least 6 characters");
        JsonObject roleRecord = r.field("role") == null ? null : objects("roles").stream()
                .filter(x -> r.field("role").equals(str(x, "hash")) || r.field("role").equalsIgnoreCase(str(x, "alias")))
                .findFirst().orElse(null);
        String role = roleRecord != null ? str(roleRecord, "alias") : "REGULAR";
        JsonArray data = r.body.has("data") && r.body.get("data").isJsonArray() ? r.body.getAsJsonArray("data") : null;
        JsonArray tags = new JsonArray();
        if (r.body.has("tags")) r.body.getAsJsonArray("tags").forEach(t -> {
            if (find("tags", "hash", t.getAsString()) != null) tags.add(t.getAsString());
        });
        JsonObject hq = objects("headquarters").get(0);
        JsonObject u = obj("hash", hash(), "headquarter", str(hq, "hash"), "preferred_language",
                r.field("language") != null && !r.field("language").isBlank() ? r.field("language") : "en", "role", role,
                "category", r.field("category") != null ? get("categories", r.field("category")).get("hash") : null,
                "email", email, "password", r.field("password"), "name", r.field("name"), "surname", r.field("surname"),
                "gender", r.field("gender") != null && !r.field("gender").isBlank() ? r.field("gender") : "NONE", "code_alpha", null,
                "code_numeric", 1000 + col("users").size(), "points", 0, "is_newsletter", false, "is_push", true,
                "is_tos_accepted", false, "data", data != null && data.size() > 0 ? data.get(0) : null,
                "student", null, "status", "ACTIVE", "is_removed", false, "cdate", now(), "mdate", now(),
                "tags", tags, "subscriptions", new JsonArray(), "subscription", null, "cv", null,
                "urlPaymentFlywire", null);
        col("users").add(u);
        provisionChat(u);
        return userView(u);
    }

    private JsonObject deleteAccount(Req r) {
        JsonObject u = me(r);
        col("users").remove(u);
        sessions.values().removeIf(s -> s.user.equals(r.user));
        refreshTokens.values().removeIf(r.user::equals);
        removeIf("friendships", f -> r.user.equals(str(f, "from")) || r.user.equals(str(f, "to")));
        return obj("message", "Account deleted");
    }

    private String partner(Req r) {
        String kind = r.p("kind");
        if (!kind.equals("oauth") && !kind.equals("saml")) throw new ApiError(404, "No such partner");
        return kind;
    }

    /** The partner's sign-in page: a plain e-mail and password form. */
    private Reply partnerForm(Req r, String error) {
        String action = "/pub/" + partner(r) + "/partner/form";
        return Reply.text(200, "text/html", "<html><body><h3>Campus sign-in</h3>"
                + (error == null ? "" : "<p>" + error + "</p>")
                + "<form method=\"post\" action=\"" + action + "\">"
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }

    /** Signs in on the partner's page: SSO redirects with ?code=, SAML shows {"data":{"token":…}}. */
    private Object partnerSignIn(Req r) {
        JsonObject u;
        try {
            u = checkCredentials(r);
        } catch (ApiError e) {
            return partnerForm(r, e.getMessage());
        }
        String code = token();
        partnerCodes.put(code, str(u, "hash"));
        // In this stub, SAML gets a JSON body with the code as its token. A SAML 2.0 identity
        // provider answers differently: it posts a signed XML assertion back to the service
        // provider, and there is no JSON token.
        if (partner(r).equals("saml")) {
            return Reply.json(200, obj("data", obj("token", code)));
        }
        // This redirect carries only the code back to a fixed page of this server. It checks no
        // client_id or redirect_uri, and it returns no state. An OAuth 2.0 authorization server
        // checks the client and the registered redirect_uri before it issues a code.
        Reply reply = Reply.text(302, "text/html", "<html><body>Signed in</body></html>");
        reply.location = r.base + "pub/oauth/partner/done?code=" + code;
        return reply;
    }

    /** Exchanges a code (SSO), token (SAML) or e-mail and password (LDAP) for a session. */
    private JsonObject partnerLogin(Req r) {
        String code = r.field(partner(r).equals("saml") ? "token" : "code");
        if (code == null) return session(r, checkCredentials(r), null);
        String user = partnerCodes.remove(code);
        if (user == null || find("users", "hash", user) == null) throw new ApiError(400, "The sign-in has expired, try again");
        return session(r, find("users", "hash", user), null);
    }

    // ---------------------------------------------------------------- profile, users, friendship

    private JsonObject patchUser(Req r) {
        JsonObject u = me(r);
        JsonObject b = r.body;
        if (b.has("password")) {
            if (!String.valueOf(r.field("password_old")).equals(str(u, "password"))) {
                throw new ApiError(400, "The current password is not correct");
            }
            if (r.field("password").length() < 6) throw new ApiError(400, "The password must have at least 6 characters");
            u.addProperty("password", r.field("password"));
        }
        for (String k : new String[]{"name", "surname", "gender", "is_tos_accepted", "is_push", "is_newsletter"}) {
            if (b.has(k)) u.add(k, b.get(k));
        }
        if (b.has("category") && !b.get("category").isJsonNull()) {
            u.add("category", get("categories", r.field("category")).get("hash"));
        }
        for (String k : new String[]{"data", "student"}) {
            if (b.has(k) && b.get(k).isJsonObject()) {
                JsonObject merged = u.has(k) && u.get(k).isJsonObject() ? u.getAsJsonObject(k) : new JsonObject();
                b.getAsJsonObject(k).entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
                u.add(k, merged);
            }
        }
        if (b.has("tags") && b.get("tags").isJsonArray()) {
            // The profile editor sends the area, specialty and study-interest tags: the user's other kinds stay.
            JsonArray tags = array(array(u, "tags").asList().stream().filter(t -> !String.valueOf(str(get("tags", t.getAsString()), "group"))
                    .matches("area|specialty|studyInterest(Type)?")).collect(Collectors.toList()));
            b.getAsJsonArray("tags").forEach(t -> tags.add(get("tags", t.getAsString()).get("hash")));
            u.add("tags", tags);
        }
        u.addProperty("mdate", now());
        return userView(u);
    }

    private JsonObject userFile(Req r, String part, String field) {
        Upload file = r.files.get(part);
        if (file == null) throw new ApiError(400, "The file part \"" + part + "\" is missing");
        me(r).addProperty(field, store(r, file));
        return userView(me(r));
    }

    private JsonObject surveysWidget(Req r) {
        List<JsonObject> surveys = objects("surveys");
        long answered = surveys.stream().filter(s -> answered(r.user, str(s, "hash"))).count();
        return obj("unanswered", surveys.size() - answered,
                "percentage", surveys.isEmpty() ? 100 : answered * 100 / surveys.size());
    }

    private JsonObject friendships(Req r) {
        String status = r.q("status");
        boolean byMeGiven = r.q("pending_by_me") != null;
        boolean byMe = r.flag("pending_by_me");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : objects("friendships")) {
            boolean mine = r.user.equals(str(f, "from"));
            if (!mine && !r.user.equals(str(f, "to"))) continue;
            if (status != null && !status.equals(str(f, "status"))) continue;
            if (byMeGiven && (!"PENDING".equals(str(f, "status")) || mine == byMe)) continue; // pending by me: awaiting my answer
            JsonObject other = find("users", "hash", str(f, mine ? "to" : "from"));
            if (other != null && matchesUser(other, r)) users.add(userList(other, r.user));
        }
        return page(r, users);
    }

    private JsonObject socialUsers(Req r) {
        JsonArray blocked = r.user == null ? new JsonArray() : array(me(r), "_blocked");
        return page(r, objects("users").stream()
                .filter(u -> !str(u, "hash").equals(r.user) && !bool(u, "is_removed") && !contains(blocked, str(u, "hash")))
                .filter(u -> matchesUser(u, r)).map(u -> userList(u, r.user)).collect(Collectors.toList()));
    }

    /** The directory filters: headquarter, category (or its subcategory), tags and text. */
    private boolean matchesUser(JsonObject u, Req r) {
        String category = r.q("category");
        if (r.q("headquarter") != null && !r.q("headquarter").equals(str(u, "headquarter"))) return false;
        if (category != null && !category.equals(str(u, "category"))) {
            JsonObject c = find("categories", "hash", str(u, "category"));
            if (c == null || !category.equals(str(c, "parent"))) return false;
        }
        return tagsMatch(array(u, "tags"), r) && textMatch(r, u, "name", "surname", "email");
    }

    private JsonObject visibleUser(Req r, String hash) {
        JsonObject u = get("users", hash);
        if (r.user != null && contains(array(u, "_blocked"), r.user)) throw new ApiError(403, "This profile is not available");
        return u;
    }

    private JsonObject requestFriendship(Req r) {
        JsonObject other = visibleUser(r, r.field("user"));
        if (str(other, "hash").equals(r.user)) throw new ApiError(400, "You can't send a friendship request to yourself");
        JsonObject f = friendship(r.user, str(other, "hash"));
        if (f != null && !"CANCELLED".equals(str(f, "status"))) throw new ApiError(400, "There is already a friendship request");
        if (f != null) col("friendships").remove(f);
        col("friendships").add(obj("hash", hash(), "from", r.user, "to", str(other, "hash"), "status", "PENDING", "cdate", now()));
        notify(str(other, "hash"), "ACTIVITY", "New friendship request",
                fullName(me(r)) + " wants to be your friend", "FRIENDSHIP", r.user, str(me(r), "avatar"));
        return userList(other, r.user);
    }

    private JsonObject acceptFriendship(Req r) {
        JsonObject f = friendship(r.user, r.p("id"));
        if (f == null || !"PENDING".equals(str(f, "status")) || !r.user.equals(str(f, "to"))) {
            throw new ApiError(404, "There is no pending request from this user");
        }
        f.addProperty("status", "ACCEPTED");
        notify(str(f, "from"), "ACTIVITY", "Friendship accepted", fullName(me(r)) + " accepted your request",
                "PROFILE", r.user, str(me(r), "avatar"));
        return userList(get("users", r.p("id")), r.user);
    }

    private JsonObject deleteFriendship(Req r) {
        JsonObject f = friendship(r.user, r.p("id"));
        if (f == null) throw new ApiError(404, "There is no friendship with this user");
        col("friendships").remove(f);
        return obj("message", "Friendship removed");
    }

    private JsonObject blockUser(Req r) {
        JsonObject other = get("users", r.p("id"));
        if (str(other, "hash").equals(r.user)) throw new ApiError(400, "You can't block yourself");
        JsonArray blocked = array(me(r), "_blocked");
        if (!contains(blocked, str(other, "hash"))) blocked.add(str(other, "hash"));
        array(other, "_blocked").add(r.user);
        removeIf("friendships", f -> f == friendship(r.user, str(other, "hash")));
        return obj("message", "User blocked");
    }

    private JsonObject report(Req r, String kind, JsonObject what) {
        if (!r.body.has("reason")) throw new ApiError(400, "A reason is required");
        col("reports").add(obj("hash", hash(), "kind", kind, "item", str(what, "hash"), "by", needUser(r),
                "reason", r.body.get("reason").getAsInt(), "cdate", now()));
        return obj("message", "Thank you, we will review it");
    }

    private JsonArray filters(Req r) {
        JsonArray tops = array(objects("categories").stream().filter(c -> str(c, "parent") == null)
                .map(c -> category(str(c, "hash"))).collect(Collectors.toList()));
        JsonArray tags = array(objects("tags").stream().map(t -> tag(str(t, "hash"))).collect(Collectors.toList()));
        return array(objects("headquarters").stream().map(h -> obj("headquarter", headquarter(str(h, "hash")),
                "categories", tops, "tags", tags)).collect(Collectors.toList()));
    }

    private JsonObject countries(Req r) {
        return obj("items", array(objects("countries").stream().map(c -> {
            JsonObject v = c.deepCopy();
            v.addProperty("num_users", objects("users").stream().filter(u -> u.has("data") && u.get("data").isJsonObject()
                    && str(c, "code").equals(str(u.getAsJsonObject("data"), "country"))).count());
            return v;
        }).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- groups

    private JsonObject groups(Req r) {
        return page(r, objects("workgroups").stream()
                .filter(g -> r.q("type") == null || r.q("type").equals(str(g, "type")))
                .filter(g -> !r.flag("subscribed_by_me") || member(g, r.user) != null)
                .filter(g -> textMatch(r, g, "title", "intro", "content"))
                .map(g -> groupView(g, r.user)).collect(Collectors.toList()));
    }

    private JsonObject userGroups(Req r) {
        String other = str(visibleUser(r, r.p("hash")), "hash");
        return page(r, objects("workgroups").stream()
                .filter(g -> member(g, other) != null && "ACCEPTED".equals(str(member(g, other), "status")))
                .map(g -> groupView(g, r.user)).collect(Collectors.toList()));
    }

    private JsonObject createGroup(Req r) {
        String title = required(r, "title");
        JsonObject g = obj("hash", hash(), "type", groupType(r), "image", null, "title", title,
                "slug", slug(title, "workgroups"), "intro", r.field("intro"), "content", r.field("content"),
                "cdate", now());
        JsonArray members = new JsonArray();
        members.add(obj("user", r.user, "status", "ACCEPTED", "is_admin", true));
        g.add("_members", members);
        col("workgroups").asList().add(0, g);
        return groupView(g, r.user);
    }

    private JsonObject modifyGroup(Req r) {
        JsonObject g = adminGroup(r);
        if (r.body.has("type")) g.addProperty("type", groupType(r));
        if (r.body.has("title")) g.addProperty("title", required(r, "title"));
        for (String k : new String[]{"intro", "content"}) if (r.body.has(k)) g.add(k, r.body.get(k));
        return groupView(g, r.user);
    }

    private JsonObject deleteGroup(Req r) {
        JsonObject g = adminGroup(r);
        col("workgroups").remove(g);
        removeIf("comments", c -> str(g, "hash").equals(str(c, "group")));
        return obj("message", "Group deleted");
    }

    private JsonObject groupImage(Req r) {
        JsonObject g = adminGroup(r);
        Upload image = r.files.get("image");
        if (image == null) throw new ApiError(400, "The file part \"image\" is missing");
        g.addProperty("image", store(r, image));
        return groupView(g, r.user);
    }

    private JsonObject comments(Req r) {
        JsonObject g = get("workgroups", r.p("slug"));
        if (hidden(g, r.user)) return page(r, List.of());
        return page(r, objects("comments").stream()
                .filter(c -> str(g, "hash").equals(str(c, "group")) && str(c, "parent") == null)
                .sorted(Comparator.comparing((JsonObject c) -> str(c, "cdate")).reversed())
                .map(c -> commentView(c, r.user, true)).collect(Collectors.toList()));
    }

    private JsonObject commentChildren(Req r) {
        readableGroup(r);
        JsonObject parent = comment(r);
        return page(r, children(parent).stream().map(c -> commentView(c, r.user, false)).collect(Collectors.toList()));
    }

    private JsonObject postComment(Req r) {
        JsonObject g = get("workgroups", r.p("slug"));
        JsonObject m = member(g, needUser(r));
        if (m == null || !"ACCEPTED".equals(str(m, "status"))) throw new ApiError(403, "Join the group to take part");
        String content = r.field("content") == null ? "" : r.field("content").trim();
        Upload file = r.files.get("file");
        if (content.isEmpty() && file == null) throw new ApiError(400, "The comment is empty");
        String parent = r.field("parent");
        if (parent != null && (find("comments", "hash", parent) == null
                || !str(g, "hash").equals(str(find("comments", "hash", parent), "group")))) {
            throw new ApiError(404, "The comment you answer no longer exists");
        }
        JsonObject c = obj("hash", hash(), "group", str(g, "hash"), "parent", parent, "user", r.user,
                "content", content, "name_file", file == null ? null : file.name,
                "file", file == null ? null : store(r, file), "mime", file == null ? null : file.type, "cdate", now());
        col("comments").add(c);
        return commentView(c, r.user, false);
    }

    private JsonObject likeComment(Req r) {
        readableGroup(r);
        JsonObject c = comment(r);
        toggle(array(c, "_likes"), needUser(r));
        return commentView(c, r.user, true);
    }

    private JsonObject deleteComment(Req r, boolean asAdmin) {
        JsonObject g = get("workgroups", r.p("slug"));
        JsonObject c = comment(r);
        if (asAdmin ? !isAdmin(g, needUser(r)) : !needUser(r).equals(str(c, "user"))) {
            throw new ApiError(403, asAdmin ? "Only the group's administrators can do this" : "You can only delete your own comments");
        }
        removeIf("comments", x -> x == c || str(c, "hash").equals(str(x, "parent")));
        return obj("message", "Comment deleted");
    }

    private JsonObject members(Req r, boolean admin) {
        JsonObject g = admin ? adminGroup(r) : get("workgroups", r.p("slug"));
        if (!admin && hidden(g, r.user)) return page(r, List.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(g, "_members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject u = find("users", "hash", str(m, "user"));
            if (u == null || (!admin && !"ACCEPTED".equals(str(m, "status")))) continue;
            JsonObject v = userList(u, r.user);
            v.add("status", m.get("status"));
            v.add("is_admin", m.get("is_admin"));
            out.add(v);
        }
        return page(r, out);
    }

    private JsonObject changeMember(Req r) {
        JsonObject g = adminGroup(r);
        JsonObject m = member(g, str(get("users", r.p("user")), "hash"));
        if (m == null) throw new ApiError(404, "This user is not in the group");
        String status = r.field("status");
        if (status != null && !Set.of("PENDING", "ACCEPTED", "CANCELLED").contains(status)) {
            throw new ApiError(400, "Unknown status " + status);
        }
        if (status != null) m.addProperty("status", status);
        if (r.body.has("is_admin")) m.addProperty("is_admin", r.body.get("is_admin").getAsBoolean());
        JsonObject v = userList(get("users", r.p("user")), r.user);
        v.add("status", m.get("status"));
        v.add("is_admin", m.get("is_admin"));
        return v;
    }

    private JsonObject deleteMember(Req r) {
        JsonObject g = adminGroup(r);
        JsonObject m = member(g, str(get("users", r.p("user")), "hash"));
        if (m == null) throw new ApiError(404, "This user is not in the group");
        array(g, "_members").remove(m);
        return obj("message", "User removed from the group");
    }

    private JsonObject groupFiles(Req r) {
        JsonObject g = get("workgroups", r.p("slug"));
        if (hidden(g, r.user)) return page(r, List.of());
        return page(r, objects("comments").stream()
                .filter(c -> str(g, "hash").equals(str(c, "group")) && str(c, "file") != null)
                .sorted(Comparator.comparing((JsonObject c) -> str(c, "cdate")).reversed())
                .map(c -> obj("hash", str(c, "hash"), "user", userList(get("users", str(c, "user")), r.user),
                        "file", str(c, "file"), "mime", str(c, "mime"), "name", str(c, "name_file"), "cdate", str(c, "cdate")))
                .collect(Collectors.toList()));
    }

    private JsonObject subscribeGroup(Req r) {
        JsonObject g = get("workgroups", r.p("slug"));
        JsonObject m = member(g, needUser(r));
        String status = "PUBLIC".equals(str(g, "type")) ? "ACCEPTED" : "PENDING";
        if (m == null) array(g, "_members").add(obj("user", r.user, "status", status, "is_admin", false));
        else if (!"ACCEPTED".equals(str(m, "status"))) m.addProperty("status", status);
        return groupView(g, r.user);
    }

    private JsonObject unsubscribeGroup(Req r) {
        JsonObject g = get("workgroups", r.p("slug"));
        JsonObject m = member(g, needUser(r));
        if (m == null) throw new ApiError(400, "You are not in this group");
        array(g, "_members").remove(m);
        return groupView(g, r.user);
    }

    private JsonObject adminGroup(Req r) {
        JsonObject g = get("workgroups", r.p("slug") != null ? r.p("slug") : r.p("id"));
        if (!isAdmin(g, needUser(r))) throw new ApiError(403, "Only the group's administrators can do this");
        return g;
    }

    /** Private groups show their insides to their accepted members only; their lists are empty to others. */
    private JsonObject readableGroup(Req r) {
        JsonObject g = get("workgroups", r.p("slug"));
        if (hidden(g, r.user)) throw new ApiError(403, "This group is private");
        return g;
    }

    private boolean hidden(JsonObject g, String user) {
        JsonObject m = member(g, user);
        return "PRIVATE".equals(str(g, "type")) && (m == null || !"ACCEPTED".equals(str(m, "status")));
    }

    private String groupType(Req r) {
        String type = r.field("type");
        if (!"PUBLIC".equals(type) && !"PRIVATE".equals(type)) throw new ApiError(400, "The type must be PUBLIC or PRIVATE");
        return type;
    }

    private JsonObject comment(Req r) {
        JsonObject g = get("workgroups", r.p("slug"));
        JsonObject c = find("comments", "hash", r.p("id"));
        if (c == null || !str(g, "hash").equals(str(c, "group"))) throw new ApiError(404, "The comment no longer exists");
        return c;
    }

    private List<JsonObject> children(JsonObject c) {
        return objects("comments").stream().filter(x -> str(c, "hash").equals(str(x, "parent")))
                .sorted(Comparator.comparing((JsonObject x) -> str(x, "cdate"))).collect(Collectors.toList());
    }

    private static JsonObject member(JsonObject g, String user) {
        if (user == null) return null;
        for (JsonElement e : array(g, "_members")) {
            if (user.equals(str(e.getAsJsonObject(), "user"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean isAdmin(JsonObject g, String user) {
        JsonObject m = member(g, user);
        return m != null && bool(m, "is_admin") && "ACCEPTED".equals(str(m, "status"));
    }

    // ---------------------------------------------------------------- home, notifications, articles

    private JsonObject home(Req r) {
        List<JsonObject> articles = objects("articles");
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        JsonObject u = r.user == null ? null : me(r);
        int points = r.user == null ? 0 : mine(r, "activities").stream()
                .filter(a -> String.valueOf(str(a, "date_start")).startsWith(today)).mapToInt(a -> num(a, "points")).sum();
        return obj("articles_featured", articleList(articles.stream().filter(a -> bool(a, "is_featured")), r),
                "articles_type_news", articleList(articles.stream().filter(a -> "NEWS".equals(str(a, "type"))).limit(5), r),
                "articles_type_event", articleList(articles.stream().filter(a -> "EVENT".equals(str(a, "type"))
                        && str(a, "date_start").compareTo(today) >= 0).limit(5), r),
                "workgroups", array(objects("workgroups").stream().limit(5).map(g -> groupView(g, r.user)).collect(Collectors.toList())),
                "products_featured", array(objects("products").stream().filter(p -> bool(p, "is_featured"))
                        .map(p -> productView(p, r.user)).collect(Collectors.toList())),
                "today_points", points,
                "schedules", u == null ? null : obj("today", array(lessons(u, LocalDate.now(ZoneOffset.UTC))),
                        "tomorrow", array(lessons(u, LocalDate.now(ZoneOffset.UTC).plusDays(1)))),
                "banners", array(objects("banners")));
    }

    private JsonArray articleList(java.util.stream.Stream<JsonObject> s, Req r) {
        return array(s.map(a -> articleView(a, r.user)).collect(Collectors.toList()));
    }

    private JsonObject notifications(Req r) {
        String type = r.q("type");
        List<JsonObject> list = mine(r, "notifications").stream().filter(n -> type == null || type.equals(str(n, "type")))
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "cdate")).reversed()).collect(Collectors.toList());
        JsonObject page = page(r, list);
        // The page the user has seen is read now; commons counts what is left.
        for (JsonElement e : page.getAsJsonArray("items")) {
            find("notifications", "hash", str(e.getAsJsonObject(), "hash")).addProperty("_unread", false);
        }
        return page;
    }

    private JsonObject articles(Req r) {
        String since = day(r.q("since"));
        String until = day(r.q("until"));
        return page(r, objects("articles").stream()
                .filter(a -> !r.flag("saved_by_me") || contains(array(a, "_saved"), r.user))
                .filter(a -> r.q("type") == null || r.q("type").equals(str(a, "type")))
                .filter(a -> since == null || str(a, "date_start").substring(0, 10).compareTo(since) >= 0)
                .filter(a -> until == null || str(a, "date_start").substring(0, 10).compareTo(until) <= 0)
                .filter(a -> tagsMatch(array(a, "tags"), r) && textMatch(r, a, "title", "content", "address"))
                .map(a -> articleView(a, r.user)).collect(Collectors.toList()));
    }

    private JsonObject saveArticle(Req r) {
        JsonObject a = get("articles", r.p("slug"));
        if (!bool(a, "allow_save")) throw new ApiError(400, "This item can't be saved");
        toggle(array(a, "_saved"), needUser(r));
        return articleView(a, r.user);
    }

    private JsonObject subscribeArticle(Req r) {
        JsonObject a = get("articles", r.p("slug"));
        if (!bool(a, "allow_subscribe")) throw new ApiError(400, "This event takes no sign-ups");
        int n = r.body.has("num_users") ? r.body.get("num_users").getAsInt() : 1;
        JsonObject subscribers = a.has("_subscribers") ? a.getAsJsonObject("_subscribers") : new JsonObject();
        a.add("_subscribers", subscribers);
        // The app sends the same call to cancel a free sign-up: from a user already signed up, it cancels.
        if (subscribers.remove(needUser(r)) != null && !bool(a, "has_price")) n = 0;
        if (n > 0) {
            int taken = subscribers.entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum();
            if (num(a, "max_subscribers") > 0 && taken + n > num(a, "max_subscribers")) {
                throw new ApiError(400, "There are only " + (num(a, "max_subscribers") - taken) + " places left");
            }
            subscribers.addProperty(r.user, n);
        }
        JsonObject v = articleView(a, r.user);
        // This client secret is made up in Stripe's "pi_…_secret_…" shape and matches no
        // PaymentIntent. With Stripe, the secret comes from Stripe's servers when a PaymentIntent
        // is created.
        if (n > 0 && bool(a, "has_price")) v.addProperty("stripe_client_secret", "pi_" + hash() + "_secret_" + hash());
        return v;
    }

    // ---------------------------------------------------------------- jobs

    private JsonObject jobs(Req r) {
        return page(r, objects("jobs").stream()
                .filter(j -> r.q("contract") == null || r.q("contract").equals(str(j, "contract")))
                .filter(j -> r.q("location") == null || str(j, "location").toLowerCase().contains(r.q("location").toLowerCase()))
                .filter(j -> !r.flag("subscribed_by_me") || application(j, r.user) != null)
                .filter(j -> !r.flag("is_favourite") || contains(array(j, "_favourites"), r.user))
                .filter(j -> tagsMatch(array(j, "tags"), r) && textMatch(r, j, "title", "content", "workstation", "location"))
                .map(j -> jobView(j, r.user)).collect(Collectors.toList()));
    }

    private JsonObject applyJob(Req r) {
        JsonObject j = get("jobs", r.p("slug"));
        if (j.has("allow_subscribe") && !j.get("allow_subscribe").isJsonNull() && !bool(j, "allow_subscribe")) {
            throw new ApiError(400, "Applications for this offer are made on the company's site");
        }
        if (application(j, needUser(r)) != null) throw new ApiError(400, "You have already applied to this offer");
        JsonObject a = obj("user", r.user, "status", "PENDING", "message", r.field("message"), "cdate", now());
        for (String part : new String[]{"cv", "extraFile1", "extraFile2"}) {
            if (r.files.containsKey(part)) a.addProperty(part, store(r, r.files.get(part)));
        }
        if (!a.has("cv") && str(me(r), "cv") != null) a.addProperty("cv", str(me(r), "cv"));
        array(j, "_applications").add(a);
        return jobView(j, r.user);
    }

    private JsonObject favouriteJob(Req r) {
        JsonObject j = get("jobs", r.p("slug"));
        toggle(array(j, "_favourites"), needUser(r));
        return jobView(j, r.user);
    }

    private static JsonObject application(JsonObject j, String user) {
        if (user == null) return null;
        for (JsonElement e : array(j, "_applications")) {
            if (user.equals(str(e.getAsJsonObject(), "user"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- sport activities

    private JsonObject addActivity(JsonObject user, JsonObject body) {
        JsonObject a = body.deepCopy();
        for (String k : new String[]{"type", "date_start", "date_finish"}) {
            if (!a.has(k) || a.get(k).isJsonNull()) throw new ApiError(400, "The activity has no " + k);
        }
        try {
            LocalDate.parse(str(a, "date_start").substring(0, 10));
        } catch (RuntimeException e) {
            throw new ApiError(400, "The activity's date_start is not a date");
        }
        a.addProperty("hash", hash());
        a.addProperty("user", str(user, "hash"));
        if (!a.has("origin") || a.get("origin").isJsonNull()) a.addProperty("origin", "NORLEBEX");
        int points = Math.max(0, num(a, "points"));
        a.addProperty("points", points);
        if ("COUNT_STEPS".equals(str(a, "type"))) {
            // One steps count a user and day: each sync sends the day's steps again, the newer replacing the older.
            objects("activities").stream().filter(x -> str(user, "hash").equals(str(x, "user")) && "COUNT_STEPS".equals(str(x, "type"))
                    && str(x, "date_start").startsWith(str(a, "date_start").substring(0, 10))).findFirst().ifPresent(old -> {
                col("activities").remove(old);
                user.addProperty("points", Math.max(0, num(user, "points") - num(old, "points")));
            });
        }
        col("activities").add(a);
        user.addProperty("points", num(user, "points") + points);
        return a;
    }

    private JsonObject addActivities(Req r) {
        JsonArray list = r.body.has("activities") ? r.body.getAsJsonArray("activities") : new JsonArray();
        JsonArray added = new JsonArray();
        for (JsonElement e : list) {
            String idApp = str(e.getAsJsonObject(), "id_app");
            boolean known = idApp != null && mine(r, "activities").stream().anyMatch(a -> idApp.equals(str(a, "id_app")));
            if (!known) added.add(addActivity(me(r), e.getAsJsonObject()));
        }
        return obj("items", added);
    }

    private JsonObject deleteActivity(Req r) {
        JsonObject a = mine(r, "activities").stream().filter(x -> r.p("id").equals(str(x, "hash"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "The activity no longer exists"));
        col("activities").remove(a);
        me(r).addProperty("points", Math.max(0, num(me(r), "points") - num(a, "points")));
        return obj("message", "Activity deleted");
    }

    // ---------------------------------------------------------------- sigma, widgets

    private LocalDate date(Req r) {
        String d = day(r.q("date"));
        if (d == null) throw new ApiError(400, "The date is required (yyyy-MM-dd)");
        return LocalDate.parse(d);
    }

    private JsonArray classrooms(Req r) {
        LocalDate date = date(r);
        return array(objects("classrooms").stream().map(c -> obj("room", str(c, "room"), "name", str(c, "name"),
                "is_occupied", contains(array(c, "occupied_days"), String.valueOf(date.getDayOfWeek().getValue())),
                "start", at(date, str(c, "start_time")), "end", at(date, str(c, "end_time")))).collect(Collectors.toList()));
    }

    /** The lessons on the weekdays ("days", 1 = Monday) of the user's category, or of everyone's. */
    private List<JsonObject> lessons(JsonObject user, LocalDate date) {
        DayOfWeek day = date.getDayOfWeek();
        return objects("lessons").stream()
                .filter(l -> contains(array(l, "days"), String.valueOf(day.getValue())))
                .filter(l -> str(l, "category") == null || str(l, "category").equals(str(user, "category")))
                .sorted(Comparator.comparing((JsonObject l) -> str(l, "start_time")))
                .map(l -> obj("name", str(l, "name"), "start", at(date, str(l, "start_time")), "end", at(date, str(l, "end_time")),
                        "room", str(l, "room"), "teacher", str(l, "teacher"), "observations", str(l, "observations")))
                .collect(Collectors.toList());
    }

    /** The virtual campus feed, an RSS document whose link opens the user's campus page. */
    private Reply campus(Req r) {
        String code = r.q("code_alpha");
        JsonObject u = code == null ? null : find("users", "code_alpha", code);
        if (u == null) return Reply.text(404, "application/xml", "<rss><error>Unknown student code</error></rss>");
        // This channel has only a title, and the link sits directly under rss. RSS 2.0 puts link,
        // with title and description, inside channel. The app's RssModel reads a link element at
        // the root, so it finds this one.
        return Reply.text(200, "application/xml", "<rss version=\"2.0\"><channel><title>Virtual campus</title></channel>"
                + "<link>" + r.base + "campus/" + URLEncoder.encode(code, StandardCharsets.UTF_8) + "</link></rss>");
    }

    private Reply campusPage(Req r) {
        JsonObject u = find("users", "code_alpha", r.p("code"));
        if (u == null) throw new ApiError(404, "Unknown student code");
        StringBuilder html = new StringBuilder("<html><body><h3>Virtual campus: " + fullName(u) + "</h3><ul>");
        objects("grades").stream().filter(g -> str(u, "hash").equals(str(g, "user")))
                .forEach(g -> html.append("<li>").append(str(g, "name")).append(": ").append(str(g, "grade")).append("</li>"));
        return Reply.text(200, "text/html", html.append("</ul></body></html>").toString());
    }

    private JsonObject widgets(Req r) {
        Map<String, Integer> byCategory = new LinkedHashMap<>();
        for (JsonObject u : objects("users")) {
            if (str(u, "category") != null) byCategory.merge(str(u, "category"), num(u, "points"), Integer::sum);
        }
        List<JsonObject> ranking = byCategory.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> {
                    JsonObject c = category(e.getKey());
                    return obj("hash", e.getKey(), "parent", c.get("parent"), "title", str(c, "title"), "points", e.getValue());
                }).collect(Collectors.toList());
        List<JsonObject> ordered = objects("products").stream()
                .filter(p -> lastOrder(r.user, str(p, "hash")) != null)
                .map(p -> productView(p, r.user)).collect(Collectors.toList());
        return obj("ranking", array(ranking), "products", array(ordered));
    }

    // ---------------------------------------------------------------- market, orders, cart

    private JsonObject products(Req r) {
        return page(r, objects("products").stream()
                .filter(p -> r.q("type") == null || r.q("type").equals(str(p, "type")))
                .filter(p -> textMatch(r, p, "title", "content"))
                .map(p -> productView(p, r.user)).collect(Collectors.toList()));
    }

    private JsonObject orderProduct(Req r) {
        JsonObject p = get("products", r.field("product"));
        int option = r.body.has("option_pay") ? r.body.get("option_pay").getAsInt() : 1;
        int qty = r.body.has("qty") ? r.body.get("qty").getAsInt() : 1;
        checkOrder(me(r), p, option, r.field("variant"), qty, 0);
        JsonObject extra = r.body.deepCopy();
        for (String k : new String[]{"product", "option_pay", "qty", "variant"}) extra.remove(k);
        return placeOrder(me(r), p, option, r.field("variant"), qty, extra);
    }

    /** Throws unless the user can order qty of the product now, with pointsHeld already spoken for. */
    private int checkOrder(JsonObject user, JsonObject p, int option, String variant, int qty, int pointsHeld) {
        if (option != 1 && option != 2) throw new ApiError(400, "Unknown payment option " + option);
        if (option == 2 && num(p, "points_2") == 0 && dec(p, "price_2") == 0) throw new ApiError(400, "This product has one payment option");
        if (qty < 1) throw new ApiError(400, "The quantity must be at least 1");
        if (str(p, "date_expiration") != null && str(p, "date_expiration").compareTo(now()) < 0) {
            throw new ApiError(400, "This product is no longer available");
        }
        JsonArray variants = array(p, "variants");
        if (variants.size() > 0) {
            JsonObject v = variant == null ? null : find(variants, variant);
            if (v == null) throw new ApiError(400, "Choose a size or model");
            if (num(v, "stock") < qty) throw new ApiError(400, "Only " + num(v, "stock") + " left of " + str(v, "name"));
        }
        int points = num(p, "points_" + option) * qty;
        if (points + pointsHeld > num(user, "points")) throw new ApiError(400, "You don't have enough points");
        return points;
    }

    private JsonObject placeOrder(JsonObject user, JsonObject p, int option, String variant, int qty, JsonObject extra) {
        int points = num(p, "points_" + option) * qty;
        float price = dec(p, "price_" + option) * qty;
        JsonObject v = variant == null ? null : find(array(p, "variants"), variant);
        if (v != null) v.addProperty("stock", num(v, "stock") - qty);
        user.addProperty("points", num(user, "points") - points);
        boolean paid = price <= 0;
        // As in subscribeArticle, an unpaid order gets a client secret invented here, not one that
        // Stripe issued for a PaymentIntent.
        JsonObject o = obj("hash", hash(), "user", str(user, "hash"), "product", str(p, "hash"),
                "product_title", str(p, "title"), "product_variant_name", v == null ? null : str(v, "name"),
                "variant", v == null ? null : str(v, "hash"), "option_pay", option, "qty", qty, "points", points,
                "price", price, "shipping_cost", dec(p, "shipping_cost"),
                "stripe_client_secret", paid ? null : "pi_" + hash() + "_secret_" + hash(),
                "product_voucher_code", paid && "VOUCHER".equals(str(p, "type")) ? "V-" + hash().substring(0, 8).toUpperCase() : null,
                "status", paid ? "PAID" : "PENDING", "flywire_url_payment", null, "cdate", now());
        extra.entrySet().forEach(e -> o.add("_" + e.getKey(), e.getValue()));
        col("orders").add(o);
        notify(str(user, "hash"), "ACTIVITY", "Order placed", str(p, "title") + (paid ? " is yours" : " awaits payment"),
                "PRODUCT_ITEM", str(p, "hash"), str(p, "image"));
        return o;
    }

    private JsonObject lastOrder(String user, String product) {
        JsonObject last = null;
        for (JsonObject o : objects("orders")) {
            if (product.equals(str(o, "product")) && user != null && user.equals(str(o, "user"))) last = o;
        }
        return last;
    }

    private JsonObject cartView(JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        float price = 0;
        float shipping = 0;
        int points = 0;
        for (JsonObject i : objects("cart")) {
            if (!str(user, "hash").equals(str(i, "user"))) continue;
            JsonObject p = find("products", "hash", str(i, "product"));
            if (p == null) continue;
            int option = num(i, "option_pay");
            int qty = num(i, "quantity");
            float itemPrice = dec(p, "price_" + option) * qty;
            int itemPoints = num(p, "points_" + option) * qty;
            price += itemPrice;
            points += itemPoints;
            shipping = Math.max(shipping, dec(p, "shipping_cost"));
            items.add(obj("hash", str(i, "hash"), "quantity", qty, "product", productView(p, str(user, "hash")),
                    "variant", str(i, "variant") == null ? null : find(array(p, "variants"), str(i, "variant")),
                    "option_pay", option, "price", itemPrice, "points", itemPoints));
        }
        return obj("hash", "cart-" + str(user, "hash"), "items", array(items), "price", price, "points", points,
                "shipping_cost", shipping);
    }

    private JsonObject addCartItem(Req r) {
        JsonObject p = get("products", r.field("product"));
        int option = r.body.has("option_pay") ? r.body.get("option_pay").getAsInt() : 1;
        int qty = r.body.has("quantity") ? r.body.get("quantity").getAsInt() : 1;
        String variant = r.field("variant");
        JsonObject same = objects("cart").stream().filter(i -> r.user.equals(str(i, "user"))
                && str(p, "hash").equals(str(i, "product")) && num(i, "option_pay") == option
                && String.valueOf(variant).equals(String.valueOf(str(i, "variant")))).findFirst().orElse(null);
        int total = qty + (same == null ? 0 : num(same, "quantity"));
        checkOrder(me(r), p, option, variant, total, 0);
        if (same != null) same.addProperty("quantity", total);
        else col("cart").add(obj("hash", hash(), "user", r.user, "product", str(p, "hash"), "variant", variant,
                "option_pay", option, "quantity", qty));
        return cartView(me(r));
    }

    private JsonObject cartItem(Req r) {
        return objects("cart").stream().filter(i -> r.p("id").equals(str(i, "hash")) && r.user.equals(str(i, "user")))
                .findFirst().orElseThrow(() -> new ApiError(404, "This item is no longer in your cart"));
    }

    private JsonObject editCartItem(Req r) {
        JsonObject i = cartItem(r);
        int qty = r.body.has("quantity") ? r.body.get("quantity").getAsInt() : num(i, "quantity");
        if (qty <= 0) {
            col("cart").remove(i);
        } else {
            checkOrder(me(r), get("products", str(i, "product")), num(i, "option_pay"), str(i, "variant"), qty, 0);
            i.addProperty("quantity", qty);
        }
        return cartView(me(r));
    }

    private JsonObject deleteCartItem(Req r) {
        col("cart").remove(cartItem(r));
        return cartView(me(r));
    }

    private JsonObject checkout(Req r) {
        JsonObject user = me(r);
        List<JsonObject> items = objects("cart").stream().filter(i -> r.user.equals(str(i, "user"))).collect(Collectors.toList());
        if (items.isEmpty()) throw new ApiError(400, "Your cart is empty");
        int held = 0;
        for (JsonObject i : items) {
            held += checkOrder(user, get("products", str(i, "product")), num(i, "option_pay"), str(i, "variant"), num(i, "quantity"), held);
        }
        JsonObject cart = cartView(user);
        List<String> titles = new ArrayList<>();
        int quantity = 0;
        for (JsonObject i : items) {
            JsonObject p = get("products", str(i, "product"));
            placeOrder(user, p, num(i, "option_pay"), str(i, "variant"), num(i, "quantity"), r.body.deepCopy());
            titles.add(str(p, "title"));
            quantity += num(i, "quantity");
            col("cart").remove(i);
        }
        boolean paid = dec(cart, "price") + dec(cart, "shipping_cost") <= 0;
        // The checkout's client secret is invented here in Stripe's format, like the order ones.
        // Stripe would issue it for a PaymentIntent created on its servers.
        return obj("hash", hash(), "points", num(cart, "points"), "price", dec(cart, "price"), "quantity", quantity,
                "shipping_cost", dec(cart, "shipping_cost"),
                "stripe_client_secret", paid ? null : "pi_" + hash() + "_secret_" + hash(),
                "product_title", String.join(", ", titles));
    }

    // ---------------------------------------------------------------- surveys and academic courses

    private boolean answered(String user, String survey) {
        return user != null && objects("survey_answers").stream()
                .anyMatch(a -> user.equals(str(a, "user")) && survey.equals(str(a, "survey")));
    }

    /** A survey for the caller: what they answered, and how everyone answered each question. */
    private JsonObject surveyView(JsonObject s, String user) {
        if (s == null) return null;
        JsonObject v = s.deepCopy();
        List<JsonObject> rows = objects("survey_answers").stream()
                .filter(a -> str(s, "hash").equals(str(a, "survey"))).collect(Collectors.toList());
        v.addProperty("answered_by_me", answered(user, str(s, "hash")));
        for (JsonElement qe : array(v, "questions")) {
            JsonObject q = qe.getAsJsonObject();
            List<String> values = new ArrayList<>();
            String mine = null;
            for (JsonObject row : rows) {
                for (JsonElement ae : array(row, "answers")) {
                    if (!str(q, "hash").equals(str(ae.getAsJsonObject(), "hash"))) continue;
                    values.add(str(ae.getAsJsonObject(), "value"));
                    if (str(row, "user").equals(user)) mine = str(ae.getAsJsonObject(), "value");
                }
            }
            q.addProperty("answered_by_me", mine);
            q.addProperty("num_answered", values.size());
            for (JsonElement oe : array(q, "answers")) {
                JsonObject o = oe.getAsJsonObject();
                long n = values.stream().filter(x -> str(o, "hash").equals(x)).count();
                o.addProperty("num_answered", n);
                o.addProperty("percent_answered", values.isEmpty() ? 0f : n * 100f / values.size());
            }
        }
        return v;
    }

    private JsonObject courseView(JsonObject c, String user) {
        JsonObject v = c.deepCopy();
        for (String k : new String[]{"courseSurvey", "professorSurvey", "secondaryProfessorSurvey"}) {
            JsonObject s = c.has(k) && c.get(k).isJsonObject() ? c.getAsJsonObject(k) : null;
            v.add(k, surveyView(s, user));
            v.addProperty(k + "Answered", s != null && answered(user, str(s, "hash")));
        }
        for (String k : new String[]{"professors", "secondaryProfessors"}) {
            for (JsonElement e : array(v, k)) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("professorSurvey") && p.get("professorSurvey").isJsonObject()) {
                    p.add("professorSurvey", surveyView(p.getAsJsonObject("professorSurvey"), user));
                }
            }
        }
        return v;
    }

    /** The student names their professors; a survey is opened for each, from the course's template. */
    private JsonObject startCourseSurveys(Req r) {
        JsonObject c = get("courses", r.p("id"));
        if (!c.has("_professorTemplate")) throw new ApiError(400, "This course has no professor surveys");
        String[][] sides = {{"professorArrayId", "theory", "professors", "professor"},
                {"professorArrayId2", "practice", "secondaryProfessors", "secondaryProfessor"}};
        for (String[] side : sides) {
            if (!r.body.has(side[0]) || !r.body.get(side[0]).isJsonArray()) continue;
            JsonArray chosen = new JsonArray();
            for (JsonElement id : r.body.getAsJsonArray(side[0])) {
                if (id.isJsonNull()) continue;
                JsonObject entry = null;
                for (JsonElement e : array(c, side[1])) {
                    JsonObject prof = e.getAsJsonObject().getAsJsonObject("professor");
                    if (id.getAsString().equals(str(e.getAsJsonObject(), "hash")) || (prof != null && id.getAsString().equals(str(prof, "hash")))) {
                        entry = e.getAsJsonObject();
                    }
                }
                if (entry == null) throw new ApiError(400, "This professor does not teach the course");
                JsonObject prof = entry.getAsJsonObject("professor");
                JsonObject survey = c.getAsJsonObject("_professorTemplate").deepCopy();
                survey.addProperty("hash", str(c, "hash") + "-" + str(prof, "hash"));
                survey.addProperty("title", str(prof, "name") + " " + str(prof, "surname"));
                chosen.add(obj("hash", str(entry, "hash"), "professor", prof, "professorSurvey", survey));
            }
            c.add(side[2], chosen);
            c.add(side[3], chosen.size() == 0 ? JsonNull.INSTANCE : find(array(c, side[1]), str(chosen.get(0).getAsJsonObject(), "hash")));
            c.add(side[3] + "Survey", chosen.size() == 0 ? JsonNull.INSTANCE : chosen.get(0).getAsJsonObject().get("professorSurvey"));
        }
        return courseView(c, needUser(r));
    }

    private JsonObject answerSurvey(Req r) {
        String id = r.field("relatedHash");
        JsonObject s = id == null ? null : findSurvey(id);
        // An academic survey's relatedHash names its course or professor entry; the path names the survey.
        if (s == null) s = findSurvey(r.p("template"));
        if (s == null) throw new ApiError(404, "The survey no longer exists");
        id = str(s, "hash");
        if (answered(needUser(r), id)) throw new ApiError(400, "You have already answered this survey");
        if (str(s, "date_expiration") != null && str(s, "date_expiration").compareTo(now()) < 0) {
            throw new ApiError(400, "This survey is closed");
        }
        JsonArray answers = r.body.has("answers") ? r.body.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement qe : array(s, "questions")) {
            JsonObject q = qe.getAsJsonObject();
            boolean given = false;
            for (JsonElement a : answers) given |= str(q, "hash").equals(str(a.getAsJsonObject(), "hash"));
            if (!given && bool(s, "is_required")) throw new ApiError(400, "Answer every question: " + str(q, "title"));
        }
        col("survey_answers").add(obj("user", r.user, "survey", id, "template", r.p("template"),
                "type", r.field("type"), "answers", answers, "cdate", now()));
        return surveyView(s, r.user);
    }

    private JsonObject findSurvey(String id) {
        JsonObject s = find("surveys", "hash", id);
        if (s != null) return s;
        for (JsonObject c : objects("courses")) {
            JsonObject found = findHash(c, id);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject findHash(JsonElement e, String hash) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject f = findHash(x, hash);
                if (f != null) return f;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (hash.equals(str(o, "hash")) && o.has("questions")) return o;
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                JsonObject f = findHash(x.getValue(), hash);
                if (f != null) return f;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- attendance, doors

    private JsonObject attend(Req r) {
        JsonObject s = find("attendance_sessions", "hash", r.p("qr"));
        if (s == null) throw new ApiError(404, "This code is not a class of yours");
        String now = now();
        String opens = ZonedDateTime.of(java.time.LocalDateTime.parse(str(s, "date_start"), DATE_TIME), ZoneOffset.UTC)
                .minusMinutes(15).format(DATE_TIME);
        if (now.compareTo(opens) < 0 || now.compareTo(str(s, "date_finish")) > 0) {
            throw new ApiError(400, "Attendance for this class is not open now");
        }
        JsonObject a = attendance(r.user, str(s, "hash"));
        if (a == null) {
            a = obj("user", r.user, "session", str(s, "hash"), "attended_date", now);
            col("attendances").add(a);
        }
        return attendanceView(s, a);
    }

    private JsonObject attendanceHistory(Req r) {
        String year = r.q("year") != null ? r.q("year") : String.valueOf(LocalDate.now(ZoneOffset.UTC).getYear());
        String now = now();
        List<JsonObject> past = objects("attendance_sessions").stream()
                .filter(s -> str(s, "date_start").startsWith(year) && str(s, "date_start").compareTo(now) <= 0)
                .collect(Collectors.toList());
        Map<String, int[]> groups = new LinkedHashMap<>();
        int attended = 0;
        double hours = 0;
        for (JsonObject s : past) {
            boolean was = attendance(r.user, str(s, "hash")) != null;
            int[] g = groups.computeIfAbsent(str(s.getAsJsonObject("group"), "hash"), k -> new int[2]);
            g[0]++;
            if (was) {
                g[1]++;
                attended++;
                hours += java.time.Duration.between(java.time.LocalDateTime.parse(str(s, "date_start"), DATE_TIME),
                        java.time.LocalDateTime.parse(str(s, "date_finish"), DATE_TIME)).toMinutes() / 60.0;
            }
        }
        JsonArray groupList = new JsonArray();
        for (Map.Entry<String, int[]> e : groups.entrySet()) {
            JsonObject g = objects("attendance_sessions").stream().map(s -> s.getAsJsonObject("group"))
                    .filter(x -> e.getKey().equals(str(x, "hash"))).findFirst().get();
            groupList.add(obj("hash", e.getKey(), "name", str(g, "name"), "attendances_avg", e.getValue()[1] * 100 / e.getValue()[0]));
        }
        Set<String> years = new TreeSet<>(Comparator.reverseOrder());
        objects("attendance_sessions").forEach(s -> years.add(str(s, "date_start").substring(0, 4)));
        return obj("total_classes", past.size(), "total_hours", (int) Math.round(hours), "total_missed", past.size() - attended,
                "total_aggregate", attended, "attendances_current_avg", past.isEmpty() ? 0 : attended * 100 / past.size(),
                "groups", groupList, "filters", array(new ArrayList<>(years).stream().map(JsonPrimitive::new).collect(Collectors.toList())),
                "filters_default", year);
    }

    private JsonObject attendanceOfGroup(Req r) {
        String now = now();
        List<JsonObject> past = objects("attendance_sessions").stream()
                .filter(s -> r.p("hash").equals(str(s.getAsJsonObject("group"), "hash")) && str(s, "date_start").compareTo(now) <= 0)
                .sorted(Comparator.comparing((JsonObject s) -> str(s, "date_start")).reversed()).collect(Collectors.toList());
        if (past.isEmpty() && objects("attendance_sessions").stream()
                .noneMatch(s -> r.p("hash").equals(str(s.getAsJsonObject("group"), "hash")))) {
            throw new ApiError(404, "No such group");
        }
        List<JsonObject> list = past.stream().map(s -> attendanceView(s, attendance(r.user, str(s, "hash")))).collect(Collectors.toList());
        long attended = list.stream().filter(a -> bool(a, "is_attended")).count();
        return obj("attendances_avg", past.isEmpty() ? 0 : attended * 100 / past.size(), "attendances", array(list));
    }

    private JsonObject attendance(String user, String session) {
        return objects("attendances").stream().filter(a -> user.equals(str(a, "user")) && session.equals(str(a, "session")))
                .findFirst().orElse(null);
    }

    private static JsonObject attendanceView(JsonObject s, JsonObject a) {
        return obj("date_start", str(s, "date_start"), "date_finish", str(s, "date_finish"), "teacher", str(s, "teacher"),
                "attended_date", a == null ? str(s, "date_start") : str(a, "attended_date"), "subject", str(s, "subject"),
                "is_attended", a != null);
    }

    private JsonObject doors(Req r) {
        JsonObject u = get("users", needUser(r));
        List<String> doors = objects("doors").stream().filter(d -> r.p("site").equals(str(d, "site"))
                && contains(array(d, "roles"), str(u, "role"))).map(d -> str(d, "name")).collect(Collectors.toList());
        if (doors.isEmpty()) throw new ApiError(403, "You have no access to these doors");
        return obj("doorToken", token(), "doors", array(doors.stream().map(JsonPrimitive::new).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- views

    /** The user as UserEntity: ids expanded, counters worked out. */
    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        String hash = str(u, "hash");
        v.add("headquarter", headquarter(str(u, "headquarter")));
        v.add("category", str(u, "category") == null ? null : category(str(u, "category")));
        v.add("role", roleRef(str(u, "role")));
        JsonObject lang = find("languages", "code", str(u, "preferred_language"));
        v.add("preferred_language", lang == null ? null : lang.deepCopy());
        v.add("tags", array(array(u, "tags").asList().stream().map(t -> tag(t.getAsString())).collect(Collectors.toList())));
        v.addProperty("full_name", fullName(u));
        for (JsonElement e : array(v, "subscriptions")) {
            String end = str(e.getAsJsonObject(), "date_end");
            e.getAsJsonObject().addProperty("days_to_finish", end == null ? 0
                    : Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC), LocalDate.parse(end.substring(0, 10)))));
        }
        long accepted = 0;
        long pending = 0;
        for (JsonObject f : objects("friendships")) {
            if (!hash.equals(str(f, "from")) && !hash.equals(str(f, "to"))) continue;
            if ("ACCEPTED".equals(str(f, "status"))) accepted++;
            if ("PENDING".equals(str(f, "status")) && hash.equals(str(f, "to"))) pending++;
        }
        v.addProperty("num_friendships", accepted + pending);
        v.addProperty("num_friendships_accepted", accepted);
        v.addProperty("num_friendships_pending", pending);
        String[] profile = {"avatar", "cover", "data", "student", "cv", "category"};
        long filled = java.util.Arrays.stream(profile).filter(k -> u.has(k) && !u.get(k).isJsonNull()).count()
                + (array(u, "tags").size() > 0 ? 1 : 0);
        v.addProperty("percentage_profile_completed", filled * 100 / (profile.length + 1));
        return v;
    }

    /** Another user as UserListEntity, seen by user me. */
    private JsonObject userList(JsonObject u, String me) {
        JsonObject v = userView(u);
        JsonObject f = me == null ? null : friendship(me, str(u, "hash"));
        String status = f == null ? null : str(f, "status");
        v.addProperty("friendship_by_me", f != null && !"CANCELLED".equals(status));
        v.addProperty("friendship_status_by_me", status);
        v.addProperty("friendship_status_pending_by_me", "PENDING".equals(status) && me.equals(str(f, "from")));
        return v;
    }

    private JsonObject groupView(JsonObject g, String me) {
        JsonObject v = g.deepCopy();
        JsonObject m = member(g, me);
        v.addProperty("subscribed_by_me", m != null && !"CANCELLED".equals(str(m, "status")));
        v.addProperty("subscribed_accepted_by_me", m != null && "ACCEPTED".equals(str(m, "status")));
        v.addProperty("subscribed_status_by_me", m == null ? null : str(m, "status"));
        v.addProperty("admin_by_me", isAdmin(g, me));
        v.addProperty("num_users_subscribed", array(g, "_members").asList().stream()
                .filter(x -> "ACCEPTED".equals(str(x.getAsJsonObject(), "status"))).count());
        v.addProperty("num_comments", objects("comments").stream().filter(c -> str(g, "hash").equals(str(c, "group"))).count());
        return v;
    }

    private JsonObject commentView(JsonObject c, String me, boolean withChildren) {
        JsonObject v = c.deepCopy();
        JsonObject author = find("users", "hash", str(c, "user"));
        v.add("user", author == null ? obj("hash", str(c, "user"), "full_name", "Former member") : userList(author, me));
        JsonArray likes = array(c, "_likes");
        v.addProperty("num_likes", likes.size());
        v.addProperty("like_by_me", me != null && contains(likes, me));
        List<JsonObject> children = children(c);
        v.addProperty("num_children", children.size());
        v.add("children", withChildren ? array(children.stream().map(x -> commentView(x, me, false)).collect(Collectors.toList())) : null);
        return v;
    }

    private JsonObject articleView(JsonObject a, String me) {
        JsonObject v = a.deepCopy();
        JsonArray saved = array(a, "_saved");
        JsonObject subs = a.has("_subscribers") ? a.getAsJsonObject("_subscribers") : new JsonObject();
        v.add("tags", array(array(a, "tags").asList().stream().map(t -> tag(t.getAsString())).collect(Collectors.toList())));
        v.addProperty("saved_by_me", me != null && contains(saved, me));
        v.addProperty("subscribed_by_me", me != null && subs.has(me));
        v.addProperty("num_users_saved", saved.size());
        v.addProperty("num_users_subscribed", subs.size());
        v.addProperty("total_subscribers", subs.entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum());
        return v;
    }

    private JsonObject jobView(JsonObject j, String me) {
        JsonObject v = j.deepCopy();
        JsonObject a = application(j, me);
        v.add("tags", array(array(j, "tags").asList().stream().map(t -> tag(t.getAsString())).collect(Collectors.toList())));
        v.addProperty("saved_by_me", me != null && contains(array(j, "_favourites"), me));
        v.addProperty("subscribed_by_me", a != null);
        v.addProperty("subscribed_status_by_me", a == null ? null : str(a, "status"));
        v.addProperty("num_users_subscribed", array(j, "_applications").size());
        return v;
    }

    private JsonObject productView(JsonObject p, String me) {
        JsonObject v = p.deepCopy();
        JsonObject o = lastOrder(me, str(p, "hash"));
        v.addProperty("order_voucher_code", o == null ? null : str(o, "product_voucher_code"));
        v.addProperty("order_status", o == null ? null : str(o, "status"));
        v.addProperty("order_cdate", o == null ? null : str(o, "cdate"));
        return v;
    }

    private JsonObject headquarter(String hash) {
        JsonObject h = hash == null ? null : find("headquarters", "hash", hash);
        return h == null ? null : obj("hash", hash, "name", str(h, "name"), "alias", str(h, "alias"));
    }

    private JsonObject category(String hash) {
        JsonObject c = get("categories", hash);
        JsonObject parent = str(c, "parent") == null ? null : find("categories", "hash", str(c, "parent"));
        return obj("hash", hash, "title", str(c, "title"),
                "parent", parent == null ? null : obj("hash", str(parent, "hash"), "title", str(parent, "title")),
                "children", array(objects("categories").stream().filter(x -> hash.equals(str(x, "parent")))
                        .map(x -> obj("hash", str(x, "hash"), "title", str(x, "title"))).collect(Collectors.toList())));
    }

    private JsonObject tag(String hash) {
        JsonObject t = find("tags", "hash", hash);
        return t == null ? obj("hash", hash, "title", hash) : t.deepCopy();
    }

    private JsonObject roleRef(String alias) {
        JsonObject role = get("roles", alias);
        return obj("hash", str(role, "hash"), "alias", str(role, "alias"));
    }

    private static String fullName(JsonObject u) {
        return (String.valueOf(str(u, "name")) + " " + String.valueOf(str(u, "surname"))).replace("null", "").trim();
    }

    private JsonObject friendship(String a, String b) {
        return objects("friendships").stream().filter(f -> (a.equals(str(f, "from")) && b.equals(str(f, "to")))
                || (b.equals(str(f, "from")) && a.equals(str(f, "to")))).findFirst().orElse(null);
    }

    private void notify(String user, String type, String title, String content, String deeplink, String link, String avatar) {
        col("notifications").add(obj("hash", hash(), "user", user, "type", type, "title", title, "avatar", avatar,
                "content", content, "cdate", now(), "deeplink", deeplink, "link", link, "_unread", true));
    }

    // ---------------------------------------------------------------- filters and paging

    /** page (from 1) and size of the list: {"page","maxPages","items"}. */
    private static JsonObject page(Req r, List<JsonObject> items) {
        int size = r.num("size", 10);
        int page = r.num("page", 1);
        if (size < 1 || page < 1) throw new ApiError(400, "page and size start at 1");
        int maxPages = Math.max(1, (items.size() + size - 1) / size);
        int from = Math.min(items.size(), (page - 1) * size);
        return obj("page", page, "maxPages", maxPages,
                "items", array(items.subList(from, Math.min(items.size(), from + size))));
    }

    /** tags[0]=…&tags[1]=…: any tag of a group (area, specialty…) will do; every group asked must match. */
    private boolean tagsMatch(JsonArray itemTags, Req r) {
        Map<String, List<String>> wanted = new HashMap<>();
        r.query.forEach((k, v) -> {
            if (k.matches("tags(\\[\\d*])?") && !v.isEmpty()) {
                JsonObject t = find("tags", "hash", v);
                wanted.computeIfAbsent(t == null || str(t, "group") == null ? v : str(t, "group"), g -> new ArrayList<>()).add(v);
            }
        });
        for (List<String> group : wanted.values()) {
            if (group.stream().noneMatch(t -> contains(itemTags, t))) return false;
        }
        return true;
    }

    private static boolean textMatch(Req r, JsonObject o, String... fields) {
        String text = r.q("text");
        if (text == null || text.isBlank()) return true;
        String needle = text.trim().toLowerCase();
        for (String f : fields) {
            if (String.valueOf(str(o, f)).toLowerCase().contains(needle)) return true;
        }
        return false;
    }

    private static String day(String d) {
        if (d == null) return null;
        try {
            return LocalDate.parse(d.trim().substring(0, Math.min(10, d.trim().length()))).toString();
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Dates are written yyyy-MM-dd: " + d);
        }
    }

    // ---------------------------------------------------------------- store helpers

    private JsonArray col(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> objects(String name) {
        List<JsonObject> out = new ArrayList<>();
        col(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> mine(Req r, String name) {
        String me = needUser(r);
        return objects(name).stream().filter(o -> me.equals(str(o, "user"))).collect(Collectors.toList());
    }

    private void removeIf(String name, Predicate<JsonObject> p) {
        col(name).asList().removeIf(e -> p.test(e.getAsJsonObject()));
    }

    private JsonObject find(String name, String key, String value) {
        return value == null ? null : objects(name).stream().filter(o -> value.equals(str(o, key))).findFirst().orElse(null);
    }

    private static JsonObject find(JsonArray a, String hash) {
        for (JsonElement e : a) if (hash.equals(str(e.getAsJsonObject(), "hash"))) return e.getAsJsonObject();
        return null;
    }

    /** By hash, slug or (roles) alias; 404 otherwise. */
    private JsonObject get(String name, String id) {
        if (id != null) {
            for (JsonObject o : objects(name)) {
                if (id.equals(str(o, "hash")) || id.equals(str(o, "slug")) || id.equals(str(o, "alias"))) return o;
            }
        }
        throw new ApiError(404, "Not found: " + name.replace('_', ' ') + " " + id);
    }

    private JsonObject me(Req r) {
        return get("users", needUser(r));
    }

    private static String needUser(Req r) {
        if (r.user == null) throw new ApiError(401, "Authentication required");
        return r.user;
    }

    private static String required(Req r, String field) {
        String v = r.field(field);
        if (v == null || v.isBlank()) throw new ApiError(400, "The field " + field + " is required");
        return v.trim();
    }

    private String slug(String title, String name) {
        String base = title.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        String slug = base.isEmpty() ? hash() : base;
        for (int i = 2; find(name, "slug", slug) != null; i++) slug = base + "-" + i;
        return slug;
    }

    private String store(Req r, Upload file) {
        String id = hash();
        files.put(id, file);
        return r.base + "files/" + id + "/" + URLEncoder.encode(file.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private String hash() {
        return String.format("%012x", random.nextLong() & 0xffffffffffffL);
    }

    private String token() {
        return hash() + hash() + hash();
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(DATE_TIME);
    }

    private static String at(LocalDate date, String time) {
        return date.atTime(LocalTime.parse(time)).format(DATE_TIME);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    private static float dec(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0f : e.getAsFloat();
    }

    /** true/false or 1/0. */
    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return false;
        String s = e.getAsString();
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    private static JsonArray array(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            String s = e.isJsonObject() ? str(e.getAsJsonObject(), "hash") : e.getAsString();
            if (s.equals(v)) return true;
        }
        return false;
    }

    private static void toggle(JsonArray a, String v) {
        if (!a.asList().removeIf(e -> e.getAsString().equals(v))) a.add(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Seed values "@+3 10:00" (in 3 days at 10:00 UTC) and "@-2" (2 days ago, a date) keep the data current. */
    private static JsonElement resolveDates(JsonElement e, ZonedDateTime now) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(resolveDates(x, now)));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), resolveDates(x.getValue(), now)));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate day = now.toLocalDate().plusDays(Long.parseLong(m.group(1).replace("+", "")));
                return new JsonPrimitive(m.group(2) == null ? day.toString()
                        : day.atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).format(DATE_TIME));
            }
        }
        return e;
    }
}
