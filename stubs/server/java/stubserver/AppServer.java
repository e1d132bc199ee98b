/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's HTTP server: every /api/ path the app calls, answered from in-memory
 * state in the envelope {"status", "msg", "data"} (always HTTP 200), plus GET /files/ for uploads,
 * QR codes and seeded images. Binds 127.0.0.1 only.
 */
public final class AppServer {

    /** One API path. */
    interface Route {
        /**
         * Returns the value that serveApi puts under "data". Throwing ApiException makes the reply
         * carry that status and message with data null. It is called while the lock on state is
         * held.
         */
        Object handle(Req r) throws ApiException;
    }

    /**
     * Pairs a route with whether it needs a logged-in user. When login is true and the bearer
     * token matches no user, serveApi answers NEED_LOGIN (401) and never calls the route.
     */
    private static final class Entry {
        final boolean login;
        final Route route;

        Entry(boolean login, Route route) {
            this.login = login;
            this.route = route;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    /**
     * Every API call, every file lookup and the back-office methods below synchronize on this
     * object. So although the pool has eight threads, handlers never run at the same time.
     */
    private final State state = new State();
    private final Map<String, Entry> routes = new HashMap<>();
    /**
     * Insertion order is kept so that serveApi tries prefixes in registration order and the first
     * match wins.
     */
    private final Map<String, Entry> prefixRoutes = new LinkedHashMap<>();

    private AppServer(HttpServer http) {
        this.http = http;
        this.pool = Executors.newFixedThreadPool(8);
        // The seed is loaded and the routes are registered before start() calls http.start(), so
        // no request can see an empty state or route table.
        state.loadSeed();
        new AccountApi(state).register(this);
        new LiveApi(state).register(this);
        new ShopApi(state).register(this);
        new OrderApi(state).register(this);
        new WalletApi(state).register(this);
        // A single context receives every request; handle sorts /files/ from /api/ by itself.
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static AppServer start(int port) {
        try {
            // Only the loopback address is bound. Port 0 lets the system choose, and port() reads
            // the chosen one back.
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            AppServer server = new AppServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        // This reads the bound address, so it gives the real port even when start was given 0.
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        // stop(0) does not wait for exchanges in progress. The pool is then interrupted and given
        // up to five seconds to finish.
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that awaitTermination cleared, so the caller can still
            // see it.
            Thread.currentThread().interrupt();
        }
    }

    /** The last verification code sent to a phone (the SMS the server stands for), or null. */
    public String lastCode(String phone) {
        // Taking the same lock as the request handlers means a code written by a request that has
        // just finished is visible here.
        synchronized (state) {
            return state.lastCodes.get(phone);
        }
    }

    /** Approves the real-name verification of the account with this phone. */
    public void approveRealName(String phone) {
        synchronized (state) {
            Model.User u = state.userByPhone(phone);
            if (u == null) {
                throw new IllegalArgumentException("no account for " + phone);
            }
            // Approval sets authStatus to 1 and also posts a notice to the user through
            // state.message.
            u.authStatus = 1;
            state.message(u.uid, "实名认证", "您的实名认证已通过审核");
        }
    }

    /**
     * Reviews the account's pending withdrawals as the back office would: failMsg null pays them
     * out, otherwise refuses them with that reason and gives the money back to the balance.
     */
    public void reviewWithdrawals(String phone, String failMsg) {
        synchronized (state) {
            Model.User u = state.userByPhone(phone);
            if (u == null) {
                throw new IllegalArgumentException("no account for " + phone);
            }
            for (Model.Withdrawal w : state.withdrawals) {
                // Only this user's withdrawals with status 0 are handled. Each one leaves status
                // 0, so a second call finds nothing more to do.
                if (!w.uid.equals(u.uid) || w.status != 0) {
                    continue;
                }
                // Runs for both outcomes. For example, extractingMoney 150 with pending
                // withdrawals of 100 and 50 ends at 0.
                u.extractingMoney = State.round2(u.extractingMoney - w.amount);
                if (failMsg == null) {
                    w.status = 1;
                } else {
                    w.status = -1;
                    w.failMsg = failMsg;
                    // A refusal puts the amount back into the balance through state.credit,
                    // labelled with the refund reason.
                    state.credit(u, w.amount, "提现退回");
                }
            }
        }
    }

    public static void main(String[] args) {
        // The port defaults to 8080. A first argument that is not a number makes parseInt throw
        // NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AppServer server = start(port);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    void route(String path, boolean login, Route route) {
        // Exact paths are looked up before prefixes. Registering the same path twice keeps only
        // the later route.
        routes.put(path, new Entry(login, route));
    }

    /** A path with a trailing id, e.g. "order/create/" + key; the rest is Req.tail. */
    void prefix(String prefix, boolean login, Route route) {
        prefixRoutes.put(prefix, new Entry(login, route));
    }

    /**
     * The raw path is used here: file names are looked up undecoded, while API paths are decoded
     * in serveApi. An IOException propagates to HttpServer, and the finally block closes the
     * exchange in every case.
     */
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/api/")) {
                serveApi(ex, path.substring("/api/".length()));
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // A RuntimeException that escapes serveApi or serveFile becomes a plain-text 500,
            // unlike API failures, which go inside the JSON envelope.
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        // The ordered JSONObject writes the keys as status, msg, data in that order.
        JSONObject env = new JSONObject(true);
        try {
            Req r = parse(ex, decode(path));
            Entry e = routes.get(r.path);
            if (e == null) {
                for (Map.Entry<String, Entry> p : prefixRoutes.entrySet()) {
                    // A prefix matches only when something follows it. For example,
                    // "order/create/42" with prefix "order/create/" gives tail "42", while
                    // "order/create/" alone matches no prefix and gets status 404 inside the
                    // envelope.
                    if (r.path.startsWith(p.getKey()) && r.path.length() > p.getKey().length()) {
                        e = p.getValue();
                        r.tail = r.path.substring(p.getKey().length());
                        break;
                    }
                }
            }
            if (e == null) {
                throw new ApiException(404, "接口不存在: " + r.path);
            }
            Object data;
            synchronized (state) {
                // The user is resolved on every call, even for routes that need no login, so a
                // route can still see an optional user.
                r.user = state.userByToken(bearer(ex));
                if (e.login && r.user == null) {
                    throw new ApiException(ApiException.NEED_LOGIN, "请先登录");
                }
                data = e.route.handle(r);
            }
            env.put("status", 200);
            env.put("msg", "success");
            env.put("data", data);
        } catch (ApiException e) {
            env.put("status", e.status);
            env.put("msg", e.getMessage());
            env.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("status", 500);
            env.put("msg", "服务器内部错误: " + e);
            env.put("data", null);
        }
        // WriteMapNullValue keeps "data": null instead of dropping the key.
        // DisableCircularReferenceDetect writes repeated objects in full rather than as fastjson
        // $ref links.
        byte[] out = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json;charset=utf-8", out);
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) {
            return null;
        }
        h = h.trim();
        // The "Bearer" prefix is matched ignoring case. For example, "bearer abc" gives "abc",
        // while a header without the prefix is used as it stands.
        if (h.regionMatches(true, 0, "Bearer", 0, 6)) {
            h = h.substring(6).trim();
        }
        // An empty header value or the literal text "null" counts as no token, so it matches no
        // user.
        return h.isEmpty() || "null".equals(h) ? null : h;
    }

