package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server, which can't be had here. It serves every ApiService path
 * that a screen calls, on 127.0.0.1, from state held in memory and seeded from stubs/server/
 * seed.json: accounts, sections, posts, comments, users, subscriptions, collections, history,
 * likes, tokens and nonces. Every reply is computed from the request and that state. Images are
 * plain generated squares, and videos and linked pages are placeholders, all served by itself.
 */
public class StubServer {

    private static final long MINUTE = 60_000L;

    private final HttpServer http;
    private final int perPage;
    private final long startMillis = System.currentTimeMillis();
    private long advancedMillis;
    private long tokenTtlMillis = 120 * MINUTE;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    private final List<JsonObject> sections = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> miniVideos = new ArrayList<>();
    private final JsonArray reasons;
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, List<String>> collections = new HashMap<>();
    private final Map<String, List<String>> history = new HashMap<>();
    private final Map<String, Set<String>> postLikes = new HashMap<>();
    private final Map<String, Set<String>> commentLikes = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>();
    private final Map<String, String> tokenUsers = new HashMap<>();
    private final Map<String, Long> nonces = new HashMap<>();
    private int nextCommentId;
    private int nextReportId;

    private StubServer(int port, JsonObject seed) throws IOException {
        perPage = seed.get("per_page").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(str(e, "uuid"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            accounts.put(str(e, "hash_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            posts.put(str(e, "hash_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("sections")) {
            sections.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("created", startMillis - c.get("age_minutes").getAsLong() * MINUTE);
            comments.add(c);
            for (int i = 0; i < c.get("likes").getAsInt(); i++) {
                set(commentLikes, "seed" + i).add(str(c, "id"));
            }
        }
        nextCommentId = comments.size() + 1;
        for (JsonElement e : seed.getAsJsonArray("mini_videos")) {
            miniVideos.add(e.getAsJsonObject());
        }
        reasons = seed.getAsJsonArray("report_reasons");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("subscriptions").entrySet()) {
            for (JsonElement h : e.getValue().getAsJsonArray()) {
                set(subscriptions, e.getKey()).add(h.getAsString());
            }
        }
        loadOrder(seed.getAsJsonObject("collections"), collections);
        loadOrder(seed.getAsJsonObject("history"), history);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error("服务器错误"));
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    /** Starts a server with the seed data on the given port (0 for any free port). */
    public static StubServer start(int port) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(seedPath()))) {
            return new StubServer(port, new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    private static String seedPath() {
        return Files.exists(Paths.get("stubs/server/seed.json")) ? "stubs/server/seed.json" : "../stubs/server/seed.json";
    }

    /** Runs the server alone, on the port in -Dport (8080 without it). */
    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("port", 8080));
        System.out.println("Stand-in server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Moves the server's clock on: posts whose time has come appear, tokens expire. */
    public synchronized void advance(long seconds) {
        advancedMillis += seconds * 1000;
    }

    public synchronized void setTokenTtlSeconds(long seconds) {
        tokenTtlMillis = seconds * 1000;
    }

    private long now() {
        return System.currentTimeMillis() + advancedMillis;
    }

    // ---------------------------------------------------------------- routing

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (p[0].equals("img")) {
            sendPng(ex, p[1]);
            return;
        }
        if (p[0].equals("video") || p[0].equals("page")) {
            byte[] body = p[0].equals("page") ? ("<html><body><h1>" + p[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8) : new byte[0];
            ex.getResponseHeaders().set("Content-Type", p[0].equals("page") ? "text/html; charset=utf-8" : "video/mp4");
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            return;
        }
        if (p.length < 2 || !p[0].equals("api")) {
            send(ex, 404, error("Not Found"));
            return;
        }
        String token = bearer(ex);
        String uid = token == null ? null : userOf(token);
        if (token != null && uid == null && !(p[1].equals("auth"))) {
            // A token that is presented but unknown or expired: an empty 401 starts the refresh.
            ex.sendResponseHeaders(401, -1);
            return;
        }
        Ctx c = new Ctx(ex, host, uid, q);
        String path = String.join("/", p);
        String route = method + " " + path.replaceAll("^api/(media_account/lists|test/get_token)/(?!group$).+$", "api/$1/*")
                .replaceAll("^api/(post|comment|media_account)/(?!lists|options)[^/]+", "api/$1/*");
        String id = route.endsWith("lists/*") || route.endsWith("get_token/*") ? p[3] : p.length > 2 ? p[2] : null;
        switch (route) {
            case "GET api/test/get_token/*": getToken(c, id); break;
            case "POST api/auth/login": login(c); break;
            case "PUT api/auth/token/refresh": refresh(c, token); break;
            case "DELETE api/auth/logout": tokens.remove(token); send(ex, 200, message("退出登录成功")); break;
            case "GET api/timeline/recommends": sendData(c, postList(c, recommended())); break;
            case "GET api/timeline/unread": unread(c); break;
            case "GET api/timeline": timeline(c); break;
            case "GET api/timeline/mini_video": miniVideoPage(c); break;
            case "GET api/timeline/recommend_accounts": recommendAccounts(c); break;
            case "GET api/post/*": postDetail(c, id); break;
            case "GET api/post/*/related": related(c, id); break;
            case "POST api/post/*/like": like(c, id); break;
            case "POST api/post/*/collection": collect(c, id); break;
            case "POST api/post/*/comment": comment(c, id); break;
            case "POST api/post/*/report": report(c, id); break;
            case "POST api/comment/*/like": commentLike(c, id); break;
            case "GET api/comment/options": sendData(c, obj("ca_nonce", nonce())); break;
            case "GET api/report/options": reportOptions(c); break;
            case "PATCH api/media_account/*/subscription": subscribe(c, id); break;
            case "GET api/media_account/lists/group": discovery(c); break;
            case "GET api/media_account/lists/*": section(c, id); break;
            case "GET api/media_account/*": account(c, id); break;
            case "GET api/media_account/*/timeline": accountTimeline(c, id); break;
            case "GET api/user/center": userCenter(c); break;
            case "GET api/user/collections": userPosts(c, collections); break;
            case "GET api/user/history": userPosts(c, history); break;
            case "GET api/user/comments": userComments(c, false); break;
            case "GET api/user/received_comments": userComments(c, true); break;
            case "GET api/user/subscriptions": userSubscriptions(c); break;
            default: send(ex, 404, error("Not Found"));
        }
    }

    /** What a handler needs of one request. */
    private static final class Ctx {
        final HttpExchange ex;
        final String host;
        final String uid;
        final Map<String, String> q;

        Ctx(HttpExchange ex, String host, String uid, Map<String, String> q) {
            this.ex = ex;
            this.host = host;
            this.uid = uid;
            this.q = q;
        }

        int page() {
            String page = q.get("page");
            return page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        }
    }

    /** User-only calls: anonymous callers get 403, which the app takes as a failure. */
    private boolean needUser(Ctx c) throws IOException {
        if (c.uid == null) {
            send(c.ex, 403, error("请先登录"));
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- auth

    private void getToken(Ctx c, String name) throws IOException {
        JsonObject user = findUser(name);
        if (user == null) {
            user = obj("uuid", name, "username", name, "nickname", "游客" + name.substring(0, Math.min(4, name.length())));
            users.put(name, user);
        }
        send(c.ex, 200, tokenReply(c, user));
    }

    private void login(Ctx c) throws IOException {
        Map<String, String> form = parseQuery(new String(readAll(c.ex.getRequestBody()), StandardCharsets.UTF_8));
        JsonObject user = findUser(form.get("username"));
        if (user == null || !user.has("password") || !str(user, "password").equals(form.get("password"))) {
            send(c.ex, 400, error("用户名或密码错误"));
            return;
        }
        send(c.ex, 200, tokenReply(c, user));
    }

    private void refresh(Ctx c, String old) throws IOException {
        long[] times = old == null ? null : tokens.get(old);
        if (times == null || times[1] < now()) {
            // Never 401 here: the refresh call passes the same interceptor.
            send(c.ex, 403, error("请重新登录"));
            return;
        }
        send(c.ex, 200, tokenReply(c, users.get(tokenUsers.get(old))));
    }

    private JsonObject findUser(String name) {
        for (JsonObject u : users.values()) {
            if (str(u, "username").equals(name) || str(u, "uuid").equals(name)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject tokenReply(Ctx c, JsonObject user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        long expires = now() + tokenTtlMillis;
        long refreshExpires = now() + 14 * 24 * 60 * MINUTE;
        tokens.put(token, new long[]{expires, refreshExpires});
        tokenUsers.put(token, str(user, "uuid"));
        JsonObject auth = obj("token", token, "expired_at", time(expires), "refresh_expired_at", time(refreshExpires));
        JsonObject reply = new JsonObject();
        reply.add("meta", obj("authorization", auth, "m2o_uid", str(user, "uuid")));
        reply.add("data", profile(c, user));
        return reply;
    }

    private JsonObject profile(Ctx c, JsonObject user) {
        String nickname = str(user, "nickname");
        return obj("uuid", str(user, "uuid"), "username", str(user, "username"), "nickname", nickname, "display_name", nickname,
                "gender", "", "status", "normal", "type", user.has("media_account") ? "wemedia" : "member",
                "avatar", c.host + "img/avatar_" + str(user, "uuid") + ".png");
    }

    private String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ") || header.substring(7).trim().isEmpty()) {
            return null;
        }
        return header.substring(7).trim();
    }

    private String userOf(String token) {
        long[] times = tokens.get(token);
        return times == null || times[0] < now() ? null : tokenUsers.get(token);
    }

    private String nonce() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String nonce = hex(bytes);
        nonces.put(nonce, now() + 10 * MINUTE);
        return nonce;
    }

    private boolean validNonce(Ctx c) {
        Long expires = nonces.get(c.ex.getRequestHeaders().getFirst("X-CA-NONCE"));
        return expires != null && expires >= now();
    }

    // ---------------------------------------------------------------- timeline

    private long published(JsonObject post) {
        return startMillis - post.get("age_minutes").getAsLong() * MINUTE;
    }

    private List<JsonObject> visible() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts.values()) {
            if (published(post) <= now()) {
                list.add(post);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> -published(o)).thenComparing(o -> -o.get("id").getAsInt()));
        return list;
    }

    private List<JsonObject> recommended() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : visible()) {
            if (flag(post, "is_recommend")) {
                list.add(post);
            }
        }
        return list.subList(0, Math.min(3, list.size()));
    }

