/*
 * Stand-in for the social network's API server, for tests and local runs: the private api/v1 host, the web host
 * (GraphQL queries, "?__a=1" pages, the login page) and the licence server's verify_app, which
 * always refuses.
 * It answers on loopback from data its caller seeds; InstaClient reaches it through the system property
 * "instalib.server" (InstaClient.SERVER_PROPERTY), LicenseManager and the app's login screen through the same
 * property.
 */
package fakeserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * In-memory replacement of the social network's API server. Seed it, {@link #start()} it, point the app at
 * {@link #url()} with {@code System.setProperty("instalib.server", server.url())}, {@link #stop()} it.
 *
 * <p>Seeding API (every method may be called before or after start; all of them are synchronized):
 * <ul>
 * <li>{@code User addUser(long pk, String username, String fullName)}; the returned user's {@code isPrivate},
 *     {@code isVerified}, {@code biography} may be set before requests that should see them.</li>
 * <li>{@code follow(long followerPk, long followeePk)}, {@code unfollow(followerPk, followeePk)}: follower lists
 *     come newest first.</li>
 * <li>{@code block(long blockerPk, long blockedPk)}: drops the follows both ways; for the blocked viewer the
 *     blocker no longer exists: its "/{username}/?__a=1" page answers {@code {}} (no "graphql"), its info,
 *     friendship and feeds 404, and it is left out of every list. A request without cookie still sees it; an
 *     unknown username's page is 404.</li>
 * <li>{@code Media addMedia(long ownerPk, int mediaType, long takenAt, String caption)}: mediaType 1 image,
 *     2 video, 8 carousel (of two images); media id is "pk_ownerPk", its shortcode is the
 *     pk in the web's base-64 alphabet; set {@code title} to make a video an IGTV video, {@code viewCount} for
 *     video views, {@code childResources} false for a carousel whose children lack "display_resources".</li>
 * <li>{@code like(String mediaId, long userPk)}, {@code long comment(String mediaId, long userPk, String text)}
 *     (returns the comment pk).</li>
 * <li>{@code Story addStory(long ownerPk, int mediaType, long takenAt, boolean archived)}: a story that is not
 *     archived is live (reels tray, reel_media); the owner's archive (day shells, reels_media) holds only the
 *     owner's archived stories. {@code viewStory(String storyId, long viewerPk)}, {@code archive(String storyId)}.</li>
 * <li>{@code setPageSize(int)} (default 10): the size of every paged list (GraphQL pages: the smaller of this and
 *     {@code first}).</li>
 * <li>{@code start()}, {@code String url()} ("http://127.0.0.1:PORT"), {@code stop()}.</li>
 * </ul>
 *
 * <p>The current user is {@code ds_user_id} of the Cookie header; api/v1 calls without a cookie naming a seeded
 * user get 403 {@code {"message":"login_required","status":"fail"}}. Cursors ({@code max_id}, {@code after}, {@code min_id}) are offsets handed out as
 * {@code next_max_id} / {@code end_cursor} / {@code next_min_id}; {@code next_max_id} is absent on the last page.
 * A private account's lists and media answer 400 "Not authorized to view user" to non-followers.
 *
 * <p>GraphQL variables read: {@code id}, {@code shortcode}, {@code first}, {@code after}.
 * {@code feed/reels_media/} takes the reel ids ("archiveDay:D" or a user pk) from {@code signed_body}: "SIGNATURE.{"user_ids":[...]}", a JSON array, or a
 * comma-separated list. {@code friendships/show_many/} takes {@code user_ids} comma-separated.
 */
public final class InstaServer {

    public static final class User {
        public final long pk;
        public String username, fullName, biography = "";
        public boolean isPrivate, isVerified;

        User(long pk, String username, String fullName) {
            this.pk = pk;
            this.username = username;
            this.fullName = fullName;
        }
    }

    public static final class Comment {
        public final long pk, userPk, createdAt;
        public final String text;

        Comment(long pk, long userPk, long createdAt, String text) {
            this.pk = pk;
            this.userPk = userPk;
            this.createdAt = createdAt;
            this.text = text;
        }
    }

    public static final class Media {
        public final long pk, ownerPk, takenAt;
        public final String id, code, caption;
        public final int mediaType, carouselCount;
        public int viewCount;
        public String title;
        /** False: the carousel's children come without "display_resources", as some answers give them. */
        public boolean childResources = true;
        public final List<Long> likers = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();

        Media(long pk, long ownerPk, int mediaType, long takenAt, String caption) {
            this.pk = pk;
            this.ownerPk = ownerPk;
            this.mediaType = mediaType;
            this.takenAt = takenAt;
            this.caption = caption;
            this.id = pk + "_" + ownerPk;
            this.code = shortcode(pk);
            this.carouselCount = mediaType == 8 ? 2 : 0;
        }
    }

    public static final class Story {
        public final long pk, ownerPk, takenAt;
        public final String id;
        public final int mediaType;
        public boolean archived;
        public final List<Long> viewers = new ArrayList<>();

        Story(long pk, long ownerPk, int mediaType, long takenAt, boolean archived) {
            this.pk = pk;
            this.ownerPk = ownerPk;
            this.mediaType = mediaType;
            this.takenAt = takenAt;
            this.archived = archived;
            this.id = pk + "_" + ownerPk;
        }
    }

    private static final int DAY = 86400;

    private final Map<Long, User> users = new LinkedHashMap<>();
    /** Follow edges {follower, followee}, oldest first. */
    private final List<long[]> follows = new ArrayList<>();
    private final Map<Long, Set<Long>> blocks = new HashMap<>();
    private final Map<String, Media> medias = new LinkedHashMap<>();
    private final Map<String, Story> stories = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private long nextPk = 1000000;
    private int pageSize = 10;
    private HttpServer http;
    private ExecutorService executor;

    // ---- seeding ----

    public synchronized User addUser(long pk, String username, String fullName) {
        User user = new User(pk, username, fullName);
        users.put(pk, user);
        return user;
    }

    public synchronized void follow(long followerPk, long followeePk) {
        if (!follows(followerPk, followeePk)) {
            follows.add(new long[]{followerPk, followeePk});
        }
    }

    public synchronized void unfollow(long followerPk, long followeePk) {
        follows.removeIf(e -> e[0] == followerPk && e[1] == followeePk);
    }

    public synchronized void block(long blockerPk, long blockedPk) {
        blocks.computeIfAbsent(blockerPk, k -> new HashSet<>()).add(blockedPk);
        unfollow(blockerPk, blockedPk);
        unfollow(blockedPk, blockerPk);
    }

    public synchronized Media addMedia(long ownerPk, int mediaType, long takenAt, String caption) {
        Media media = new Media(nextPk++, ownerPk, mediaType, takenAt, caption);
        nextPk += media.carouselCount; // the children's pks
        medias.put(media.id, media);
        return media;
    }

    public synchronized void like(String mediaId, long userPk) {
        List<Long> likers = media(mediaId).likers;
        if (!likers.contains(userPk)) {
            likers.add(userPk);
        }
    }

    public synchronized long comment(String mediaId, long userPk, String text) {
        Comment comment = new Comment(nextPk++, userPk, System.currentTimeMillis() / 1000, text);
        media(mediaId).comments.add(comment);
        return comment.pk;
    }

    public synchronized Story addStory(long ownerPk, int mediaType, long takenAt, boolean archived) {
        Story story = new Story(nextPk++, ownerPk, mediaType, takenAt, archived);
        stories.put(story.id, story);
        return story;
    }

    public synchronized void viewStory(String storyId, long viewerPk) {
        List<Long> viewers = story(storyId).viewers;
        if (!viewers.contains(viewerPk)) {
            viewers.add(viewerPk);
        }
    }

    public synchronized void archive(String storyId) {
        story(storyId).archived = true;
    }

    public synchronized void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- data rules ----

    private Media media(String idOrPk) {
        Media media = medias.get(idOrPk);
        if (media == null) {
            media = medias.values().stream().filter(m -> String.valueOf(m.pk).equals(idOrPk)).findFirst().orElse(null);
        }
        return media;
    }

    private Story story(String idOrPk) {
        Story story = stories.get(idOrPk);
        if (story == null) {
            story = stories.values().stream().filter(s -> String.valueOf(s.pk).equals(idOrPk)).findFirst().orElse(null);
        }
        return story;
    }

    private boolean follows(long follower, long followee) {
        return follows.stream().anyMatch(e -> e[0] == follower && e[1] == followee);
    }

    private boolean blocks(long blocker, long blocked) {
        return blocks.getOrDefault(blocker, Collections.emptySet()).contains(blocked);
    }

    /** A user that blocks the viewer does not exist for that viewer. */
    private User visible(Long viewer, Long pk) {
        User user = pk == null ? null : users.get(pk);
        return user == null || viewer != null && blocks(user.pk, viewer) ? null : user;
    }

    private boolean canSee(Long viewer, User owner) {
        return !owner.isPrivate || viewer != null && (viewer == owner.pk || follows(viewer, owner.pk));
    }

    private List<User> visibleUsers(Long viewer, Collection<Long> pks) {
        return pks.stream().map(pk -> visible(viewer, pk)).filter(u -> u != null).collect(Collectors.toList());
    }

    /** Followers (column 0 of edges whose column 1 is pk) or followings, newest first. */
    private List<Long> edges(long pk, boolean followers) {
        List<Long> result = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            long[] e = follows.get(i);
            if (e[followers ? 1 : 0] == pk) {
                result.add(e[followers ? 0 : 1]);
            }
        }
        return result;
    }

    private List<Media> mediasOf(long ownerPk) {
        List<Media> list = medias.values().stream().filter(m -> m.ownerPk == ownerPk).collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.takenAt, a.takenAt));
        return list;
    }

    private List<Story> liveStories(long ownerPk) {
        return stories.values().stream().filter(s -> s.ownerPk == ownerPk && !s.archived).collect(Collectors.toList());
    }

    /** The archive's day reels of the owner, newest day first: "archiveDay:<day start>" to that day's archived stories. */
    private TreeMap<String, List<Story>> archiveDays(long ownerPk) {
        TreeMap<String, List<Story>> days = new TreeMap<>(Collections.reverseOrder());
        for (Story s : stories.values()) {
            if (s.ownerPk == ownerPk && s.archived) {
                days.computeIfAbsent("archiveDay:" + (s.takenAt - s.takenAt % DAY), k -> new ArrayList<>()).add(s);
            }
        }
        return days;
    }

    private static int start(String cursor) {
        return cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
    }

    private static <T> List<T> slice(List<T> all, String cursor, int size) {
        int from = Math.min(start(cursor), all.size());
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The cursor after this page, null on the last page. */
    private static String next(List<?> all, String cursor, int size) {
        int to = start(cursor) + size;
        return to < all.size() ? String.valueOf(to) : null;
    }

    private static Map<String, Object> pageInfo(List<?> all, String cursor, int size) {
        return obj("has_next_page", next(all, cursor, size) != null,
                "end_cursor", String.valueOf(Math.min(all.size(), start(cursor) + size)));
    }

    static String shortcode(long pk) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        StringBuilder code = new StringBuilder();
        for (long rest = pk; rest > 0; rest /= 64) {
            code.insert(0, alphabet.charAt((int) (rest % 64)));
        }
        return code.toString();
    }

    // ---- JSON shapes ----

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private String picture(String kind, long pk) {
        return url() + "/" + kind + "/" + pk + (kind.endsWith("video") ? ".mp4" : ".jpg");
    }

    private Map<String, Object> friendship(Long viewer, User user) {
        // Follow requests and restrictions are not modelled, so incoming_request, outgoing_request
        // and is_restricted are always false in this stub. The real service reports true for them
        // when they apply.
        return obj("following", viewer != null && follows(viewer, user.pk),
                "followed_by", viewer != null && follows(user.pk, viewer),
                "blocking", viewer != null && blocks(viewer, user.pk),
                "is_private", user.isPrivate, "incoming_request", false, "outgoing_request", false,
                "is_restricted", false);
    }

    private long latestReel(User user) {
        return liveStories(user.pk).stream().mapToLong(s -> s.takenAt).max().orElse(0);
    }

    /** The private API's short user (User, UserShort, BestUserModel, CaptionUser, StoryViewerUserModel). */
    private Map<String, Object> userShort(Long viewer, User user) {
        return obj("pk", user.pk, "username", user.username, "full_name", user.fullName,
                "profile_pic_url", picture("profile", user.pk), "profile_pic_id", user.pk + "_" + user.pk,
                "is_private", user.isPrivate, "is_verified", user.isVerified, "is_favorite", false,
                "is_unpublished", false, "has_anonymous_profile_picture", false, "latest_reel_media", latestReel(user),
                "friendship_status", viewer == null ? null : friendship(viewer, user));
    }

    /** users/{id}/info and accounts/current_user (FriendModel, User). */
    private Map<String, Object> userInfo(Long viewer, User user) {
        Map<String, Object> pic = obj("url", picture("profile_hd", user.pk), "width", 320, "height", 320);
        Map<String, Object> info = userShort(viewer, user);
        info.putAll(obj("biography", user.biography, "hd_profile_pic_url_info", pic,
                "hd_profile_pic_versions", List.of(pic), "media_count", mediasOf(user.pk).size(),
                "follower_count", edges(user.pk, true).size(), "following_count", edges(user.pk, false).size()));
        return info;
    }

    private Map<String, Object> graphUser(Long viewer, User user) {
        return obj("id", String.valueOf(user.pk), "username", user.username, "full_name", user.fullName,
                "profile_pic_url", picture("profile", user.pk), "is_private", user.isPrivate,
                "is_verified", user.isVerified, "followed_by_viewer", viewer != null && follows(viewer, user.pk),
                "follows_viewer", viewer != null && follows(user.pk, viewer), "requested_by_viewer", false);
    }

    private List<Map<String, Object>> candidates(String kind, long pk) {
        return List.of(obj("url", picture(kind, pk), "width", 1080, "height", 1080, "scans_profile", ""));
    }

    /** A media node of the web's GraphQL answers and "/tv/{shortcode}/?__a=1". */
    private Map<String, Object> mediaNode(Long viewer, Media m) {
        User owner = users.get(m.ownerPk);
        String display = picture("media", m.pk);
        // Every media and every carousel child reports 1080 by 1080 with a single display resource
        // in this stub. Real posts carry their own dimensions and several resolutions.
        List<Map<String, Object>> resources = List.of(obj("src", display, "config_width", 1080, "config_height", 1080));
        Map<String, Object> dimensions = obj("height", 1080, "width", 1080);
        List<Map<String, Object>> children = new ArrayList<>();
        for (int i = 1; i <= m.carouselCount; i++) {
            String child = picture("media", m.pk + i);
            children.add(obj("node", obj("__typename", "GraphImage", "id", String.valueOf(m.pk + i),
                    "is_video", false, "display_url", child, "dimensions", dimensions,
                    "display_resources", m.childResources
                            ? List.of(obj("src", child, "config_width", 1080, "config_height", 1080)) : null)));
        }
        Map<String, Object> ownerNode = graphUser(viewer, owner);
        // comments_disabled and viewer_has_saved are always false in this stub, whatever the media
        // or viewer. On the real service they are true for posts with comments turned off or saved
        // by the viewer.
        return obj("__typename", m.mediaType == 8 ? "GraphSidecar" : m.mediaType == 2 ? "GraphVideo" : "GraphImage",
                "id", String.valueOf(m.pk), "shortcode", m.code, "display_url", display, "thumbnail_src", display,
                "thumbnail_resources", resources, "display_resources", resources, "dimensions", dimensions,
                "is_video", m.mediaType == 2, "video_url", m.mediaType == 2 ? picture("video", m.pk) : null,
                "video_view_count", m.mediaType == 2 ? m.viewCount : null, "title", m.title,
                "taken_at_timestamp", m.takenAt, "comments_disabled", false,
                "viewer_has_liked", viewer != null && m.likers.contains(viewer), "viewer_has_saved", false,
                "edge_media_preview_like", obj("count", m.likers.size(), "edges", List.of()),
                "edge_liked_by", obj("count", m.likers.size()),
                "edge_media_to_comment", obj("count", m.comments.size()),
                "edge_media_preview_comment", obj("count", m.comments.size(), "edges", List.of()),
                "edge_media_to_caption", obj("edges", m.caption == null ? List.of()
                        : List.of(obj("node", obj("text", m.caption)))),
                "edge_sidecar_to_children", m.carouselCount > 0 ? obj("edges", children) : null,
                "owner", ownerNode);
    }

    /** A story item (StoryItemModel, ReelItem); viewer counts only for the owner. */
    private Map<String, Object> storyItem(Long viewer, Story s) {
        boolean own = viewer != null && viewer == s.ownerPk;
        // Every video story reports a duration of 15 seconds in this stub, since a Story holds no
        // length. Real stories report their own length.
        return obj("id", s.id, "pk", s.pk, "code", shortcode(s.pk), "media_type", s.mediaType,
                "taken_at", s.takenAt, "expiring_at", s.takenAt + DAY, "is_reel_media", true,
                "image_versions2", obj("candidates", candidates("story", s.pk)),
                "video_versions", s.mediaType == 2 ? List.of(obj("id", String.valueOf(s.pk), "type", 101,
                        "url", picture("story_video", s.pk), "width", 720, "height", 1280)) : null,
                "video_duration", s.mediaType == 2 ? 15.0 : null, "story_is_saved_to_archive", true,
                "viewer_count", own ? s.viewers.size() : null, "total_viewer_count", own ? s.viewers.size() : null,
                "user", userShort(viewer, users.get(s.ownerPk)));
    }

    /** A reel (UserStoryResponseModel, Tray, Reels). */
    private Map<String, Object> reel(Long viewer, Object id, User owner, List<Story> items, String type) {
        long latest = items.stream().mapToLong(s -> s.takenAt).max().orElse(0);
        long seen = viewer == null ? 0 : items.stream().filter(s -> s.viewers.contains(viewer))
                .mapToLong(s -> s.takenAt).max().orElse(0);
        return obj("id", id, "user", userShort(viewer, owner), "reel_type", type, "latest_reel_media", latest,
                "expiring_at", items.isEmpty() ? null : latest + DAY, "seen", seen, "media_count", items.size(),
                "media_ids", items.stream().map(s -> s.pk).collect(Collectors.toList()),
                "items", items.stream().map(s -> storyItem(viewer, s)).collect(Collectors.toList()));
    }

    // ---- HTTP ----

    private static final class Answer extends RuntimeException {
        final int code;
        final Object body;

        Answer(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static Answer fail(int code, String message) {
        return new Answer(code, obj("message", message, "status", "fail"));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private Long viewer(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        // Only the ds_user_id cookie decides who the viewer is; the sessionid cookie that
        // loginPage sets is never checked. Any request carrying a seeded user's ds_user_id
        // therefore acts as that user, unlike the real service, which authenticates the session by
        // sessionid.
        Matcher m = Pattern.compile("(?:^|;)\\s*ds_user_id=(\\d+)").matcher(cookie == null ? "" : cookie);
        return m.find() && users.containsKey(Long.parseLong(m.group(1))) ? Long.parseLong(m.group(1)) : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        Object body;
        try {
            String payload = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().replaceAll("/+$", "").equals("/accounts/login")) {
                loginPage(exchange, payload);
                return;
            }
            synchronized (this) {
                body = route(exchange, payload);
            }
            code = 200;
        } catch (Answer answer) {
            code = answer.code;
            body = answer.body;
        } catch (RuntimeException e) {
            code = 400;
            body = obj("message", String.valueOf(e), "status", "fail");
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The web login page (the app's login screen loads it): a form; posting the username of a seeded user
     * signs in as that user, i.e. sets the session's cookies ds_user_id and sessionid.
     */
    private void loginPage(HttpExchange exchange, String payload) throws IOException {
        // The password field is never read: posting a seeded user's username with any password
        // signs in here, whereas the real login page checks the password.
        String username = form(payload).get("username");
        User user;
        synchronized (this) {
            user = users.values().stream().filter(u -> u.username.equals(username)).findFirst().orElse(null);
        }
        String page = "<form method=\"post\"><input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<button>Log in</button></form>";
        if (user != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + user.pk + "; Path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + user.pk + "%3A" + java.util.UUID.randomUUID() + "; Path=/");
            page = "Logged in as " + user.username;
        }
        byte[] bytes = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange, String payload) {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> f = form(payload);
        Long viewer = viewer(exchange);
        if (path.equals("/verify_app")) {
            return obj("status", "fail", "valid", false); // the licence server's stand-in refuses every key
        }
        if (path.startsWith("/api/v1/")) {
            if (viewer == null) {
                throw fail(403, "login_required");
            }
            return api(path.substring("/api/v1/".length()).split("/"), q, f, viewer);
        }
        if (path.equals("/graphql/query")) {
            return graphql(q.get("query_hash"), JsonParser.parseString(q.getOrDefault("variables", "{}"))
                    .getAsJsonObject(), viewer);
        }
        String[] parts = path.substring(1).split("/");
        if ("1".equals(q.get("__a")) && parts.length == 2 && parts[0].equals("tv")) {
            Media m = medias.values().stream().filter(x -> x.code.equals(parts[1])).findFirst().orElse(null);
            return obj("graphql", obj("shortcode_media", mediaNode(viewer, visibleMedia(viewer, m))));
        }
        if ("1".equals(q.get("__a")) && parts.length == 1) {
            User u = users.values().stream().filter(x -> x.username.equals(parts[0])).findFirst().orElse(null);
            if (u == null) {
                throw fail(404, "Page Not Found");
            }
            if (visible(viewer, u.pk) == null) {
                return obj(); // what a viewer the account blocks gets
            }
            Map<String, Object> user = graphUser(viewer, u);
            user.putAll(obj("biography", u.biography, "profile_pic_url_hd", picture("profile_hd", u.pk),
                    "blocked_by_viewer", viewer != null && blocks(viewer, u.pk), "has_blocked_viewer", false,
                    "has_requested_viewer", false, "restricted_by_viewer", false, "country_block", false,
                    "external_url", "", "external_url_linkshimmed", "", "has_ar_effects", false, "has_channel", false,
                    "is_business_account", false, "is_joined_recently", false, "business_category_name", "",
                    "category_id", "", "overall_category_name", "", "connected_fb_page", "",
                    "edge_followed_by", obj("count", edges(u.pk, true).size()),
                    "edge_follow", obj("count", edges(u.pk, false).size())));
            return obj("graphql", obj("user", user), "logging_page_id", "profilePage_" + u.pk);
        }
        throw fail(404, "Page Not Found");
    }

    private User visibleOwner(Long viewer, String pk) {
        User user = visible(viewer, Long.parseLong(pk));
        if (user == null) {
            throw fail(404, "User not found");
        }
        if (!canSee(viewer, user)) {
            throw fail(400, "Not authorized to view user");
        }
        return user;
    }

    private Media visibleMedia(Long viewer, Media m) {
        if (m == null || visible(viewer, m.ownerPk) == null) {
            throw fail(404, "Media not found or unavailable");
        }
        visibleOwner(viewer, String.valueOf(m.ownerPk));
        return m;
    }

    private Object api(String[] p, Map<String, String> q, Map<String, String> f, long viewer) {
        String route = Arrays.stream(p).map(part -> part.matches("\\d+(_\\d+)?") ? "{}" : part)
                .collect(Collectors.joining("/"));
        String maxId = q.get("max_id");
        int size = pageSize;
        switch (route) {
            case "accounts/current_user":
                return obj("user", userInfo(viewer, users.get(viewer)), "status", "ok");
            case "users/{}/info": {
                User u = visible(viewer, Long.parseLong(p[1]));
                if (u == null) {
                    throw fail(404, "User not found");
                }
                return obj("user", userInfo(viewer, u), "status", "ok");
            }
            case "friendships/show/{}": {
                User u = visible(viewer, Long.parseLong(p[2]));
                if (u == null) {
                    throw fail(404, "User not found");
                }
                Map<String, Object> status = friendship(viewer, u);
                status.put("status", "ok");
                return status;
            }
            case "friendships/show_many": {
                Map<String, Object> statuses = new LinkedHashMap<>();
                for (String id : f.getOrDefault("user_ids", "").split(",")) {
                    User u = id.trim().isEmpty() ? null : visible(viewer, Long.parseLong(id.trim()));
                    if (u != null) {
                        statuses.put(String.valueOf(u.pk), friendship(viewer, u));
                    }
                }
                return obj("friendship_statuses", statuses, "status", "ok");
            }
            case "friendships/create/{}":
            case "friendships/destroy/{}": {
                User u = visible(viewer, Long.parseLong(p[2]));
                if (u == null || blocks(viewer, u.pk)) {
                    throw fail(400, "User not found");
                }
                // Following a private account adds the follow edge at once in this stub, so the
                // follower can see the account's lists and media right away. The real service
                // instead leaves a pending request until the owner approves it.
                if (p[1].equals("create")) {
                    follow(viewer, u.pk);
                } else {
                    unfollow(viewer, u.pk);
                }
                return obj("friendship_status", friendship(viewer, u), "status", "ok");
            }
            case "friendships/{}/followers":
            case "friendships/{}/following": {
                User owner = visibleOwner(viewer, p[1]);
                String query = q.getOrDefault("query", "").toLowerCase();
                List<User> all = visibleUsers(viewer, edges(owner.pk, p[2].equals("followers"))).stream()
                        .filter(u -> u.username.toLowerCase().contains(query) || u.fullName.toLowerCase().contains(query))
                        .collect(Collectors.toList());
                return obj("users", slice(all, maxId, size).stream().map(u -> userShort(viewer, u))
                        .collect(Collectors.toList()), "next_max_id", next(all, maxId, size), "page_size", size,
                        "big_list", next(all, maxId, size) != null, "friend_requests", obj(), "status", "ok");
            }
            case "feed/user/{}/reel_media": {
                User owner = visibleOwner(viewer, p[2]);
                Map<String, Object> answer = reel(viewer, owner.pk, owner, liveStories(owner.pk), "user_reel");
                answer.put("status", "ok");
                return answer;
            }
            case "feed/reels_tray": {
                List<Long> owners = new ArrayList<>(List.of(viewer));
                owners.addAll(edges(viewer, false));
                List<Map<String, Object>> tray = new ArrayList<>();
                for (User u : visibleUsers(viewer, owners)) {
                    if (!liveStories(u.pk).isEmpty()) {
                        tray.add(reel(viewer, String.valueOf(u.pk), u, liveStories(u.pk), "user_reel"));
                    }
                }
                // The viewer's own reel goes first and the rest are ordered by latest story,
                // newest first. The real tray is ordered by the service's own ranking instead.
                tray.sort((a, b) -> a.get("id").equals(String.valueOf(viewer)) ? -1 : b.get("id")
                        .equals(String.valueOf(viewer)) ? 1 : Long.compare((Long) b.get("latest_reel_media"),
                        (Long) a.get("latest_reel_media")));
                for (int i = 0; i < tray.size(); i++) {
                    tray.get(i).put("ranked_position", i + 1);
                }
                return obj("tray", tray, "story_ranking_token", "tray:" + viewer, "status", "ok");
            }
            case "archive/reel/day_shells": {
                List<Map.Entry<String, List<Story>>> all = new ArrayList<>(archiveDays(viewer).entrySet());
                return obj("items", slice(all, maxId, size).stream().map(e -> obj("id", e.getKey(),
                        "timestamp", Long.parseLong(e.getKey().substring("archiveDay:".length())),
                        "media_count", e.getValue().size(), "reel_type", "archive_day_reel",
                        "latest_reel_media", e.getValue().stream().mapToLong(s -> s.takenAt).max().orElse(0)))
                        .collect(Collectors.toList()), "max_id", next(all, maxId, size),
                        "more_available", next(all, maxId, size) != null, "num_results", all.size(), "status", "ok");
            }
            case "feed/reels_media": {
                Map<String, Object> reels = new LinkedHashMap<>();
                for (String id : reelIds(f.getOrDefault("signed_body", ""))) {
                    List<Story> items = null;
                    User owner = users.get(viewer);
                    String type = "user_reel";
                    if (id.startsWith("archiveDay:")) {
                        items = archiveDays(viewer).get(id);
                        type = "archive_day_reel";
                    } else if (id.matches("\\d+")) {
                        owner = visible(viewer, Long.parseLong(id));
                        items = owner == null || !canSee(viewer, owner) ? null : liveStories(owner.pk);
                    }
                    if (items != null) {
                        reels.put(id, reel(viewer, id, owner, items, type));
                    }
                }
                return obj("reels", reels, "status", "ok");
            }
            case "media/{}/likers": {
                Media m = visibleMedia(viewer, media(p[1]));
                List<User> likers = visibleUsers(viewer, m.likers);
                return obj("users", likers.stream().map(u -> userShort(viewer, u)).collect(Collectors.toList()),
                        "user_count", likers.size(), "status", "ok");
            }
            case "media/{}/comments": {
                Media m = visibleMedia(viewer, media(p[1]));
                String minId = q.get("min_id");
                List<Comment> all = m.comments.stream().filter(c -> visible(viewer, c.userPk) != null)
                        .collect(Collectors.toList());
                // Comment likes and replies are not modelled: each comment reports zero likes and
                // zero child comments, and has type 0. Real comments carry their actual counts.
                return obj("comments", slice(all, minId, size).stream().map(c -> obj("pk", c.pk, "user_id", c.userPk,
                        "text", c.text, "created_at", c.createdAt, "created_at_utc", c.createdAt, "type", 0,
                        "comment_like_count", 0, "child_comment_count", 0, "user", userShort(viewer, users.get(c.userPk))))
                        .collect(Collectors.toList()), "comment_count", all.size(),
                        "has_more_comments", next(all, minId, size) != null, "next_min_id", next(all, minId, size),
                        "caption", m.caption == null ? null : obj("pk", m.pk, "text", m.caption, "user_id", m.ownerPk),
                        "comment_likes_enabled", true, "status", "ok");
            }
            case "media/{}/list_reel_media_viewer": {
                Story s = story(p[1]);
                if (s == null || s.ownerPk != viewer) {
                    throw fail(400, "Media not found or unavailable");
                }
                List<User> all = visibleUsers(viewer, s.viewers);
                return obj("users", slice(all, maxId, size).stream().map(u -> userShort(viewer, u))
                        .collect(Collectors.toList()), "next_max_id", next(all, maxId, size),
                        "user_count", all.size(), "total_viewer_count", all.size(), "status", "ok");
            }
            default:
                throw fail(404, "Page Not Found");
        }
    }

    private static List<String> reelIds(String signedBody) {
        int json = signedBody.replaceAll("(?s)[\\[{].*", "").length();
        if (json == signedBody.length()) {
            return List.of(signedBody.split("\\s*,\\s*"));
        }
        JsonElement parsed = JsonParser.parseString(signedBody.substring(json));
        if (parsed.isJsonObject()) {
            JsonObject object = parsed.getAsJsonObject();
            parsed = object.has("user_ids") ? object.get("user_ids") : object.get("reel_ids");
        }
        List<String> ids = new ArrayList<>();
        parsed.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    private Object graphql(String hash, JsonObject v, Long viewer) {
        String after = v.has("after") && !v.get("after").isJsonNull() ? v.get("after").getAsString() : null;
        int size = v.has("first") ? Math.min(pageSize, v.get("first").getAsInt()) : pageSize;
        String userId = v.has("id") ? v.get("id").getAsString() : null;
        String shortcode = v.has("shortcode") ? v.get("shortcode").getAsString() : null;
        Media media = shortcode == null ? null : visibleMedia(viewer,
                medias.values().stream().filter(m -> m.code.equals(shortcode)).findFirst().orElse(null));
        switch (hash == null ? "" : hash) {
            case "d496eb541e5c789274548bf473cc553e": // media list
            case "e769aa130647d2354c40ea6a439bfc08": { // user feed
                User owner = visibleOwner(viewer, userId);
                List<Media> all = mediasOf(owner.pk);
                return obj("data", obj("user", obj("edge_owner_to_timeline_media",
                        obj("count", all.size(), "page_info", pageInfo(all, after, size),
                                "edges", slice(all, after, size).stream().map(m -> obj("node", mediaNode(viewer, m)))
                                        .collect(Collectors.toList())))), "status", "ok");
            }
            case "2b0673e0dc4580674a88d426fe00ea90": // post detail
                return obj("data", obj("shortcode_media", mediaNode(viewer, media)), "status", "ok");
            default:
                throw fail(400, "invalid query_hash");
        }
    }
}
