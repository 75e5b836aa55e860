// Stand-in for the app's API server (not the real one): a small HTTP server on 127.0.0.1 that
// checks every request's apiSign as RxHttpManager.apiSign makes it, answers the /v1.* paths of
// net/Url.kt in the app's {code, msg, errCode, data} envelope from its own data file
// (/server-data.json on the class path), and serves generated PNG images and WAV audio.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The app id and signing key of net/RxHttpManager.kt. */
    static final String APP_ID = "android_v1";
    static final String KEY = "YOUR_API_KEY";
    static final int ERR_SIGN = 1001;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Api api; // package-private: the tests' VIP switch (src/test/java/stubserver) reaches its users
    private final String baseUrl;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.api = new Api(baseUrl);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---- read access to the kept state ----

    /** The user a token belongs to, as the app's UserData fields, or null for an unknown token. */
    public Map<String, Object> userByToken(String token) {
        return api.read(token, u -> api.userInfo(u));
    }

    public List<Integer> bookshelf(String token) {
        return api.read(token, u -> new ArrayList<>(u.shelf));
    }

    /** Story ids of the read records, newest first. */
    public List<Integer> readRecords(String token) {
        return api.read(token, u -> {
            List<Integer> ids = new ArrayList<>();
            for (Map<String, Object> r : u.reads) ids.add((Integer) r.get("story_id"));
            return ids;
        });
    }

    /** Reading progress (0..10000) by story id. */
    public Map<Integer, Integer> progress(String token) {
        return api.read(token, u -> new LinkedHashMap<>(u.progress));
    }

    /** Ad unlock expiry (epoch seconds) by story id. */
    public Map<Integer, Long> unlocks(String token) {
        return api.read(token, u -> new LinkedHashMap<>(u.unlocks));
    }

    public List<Map<String, Object>> orders(String token) {
        return api.read(token, u -> new ArrayList<>(u.orders));
    }

    public List<Map<String, Object>> feedbacks(String token) {
        return api.read(token, u -> new ArrayList<>(u.feedbacks));
    }

    /** Stop-point reports and ad records, in arrival order. */
    public List<Map<String, Object>> reports(String token) {
        return api.read(token, u -> new ArrayList<>(u.reports));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                Media.serve(ex, path);
                return;
            }
            Req req = Req.read(ex);
            Map<String, Object> reply = new LinkedHashMap<>();
            Object data;
            int status = 200;
            try {
                if (!signOk(req.params)) throw new Api.ApiError(ERR_SIGN, "签名错误");
                data = api.call(path, req);
                reply.put("code", 1);
                reply.put("msg", "ok");
                reply.put("errCode", 0);
                reply.put("data", data);
            } catch (Api.ApiError e) {
                if (e.code == 404) status = 404;
                reply.put("code", 0);
                reply.put("msg", e.getMessage());
                reply.put("errCode", e.code);
            }
            send(ex, status, "application/json; charset=utf-8",
                GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                ("{\"code\":0,\"msg\":\"服务器错误\",\"errCode\":500}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * As RxHttpManager.apiSign: every sent pair but apiSign (business params, appId, timeStamp,
     * nonceStr; files are not pairs), sorted by key with String.compareTo, joined "k=v&", then
     * "key=" + KEY, MD5 hex of the UTF-8 bytes, upper-cased.
     */
    static boolean signOk(List<String[]> params) {
        String sign = null;
        List<String[]> kvs = new ArrayList<>();
        for (String[] p : params) {
            if (p[0].equals("apiSign")) sign = p[1];
            else kvs.add(p);
        }
        if (sign == null || !APP_ID.equals(value(kvs, "appId"))
            || value(kvs, "timeStamp") == null || value(kvs, "nonceStr") == null) return false;
        kvs.sort(Comparator.comparing(p -> p[0]));
        StringBuilder sb = new StringBuilder();
        for (String[] p : kvs) sb.append(p[0]).append('=').append(p[1]).append('&');
        sb.append("key=").append(KEY);
        return md5(sb.toString()).toUpperCase().equals(sign);
    }

    private static String value(List<String[]> params, String key) {
        for (String[] p : params) if (p[0].equals(key)) return p[1];
        return null;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: its pairs in the order sent (query for GET, form or multipart body for POST), files and headers. */
    static final class Req {
        final List<String[]> params = new ArrayList<>();
        final List<Map<String, Object>> files = new ArrayList<>();
        final Headers headers;

        private Req(Headers headers) {
            this.headers = headers;
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req(ex.getRequestHeaders());
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                r.form(ex.getRequestURI().getRawQuery());
                return r;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = r.header("Content-Type");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && m.find()) r.multipart(body, m.group(1));
            else r.form(new String(body, StandardCharsets.UTF_8));
            return r;
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.add(new String[]{URLDecoder.decode(k, StandardCharsets.UTF_8),
                    URLDecoder.decode(v, StandardCharsets.UTF_8)});
            }
        }

        /** Text parts become pairs, parts with a filename become files. */
        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = all.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (all.startsWith("--", start)) break;
                int next = all.indexOf(delim, start);
                if (next < 0) break;
                String part = all.substring(start, next);
                int split = part.indexOf("\r\n\r\n");
                if (split >= 0) {
                    String head = part.substring(0, split);
                    String content = part.substring(split + 4);
                    if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    String name = attr(head, "name"), file = attr(head, "filename");
                    if (name != null && file == null) {
                        params.add(new String[]{name, new String(bytes, StandardCharsets.UTF_8)});
                    } else if (name != null) {
                        Map<String, Object> f = new LinkedHashMap<>();
                        f.put("field", name);
                        f.put("filename", new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                        f.put("size", bytes.length);
                        files.add(f);
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String name) {
            Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        String str(String key, String def) {
            String v = value(params, key);
            return v == null ? def : v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }
    }
}
