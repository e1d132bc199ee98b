/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Accounts, profile, verification, uploads, addresses and areas, messages, IM signature, QR codes. */
final class AccountApi {
    private static final String IM_KEY = "hb-im-stand-in";

    private final State st;
    private final Views v;

    AccountApi(State st) {
        this.st = st;
        this.v = new Views(st);
    }

    void register(AppServer s) {
        s.route("user_auth/auth_code", false, this::authCode);
        s.route("user_auth/phone_login", false, this::phoneLogin);
        s.route("user_auth/modify_pwd", false, this::modifyPwd);
        s.route("user_auth/refresh_token", false, this::refreshToken);
        s.route("user", true, this::user);
        s.route("userinfo", true, this::user);
        s.route("user/edit", true, this::editUser);
        s.route("user/location", true, this::location);
        s.route("userAttestation/get", true, this::getVerification);
        s.route("userAttestation/save", true, this::saveVerification);
        s.route("feedback/add", true, this::feedback);
        s.route("sign/integral", true, this::signIn);
        s.route("app_system_config/service_phone", false, this::servicePhone);
        s.route("app_system_config/cash_deduct_fee", false, this::cashDeductFee);
        s.route("upload", true, this::upload);
        s.route("other/all_area_tree_data", false, this::areaTree);
        s.route("address/list", true, this::addressList);
        s.route("address/default/get", true, this::defaultAddress);
        s.route("address/default/set", true, this::setDefaultAddress);
        s.route("address/del", true, this::deleteAddress);
        s.route("address/edit", true, this::editAddress);
        s.route("distribute/initUserDistrict", true, this::initDistrict);
        s.route("im/genSign", true, this::imSign);
        s.route("im/getBChatGroupId", true, this::imGroup);
        s.route("wechat/ma/unLimitQrCode", true, this::qrCode);
        s.route("UserMessage/getPageList", true, this::messages);
    }

    // ---------------------------------------------------------------- accounts

    private static String phone(Req r, String key) throws ApiException {
        String phone = r.str(key);
        if (!phone.matches("\\d{11}")) {
            throw ApiException.fail("请输入正确的手机号");
        }
        return phone;
    }

    private Object authCode(Req r) throws ApiException {
        st.issueCode(phone(r, "phone"));
        return null;
    }

    private JSONObject tokenInfo(Model.Token t) {
        JSONObject o = new JSONObject(true);
        o.put("token", t.token);
        o.put("refresh_token", t.refreshToken);
        o.put("expires_time", State.fmt(t.expires));
        o.put("refresh_expires_time", State.fmt(t.refreshExpires));
        return o;
    }

    /** Register (code + pwd), password login (pwd) or code login (code; creates the account). */
    private Object phoneLogin(Req r) throws ApiException {
        String phone = phone(r, "account");
        String code = r.str("authCode");
        String pwd = r.str("pwd").toLowerCase();
        Model.User u = st.userByPhone(phone);
        if (!code.isEmpty() && !pwd.isEmpty()) {
            if (u != null) {
                throw ApiException.fail("该手机号已注册, 请直接登录");
            }
            st.useCode(phone, code);
            u = st.newUser(phone);
            u.pwd = pwd;
        } else if (!pwd.isEmpty()) {
            if (u == null || u.system || !pwd.equals(u.pwd)) {
                throw ApiException.fail("手机号或密码错误");
            }
        } else if (!code.isEmpty()) {
            st.useCode(phone, code);
            if (u == null) {
                u = st.newUser(phone);
            }
        } else {
            throw ApiException.fail("请输入密码或验证码");
        }
        return tokenInfo(st.issueToken(u.uid));
    }

    private Object modifyPwd(Req r) throws ApiException {
        String phone = phone(r, "account");
        String code = r.require("authCode", "验证码");
        String pwd = r.require("pwd", "新密码").toLowerCase();
        Model.User u = st.userByPhone(phone);
        if (u == null) {
            throw ApiException.fail("该手机号未注册");
        }
        st.useCode(phone, code);
        u.pwd = pwd;
        return null;
    }