    /** The home feed: every visible post that is not recommended, newest first. */
    private List<JsonObject> feed() {
        List<JsonObject> list = visible();
        list.removeIf(post -> flag(post, "is_recommend"));
        return list;
    }

    private static int indexOf(List<JsonObject> list, String hash) {
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i), "hash_id").equals(hash)) {
                return i;
            }
        }
        return -1;
    }

    private void unread(Ctx c) throws IOException {
        List<JsonObject> feed = feed();
        int before = indexOf(feed, c.q.getOrDefault("before", ""));
        List<JsonObject> page = before < 0 ? feed.subList(0, Math.min(perPage, feed.size())) : feed.subList(Math.max(0, before - perPage), before);
        sendCursorPage(c, page, feed.size(), "");
    }

    private void timeline(Ctx c) throws IOException {
        List<JsonObject> feed = feed();
        String next = c.q.getOrDefault("next", "");
        int from = next.isEmpty() ? 0 : indexOf(feed, next) + 1;
        if (!next.isEmpty() && from == 0) {
            from = feed.size();
        }
        List<JsonObject> page = feed.subList(Math.min(from, feed.size()), Math.min(from + perPage, feed.size()));
        sendCursorPage(c, page, feed.size(), next);
    }

    private void sendCursorPage(Ctx c, List<JsonObject> page, int total, String next) throws IOException {
        JsonObject cursors = obj("before", page.isEmpty() ? "" : str(page.get(0), "hash_id"),
                "next", page.isEmpty() ? next : str(page.get(page.size() - 1), "hash_id"));
        JsonObject pagination = obj("total", total, "count", page.size(), "per_page", perPage, "current_page", 1,
                "total_pages", (total + perPage - 1) / perPage, "links", new JsonObject(), "cursors", cursors);
        JsonObject reply = obj("data", postList(c, page));
        reply.add("meta", obj("pagination", pagination));
        send(c.ex, 200, reply);
    }

    private void sendPage(Ctx c, List<JsonObject> all) throws IOException {
        int page = c.page();
        int from = Math.min((page - 1) * perPage, all.size());
        List<JsonObject> items = all.subList(from, Math.min(from + perPage, all.size()));
        JsonObject pagination = obj("total", all.size(), "count", items.size(), "per_page", perPage, "current_page", page,
                "total_pages", Math.max(1, (all.size() + perPage - 1) / perPage), "links", new JsonObject(),
                "cursors", obj("before", "", "next", ""));
        JsonObject reply = obj("data", postList(c, items));
        reply.add("meta", obj("pagination", pagination));
        send(c.ex, 200, reply);
    }

    private void miniVideoPage(Ctx c) throws IOException {
        int from = Math.min((c.page() - 1) * 6, miniVideos.size());
        JsonArray data = new JsonArray();
        for (JsonObject m : miniVideos.subList(from, Math.min(from + 6, miniVideos.size()))) {
            String hash = str(m, "hash_id");
            JsonObject metas = obj("minivideo", obj("id", hash, "video_source_src", c.host + "video/" + hash + ".mp4", "summary", ""),
                    "video_source_src", c.host + "video/" + hash + ".mp4", "list_template", 3);
            JsonObject item = obj("hash_id", hash, "title", str(m, "title"), "type", 7, "published_at", time(startMillis),
                    "view_count", views.getOrDefault(hash, 0), "thumbnails", images(c, hash, 1), "metas", metas);
            item.add("media_account", obj("data", accountJson(c, accounts.get(str(m, "account")), false)));
            data.add(item);
        }
        sendData(c, data);
    }

    private void recommendAccounts(Ctx c) throws IOException {
        JsonArray data = new JsonArray();
        for (JsonObject a : accounts.values()) {
            if (flag(a, "is_recommend") && !flag(a, "is_default") && !followed(c.uid, a) && data.size() < 5) {
                data.add(accountJson(c, a, false));
            }
        }
        sendData(c, data);
    }

    // ---------------------------------------------------------------- posts

    private JsonObject post(Ctx c, String hash) throws IOException {
        JsonObject post = posts.get(hash);
        if (post == null || published(post) > now()) {
            send(c.ex, 404, error("Not Found"));
            return null;
        }
        return post;
    }

    private JsonArray postList(Ctx c, List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject post : list) {
            array.add(postJson(c, post));
        }
        return array;
    }

    private JsonObject postJson(Ctx c, JsonObject p) {
        String hash = str(p, "hash_id");
        int type = p.get("type").getAsInt();
        int template = p.get("list_template").getAsInt();
        JsonArray gallery = new JsonArray();
        if (p.has("gallery")) {
            int i = 0;
            for (JsonElement title : p.getAsJsonArray("gallery")) {
                i++;
                gallery.add(obj("id", String.valueOf(i), "src", c.host + "img/" + hash + "_g" + i + ".png", "title", title.getAsString(), "is_main", i == 1 ? "1" : "0"));
            }
        }
        boolean video = p.has("video");
        JsonObject metas = obj("list_template", template, "template", "", "gallery", gallery,
                "out_link", p.has("out_link") ? c.host + str(p, "out_link").substring(1) : "", "recommend_end_time", "",
                "video_source_src", video && type == 4 ? c.host + "video/" + hash + ".mp4" : "",
                "live_source_src", video && type == 3 ? c.host + "video/" + hash + ".mp4" : "",
                "minivideo", obj("video_source_src", "", "video_srouce_src", "", "summary", ""));
        JsonObject item = obj("id", p.get("id").getAsInt(), "hash_id", hash, "type", type, "title", str(p, "title"),
                "summary", "", "sub_title", "", "published_at", time(published(p)), "human_published_at", "",
                "created_at", String.valueOf(published(p) / 1000), "view_count", views.getOrDefault(hash, 0) + 10 * p.get("id").getAsInt(),
                "comment_count", commentsOf(hash).size(), "like_count", likes(postLikes, hash),
                "category_id", p.get("category").getAsInt(), "metas", metas,
                "thumbnails", images(c, hash, template == 4 && type != 2 ? 3 : template == 5 && type != 2 ? 0 : 1),
                "is_recommend", flag(p, "is_recommend") ? 1 : 0, "can_comment", 1, "can_like", 1, "can_share", 1, "status", 1);
        if (p.has("system_tag")) {
            item.add("system_tag", obj("data", array(obj("id", 1, "title", str(p, "system_tag")))));
        }
        item.add("media_account", obj("data", accountJson(c, accounts.get(str(p, "account")), false)));
        return item;
    }

    private JsonArray images(Ctx c, String hash, int count) {
        JsonArray array = new JsonArray();
        for (int i = 1; i <= count; i++) {
            array.add(obj("id", String.valueOf(i), "src", c.host + "img/" + hash + "_t" + i + ".png"));
        }
        return array;
    }

    private void postDetail(Ctx c, String hash) throws IOException {
        JsonObject p = post(c, hash);
        if (p == null) {
            return;
        }
        views.merge(hash, 1, Integer::sum);
        if (c.uid != null) {
            List<String> seen = list(history, c.uid);
            seen.remove(hash);
            seen.add(0, hash);
        }
        JsonObject data = postJson(c, p);
        data.addProperty("content", str(p, "content"));
        data.addProperty("source", str(p, "source"));
        data.addProperty("author", str(p, "author"));
        data.addProperty("is_recomment", flag(p, "is_recommend") ? 1 : 0);
        data.add("reader_status", obj("like_status", set(postLikes, c.uid).contains(hash) ? 1 : 0,
                "collect_status", list(collections, c.uid).contains(hash) ? 1 : 0));
        JsonArray list = new JsonArray();
        for (JsonObject comment : commentsOf(hash)) {
            list.add(commentJson(c, comment));
        }
        data.add("comments", obj("data", list));
        data.add("media_account", obj("data", accountJson(c, accounts.get(str(p, "account")), false)));
        data.add("tags", obj("data", new JsonArray()));
        send(c.ex, 200, obj("data", data));
    }

    private void related(Ctx c, String hash) throws IOException {
        JsonObject p = post(c, hash);
        if (p == null) {
            return;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject other : visible()) {
            if (str(other, "account").equals(str(p, "account")) && !other.equals(p) && list.size() < 3) {
                list.add(other);
            }
        }
        sendData(c, postList(c, list));
    }

    private void like(Ctx c, String hash) throws IOException {
        if (!needUser(c) || post(c, hash) == null) {
            return;
        }
        boolean on = toggle(set(postLikes, c.uid), hash);
        sendData(c, obj("status_code", on ? "item_liked" : "item_unliked", "hash_id", hash, "like_state", on ? 1 : 2,
                "message", on ? "点赞成功" : "取消点赞"));
    }

    private void collect(Ctx c, String hash) throws IOException {
        if (!needUser(c) || post(c, hash) == null) {
            return;
        }
        List<String> list = list(collections, c.uid);
        boolean on = !list.remove(hash);
        if (on) {
            list.add(0, hash);
        }
        sendData(c, obj("status_code", on ? "item_favorited" : "item_unfavorited", "hash_id", hash, "collect_state", on ? 1 : 2,
                "message", on ? "收藏成功" : "取消收藏"));
    }

    // ---------------------------------------------------------------- comments and reports

    private List<JsonObject> commentsOf(String hash) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (str(comment, "post").equals(hash)) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparingLong(o -> -o.get("created").getAsLong()));
        return list;
    }

    private JsonObject commentJson(Ctx c, JsonObject comment) {
        JsonObject user = users.get(str(comment, "user"));
        JsonObject post = posts.get(str(comment, "post"));
        return obj("id", str(comment, "id"), "user_display_name", str(user, "nickname"),
                "avatar", c.host + "img/avatar_" + str(user, "uuid") + ".png", "content", str(comment, "content"),
                "created_at", time(comment.get("created").getAsLong()).substring(0, 16), "comment_count", 0,
                "like_count", likes(commentLikes, str(comment, "id")), "status", 1, "status_txt", "已通过",
                "user_uuid", str(user, "uuid"), "source_hash_id", str(post, "hash_id"), "source_title", str(post, "title"),
                "media_account_id", str(post, "account"), "ip", "127.0.0.1", "can_comment", 1, "replied", 0, "commentable_type", "news");
    }

    private void comment(Ctx c, String hash) throws IOException {
        if (!needUser(c) || post(c, hash) == null) {
            return;
        }
        String content = c.q.getOrDefault("content", "").trim();
        if (!validNonce(c) || content.isEmpty()) {
            send(c.ex, 400, error(content.isEmpty() ? "评论内容不能为空" : "请求已失效"));
            return;
        }
        nonces.remove(c.ex.getRequestHeaders().getFirst("X-CA-NONCE"));
        String id = "c" + nextCommentId++;
        comments.add(obj("id", id, "post", hash, "user", c.uid, "content", content, "created", now(), "likes", 0));
        sendData(c, obj("status_code", "comment_created", "message", "评论成功", "comment_id", id));
    }

    private void commentLike(Ctx c, String id) throws IOException {
        if (!needUser(c)) {
            return;
        }
        boolean known = false;
        for (JsonObject comment : comments) {
            known |= str(comment, "id").equals(id);
        }
        if (!known) {
            send(c.ex, 404, error("Not Found"));
            return;
        }
        boolean on = toggle(set(commentLikes, c.uid), id);
        sendData(c, obj("status_code", on ? "comment_liked" : "comment_unliked", "comment_id", id, "like_state", "成功",
                "message", on ? "点赞成功" : "取消点赞"));
    }

    private void reportOptions(Ctx c) throws IOException {
        JsonObject data = obj("ca_nonce", nonce());
        data.add("reasons", reasons);
        sendData(c, data);
    }

    private void report(Ctx c, String hash) throws IOException {
        if (!needUser(c) || post(c, hash) == null) {
            return;
        }
        boolean reason = false;
        for (JsonElement r : reasons) {
            reason |= str(r, "key").equals(c.q.get("reason_id"));
        }
        if (!reason || c.q.getOrDefault("content", "").trim().isEmpty() || !validNonce(c)) {
            send(c.ex, 400, error("举报信息不完整"));
            return;
        }
        sendData(c, obj("status_code", 0, "message", "举报成功", "report_id", "r" + ++nextReportId));
    }

    // ---------------------------------------------------------------- accounts

    private boolean followed(String uid, JsonObject account) {
        return flag(account, "is_default") || set(subscriptions, uid).contains(str(account, "hash_id"));
    }

    private JsonObject accountJson(Ctx c, JsonObject a, boolean withCategories) {
        String hash = str(a, "hash_id");
        int subscribers = 0;
        for (Set<String> s : subscriptions.values()) {
            subscribers += s.contains(hash) ? 1 : 0;
        }
        int count = 0;
        for (JsonObject post : posts.values()) {
            count += str(post, "account").equals(hash) && published(post) <= now() ? 1 : 0;
        }
        JsonObject json = obj("hash_id", hash, "title", str(a, "title"), "title_pinyin", "", "summary", str(a, "summary"),
                "avatar", c.host + "img/avatar_" + hash + ".png", "bg_img", c.host + "img/bg_" + hash + ".png",
                "template", a.get("template").getAsInt(), "is_default", a.get("is_default").getAsInt(),
                "is_recommend", a.get("is_recommend").getAsInt(), "follow_state", followed(c.uid, a) ? 1 : 2,
                "follower_count", a.get("base_followers").getAsInt() + subscribers, "sort", count, "status", 1,
                "category_id", 1, "created_at", time(startMillis));
        if (withCategories) {
            JsonArray categories = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("categories")) {
                JsonArray cat = e.getAsJsonArray();
                categories.add(obj("id", cat.get(0).getAsString(), "title", cat.get(1).getAsString(),
                        "thumbnail", c.host + "img/cat_" + cat.get(0).getAsString() + ".png", "desc", "", "slug", "", "sort", "1",
                        "is_show", "1", "can_comment", "1", "can_like", "1", "can_share", "1", "out_link", ""));
            }
            json.add("categories", obj("data", categories));
        }
        return json;
    }

    private JsonArray accountsOf(Ctx c, JsonObject section) {
        JsonArray array = new JsonArray();
        for (JsonElement hash : section.getAsJsonArray("accounts")) {
            array.add(accountJson(c, accounts.get(hash.getAsString()), false));
        }
        return array;
    }

    private void discovery(Ctx c) throws IOException {
        JsonArray data = new JsonArray();
        for (JsonObject s : sections) {
            JsonObject json = obj("id", str(s, "id"), "title", str(s, "title"), "desc", "", "slug", "", "sort", str(s, "id"),
                    "thumbnail", "", "is_show", "1", "can_comment", "1", "can_like", "1", "can_share", "1", "out_link", "");
            json.add("media_accounts", obj("data", accountsOf(c, s)));
            data.add(json);
        }
        sendData(c, data);
    }

    private void section(Ctx c, String id) throws IOException {
        for (JsonObject s : sections) {
            if (str(s, "id").equals(id)) {
                sendData(c, accountsOf(c, s));
                return;
            }
        }
        send(c.ex, 404, error("Not Found"));
    }

    private void account(Ctx c, String hash) throws IOException {
        JsonObject a = accounts.get(hash);
        if (a == null) {
            send(c.ex, 404, error("Not Found"));
            return;
        }
        sendData(c, accountJson(c, a, true));
    }

    private List<JsonObject> postsOf(String hash, String category) {
        List<JsonObject> list = visible();
        list.removeIf(post -> !str(post, "account").equals(hash) || !category.isEmpty() && !str(post, "category").equals(category));
        return list;
    }

    /** An account's posts; a template-2 account asked without a category gets them grouped. */
    private void accountTimeline(Ctx c, String hash) throws IOException {
        JsonObject a = accounts.get(hash);
        if (a == null) {
            send(c.ex, 404, error("Not Found"));
            return;
        }
        String category = c.q.getOrDefault("category_id", "");
        if (!category.isEmpty() || a.get("template").getAsInt() != 2) {
            sendPage(c, postsOf(hash, category));
            return;
        }
        JsonArray data = new JsonArray();
        if (c.page() == 1) {
            for (JsonElement e : a.getAsJsonArray("categories")) {
                String id = e.getAsJsonArray().get(0).getAsString();
                List<JsonObject> list = postsOf(hash, id);
                JsonObject group = obj("id", id, "title", e.getAsJsonArray().get(1).getAsString(), "thumbnail", "", "desc", "",
                        "slug", "", "sort", "1", "is_show", "1", "can_comment", "1", "can_like", "1", "can_share", "1", "out_link", "");
                group.add("posts", obj("data", postList(c, list.subList(0, Math.min(4, list.size())))));
                data.add(group);
            }
        }
        sendData(c, data);
    }

    private void subscribe(Ctx c, String hash) throws IOException {
        JsonObject a = accounts.get(hash);
        if (!needUser(c)) {
            return;
        }
        if (a == null) {
            send(c.ex, 404, error("Not Found"));
            return;
        }
        if (flag(a, "is_default")) {
            sendData(c, obj("status_code", "item_followed", "hash_id", hash, "follow_state", 1, "message", "默认媒体号无需操作"));
            return;
        }
        boolean on = toggle(set(subscriptions, c.uid), hash);
        sendData(c, obj("status_code", on ? "item_followed" : "item_unfollowed", "hash_id", hash, "follow_state", on ? 1 : 2,
                "message", on ? "关注成功" : "取消关注成功"));
    }

    // ---------------------------------------------------------------- the user

    private List<JsonObject> subscribed(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : accounts.values()) {
            if (followed(uid, a)) {
                list.add(a);
            }
        }
        return list;
    }

    private List<JsonObject> commentsBy(String uid, boolean received) {
        String own = received ? (users.get(uid).has("media_account") ? str(users.get(uid), "media_account") : "-") : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments) {
            boolean mine = str(comment, "user").equals(uid);
            if (received ? !mine && str(posts.get(str(comment, "post")), "account").equals(own) : mine) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparingLong(o -> -o.get("created").getAsLong()));
        return list;
    }

    private void userCenter(Ctx c) throws IOException {
        if (!needUser(c)) {
            return;
        }
        JsonObject data = profile(c, users.get(c.uid));
        data.addProperty("unread_comments", "0");
        data.addProperty("subscriptions_count", subscribed(c.uid).size());
        data.addProperty("comments_count", commentsBy(c.uid, false).size());
        data.addProperty("collections_count", list(collections, c.uid).size());
        sendData(c, data);
    }

    private void userPosts(Ctx c, Map<String, List<String>> lists) throws IOException {
        if (!needUser(c)) {
            return;
        }
        List<JsonObject> list = new ArrayList<>();
        for (String hash : list(lists, c.uid)) {
            list.add(posts.get(hash));
        }
        sendPage(c, list);
    }

    private void userComments(Ctx c, boolean received) throws IOException {
        if (!needUser(c)) {
            return;
        }
        List<JsonObject> list = commentsBy(c.uid, received);
        int from = Math.min((c.page() - 1) * perPage, list.size());
        JsonArray data = new JsonArray();
        for (JsonObject comment : list.subList(from, Math.min(from + perPage, list.size()))) {
            data.add(commentJson(c, comment));
        }
        sendData(c, data);
    }

    private void userSubscriptions(Ctx c) throws IOException {
        if (!needUser(c)) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : subscribed(c.uid)) {
            data.add(accountJson(c, a, false));
        }
        sendData(c, data);
    }

    // ---------------------------------------------------------------- helpers

    private void sendPng(HttpExchange ex, String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        ex.getResponseBody().write(out.toByteArray());
    }

    private void sendData(Ctx c, JsonElement data) throws IOException {
        send(c.ex, 200, obj("data", data));
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        return obj("message", message);
    }

    private static JsonObject message(String message) {
        JsonObject json = obj("message", message);
        json.add("data", JsonNull.INSTANCE);
        return json;
    }

    /** A JSON object from name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                json.add((String) pairs[i], (JsonElement) value);
            } else if (value instanceof Number) {
                json.addProperty((String) pairs[i], (Number) value);
            } else {
                json.addProperty((String) pairs[i], (String) value);
            }
        }
        return json;
    }

    private static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement e : elements) {
            array.add(e);
        }
        return array;
    }

    private static String str(JsonElement e, String key) {
        JsonElement value = e.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsInt() == 1;
    }

    private static <T> Set<T> set(Map<String, Set<T>> map, String key) {
        return map.computeIfAbsent(key == null ? "" : key, k -> new LinkedHashSet<>());
    }

    private static List<String> list(Map<String, List<String>> map, String key) {
        return map.computeIfAbsent(key == null ? "" : key, k -> new ArrayList<>());
    }

    private static boolean toggle(Set<String> set, String value) {
        return set.remove(value) ? false : set.add(value);
    }

    private static int likes(Map<String, Set<String>> map, String id) {
        int count = 0;
        for (Set<String> s : map.values()) {
            count += s.contains(id) ? 1 : 0;
        }
        return count;
    }

    private static void loadOrder(JsonObject seed, Map<String, List<String>> into) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement h : e.getValue().getAsJsonArray()) {
                list(into, e.getKey()).add(h.getAsString());
            }
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
