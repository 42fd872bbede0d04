// Stand-in for the photo service's API (i.instagram.com/api/v1/) and web (www.instagram.com/) servers, for the tests and the start:
// a small HTTP server on 127.0.0.1 computing its answers from stubs/standin/service-data.json.
// A plain socket server: the app's timeline request line carries raw '{' and '"', which com.sun.net.httpserver rejects.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ServiceStandIn {
    public static final String QUERY_POSTS = "e769aa130647d2354c40ea6a439bfc08", QUERY_IGTV = "bc78b344a68ed16dd5d7f264681c4c76",
            QUERY_TIMELINE = "be74df6f00b60e676929508979bee98c", DOC_SHORTCODE = "8845758582119845";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern SESSION = Pattern.compile("sessionid=([^;\\s]+)");

    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> posts = new ArrayList<>(), igtv = new ArrayList<>();
    private final String names;
    private ServerSocket server;
    private String base;

    private record Reply(int code, String type, byte[] body) {
    }

    public ServiceStandIn() throws IOException {
        this(Paths.get("stubs/standin/service-data.json"));
    }

    public ServiceStandIn(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) users.put(str(u, "pk"), u.getAsJsonObject());
        data.getAsJsonArray("posts").forEach(p -> posts.add(p.getAsJsonObject()));
        data.getAsJsonArray("igtv").forEach(p -> igtv.add(p.getAsJsonObject()));
        for (JsonElement b : data.getAsJsonArray("bulk")) {
            boolean tv = str(b, "list").equals("igtv");
            for (int i = 0; i < b.getAsJsonObject().get("count").getAsInt(); i++) {
                String id = String.valueOf(b.getAsJsonObject().get("from").getAsInt() + i);
                JsonObject p = obj("id", id, "shortcode", (tv ? "T" : "D") + id, "owner", str(b, "owner"),
                        "taken_at", b.getAsJsonObject().get("taken_at").getAsLong() + i, "caption", (tv ? "Video " : "Post ") + id,
                        "image", (tv ? "tv" : "p") + id + ".jpg");
                if (tv) p.addProperty("video", "tv" + id + ".mp4");
                (tv ? igtv : posts).add(p);
            }
        }
        names = GSON.toJson(data) + GSON.toJson(posts) + GSON.toJson(igtv);
    }

    /** Starts on 127.0.0.1 with a free port and returns the web base URL; the API base is {@link #apiUrl()}. */
    public String start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        base = "http://127.0.0.1:" + server.getLocalPort() + "/";
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s));
                    c.setDaemon(true);
                    c.start();
                } catch (IOException ignored) {
                }
            }
        }, "service-stand-in");
        t.setDaemon(true);
        t.start();
        return base;
    }

    public String baseUrl() {
        return base;
    }

    public String apiUrl() {
        return base + "api/v1/";
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int i = h.indexOf(':');
                if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
            String body = new String(in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0"))), StandardCharsets.UTF_8);
            Reply r;
            try {
                r = answer(line[0], line[1], headers.getOrDefault("cookie", ""), body);
            } catch (RuntimeException e) {
                r = json(400, obj("message", "bad request", "status", "fail"));
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + r.code + (r.code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + r.type
                    + "\r\nContent-Length: " + r.body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!line[0].equals("HEAD")) out.write(r.body);
            out.flush();
        } catch (IOException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') sb.append((char) c);
        return sb.toString();
    }

    private Reply answer(String method, String target, String cookie, String body) {
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("^/+|/+$", "");
        Map<String, String> p = params(q < 0 ? "" : target.substring(q + 1));
        if (method.equals("POST")) p.putAll(params(body));
        String[] seg = path.split("/");
        if (seg[0].equals("m") && seg.length == 2) return media(seg[1]);
        if (seg.length == 2 && seg[0].matches("p|reel|tv")) return postPage(seg[1]);
        Matcher m = SESSION.matcher(cookie);
        String viewer = m.find() && data.getAsJsonObject("sessions").has(m.group(1)) ? str(data.getAsJsonObject("sessions"), m.group(1)) : null;
        if (viewer == null) return json(401, obj("message", "login_required", "status", "fail", "logout_reason", 2));
        if (path.equals("graphql/query")) return graphql(viewer, p);
        if (!path.startsWith("api/v1/")) return notFound();
        String api = path.substring(7);
        seg = api.split("/");
        if (api.equals("feed/reels_tray")) {
            JsonArray tray = new JsonArray();
            for (String pk : follows(viewer)) {
                List<JsonElement> items = stories(pk);
                if (!items.isEmpty())
                    tray.add(obj("id", pk, "latest_reel_media", items.stream().mapToLong(i -> i.getAsJsonObject().get("taken_at").getAsLong()).max().getAsLong(),
                            "ranked_position", tray.size() + 1, "media_count", items.size(), "user", user(pk)));
            }
            return ok(obj("tray", tray));
        }
        if (api.equals("users/search")) {
            String term = p.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (String pk : users.keySet())
                if ((str(users.get(pk), "username") + "\n" + str(users.get(pk), "full_name")).toLowerCase(Locale.ROOT).contains(term)) found.add(user(pk));
            return ok(obj("users", found, "num_results", found.size()));
        }
        if (api.equals("feed/reels_media")) {
            JsonArray reels = new JsonArray();
            for (String id : p.getOrDefault("reel_ids", "").split(",")) {
                JsonObject reel = id.startsWith("highlight:") ? highlight(id) : null;
                if (reel == null && !users.containsKey(id)) return notFound();
                if (reel == null && !stories(id).isEmpty()) reel = obj("id", id, "user", user(id), "items", items(stories(id)));
                if (reel != null) reels.add(reel);
            }
            return ok(obj("reels_media", reels));
        }
        if (seg.length != 3 || !users.containsKey(seg[1]) && !seg[0].equals("media")) return notFound();
        if (seg[0].equals("users") && seg[2].equals("info")) {
            JsonObject u = user(seg[1]), hd = users.get(seg[1]);
            u.add("hd_profile_pic_url_info", obj("url", url(str(hd, "hd_pic")), "width", 320, "height", 320));
            return ok(obj("user", u));
        }
        if (seg[0].equals("highlights") && seg[2].equals("highlights_tray")) {
            JsonArray tray = new JsonArray();
            JsonArray list = data.getAsJsonObject("highlights").getAsJsonArray(seg[1]);
            if (list != null) for (JsonElement h : list)
                tray.add(obj("id", "highlight:" + str(h, "id"), "title", str(h, "title"), "media_count", h.getAsJsonObject().getAsJsonArray("items").size(),
                        "cover_media", obj("cropped_image_version", obj("url", url(str(h, "cover")), "width", 150, "height", 150)), "user", user(seg[1])));
            return ok(obj("tray", tray));
        }
        if (seg[0].equals("media") && seg[2].equals("info")) {
            JsonObject post = find("id", seg[1].split("_")[0]);
            return post == null ? notFound() : ok(obj("items", List.of(item(post, str(post, "owner"))), "num_results", 1));
        }
        return notFound();
    }

    private Reply graphql(String viewer, Map<String, String> p) {
        JsonObject v = JsonParser.parseString(p.getOrDefault("variables", "{}")).getAsJsonObject();
        if (DOC_SHORTCODE.equals(p.get("doc_id"))) {
            JsonObject post = find("shortcode", str(v, "shortcode"));
            return post == null ? notFound() : ok(obj("data", obj("xdt_shortcode_media", node(post))));
        }
        String hash = p.getOrDefault("query_hash", "");
        boolean timeline = hash.equals(QUERY_TIMELINE);
        String owner = timeline ? viewer : str(v, "id");
        if (!timeline && !hash.equals(QUERY_POSTS) && !hash.equals(QUERY_IGTV)) return json(400, obj("message", "unknown query", "status", "fail"));
        if (!users.containsKey(owner)) return notFound();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : hash.equals(QUERY_IGTV) ? igtv : posts)
            if (timeline ? follows(viewer).contains(str(m, "owner")) : str(m, "owner").equals(owner)) all.add(m);
        all.sort(Comparator.comparingLong((JsonObject m) -> m.get("taken_at").getAsLong()).reversed());
        String after = str(v, timeline ? "fetch_media_item_cursor" : "after");
        int from = after == null || after.isEmpty() ? 0 : Integer.parseInt(after);
        int to = Math.min(all.size(), from + (v.has(timeline ? "fetch_media_item_count" : "first") ? v.get(timeline ? "fetch_media_item_count" : "first").getAsInt() : 12));
        JsonArray edges = new JsonArray();
        for (JsonObject m : all.subList(Math.min(from, to), to)) edges.add(obj("node", node(m)));
        JsonObject page = obj("count", all.size(), "page_info", obj("has_next_page", to < all.size(), "end_cursor", to < all.size() ? String.valueOf(to) : null), "edges", edges);
        JsonObject u = obj("id", owner, "username", str(users.get(owner), "username"), "profile_pic_url", url(str(users.get(owner), "pic")));
        u.add(timeline ? "edge_web_feed_timeline" : hash.equals(QUERY_IGTV) ? "edge_felix_video_timeline" : "edge_owner_to_timeline_media", page);
        return ok(obj("data", obj("user", u)));
    }

    private Reply postPage(String shortcode) {
        JsonObject post = find("shortcode", shortcode);
        if (post == null) return notFound();
        // The page holds only three meta tags, filled from the post's caption, its image link and
        // whether it has a video, and an empty body; the service's real post pages carry far more
        // markup than this.
        String html = "<html><head><meta property=\"og:title\" content=\"" + str(post, "caption") + "\">"
                + "<meta name=\"twitter:image\" content=\"" + url(str(post, "image")) + "\">"
                + "<meta property=\"og:type\" content=\"" + (post.has("video") ? "video" : "instapp:photo") + "\"></head><body></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply media(String name) {
        if (!names.contains("\"" + name + "\"")) return notFound();
        // Videos are only a 16-byte ftyp header with no playable track, and pictures are 32x32
        // PNGs of a single colour whose hue comes from the low 8 bits of the name's hashCode,
        // unlike the service, which serves the actual photos and videos.
        if (name.endsWith(".mp4")) return new Reply(200, "video/mp4", new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, Color.HSBtoRGB((name.hashCode() & 255) / 255f, .5f, .9f));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", png.toByteArray());
    }

    private JsonObject highlight(String reelId) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("highlights").entrySet())
            for (JsonElement h : e.getValue().getAsJsonArray())
                if (reelId.equals("highlight:" + str(h, "id")))
                    return obj("id", reelId, "title", str(h, "title"), "user", user(e.getKey()), "items", items(h.getAsJsonObject().getAsJsonArray("items")));
        return null;
    }

    private JsonArray items(Iterable<JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement s : list) a.add(item(s.getAsJsonObject(), null));
        return a;
    }

    /** A story or media item of the API (ModelInstaItem, Item). */
    private JsonObject item(JsonObject m, String owner) {
        boolean video = m.has("video"), sidecar = m.has("children");
        JsonObject i = obj("id", str(m, "id") + (owner == null ? "" : "_" + owner), "pk", str(m, "id"), "code", str(m, "shortcode"),
                "taken_at", m.has("taken_at") ? m.get("taken_at").getAsLong() : 0, "media_type", sidecar ? 8 : video ? 2 : 1,
                "image_versions2", obj("candidates", List.of(obj("url", url(str(m, "image")), "width", 640, "height", 640))));
        if (video) i.add("video_versions", arr(obj("type", 101, "url", url(str(m, "video")), "width", 640, "height", 640)));
        if (owner != null) {
            i.add("user", user(owner));
            i.add("caption", m.has("caption") ? obj("text", str(m, "caption")) : JsonNull.INSTANCE);
        }
        if (sidecar) {
            JsonArray c = new JsonArray();
            for (JsonElement ch : m.getAsJsonArray("children")) c.add(item(ch.getAsJsonObject(), null));
            i.add("carousel_media", c);
        }
        return i;
    }

    /** A graphql media node (posts, IGTV, timeline, xdt_shortcode_media); children nodes have no owner. */
    private JsonObject node(JsonObject m) {
        boolean video = m.has("video"), sidecar = m.has("children");
        String img = url(str(m, "image"));
        JsonObject n = obj("__typename", sidecar ? "GraphSidecar" : video ? "GraphVideo" : "GraphImage", "id", str(m, "id"), "is_video", video,
                "display_url", img, "thumbnail_src", img, "dimensions", obj("height", 640, "width", 640),
                "display_resources", arr(obj("src", img, "config_width", 640, "config_height", 640)));
        if (video) n.addProperty("video_url", url(str(m, "video")));
        if (m.has("title")) n.addProperty("title", str(m, "title"));
        if (m.has("owner")) {
            String o = str(m, "owner");
            n.addProperty("shortcode", str(m, "shortcode"));
            n.addProperty("taken_at_timestamp", m.get("taken_at").getAsLong());
            n.add("owner", obj("id", o, "username", str(users.get(o), "username"), "full_name", str(users.get(o), "full_name"),
                    "profile_pic_url", url(str(users.get(o), "pic")), "is_verified", false));
            n.add("edge_media_to_caption", obj("edges", m.has("caption") ? arr(obj("node", obj("text", str(m, "caption")))) : new JsonArray()));
            // Like counts come from an optional "likes" field, which gives 0 when absent, but
            // comment counts are always 0 and viewer_has_liked and viewer_has_saved are always
            // false, fixed values where the service reports each post's real ones.
            n.add("edge_media_preview_like", obj("count", m.has("likes") ? m.get("likes").getAsInt() : 0));
            n.add("edge_media_preview_comment", obj("count", 0));
            n.addProperty("viewer_has_liked", false);
            n.addProperty("viewer_has_saved", false);
        }
        if (sidecar) {
            JsonArray c = new JsonArray();
            for (JsonElement ch : m.getAsJsonArray("children")) c.add(obj("node", node(ch.getAsJsonObject())));
            n.add("edge_sidecar_to_children", obj("edges", c));
        }
        return n;
    }

    private JsonObject user(String pk) {
        JsonObject u = users.get(pk);
        return obj("pk", pk, "username", str(u, "username"), "full_name", str(u, "full_name"), "profile_pic_url", url(str(u, "pic")),
                "profile_pic_id", pk + "_" + pk, "is_private", false);
    }

    private List<String> follows(String pk) {
        List<String> l = new ArrayList<>();
        JsonArray a = data.getAsJsonObject("follows").getAsJsonArray(pk);
        if (a != null) a.forEach(e -> l.add(e.getAsString()));
        return l;
    }

    private List<JsonElement> stories(String pk) {
        JsonArray a = data.getAsJsonObject("stories").getAsJsonArray(pk);
        return a == null ? List.of() : a.asList();
    }

    private JsonObject find(String key, String value) {
        for (List<JsonObject> l : List.of(posts, igtv)) for (JsonObject m : l) if (str(m, key) != null && str(m, key).equals(value)) return m;
        return null;
    }

    private String url(String name) {
        return base + "m/" + name;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> p = new HashMap<>();
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return p;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof List ? GSON.toJsonTree(v)
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static Reply ok(JsonObject o) {
        o.addProperty("status", "ok");
        return json(200, o);
    }

    private static Reply notFound() {
        return json(404, obj("message", "Not Found", "status", "fail"));
    }

    private static Reply json(int code, JsonObject o) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
