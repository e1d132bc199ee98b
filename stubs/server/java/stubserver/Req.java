/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One API call: its path (after /api/), parameters from query, JSON body or form, and the caller. */
final class Req {
    /** One multipart part. */
    static final class Part {
        String name;
        String fileName;
        String type;
        byte[] data;
    }

    final String path;
    final String host;
    final Map<String, String> query;
    final Map<String, String> form;
    final JSONObject body;
    final List<Part> parts;
    /** Path remainder after a prefix route, e.g. the key of order/create/{key}. */
    String tail = "";
    Model.User user;

    Req(String path, String host, Map<String, String> query, Map<String, String> form, JSONObject body, List<Part> parts) {
        this.path = path;
        this.host = host;
        this.query = query == null ? new HashMap<String, String>() : query;
        this.form = form == null ? new HashMap<String, String>() : form;
        this.body = body == null ? new JSONObject() : body;
        this.parts = parts == null ? new ArrayList<Part>() : parts;
    }

    boolean has(String key) {
        return body.containsKey(key) || form.containsKey(key) || query.containsKey(key);
    }

    /** Parameter as text, "" when absent or null. */
    String str(String key) {
        Object v = body.get(key);
        if (v == null) {
            v = form.get(key);
        }
        if (v == null) {
            v = query.get(key);
        }
        return v == null ? "" : String.valueOf(v).trim();
    }

    int integer(String key, int def) {
        String s = str(key);
        if (s.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double number(String key, double def) {
        String s = str(key);
        if (s.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Required number; a readable failure when missing or not a number. */
    double requireNumber(String key, String what) throws ApiException {
        String s = str(key);
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiException.fail(what + "格式不正确");
        }
    }

    String require(String key, String what) throws ApiException {
        String s = str(key);
        if (s.isEmpty()) {
            throw ApiException.fail("请填写" + what);
        }
        return s;
    }

    JSONObject obj(String key) {
        Object v = body.get(key);
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    JSONArray arr(String key) {
        Object v = body.get(key);
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    int page() {
        return Math.max(1, integer("page", 1));
    }

    /** Seeded and generated images are stored as "/files/..." and served by this server. */
    String url(String img) {
        if (img != null && img.startsWith("/files/")) {
            return "http://" + host + img;
        }
        return img == null ? "" : img;
    }
}