    private Object refreshToken(Req r) throws ApiException {
        Model.Token old = st.refreshTokens.get(r.str("refreshToken"));
        if (old == null || old.refreshExpires < State.now() || !st.users.containsKey(old.uid)) {
            throw new ApiException(ApiException.NEED_LOGIN, "登录已过期, 请重新登录");
        }
        st.refreshTokens.remove(old.refreshToken);
        return tokenInfo(st.issueToken(old.uid));
    }

    private Object user(Req r) {
        return v.user(r, r.user);
    }

    private Object editUser(Req r) throws ApiException {
        String avatar = r.str("avatar");
        String nickname = r.str("nickname");
        if (avatar.isEmpty() && nickname.isEmpty()) {
            throw ApiException.fail("没有要修改的内容");
        }
        if (nickname.length() > 20) {
            throw ApiException.fail("昵称不能超过20个字");
        }
        if (!avatar.isEmpty()) {
            r.user.avatar = avatar;
        }
        if (!nickname.isEmpty()) {
            r.user.nickname = nickname;
        }
        return null;
    }

    /** The caller's city: the VIP area, else the default address, else the configured city. */
    private Object location(Req r) {
        String code = r.user.cityCode;
        if (code.isEmpty()) {
            for (Model.Address a : st.addresses.values()) {
                if (a.uid.equals(r.user.uid) && a.isDefault && !a.cityCode.isEmpty()) {
                    code = a.cityCode;
                }
            }
        }
        if (code.isEmpty()) {
            code = st.defaultCityCode;
        }
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("name", areaName(code));
        o.put("level", 2);
        return o;
    }

