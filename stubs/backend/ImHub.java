/* Stand-in for the IM cloud service behind the Tencent IM SDK: the server side of the IM stand-in (com.tencent.imsdk in stubs/), mounted by backend.Backend. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the IM cloud that the chat SDK talks to: keeps C2C and group messages in memory
 * and serves the IM stand-in client (com.tencent.imsdk in stubs/) over HTTP under /im/. A group
 * (a voice room's) has the members the backend joins to it; a group message carries "group":true,
 * its "to" is the group id and it reaches the members of the moment it was sent.
 *
 * Wire format: every request is a POST whose body is a JSON object carrying "id" and "sig" (the
 * signed-in IM identifier and its user signature, checked against setUserSig) plus the fields
 * below; every answer is a JSON object {"code":0,"desc":"ok",...}, code != 0 being an error
 * (70003 bad signature at login, 6014 not signed in, 6017 bad request).
 * A message is {"seq":n,"from":"..","to":"..","time":unixSeconds,"read":bool,"elems":[...]}, seq
 * growing over the whole hub; elems as in send(): {"type":"Text","text":".."},
 * {"type":"Custom","data":"..","desc":"..","ext":".."}, {"type":"Image","url":".."}.
 *
 *   /im/login          {}                            -> {"seq":current last seq}
 *   /im/send           {"to","elems","online":bool,"group":bool} -> {"msg":message}  (online = not
 *                                                        stored; a group needs me as a member, 10007)
 *   /im/poll           {"since":seq}                 -> {"seq":last seq,"msgs":[messages to me
 *                                                        after since, oldest first, plus those
 *                                                        the hub sent in my name]}
 *   /im/history        {"peer","count","before":seq (0 = newest),"group":bool} -> {"msgs":[newest first]}
 *   /im/conversations  {}                            -> {"convs":[{"peer","unread","last":message}]}
 *                                                        newest C2C conversation first
 *   /im/read           {"peer","upto":seq (0 = all)} -> {} marks the peer's messages to me read
 *   /im/delete         {"peer"}                      -> {} drops the conversation from my list
 *                                                        (and marks it read) until a newer message
 *   /im/profiles       {"ids":[..]}                  -> {"profiles":[{"id","nickname","faceUrl"}]}
 */
public class ImHub {

    private static final Gson GSON = new Gson();

    private final Map<String, String> sigs = new HashMap<>();
    private final Map<String, String[]> profiles = new HashMap<>();
    /**
     * Every message, C2C or group, lives only in this in-memory list and is gone when the process
     * stops, whereas the IM cloud keeps message history on its servers.
     */
    private final List<Msg> msgs = new ArrayList<>();
    // per account: peer -> last seq of a conversation it deleted from its list
    private final Map<String, Map<String, Long>> deleted = new HashMap<>();
    // group id -> its members
    private final Map<String, Set<String>> groups = new HashMap<>();
    private long seq;

