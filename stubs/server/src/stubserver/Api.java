// Stand-in for the app's API server (not the real one): the /v1.* paths, answered from the data
// file and from per-user state kept in memory (guest and WeChat users by token, bookshelf, read
// records, progress, ad unlocks, orders, feedback, reports). Orders are created unpaid and nothing
// here ever pays one or makes a user VIP.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Api {

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        final int id;
        final boolean guest;
        final String name;
        String channel = "";
        int boundTo; // a guest's WeChat user
        long vipExpire; // epoch seconds, 0 = never VIP
        final List<Integer> shelf = new ArrayList<>(); // newest first
        final List<Map<String, Object>> reads = new ArrayList<>(); // newest first
        final Map<Integer, Integer> progress = new LinkedHashMap<>();
        final Map<Integer, Long> unlocks = new LinkedHashMap<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> feedbacks = new ArrayList<>();
        final List<Map<String, Object>> reports = new ArrayList<>();

        User(int id, boolean guest) {
            this.id = id;
            this.guest = guest;
            this.name = (guest ? "游客" : "微信用户") + id;
        }
    }

    /** A session; err is 0 while it holds, else the code it now answers (2001 ended, 2003 elsewhere, 2004 closed). */
    private static final class Tok {
        final int user;
        final String device;
        int err;

        Tok(int user, String device) {
            this.user = user;
            this.device = device;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final String base;
    private final JsonObject data;
    private final JsonObject settings;
    private final int pageSize;
    private final Map<Integer, JsonObject> stories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
    private final Map<String, Tok> tokens = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> devices = new HashMap<>();
    private final Map<String, Integer> wechat = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 10001;
    private int nextId = 1;

    Api(String base) {
        this.base = base;
        try (InputStream in = Api.class.getResourceAsStream("/server-data.json")) {
            if (in == null) throw new IllegalStateException("resource /server-data.json is missing");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        settings = data.getAsJsonObject("settings");
        pageSize = num(settings, "page_size");
        data.getAsJsonArray("stories").forEach(e -> stories.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
        data.getAsJsonArray("topics").forEach(e -> topics.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
    }

    synchronized <T> T read(String token, Function<User, T> fn) {
        Tok t = tokens.get(token);
        User u = t == null ? null : users.get(t.user);
        return u == null ? null : fn.apply(u);
    }

    synchronized Object call(String path, StubServer.Req q) {
        if (path.equals("/v1.login/device")) return loginDevice(q);
        Tok tok = tokens.get(q.header("qr-token"));
        if (tok == null) throw new ApiError(2001, "请先登录");
        if (tok.err == 2003) throw new ApiError(2003, "帐号已在别处登录");
        if (tok.err == 2004) throw new ApiError(2004, "账号已注销");
        if (tok.err != 0) throw new ApiError(2001, "登录已失效，请重新登录");
        User u = users.get(tok.user);
        int page = Math.max(1, q.num("page", 1));
        switch (path) {
            case "/v1.login/wechat": return loginWechat(q, u, tok);
            case "/v1.login/logout":
                tok.err = 2001;
                return m("user_id", u.id, "token", "");
            case "/v1.user/close_account": return closeAccount(u);
            case "/v1.user/info": return m("user_info", userInfo(u));
            case "/v1.config/setting": return setting(q, u);
            case "/v1.index": return index(u, page);
            case "/v1.index/more": return page("more_story_list", views(ids(data, "more_story_ids"), u), page);
            case "/v1.index/column": {
                for (JsonElement c : data.getAsJsonArray("columns")) {
                    if (num(c.getAsJsonObject(), "id") == q.num("id", 0)) {
                        return page("story_list", views(ids(c.getAsJsonObject(), "story_ids"), u), page);
                    }
                }
                throw new ApiError(3001, "栏目不存在");
            }
            case "/v1.search/index":
                return m("hot_search_data", data.get("hot_words"),
                    "more_story_data", page("more_story_list", views(ids(data, "more_story_ids"), u), page));
            case "/v1.search/prev_result": return prevResult(q.str("key", "").trim());
            case "/v1.search/get_result": return searchResult(q.str("key", "").trim(), u, page);
            case "/v1.story/detail": return detail(q, u);
            case "/v1.story/popular": {
                List<Object> list = new ArrayList<>();
                for (int id : ids(data, "popular")) {
                    Map<String, Object> v = view(stories.get(id), u);
                    v.put("like_count", String.valueOf(v.get("like_count")));
                    list.add(v);
                }
                Map<String, Object> p = page("list_data", list, page);
                p.put("page", page);
                return m("popular_list", p);
            }
            case "/v1.topic/detail": {
                JsonObject t = topics.get(q.num("id", 0));
                if (t == null) throw new ApiError(3002, "专题不存在");
                return m("topic", m("id", num(t, "id"), "name", str(t, "name"),
                        "thumb", Media.imageUrl(base, str(t, "color"), 640, 360), "intro", str(t, "intro")),
                    "story_list", views(ids(t, "story_ids"), u));
            }
            case "/v1.story/add_library": {
                int id = num(story(q.num("id", 0)), "id");
                if (!u.shelf.contains(id)) u.shelf.add(0, id);
                return m();
            }
            case "/v1.library/del": {
                for (String id : q.str("ids", "").split(",")) {
                    if (id.trim().matches("\\d+")) u.shelf.remove(Integer.valueOf(id.trim()));
                }
                return m();
            }
            case "/v1.library": return library(u, page);
            case "/v1.library/read_record": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : u.reads) list.add(readView(r, u));
                Map<String, Object> p = page("read_reacord_list", list, page);
                p.put("curr_page", page);
                return p;
            }
            case "/v1.library/reading_progress": {
                int id = num(story(q.num("id", 0)), "id");
                u.progress.put(id, Math.max(0, Math.min(10000, q.num("schedule", 0))));
                return m();
            }
            case "/v1.story/read_record": {
                int id = num(story(q.num("story_id", 0)), "id");
                u.reads.removeIf(r -> r.get("story_id").equals(id));
                u.reads.add(0, m("id", nextId++, "story_id", id, "topic_id", q.num("topic_id", 0), "update_time", now()));
                return m();
            }
            case "/v1.story/unlock": {
                JsonObject s = story(q.num("story_id", 0));
                if (!str(s, "lock").equals("ad")) throw new ApiError(3004, "该故事不支持广告解锁");
                long expire = seconds() + num(settings, "unlock_hours") * 3600L;
                u.unlocks.put(num(s, "id"), expire);
                return m("expire_time", expire);
            }
            case "/v1.story/audio_directory": return audioDirectory(q, u);
            case "/v1.story/audio_detail": {
                List<Object> voices = voices(u, story(q.num("story_id", 0)));
                if (voices == null) throw new ApiError(3005, "该故事暂无音频");
                return m("voice_urls", voices);
            }
            case "/v1.statistics/stop_point":
                u.reports.add(m("kind", "stop_point", "position", q.str("position", ""),
                    "story_id", q.num("story_id", 0), "time", now()));
                return m();
            case "/v1.gg/config": return m("lists", data.get("ads"));
            case "/v1.gg/record": {
                Map<String, Object> r = m("kind", "gg_record", "time", now());
                for (String[] p : q.params) {
                    if (!Set.of("appId", "timeStamp", "nonceStr", "apiSign").contains(p[0])) r.put(p[0], p[1]);
                }
                u.reports.add(r);
                return m("ggLogId", "gg" + nextId++);
            }
            case "/v1.order/": {
                JsonObject pos = data.getAsJsonObject("plan_positions");
                String position = q.str("position", "default");
                List<Object> all = new ArrayList<>(), wx = new ArrayList<>();
                for (int id : ids(pos, pos.has(position) ? position : "default")) {
                    JsonObject plan = plan(id);
                    all.add(plan);
                    if (num(plan, "auto_sub") == 0) wx.add(plan);
                }
                return m("sub_setting", all, "wechat_setting_list", wx, "alipay_setting_list", all);
            }
            case "/v1.order/subscription": return order(q, u, "vip");
            case "/v1.order/subscription_sign": return order(q, u, "vip_sign");
            case "/v1.order/unlock_story": return order(q, u, "story");
            case "/v1.feedback/add": {
                String content = q.str("content", "").trim();
                if (content.isEmpty()) throw new ApiError(3006, "请填写反馈内容");
                u.feedbacks.add(0, m("id", nextId++, "content", content, "contact", q.str("contact", ""),
                    "images", q.files, "cdatetime", now(), "reply", "", "reply_datetime", "", "status", 0));
                return "提交成功";
            }
            case "/v1.feedback/index": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> f : u.feedbacks) {
                    list.add(m("content", f.get("content"), "reply", f.get("reply"), "cdatetime", f.get("cdatetime"),
                        "reply_datetime", f.get("reply_datetime"), "status", f.get("status")));
                }
                return m("list", list);
            }
            case "/v1.help/group_index": return m("list", data.get("help"));
            default: throw new ApiError(404, "接口不存在");
        }
    }

    // ---- users ----

    /** A device (oaid, else the qr-device header) keeps its guest; without one each call makes a new guest. */
    private Object loginDevice(StubServer.Req q) {
        String device = q.str("oaid", "");
        if (device.isEmpty()) device = q.header("qr-device");
        User g = device.isEmpty() || !devices.containsKey(device) ? null : users.get(devices.get(device));
        boolean created = g == null;
        if (created) {
            g = newUser(true);
            if (!device.isEmpty()) devices.put(device, g.id);
        }
        g.channel = q.str("channel_id", g.channel);
        return m("user_id", g.id, "token", newToken(g, device), "is_new_user", created ? 1 : 0, "is_toggle", 0);
    }

    /**
     * The same code is always the same WeChat user. A session already bound to another WeChat
     * user gets is_toggle=1 and no token; otherwise the WeChat user gets a new token and its
     * sessions on other devices answer 2003 from now on.
     */
    private Object loginWechat(StubServer.Req q, User cur, Tok tok) {
        String code = q.str("code", "");
        if (code.isEmpty()) throw new ApiError(3010, "微信授权失败");
        User w = wechat.containsKey(code) ? users.get(wechat.get(code)) : null;
        int bound = cur.guest ? cur.boundTo : cur.id;
        if (bound != 0 && (w == null || bound != w.id)) {
            return m("user_id", bound, "token", "", "is_new_user", 0, "is_toggle", 1);
        }
        boolean created = w == null;
        if (created) {
            w = newUser(false);
            w.channel = cur.channel;
            wechat.put(code, w.id);
        }
        if (cur.guest) cur.boundTo = w.id;
        for (Tok t : tokens.values()) {
            if (t.user == w.id && t.err == 0 && !t.device.equals(tok.device)) t.err = 2003;
        }
        return m("user_id", w.id, "token", newToken(w, tok.device), "is_new_user", created ? 1 : 0, "is_toggle", 0);
    }

    private Object closeAccount(User u) {
        for (Tok t : tokens.values()) if (t.user == u.id) t.err = 2004;
        users.remove(u.id);
        devices.values().removeIf(id -> id == u.id);
        wechat.values().removeIf(id -> id == u.id);
        for (User g : users.values()) if (g.boundTo == u.id) g.boundTo = 0;
        return m();
    }

    private User newUser(boolean guest) {
        User u = new User(nextUser++, guest);
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u, String device) {
        String t = String.format("%032x", new java.math.BigInteger(128, random));
        tokens.put(t, new Tok(u.id, device));
        return t;
    }

    private static boolean vip(User u) {
        return u.vipExpire > seconds();
    }

    Map<String, Object> userInfo(User u) {
        return m("id", u.id, "token", "", "name", u.name,
            "img", Media.imageUrl(base, u.guest ? "9e9e9e" : "07c160", 120, 120), "parent_id", "",
            "is_guest", u.guest ? 1 : 0, "is_vip", vip(u) ? 1 : 0, "vip_expire_time", vip(u) ? u.vipExpire : 0L);
    }

    /** upgrade_data.update compares the qr-ver-code header with the data's version; channel_data comes from the login's channel_id. */
    private Object setting(StubServer.Req q, User u) {
        JsonObject up = settings.getAsJsonObject("upgrade_data"), share = settings.getAsJsonObject("share_data");
        JsonObject global = settings.getAsJsonObject("global_setting").deepCopy();
        global.addProperty("service_url", base + "/" + str(global, "service_url"));
        int version;
        try {
            version = Integer.parseInt(q.header("qr-ver-code").trim());
        } catch (NumberFormatException e) {
            version = 0;
        }
        JsonElement channel = data.getAsJsonObject("channels").get(q.str("channel_id", u.channel));
        return m("user_info", userInfo(u),
            "upgrade_data", m("update", version < num(up, "version_code"), "title", str(up, "title"),
                "name", str(up, "name"), "update_log", str(up, "update_log"), "url", base + "/" + str(up, "url"),
                "constraint", up.get("constraint").getAsBoolean()),
            "audit", num(settings, "audit"),
            "share_data", m("url", base + "/" + str(share, "url"), "title", str(share, "title"),
                "desc", str(share, "desc"), "image", Media.imageUrl(base, str(share, "image"), 200, 200)),
            "global_setting", global,
            "channel_data", channel == null ? null : m("story_id", channel.getAsInt()));
    }

    // ---- stories ----

    private Object index(User u, int page) {
        JsonObject today = data.getAsJsonObject("recommend_today");
        Map<String, Object> recommend = view(stories.get(num(today, "story_id")), u);
        recommend.put("type", num(today, "type"));
        List<Object> columns = new ArrayList<>(), topicList = new ArrayList<>(), popular = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("columns")) {
            columns.add(m("id", num(c.getAsJsonObject(), "id"), "name", str(c.getAsJsonObject(), "name")));
        }
        for (JsonObject t : topics.values()) {
            topicList.add(m("id", num(t, "id"), "name", str(t, "name"), "intro", str(t, "intro"),
                "thumb", Media.imageUrl(base, str(t, "color"), 300, 400),
                "thumb_horizontal", Media.imageUrl(base, str(t, "color"), 640, 360),
                "classify_id", 0, "classify_sub_id", 0, "classify_str", str(t, "name"), "like_count", 0,
                "topic_tag", str(t, "name"), "topic_id", num(t, "id"), "schedule", 0.0, "read_now", 0));
        }
        List<Integer> ranking = ids(data, "popular");
        for (int id : ranking.subList(0, Math.min(ranking.size(), num(data, "index_popular_count")))) {
            popular.add(view(stories.get(id), u));
        }
        return m("classify_column", columns, "recommend_today_data", recommend, "topic_list", topicList,
            "popular_list", popular,
            "more_story_data", page("more_story_list", views(ids(data, "more_story_ids"), u), page));
    }

    private Object prevResult(String key) {
        List<Object> list = new ArrayList<>();
        for (JsonObject s : stories.values()) {
            String name = str(s, "name"), alias = str(s, "alias");
            if (!key.isEmpty() && (name.startsWith(key) || !alias.isEmpty() && alias.startsWith(key))) {
                list.add(m("id", num(s, "id"), "name", name, "alias", alias.isEmpty() ? null : alias,
                    "search_word", name.equals(key) ? key : null));
            }
        }
        return m("search_result", list);
    }

    private Object searchResult(String key, User u, int page) {
        List<Object> list = new ArrayList<>();
        for (JsonObject s : stories.values()) {
            if (key.isEmpty()) break;
            if ((str(s, "name") + "\n" + str(s, "alias") + "\n" + str(s, "intro") + "\n" + str(s, "author_name")).contains(key)) {
                Map<String, Object> v = view(s, u);
                v.put("read_now", str(s, "name").equals(key) ? 1 : 0);
                list.add(v);
            }
        }
        return page("search_result", list, page);
    }

    /** A story the user may not read yet comes cut: about a third of its paragraphs, cut_count inside the last one. */
    private Object detail(StubServer.Req q, User u) {
        JsonObject s = story(q.num("id", 0));
        int id = num(s, "id"), topicId = q.num("topic_id", 0);
        JsonObject topic = topics.get(topicId > 0 ? topicId : num(s, "topic_id"));
        List<Integer> order = topicId > 0 && topic != null ? ids(topic, "story_ids") : ids(data, "more_story_ids");
        int at = order.indexOf(id);
        JsonObject next = at >= 0 && at + 1 < order.size() ? stories.get(order.get(at + 1)) : null;
        JsonObject recommend = null;
        for (int other : ids(data, "more_story_ids")) {
            JsonObject o = stories.get(other);
            if (other != id && num(o, "classify_id") == num(s, "classify_id")) {
                recommend = o;
                break;
            }
        }
        Map<String, Object> story = story(s, u);
        if (access(u, s)) {
            story.put("content", String.join("\n", paragraphs(s)));
        } else {
            List<String> ps = paragraphs(s);
            int keep = Math.min(ps.size(), Math.max(2, (int) Math.ceil(ps.size() * 0.35)));
            String heading = str(settings.getAsJsonObject("global_setting"), "chapter_regex");
            while (keep > 1 && ps.get(keep - 1).matches(heading)) keep--;
            List<String> kept = ps.subList(0, keep);
            int length = 0;
            for (String p : kept) length += p.length();
            story.put("content", String.join("\n", kept));
            story.put("cut_count", Math.max(1, length - kept.get(kept.size() - 1).length() / 2));
        }
        List<Object> topicStories = new ArrayList<>();
        if (topic != null) for (int other : ids(topic, "story_ids")) topicStories.add(story(stories.get(other), u));
        return m("next_story", next == null ? null : story(next, u),
            "recommend_story", recommend == null ? null : view(recommend, u),
            "share_data", m("image", Media.imageUrl(base, str(s, "color"), 300, 400),
                "url", base + "/" + str(settings.getAsJsonObject("share_data"), "url") + "?story_id=" + id),
            "story", story,
            "topic_data", topic == null ? null : m("name", str(topic, "name"), "story_list", topicStories),
            "user_info", userInfo(u),
            "in_library", u.shelf.contains(id) ? 1 : 0,
            "could_ad_unlock", str(s, "lock").equals("ad") ? 1 : 0,
            "unlock_expire_time", unlockedUntil(u, id),
            "retain_type", str(s, "retain_type"),
            "all_unlock", bought(u, id) ? 1 : 0);
    }

    /** With topic_id the topic's audio stories, else every audio story but the opened one; platlist_ids are left out. */
    private Object audioDirectory(StubServer.Req q, User u) {
        int storyId = q.num("story_id", 0), topicId = q.num("topic_id", 0);
        Set<Integer> skip = new HashSet<>();
        for (String id : q.str("platlist_ids", "").split(",")) if (id.trim().matches("\\d+")) skip.add(Integer.valueOf(id.trim()));
        if (topicId <= 0 || !topics.containsKey(topicId)) skip.add(storyId);
        List<Integer> order = topics.containsKey(topicId) ? ids(topics.get(topicId), "story_ids") : ids(data, "more_story_ids");
        List<Object> list = new ArrayList<>();
        for (int id : order) {
            JsonObject s = stories.get(id);
            List<Object> voices = voices(u, s);
            if (skip.contains(id) || voices == null || list.size() >= pageSize) continue;
            list.add(m("id", id, "name", str(s, "name"), "intro", str(s, "intro"), "words_count", words(s),
                "default_voice_type", str(s, "default_voice_type"), "thumb", Media.imageUrl(base, str(s, "color"), 300, 400),
                "like_count", num(s, "like_count"), "in_library", u.shelf.contains(id) ? 1 : 0,
                "retain_type", str(s, "retain_type"),
                "share_data", m("url", base + "/" + str(settings.getAsJsonObject("share_data"), "url") + "?story_id=" + id,
                    "image", Media.imageUrl(base, str(s, "color"), 300, 400), "title", str(s, "name"), "desc", str(s, "intro")),
                "voice_urls", voices));
        }
        return m("story_list", list);
    }

    private Object library(User u, int page) {
        List<Object> shelf = new ArrayList<>(), reads = new ArrayList<>(), recommend = new ArrayList<>();
        for (int id : u.shelf) {
            Map<String, Object> v = view(stories.get(id), u);
            v.put("story_id", id);
            shelf.add(v);
        }
        if (page == 1) {
            for (Map<String, Object> r : u.reads.subList(0, Math.min(10, u.reads.size()))) reads.add(readView(r, u));
            for (int id : ids(data, "library_recommend")) if (!u.shelf.contains(id)) recommend.add(view(stories.get(id), u));
        }
        Map<String, Object> p = page("library_list", shelf, page);
        p.put("read_record", reads);
        p.put("library_recommend_story_list", recommend);
        p.put("curr_page", page);
        return p;
    }

    /** One read record: the story's fields with the record's id, topic, time and the progress as a string. */
    private Map<String, Object> readView(Map<String, Object> r, User u) {
        Map<String, Object> v = view(stories.get((Integer) r.get("story_id")), u);
        v.putAll(r);
        v.put("schedule", String.valueOf(u.progress.getOrDefault((Integer) r.get("story_id"), 0)));
        return v;
    }

    private boolean access(User u, JsonObject s) {
        int id = num(s, "id");
        return str(s, "lock").equals("free") || vip(u) || unlockedUntil(u, id) > 0 || bought(u, id);
    }

    private static long unlockedUntil(User u, int id) {
        Long t = u.unlocks.get(id);
        return t == null || t <= seconds() ? 0 : t;
    }

    private static boolean bought(User u, int id) {
        for (Map<String, Object> o : u.orders) {
            if ("story".equals(o.get("kind")) && Integer.valueOf(id).equals(o.get("story_id")) && "paid".equals(o.get("status"))) {
                return true;
            }
        }
        return false;
    }

    /** Full-length links for a reader with access, else previews shorter than the announced duration. */
    private List<Object> voices(User u, JsonObject s) {
        JsonObject voices = s.getAsJsonObject("voices");
        if (voices.size() == 0) return null;
        boolean full = access(u, s);
        long expires = seconds() + num(settings, "audio_url_seconds");
        List<Object> list = new ArrayList<>();
        for (String voice : voices.keySet()) {
            int length = voices.get(voice).getAsInt();
            int play = full ? length : Math.min(length, num(settings, "audio_preview_seconds"));
            list.add(m("voice_type", voice, "sign_url", Media.audioUrl(base, num(s, "id"), voice, play, expires),
                "duration", (double) length));
        }
        return list;
    }

    /** The fields a story has in every list (a superset of StoryData, Library, TopicDetailData.Story, RecommendStory...). */
    private Map<String, Object> view(JsonObject s, User u) {
        int id = num(s, "id");
        JsonObject topic = topics.get(num(s, "topic_id"));
        String author = str(s, "author_name");
        return m("id", id, "name", str(s, "name"), "alias", str(s, "alias").isEmpty() ? null : str(s, "alias"),
            "intro", str(s, "intro"), "thumb", Media.imageUrl(base, str(s, "color"), 300, 400),
            "thumb_horizontal", Media.imageUrl(base, str(s, "color"), 640, 360),
            "author_name", author,
            "author_avatar", Media.imageUrl(base, String.format("%06x", 0x404040 + (author.hashCode() & 0x7f7f7f)), 120, 120),
            "classify_id", num(s, "classify_id"), "classify_sub_id", num(s, "classify_sub_id"),
            "classify_str", str(s, "classify_str"), "words_count", words(s), "allvisit", num(s, "allvisit"),
            "publish_time", str(s, "publish_time"), "like_count", num(s, "like_count"),
            "topic_id", topic == null ? 0 : num(topic, "id"), "topic_tag", topic == null ? null : str(topic, "name"),
            "schedule", (double) u.progress.getOrDefault(id, 0), "read_now", 0);
    }

    private List<Object> views(List<Integer> ids, User u) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) list.add(view(stories.get(id), u));
        return list;
    }

    /** The app's Story: the list fields plus price, voices and an empty content (detail fills it). */
    private Map<String, Object> story(JsonObject s, User u) {
        Map<String, Object> v = view(s, u);
        v.put("content", "");
        v.put("price", str(s, "price"));
        v.put("cut_count", 0);
        v.put("default_voice_type", str(s, "default_voice_type").isEmpty() ? null : str(s, "default_voice_type"));
        v.put("voice_urls", voices(u, s));
        return v;
    }

    private JsonObject story(int id) {
        JsonObject s = stories.get(id);
        if (s == null) throw new ApiError(3003, "故事不存在");
        return s;
    }

    private static List<String> paragraphs(JsonObject s) {
        List<String> list = new ArrayList<>();
        s.getAsJsonArray("content").forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static int words(JsonObject s) {
        return String.join("\n", paragraphs(s)).length();
    }

    // ---- orders ----

    private JsonObject plan(int id) {
        for (JsonElement p : data.getAsJsonArray("plans")) if (num(p.getAsJsonObject(), "id") == id) return p.getAsJsonObject();
        return null;
    }

    /** Creates an unpaid order and answers the pay parameters: orderStr (or agreementSignStr) for alipay, prepay_id and pay_sign for wechat. */
    private Object order(StubServer.Req q, User u, String kind) {
        String platform = q.str("pay_platform", "");
        if (!platform.equals("alipay") && !platform.equals("wechat")) throw new ApiError(3008, "不支持的支付方式");
        String no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (nextId++);
        Map<String, Object> o = m("order_no", no, "kind", kind, "pay_platform", platform,
            "position", q.str("position", ""), "status", "unpaid", "create_time", now());
        String subject;
        if (kind.equals("story")) {
            JsonObject s = story(q.num("story_id", 0));
            if (str(s, "price").isEmpty()) throw new ApiError(3009, "该故事不支持单独购买");
            o.put("story_id", num(s, "id"));
            o.put("amount", str(s, "price"));
            subject = "解锁《" + str(s, "name") + "》";
        } else {
            JsonObject plan = null;
            for (JsonElement e : data.getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (num(p, "type") == q.num("sub_type", -1)
                    && (plan == null || (num(p, "auto_sub") == 1) == kind.equals("vip_sign"))) plan = p;
            }
            if (plan == null) throw new ApiError(3007, "套餐不存在");
            o.put("story_id", q.num("storyId", 0));
            o.put("plan_id", num(plan, "id"));
            o.put("sub_type", num(plan, "type"));
            o.put("amount", str(plan, num(plan, "auto_sub") == 1 ? "first_amount" : "amount"));
            subject = str(plan, "name");
        }
        u.orders.add(o);
        String orderStr = null, agreement = "", prepay = "";
        Map<String, Object> wx = m("nonce_str", "", "timestamp", "", "pay_sign", "");
        if (platform.equals("alipay")) {
            // The order string here carries app_id=stub and no sign or biz_content field, unlike
            // an order string for the Alipay app-pay SDK, which must be signed with the merchant's
            // key before the SDK will take it.
            String info = "app_id=stub&out_trade_no=" + no + "&total_amount=" + o.get("amount")
                + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8);
            if (kind.equals("vip_sign")) agreement = "method=alipay.user.agreement.page.sign&" + info;
            else orderStr = "method=alipay.trade.app.pay&" + info;
        } else {
            // This prepay id is made up from the order number, unlike a WeChat APP payment, whose
            // prepay id comes from WeChat Pay's unified-order API. WeChat's pay sign also covers
            // appid, partnerid and package, which this stub's pay_sign leaves out.
            prepay = "wx" + no;
            String nonce = String.format("%016x", random.nextLong());
            String ts = String.valueOf(seconds());
            wx = m("nonce_str", nonce, "timestamp", ts, "pay_sign",
                StubServer.md5("noncestr=" + nonce + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + StubServer.KEY).toUpperCase());
        }
        return m("orderStr", orderStr, "prepay_id", prepay, "pay_sign", wx, "agreementSignStr", agreement);
    }

    // ---- helpers ----

    private Map<String, Object> page(String key, List<Object> all, int page) {
        int from = Math.min(all.size(), (page - 1) * pageSize);
        return m(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))),
            "total_page", (all.size() + pageSize - 1) / pageSize);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static List<Integer> ids(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        o.getAsJsonArray(key).forEach(e -> list.add(e.getAsInt()));
        return list;
    }

    private static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