    private String areaName(String code) {
        List<JSONArray> todo = new ArrayList<>();
        todo.add(st.areas);
        while (!todo.isEmpty()) {
            JSONArray list = todo.remove(0);
            for (int i = 0; i < list.size(); i++) {
                JSONObject a = list.getJSONObject(i);
                if (code.equals(a.getString("code"))) {
                    return a.getString("name");
                }
                if (a.getJSONArray("childList") != null) {
                    todo.add(a.getJSONArray("childList"));
                }
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- verification, feedback, sign-in

    private Object getVerification(Req r) {
        Model.User u = r.user;
        JSONObject o = new JSONObject(true);
        o.put("status", u.authStatus);
        o.put("type", u.authType);
        o.put("idCardFrontImg", u.idCardFrontImg);
        o.put("idCardBackImg", u.idCardBackImg);
        o.put("businessLicenseImg", u.businessLicenseImg);
        return o;
    }

    private Object saveVerification(Req r) throws ApiException {
        Model.User u = r.user;
        if (u.authStatus == 1) {
            throw ApiException.fail("您已通过实名认证");
        }
        if (u.authStatus == 0) {
            throw ApiException.fail("认证资料审核中, 请耐心等待");
        }
        int type = r.integer("type", 0);
        String front = r.str("idCardFrontImg");
        String back = r.str("idCardBackImg");
        String licence = r.str("businessLicenseImg");
        if (type == 1) {
            if (front.isEmpty() || back.isEmpty()) {
                throw ApiException.fail("请上传身份证正反面照片");
            }
        } else if (type == 2) {
            if (licence.isEmpty()) {
                throw ApiException.fail("请上传营业执照");
            }
        } else {
            throw ApiException.fail("认证类型错误");
        }
        u.authType = type;
        u.idCardFrontImg = front;
        u.idCardBackImg = back;
        u.businessLicenseImg = licence;
        u.authStatus = 0;
        return null;
    }

    private Object feedback(Req r) throws ApiException {
        Model.Feedback f = new Model.Feedback();
        f.uid = r.user.uid;
        f.category = r.str("category");
        f.content = r.require("content", "反馈内容");
        f.email = r.str("email");
        f.phone = r.require("phone", "联系电话");
        f.time = State.now();
        st.feedbacks.add(f);
        return null;
    }

    private Object signIn(Req r) throws ApiException {
        Model.User u = r.user;
        String today = State.day(State.now());
        if (today.equals(u.lastSignDay)) {
            throw ApiException.fail("今天已经签到过了");
        }
        u.lastSignDay = today;
        u.sumSignDay++;
        u.integral += st.signIntegral;
        return null;
    }

    private Object servicePhone(Req r) {
        return st.servicePhone;
    }

    private Object cashDeductFee(Req r) {
        return st.cashDeductFee;
    }

    // ---------------------------------------------------------------- uploads and QR codes

    private Object upload(Req r) throws ApiException {
        String url = null;
        for (Req.Part p : r.parts) {
            if (p.fileName == null || !"file".equals(p.name)) {
                continue;
            }
            if (p.data.length == 0) {
                throw ApiException.fail("上传的文件是空的");
            }
            String ext = "";
            int dot = p.fileName.lastIndexOf('.');
            if (dot >= 0 && p.fileName.length() - dot <= 6) {
                ext = p.fileName.substring(dot).toLowerCase().replaceAll("[^a-z0-9.]", "");
            }
            String name = "u" + st.nextId("file", 1) + "-" + st.randomHex(4) + ext;
            Model.FileEntry f = new Model.FileEntry();
            f.data = p.data;
            f.type = p.type != null && !p.type.isEmpty() ? p.type : typeOf(ext);
            st.files.put(name, f);
            if (url == null) {
                url = "http://" + r.host + "/files/" + name;
            }
        }
        if (url == null) {
            throw ApiException.fail("请选择要上传的文件");
        }
        JSONObject o = new JSONObject(true);
        o.put("url", url);
        return o;
    }

    private static String typeOf(String ext) {
        if (ext.equals(".png")) {
            return "image/png";
        }
        if (ext.equals(".jpg") || ext.equals(".jpeg")) {
            return "image/jpeg";
        }
        if (ext.equals(".gif")) {
            return "image/gif";
        }
        if (ext.equals(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    /** A real QR code PNG of the scene (the mini-program code it stands for). */
    private Object qrCode(Req r) throws ApiException {
        String scene = r.require("scene", "scene");
        String name = "qr-" + Integer.toHexString((r.str("page") + "|" + scene).hashCode()) + ".png";
        if (!st.files.containsKey(name)) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix m;
            try {
                // Only the scene is encoded in this image, and the page only changes the cached
                // file name. A WeChat unlimited mini-program code, by contrast, is tied to both
                // the scene and the page, and scanning it opens that page.
                m = new QRCodeWriter().encode(scene, BarcodeFormat.QR_CODE, 300, 300, hints);
            } catch (WriterException e) {
                throw ApiException.fail("生成二维码失败: " + e.getMessage());
            }
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            Model.FileEntry f = new Model.FileEntry();
            f.type = "image/png";
            f.data = AppServer.png(img);
            st.files.put(name, f);
        }
        JSONObject o = new JSONObject(true);
        o.put("absolutePath", "http://" + r.host + "/files/" + name);
        return o;
    }

    // ---------------------------------------------------------------- areas and addresses

    private Object areaTree(Req r) {
        return st.areas;
    }

    private List<Model.Address> myAddresses(Model.User u) {
        List<Model.Address> list = new ArrayList<>();
        for (Model.Address a : st.addresses.values()) {
            if (a.uid.equals(u.uid)) {
                list.add(a);
            }
        }
        return list;
    }

    private Model.Address myAddress(Req r, String id) throws ApiException {
        Model.Address a = st.addresses.get(id);
        if (a == null || !a.uid.equals(r.user.uid)) {
            throw ApiException.fail("收货地址不存在");
        }
        return a;
    }

    private Object addressList(Req r) {
        List<Model.Address> all = myAddresses(r.user);
        // default first, then newest
        List<Model.Address> sorted = new ArrayList<>();
        for (Model.Address a : all) {
            if (a.isDefault) {
                sorted.add(a);
            }
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isDefault) {
                sorted.add(all.get(i));
            }
        }
        JSONArray out = new JSONArray();
        for (Model.Address a : Views.page(sorted, r.page(), 15)) {
            out.add(v.address(a));
        }
        return out;
    }

    private Object defaultAddress(Req r) {
        for (Model.Address a : myAddresses(r.user)) {
            if (a.isDefault) {
                return v.address(a);
            }
        }
        return null;
    }

    private void makeDefault(Model.User u, Model.Address target) {
        for (Model.Address a : myAddresses(u)) {
            a.isDefault = a == target;
        }
    }

    private Object setDefaultAddress(Req r) throws ApiException {
        makeDefault(r.user, myAddress(r, r.str("id")));
        return null;
    }

    private Object deleteAddress(Req r) throws ApiException {
        Model.Address a = myAddress(r, r.str("id"));
        st.addresses.remove(a.id);
        if (a.isDefault) {
            List<Model.Address> rest = myAddresses(r.user);
            if (!rest.isEmpty()) {
                rest.get(rest.size() - 1).isDefault = true;
            }
        }
        return null;
    }

    private Object editAddress(Req r) throws ApiException {
        String id = r.str("id");
        Model.Address a;
        boolean add = id.isEmpty();
        if (add) {
            a = new Model.Address();
            a.uid = r.user.uid;
        } else {
            a = myAddress(r, id);
        }
        String name = r.require("real_name", "收货人");
        String phone = r.require("phone", "手机号");
        String detail = r.require("detail", "详细地址");
        JSONObject area = r.obj("address");
        if (area == null && add) {
            throw ApiException.fail("请选择所在地区");
        }
        a.realName = name;
        a.phone = phone;
        a.detail = detail;
        if (area != null) {
            a.province = first(area, "provinceName", "province");
            a.provinceCode = first(area, "provinceCode", "provinceCode");
            a.city = first(area, "cityName", "city");
            a.cityCode = first(area, "cityCode", "cityCode");
            a.district = first(area, "countyName", "district");
            a.districtCode = first(area, "countyCode", "countyCode");
            if (a.province.isEmpty()) {
                throw ApiException.fail("请选择所在地区");
            }
        }
        if (add) {
            a.id = st.nextId("address", 1);
            st.addresses.put(a.id, a);
        }
        if (r.integer("is_default", 0) == 1 || myAddresses(r.user).size() == 1) {
            makeDefault(r.user, a);
        } else {
            a.isDefault = false;
        }
        return null;
    }

    private static String first(JSONObject o, String key, String other) {
        String s = o.getString(key);
        if (s == null || s.isEmpty()) {
            s = o.getString(other);
        }
        return s == null ? "" : s;
    }

    private Object initDistrict(Req r) throws ApiException {
        Model.User u = r.user;
        String provinceCode = r.str("provinceCode");
        String cityCode = r.str("cityCode");
        if (provinceCode.isEmpty() || cityCode.isEmpty()) {
            throw ApiException.fail("请选择所在地区");
        }
        u.provinceCode = provinceCode;
        u.provinceName = r.str("provinceName").isEmpty() ? r.str("province") : r.str("provinceName");
        u.cityCode = cityCode;
        u.cityName = r.str("cityName").isEmpty() ? r.str("city") : r.str("cityName");
        u.countyCode = r.str("countyCode");
        u.countyName = r.str("countyName").isEmpty() ? r.str("district") : r.str("countyName");
        return null;
    }

    // ---------------------------------------------------------------- IM and messages

    private Object imSign(Req r) {
        return imSig(r.user.uid);
    }

    /**
     * The IM user signature: lower-case hex HmacSHA256(key IM_KEY, identifier). The one definition:
     * the IM stand-in (com.tencent.imsdk.TIMManager) checks logins against it.
     */
    static String imSig(String identifier) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(IM_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal(identifier.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : sig) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object imGroup(Req r) {
        return st.imSystemGroupId;
    }

    private Object messages(Req r) {
        String keyword = r.str("keyword");
        String readType = r.str("readType");
        List<Model.Message> mine = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            Model.Message m = st.messages.get(i);
            if (!m.uid.equals(r.user.uid)) {
                continue;
            }
            if ("1".equals(readType) && !m.read || "0".equals(readType) && m.read) {
                continue;
            }
            if (!keyword.isEmpty() && !m.title.contains(keyword) && !m.content.contains(keyword)) {
                continue;
            }
            mine.add(m);
        }
        JSONArray out = new JSONArray();
        for (Model.Message m : Views.page(mine, r.page(), 15)) {
            JSONObject o = new JSONObject(true);
            o.put("id", m.id);
            o.put("title", m.title);
            o.put("content", m.content);
            o.put("sendTime", String.valueOf(m.sendTime));
            o.put("isRead", m.read ? 1 : 0);
            out.add(o);
            m.read = true; // listed = read; the app has no read call wired
        }
        return Views.records(out, mine.size());
    }
}