    private static class Msg {
        long seq;
        String from;
        String to;
        long time;
        boolean read;
        boolean online;
        // sent through send() rather than by a client, so the sender's client gets it by poll too
        boolean byHub;
        // a group message: the members it went to (null for C2C)
        Set<String> group;
        JsonArray elems;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("seq", seq);
            o.addProperty("from", from);
            o.addProperty("to", to);
            o.addProperty("time", time);
            o.addProperty("read", read);
            if (group != null) o.addProperty("group", true);
            o.add("elems", elems);
            return o;
        }
    }

    public ImHub() {
    }

    /** Adds the /im/ contexts to the given server. */
    public void mount(HttpServer server) {
        server.createContext("/im/", this::handle);
    }

    /** The signature the given IM identifier signs in with (the backend hands it out at login). */
    public synchronized void setUserSig(String id, String sig) {
        sigs.put(id, sig);
    }

    /** Name and avatar answered by /im/profiles for the given identifier. */
    public synchronized void setProfile(String id, String nickname, String faceUrl) {
        profiles.put(id, new String[]{nickname, faceUrl});
    }

    /** Stores a message from one identifier to another, e.g. a notice in a system conversation. */
    public synchronized void send(String from, String to, String elemsJson) {
        Msg m = add(from, to, JsonParser.parseString(elemsJson).getAsJsonArray(), false);
        m.byHub = true;
    }

    /** The identifiers this one has stored messages with, newest conversation first. */
    public synchronized List<String> peers(String id) {
        Set<String> out = new LinkedHashSet<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg m = msgs.get(i);
            if (!m.online && m.group == null && (id.equals(m.from) || id.equals(m.to))) {
                out.add(id.equals(m.from) ? m.to : m.from);
            }
        }
        return new ArrayList<>(out);
    }

    /** Makes the identifier a member of the group (a voice room's), creating the group. */
    public synchronized void joinGroup(String group, String id) {
        groups.computeIfAbsent(group, k -> new HashSet<>()).add(id);
    }

    public synchronized void quitGroup(String group, String id) {
        groups.getOrDefault(group, new HashSet<>()).remove(id);
    }

    /** Sends elements to the group's members in a member's name (the sender's client gets it too). */
    public synchronized void sendGroup(String from, String group, String elemsJson) {
        Msg m = add(from, group, JsonParser.parseString(elemsJson).getAsJsonArray(), false);
        m.group = new HashSet<>(groups.getOrDefault(group, new HashSet<>()));
        m.byHub = true;
    }

    private Msg add(String from, String to, JsonArray elems, boolean online) {
        Msg m = new Msg();
        m.seq = ++seq;
        m.from = from;
        m.to = to;
        m.time = System.currentTimeMillis() / 1000;
        m.elems = elems;
        m.online = online;
        msgs.add(m);
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            JsonObject in = JsonParser.parseString(readBody(ex.getRequestBody())).getAsJsonObject();
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                out = answer(path.substring("/im/".length()), in);
            }
        } catch (RuntimeException e) {
            out = error(6017, "bad request: " + e.getMessage());
        }
        byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(String op, JsonObject in) {
        String me = str(in, "id");
        String sig = str(in, "sig");
        // The signature only has to equal the string last stored by setUserSig for that
        // identifier; nothing here checks an expiry or verifies it cryptographically, unlike
        // Tencent IM, whose UserSig is a signed ticket checked against the app's secret key that
        // stops working once it expires.
        boolean signed = me != null && sig != null && sig.equals(sigs.get(me));
        if ("login".equals(op)) {
            if (!signed) return error(70003, "invalid user signature");
            JsonObject o = ok();
            o.addProperty("seq", seq);
            return o;
        }
        if (!signed) return error(6014, "not signed in");
        JsonObject o = ok();
        switch (op) {
            case "send": {
                String to = str(in, "to");
                if (to == null || !in.has("elems")) return error(6017, "to and elems are required");
                boolean online = in.has("online") && in.get("online").getAsBoolean();
                Set<String> members = groups.get(to);
                if (bool(in, "group") && (members == null || !members.contains(me))) {
                    return error(10007, "not a member of group " + to);
                }
                Msg m = add(me, to, in.getAsJsonArray("elems"), online);
                if (bool(in, "group")) m.group = new HashSet<>(members);
                o.add("msg", m.toJson());
                return o;
            }
            case "poll": {
                long since = in.has("since") ? in.get("since").getAsLong() : 0;
                JsonArray list = new JsonArray();
                for (Msg m : msgs) {
                    boolean mine = m.group == null ? me.equals(m.to) : m.group.contains(me) && !me.equals(m.from);
                    if (m.seq > since && (mine || (m.byHub && me.equals(m.from)))) {
                        list.add(m.toJson());
                    }
                }
                o.addProperty("seq", seq);
                o.add("msgs", list);
                return o;
            }
            case "history": {
                String peer = str(in, "peer");
                int count = in.has("count") ? in.get("count").getAsInt() : 20;
                long before = in.has("before") ? in.get("before").getAsLong() : 0;
                boolean group = bool(in, "group");
                JsonArray list = new JsonArray();
                for (int i = msgs.size() - 1; i >= 0 && list.size() < count; i--) {
                    Msg m = msgs.get(i);
                    boolean match = group ? m.group != null && m.to.equals(peer) && m.group.contains(me)
                            : m.group == null && between(m, me, peer);
                    if (!m.online && match && (before <= 0 || m.seq < before)) {
                        list.add(m.toJson());
                    }
                }
                o.add("msgs", list);
                return o;
            }
            case "conversations": {
                Map<String, Msg> last = new LinkedHashMap<>();
                Map<String, Integer> unread = new HashMap<>();
                Map<String, Long> gone = deleted.getOrDefault(me, new HashMap<>());
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    Msg m = msgs.get(i);
                    if (m.online || m.group != null || !(me.equals(m.from) || me.equals(m.to))) continue;
                    String peer = me.equals(m.from) ? m.to : m.from;
                    if (m.seq <= gone.getOrDefault(peer, 0L)) continue;
                    if (!last.containsKey(peer)) last.put(peer, m);
                    if (me.equals(m.to) && !m.read) unread.merge(peer, 1, Integer::sum);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Msg> e : last.entrySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("peer", e.getKey());
                    c.addProperty("unread", unread.getOrDefault(e.getKey(), 0));
                    c.add("last", e.getValue().toJson());
                    list.add(c);
                }
                o.add("convs", list);
                return o;
            }
            case "read": {
                String peer = str(in, "peer");
                long upto = in.has("upto") ? in.get("upto").getAsLong() : 0;
                for (Msg m : msgs) {
                    if (me.equals(m.to) && m.from.equals(peer) && (upto <= 0 || m.seq <= upto)) {
                        m.read = true;
                    }
                }
                return o;
            }
            case "delete": {
                String peer = str(in, "peer");
                if (peer == null) return error(6017, "peer is required");
                deleted.computeIfAbsent(me, k -> new HashMap<>()).put(peer, seq);
                for (Msg m : msgs) {
                    if (me.equals(m.to) && m.from.equals(peer)) m.read = true;
                }
                return o;
            }
            case "profiles": {
                JsonArray list = new JsonArray();
                for (JsonElement e : in.getAsJsonArray("ids")) {
                    String id = e.getAsString();
                    String[] p = profiles.get(id);
                    JsonObject po = new JsonObject();
                    po.addProperty("id", id);
                    po.addProperty("nickname", p == null ? "" : p[0]);
                    po.addProperty("faceUrl", p == null ? "" : p[1]);
                    list.add(po);
                }
                o.add("profiles", list);
                return o;
            }
            default:
                return error(6017, "unknown request " + op);
        }
    }

    private static boolean between(Msg m, String a, String b) {
        return (a.equals(m.from) && b.equals(m.to)) || (b.equals(m.from) && a.equals(m.to));
    }

    private static boolean bool(JsonObject in, String key) {
        return in.has(key) && in.get(key).getAsBoolean();
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : null;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("desc", "ok");
        return o;
    }

    private static JsonObject error(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        return o;
    }

    private static String readBody(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
        String s = bos.toString("UTF-8");
        return s.isEmpty() ? "{}" : s;
    }
}
