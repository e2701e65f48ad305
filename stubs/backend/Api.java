/*
 * Stand-in for the app's own backend: base class of the handler groups, with the shared helpers
 * (tables, JSON building, the bean envelopes, member views, coins, IM notices, time).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A group of handlers; subclasses register their routes in routes(). */
abstract class Api {

    final Backend b;

    Api(Backend b) {
        this.b = b;
    }

    abstract void routes();

    void on(String key, Backend.Handler h) {
        b.on(key, h);
    }

    void open(String key, Backend.Handler h) {
        b.open(key, h);
    }

    static Backend.Fail fail(String message) {
        return new Backend.Fail(1, message);
    }

    // ---- tables ----

    List<JsonObject> t(String table) {
        return b.table(table);
    }

    JsonObject find(String table, int id) {
        for (JsonObject o : t(table)) {
            if (gi(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject get(String table, int id, String what) {
        JsonObject o = find(table, id);
        if (o == null) {
            throw fail(what + "不存在");
        }
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    int count(String table, Predicate<JsonObject> p) {
        return where(table, p).size();
    }

    boolean remove(String table, Predicate<JsonObject> p) {
        return t(table).removeIf(p);
    }

    /** Adds a row, giving it the next id and a creation time unless it has them. */
    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", b.nextId(table));
        }
        if (!row.has("time")) {
            row.addProperty("time", now());
        }
        t(table).add(row);
        return row;
    }

    // ---- JSON ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(j(x));
            }
            return a;
        }
        if (v instanceof Object[]) {
            JsonArray a = new JsonArray();
            for (Object x : (Object[]) v) {
                a.add(j(x));
            }
            return a;
        }
        return Backend.GSON.toJsonTree(v);
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(j(x));
        }
        return a;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Copies the named fields of a row (those it has). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k));
            }
        }
        return o;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static int gi(JsonObject o, String k) {
        try {
            return has(o, k) ? (int) o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long gl(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double gd(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String gs(JsonObject o, String k) {
        if (!has(o, k)) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean gb(JsonObject o, String k) {
        try {
            return has(o, k) && o.get(k).getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    static JsonArray ga(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** Increments a numeric field and answers the new value. */
    static int inc(JsonObject o, String k, int by) {
        int v = gi(o, k) + by;
        o.addProperty(k, v);
        return v;
    }

    // ---- envelopes the beans read (BasisBean.response) ----

    /** BooleanBean with result true. */
    static JsonObject ok() {
        return ok("操作成功");
    }

    static JsonObject ok(String message) {
        return o("code", 0, "message", message, "result", true);
    }

    /** BooleanBean with result false (a refusal the caller shows from the inner message). */
    static JsonObject no(String message) {
        return o("code", 0, "message", message, "result", false);
    }

    /** BooleanBean carrying relatedId/relatedName (order ids, created ids, share text). */
    static JsonObject okRelated(Object relatedId, Object relatedName) {
        JsonObject r = ok();
        r.add("relatedId", j(relatedId == null ? null : String.valueOf(relatedId)));
        r.add("relatedName", j(relatedName == null ? null : String.valueOf(relatedName)));
        return r;
    }

    /** A bean whose result is one object (or any element). */
    static JsonObject one(Object result) {
        return o("code", 0, "errorCode", 0, "message", "", "result", j(result));
    }

    /** A bean whose result is the whole list. */
    static JsonObject all(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return o("code", 0, "errorCode", 0, "page", 1, "pageSize", items.size(), "totalCount", items.size(), "result", a);
    }

    /** A bean holding one page of a list, by the request's page and pageSize. */
    static JsonObject page(Backend.Req r, List<? extends JsonElement> items) {
        int page = r.page(), size = r.pageSize();
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            a.add(items.get(i));
        }
        return o("code", 0, "errorCode", 0, "page", page, "pageSize", size, "totalCount", items.size(), "result", a);
    }

    // ---- members ----

    JsonObject member(int id) {
        return find("members", id);
    }

    JsonObject needMember(int id) {
        return get("members", id, "会员");
    }

    static boolean isVip(JsonObject m) {
        return gl(m, "vipExpire") > now();
    }

    static int vipLevel(JsonObject m) {
        return isVip(m) ? Math.max(1, gi(m, "vipLevel")) : 0;
    }

    static int age(JsonObject m) {
        String birthday = gs(m, "birthday");
        if (birthday.length() < 4) {
            return 0;
        }
        try {
            return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static final String[] DEGREES = {"", "初中", "中专", "高中", "大专", "本科", "硕士", "博士", "博士后"};

    static String degree(int d) {
        return d > 0 && d < DEGREES.length ? DEGREES[d] : "";
    }

    /** Province/city/county ids to the areaJson object the beans read. */
    JsonObject area(int provinceId, int cityId, int countyId) {
        JsonObject a = o("provinceId", provinceId, "provinceName", "", "cityId", cityId, "cityName", "", "countyId", countyId, "countyName", "");
        for (JsonObject p : t("areas")) {
            if (gi(p, "id") == provinceId) {
                a.addProperty("provinceName", gs(p, "name"));
            }
            for (JsonElement c : ga(p, "cities")) {
                JsonObject city = c.getAsJsonObject();
                if (gi(city, "id") == cityId) {
                    a.addProperty("cityName", gs(city, "name"));
                    if (provinceId == 0) {
                        a.addProperty("provinceId", gi(p, "id"));
                        a.addProperty("provinceName", gs(p, "name"));
                    }
                }
                for (JsonElement co : ga(city, "counties")) {
                    if (gi(co.getAsJsonObject(), "id") == countyId) {
                        a.addProperty("countyName", gs(co.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return a;
    }

    JsonObject areaOf(JsonObject m) {
        return area(gi(m, "provinceId"), gi(m, "cityId"), gi(m, "countyId"));
    }

    boolean likes(int from, int to) {
        return first("likes", x -> gi(x, "from") == from && gi(x, "to") == to) != null;
    }

    boolean cares(int from, int to) {
        return first("cares", x -> gi(x, "from") == from && gi(x, "to") == to) != null;
    }

    boolean blocked(int from, int to) {
        return first("blacks", x -> gi(x, "from") == from && gi(x, "to") == to) != null;
    }

    /** The member summary the list beans read (a union of their field names). */
    JsonObject card(JsonObject m, Backend.Req r) {
        int id = gi(m, "id");
        int viewer = r == null ? 0 : r.meId;
        JsonArray photos = ga(m, "photos");
        return o("id", id, "memberId", id, "nickname", gs(m, "nickname"), "nikeName", gs(m, "nickname"),
                "avatar", gs(m, "avatar"), "gender", gi(m, "gender"), "age", age(m), "degree", gi(m, "degree"),
                "height", gi(m, "height"), "profession", gs(m, "profession"), "constellation", gs(m, "constellation"),
                "introduction", gs(m, "introduction"), "tags", gs(m, "tags"), "areaJson", areaOf(m),
                "isVip", isVip(m), "vipLevel", vipLevel(m), "isRealnameAuth", gb(m, "isRealnameAuth"),
                "isEducationAuth", gb(m, "isEducationAuth"), "isHouseAuth", gb(m, "isHouseAuth"),
                "isBuyMatchmakerService", gl(m, "matchmakerExpire") > now(), "isMatchmaker", gb(m, "isMatchmaker"),
                "isDistributorMatchmaker", gb(m, "isMatchmaker") && has(m, "agentId"), "isLike", viewer != 0 && likes(viewer, id),
                "isCare", viewer != 0 && cares(viewer, id), "photoLength", photos.size(),
                "likeCount", count("likes", x -> gi(x, "to") == id), "avatarVerifyState", 1,
                "distance", distance(r == null ? null : r.me, m), "lastActiveTimeDescription", "刚刚活跃",
                "isOnlyReceiveVipMessage", gb(m, "isOnlyReceiveVipMessage"),
                "isPublicArrivalShop", gb(m, "isPublicArrivalShop"), "isMore", false, "serviceCount", gi(m, "serviceCount"));
    }

    /** Distance text between the caller and a member or place (both may lack a position). */
    static String distance(JsonObject from, JsonObject to) {
        if (from == null || to == null || !has(from, "latitude") || !has(to, "latitude")) {
            return "";
        }
        return distance(gd(from, "latitude"), gd(from, "longitude"), gd(to, "latitude"), gd(to, "longitude"));
    }

    static String distance(double lat1, double lng1, double lat2, double lng2) {
        double dy = (lat2 - lat1) * 111.0;
        double dx = (lng2 - lng1) * 111.0 * Math.cos(Math.toRadians(lat1));
        double km = Math.sqrt(dx * dx + dy * dy);
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    // ---- coins ----

    /** Spends coins or refuses with the shortage message; records the spending. */
    void spend(JsonObject m, int coins, String what) {
        if (gi(m, "coin") < coins) {
            throw new Backend.Fail(2, "面面币不足，请先充值");
        }
        inc(m, "coin", -coins);
        add("coinRecords", o("memberId", gi(m, "id"), "isRecharge", false, "moneyFlow", 1, "coin", coins, "tradeTypeDescription", what));
    }

    // ---- IM ----

    /**
     * Posts a notice into a system conversation, as the app's screens read them: 1000 system
     * (reviews, WeChat requests: MessageActivity loads their state there), 1001 secretary
     * (MessageServiceSmallActivity), 1003 square (MessageSquareActivity), 1004 interaction (likes,
     * follows), 1005 visitors (WatchListActivity), 1006 editor, 1008 dates (MessageAppointActivity).
     */
    void notice(String peer, int toMemberId, JsonObject ext) {
        if (!ext.has("text")) {
            // the conversation list and the notification show "text"
            ext.addProperty("text", gs(ext, "content"));
        }
        String json = ext.toString();
        JsonObject elem = o("type", "Custom", "data", json, "desc", gs(ext, "content").isEmpty() ? gs(ext, "title") : gs(ext, "content"), "ext", json);
        b.hub().send(peer, String.valueOf(toMemberId), arr(elem).toString());
    }

    /** A notice about what a member did (the square and interaction rows show the doer). */
    void noticeFrom(String peer, int toMemberId, int type, JsonObject doer, String title, String content, JsonObject more) {
        if (doer != null && gi(doer, "id") == toMemberId) {
            return;
        }
        JsonObject ext = o("type", type, "title", title, "content", content,
                "memberId", doer == null ? "" : String.valueOf(gi(doer, "id")),
                "nickname", doer == null ? "" : gs(doer, "nickname"), "avatar", doer == null ? "" : gs(doer, "avatar"));
        if (more != null) {
            for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                ext.add(e.getKey(), e.getValue());
            }
        }
        notice(peer, toMemberId, ext);
    }

    /** Sends IM elements as one member to another. */
    void im(int from, int to, JsonArray elems) {
        b.hub().send(String.valueOf(from), String.valueOf(to), elems.toString());
    }

    // ---- time ----

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** The form the app splits on "T" (expiry dates and the like). */
    static String iso(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static long months(int n) {
        return n * 30L * 24 * 3600 * 1000;
    }
}