    private Req parse(HttpExchange ex, String path) throws IOException, ApiException {
        String host = ex.getRequestHeaders().getFirst("Host");
        // Without a Host header, the address this server is bound to is used instead.
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + port();
        }
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        JSONObject json = null;
        Map<String, String> form = null;
        List<Req.Part> parts = null;
        if (type.startsWith("multipart/")) {
            // The boundary is read from the original header, because the type variable was
            // lowercased and boundary values are case-sensitive.
            parts = Multipart.parse(body, Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type")));
            form = new HashMap<>();
            for (Req.Part p : parts) {
                if (p.fileName == null) {
                    // Only parts without a filename become form fields, decoded as UTF-8; file
                    // parts stay in parts.
                    form.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            // Any body that starts with "{" is parsed as JSON, whatever the Content-Type. A
            // malformed body fails with status 400.
            if (text.startsWith("{")) {
                try {
                    json = JSON.parseObject(text);
                } catch (RuntimeException e) {
                    throw ApiException.fail("请求数据格式错误");
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                form = parseForm(text);
            }
        }
        return new Req(path, host, query, form, json, parts);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        // For example, "a=1&b&&c=x%20y" gives a→"1", b→"", c→"x y". Empty pairs are skipped, and a
        // repeated key keeps its last value.
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            // URLDecoder also turns "+" into a space. A malformed escape such as "%zz" throws, and
            // the text is then returned unchanged.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // The loop stops when read returns -1 at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer treats a length of 0 as chunked output of any size, so an empty body is sent
        // with -1, which means no body.
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(data);
            os.flush();
        }
    }

    // ---------------------------------------------------------------- files

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Model.FileEntry f;
        synchronized (state) {
            f = state.files.get(name);
            // A missing "seed-….png" file is drawn once and stored in state.files, so later
            // requests get the same bytes. Any other missing name answers 404.
            if (f == null && name.startsWith("seed-") && name.endsWith(".png")) {
                f = placeholder(name);
                state.files.put(name, f);
            }
        }
        if (f == null) {
            send(ex, 404, "text/plain;charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The reply is sent after the lock is released, so slow clients do not hold up the API.
        send(ex, 200, f.type, f.data);
    }

    /** A plain coloured PNG standing in for a seeded picture (avatar, cover, goods, logo). */
    private static Model.FileEntry placeholder(String name) {
        int h = name.hashCode();
        // Each channel is 90 plus seven bits of the name's hash, so it lies in 90..217. The mask
        // also keeps a negative hash in range.
        Color c = new Color(90 + (h & 0x7f), 90 + ((h >> 8) & 0x7f), 90 + ((h >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.WHITE);
        g.fillOval(70, 70, 60, 60);
        g.dispose();
        Model.FileEntry f = new Model.FileEntry();
        f.type = "image/png";
        f.data = png(img);
        return f;
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            // ImageIO writing to memory reports failure as an IOException; here it is rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
    }

    /** Splits a multipart/form-data body into parts. */
    static final class Multipart {
        private Multipart() {
        }

        static String boundary(String contentType) throws ApiException {
            // The boundary parameter is found ignoring case and its surrounding quotes are
            // stripped. For example, multipart/form-data; boundary="xyz" gives xyz. Without one,
            // the call fails with status 400.
            for (String piece : contentType.split(";")) {
                String p = piece.trim();
                if (p.toLowerCase().startsWith("boundary=")) {
                    String b = p.substring("boundary=".length());
                    if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) {
                        b = b.substring(1, b.length() - 1);
                    }
                    return b;
                }
            }
            throw ApiException.fail("上传格式错误");
        }

        static List<Req.Part> parse(byte[] body, String boundary) {
            List<Req.Part> parts = new ArrayList<>();
            // Boundaries are ASCII, so ISO-8859-1 turns each character into exactly one byte.
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                // Two dashes right after a delimiter mark the closing delimiter, which ends the
                // parts.
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                // This assumes a two-byte CRLF follows each delimiter.
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                // A part with no blank line after its headers, or with no following delimiter, is
                // dropped, and parsing stops there.
                if (headerEnd < 0) {
                    break;
                }
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) {
                    break;
                }
                Req.Part part = new Req.Part();
                // Headers are decoded as UTF-8, so non-ASCII filenames survive.
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        // attribute matches on "key=" at the start of each piece, so looking up
                        // "name" does not pick up the filename= piece.
                        part.name = attribute(line, "name");
                        part.fileName = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                // The data excludes the CRLF before the next delimiter. For example, with headers
                // ending at 100 and the next delimiter at 110, the data runs from 104 to 108,
                // which is 4 bytes. Math.max keeps the length from going negative.
                int dataEnd = Math.max(headerEnd + 4, next - 2); // drop CRLF before the delimiter
                part.data = new byte[dataEnd - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, part.data, 0, part.data.length);
                parts.add(part);
                pos = next;
            }
            return parts;
        }

        private static String attribute(String line, String key) {
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            // This is a naive byte search; a negative start is clamped to 0. It returns -1 when
            // the pattern does not occur or is longer than the bytes left.
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
