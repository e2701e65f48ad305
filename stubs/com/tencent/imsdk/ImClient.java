/* Part of the stand-in for the Tencent IM SDK (com.tencent.imsdk); no class of the SDK itself: the client of the backend stand-in's /im/ endpoints (wire format: backend.ImHub). */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Signed-in state, the HTTP calls (on a background thread, answers on the main thread), the
 * conversation cache and the poller that fetches new messages every 500 ms.
 */
public final class ImClient {
    private static final String TAG = "ImClient";
    private static final ImClient INSTANCE = new ImClient();
    private static final long POLL_MS = 500;

    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-io");
        t.setDaemon(true);
        return t;
    });
    private volatile String id;
    private volatile String sig;
    // bumped by each login and logout; an older poller stops when it sees the change
    private volatile int session;
    private final Map<String, TIMConversation> convs = new LinkedHashMap<>();
    final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    TIMUserConfig config = new TIMUserConfig();
    TIMOfflinePushSettings offlinePushSettings;
    TIMOfflinePushListener offlinePushListener;

    private ImClient() {
    }

    public static ImClient get() {
        return INSTANCE;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** POSTs body (with the session's id and sig) to /im/op; answers on the main thread. */
    void call(final String op, final JsonObject body, final TIMValueCallBack<JsonObject> cb) {
        final String id = this.id;
        final String sig = this.sig;
        if (id == null) {
            onMain(() -> cb.onError(6014, "not logged in"));
            return;
        }
        io.execute(() -> {
            try {
                final JsonObject o = post(op, body, id, sig);
                final int code = o.get("code").getAsInt();
                if (code == 0) {
                    onMain(() -> cb.onSuccess(o));
                } else {
                    onMain(() -> cb.onError(code, o.get("desc").getAsString()));
                }
            } catch (IOException | RuntimeException e) {
                onMain(() -> cb.onError(6200, "network error: " + e));
            }
        });
    }

    private static JsonObject post(String op, JsonObject body, String id, String sig) throws IOException {
        String base = System.getProperty("mmy.api.base", "http://api.app.example/");
        if (!base.endsWith("/")) base += "/";
        JsonObject req = body.deepCopy();
        req.addProperty("id", id);
        req.addProperty("sig", sig);
        HttpURLConnection con = (HttpURLConnection) new URL(base + "im/" + op).openConnection();
        try {
            con.setConnectTimeout(5000);
            con.setReadTimeout(10000);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = con.getOutputStream()) {
                os.write(req.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream is = con.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
                return JsonParser.parseString(bos.toString("UTF-8")).getAsJsonObject();
            }
        } finally {
            con.disconnect();
        }
    }

    void login(final String id, final String sig, final TIMCallBack cb) {
        final int s = ++session;
        io.execute(() -> {
            try {
                JsonObject o = post("login", new JsonObject(), id, sig);
                final int code = o.get("code").getAsInt();
                if (code != 0) {
                    final String desc = o.get("desc").getAsString();
                    onMain(() -> cb.onError(code, desc));
                    return;
                }
                final long since = o.get("seq").getAsLong();
                final JsonObject c = post("conversations", new JsonObject(), id, sig);
                onMain(() -> {
                    if (session != s) {
                        cb.onError(6014, "logged out meanwhile");
                        return;
                    }
                    if (!id.equals(this.id)) {
                        // another account: the last one's conversations go
                        synchronized (convs) {
                            convs.clear();
                        }
                    }
                    this.id = id;
                    this.sig = sig;
                    applyConversations(c);
                    startPoller(s, id, sig, since);
                    cb.onSuccess();
                    if (config.connectionListener != null) config.connectionListener.onConnected();
                    if (config.refreshListener != null) config.refreshListener.onRefresh();
                });
            } catch (IOException | RuntimeException e) {
                onMain(() -> cb.onError(6200, "network error: " + e));
            }
        });
    }

    void logout(final TIMCallBack cb) {
        session++;
        id = null;
        sig = null;
        synchronized (convs) {
            convs.clear();
        }
        onMain(cb::onSuccess);
    }

    private void startPoller(final int s, final String id, final String sig, final long since) {
        Thread t = new Thread(() -> {
            long seq = since;
            while (session == s) {
                try {
                    Thread.sleep(POLL_MS);
                    if (session != s) break;
                    JsonObject req = new JsonObject();
                    req.addProperty("since", seq);
                    JsonObject o = post("poll", req, id, sig);
                    if (o.get("code").getAsInt() != 0) {
                        // the signature was replaced (signed in again elsewhere): stop receiving
                        Log.w(TAG, "poll stopped: " + o.get("desc").getAsString());
                        // Polling ends silently here, and no listener is told, whereas the SDK
                        // tells the app of a forced logout.
                        break;
                    }
                    seq = o.get("seq").getAsLong();
                    final JsonArray msgs = o.getAsJsonArray("msgs");
                    if (msgs.size() == 0) continue;
                    final JsonObject c = post("conversations", new JsonObject(), id, sig);
                    onMain(() -> {
                        if (session != s) return;
                        applyConversations(c);
                        List<TIMMessage> list = new ArrayList<>();
                        for (JsonElement e : msgs) list.add(message(e.getAsJsonObject()));
                        for (TIMMessageListener l : listeners) l.onNewMessages(list);
                    });
                } catch (InterruptedException e) {
                    break;
                } catch (IOException | RuntimeException e) {
                    // the server is away for a moment: try again on the next round
                    Log.w(TAG, "poll failed: " + e);
                }
            }
        }, "im-poll");
        t.setDaemon(true);
        t.start();
    }

    private void applyConversations(JsonObject o) {
        if (o.get("code").getAsInt() != 0) return;
        for (JsonElement e : o.getAsJsonArray("convs")) {
            JsonObject c = e.getAsJsonObject();
            TIMConversation conv = conversation(TIMConversationType.C2C, c.get("peer").getAsString());
            conv.unread = c.get("unread").getAsLong();
            conv.last = message(c.getAsJsonObject("last"));
        }
    }

    TIMConversation conversation(TIMConversationType type, String peer) {
        synchronized (convs) {
            TIMConversation c = convs.get(peer);
            if (c == null) {
                c = new TIMConversation(type, peer);
                convs.put(peer, c);
            }
            return c;
        }
    }

    /** Drops the conversation here and, on the server, from this account's list. */
    boolean deleteConversation(String peer) {
        boolean had;
        synchronized (convs) {
            had = convs.remove(peer) != null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("peer", peer);
        call("delete", body, new TIMValueCallBack<JsonObject>() {
            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "delete conversation " + peer + " failed: " + desc);
            }

            @Override
            public void onSuccess(JsonObject o) {
            }
        });
        return had;
    }

    List<TIMConversation> conversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (convs) {
            for (TIMConversation c : convs.values()) {
                if (c.last != null) list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.last.seq, a.last.seq));
        return list;
    }

    /** A message of the wire format as the signed-in account sees it. */
    private TIMMessage message(JsonObject o) {
        TIMMessage m = new TIMMessage();
        String from = o.get("from").getAsString();
        String to = o.get("to").getAsString();
        m.seq = o.get("seq").getAsLong();
        m.time = o.get("time").getAsLong();
        m.sender = from;
        m.self = from.equals(id);
        m.peerRead = o.get("read").getAsBoolean();
        m.status = TIMMessageStatus.SendSucc;
        m.conversation = o.has("group") ? conversation(TIMConversationType.Group, to)
                : conversation(TIMConversationType.C2C, m.self ? to : from);
        for (JsonElement e : o.getAsJsonArray("elems")) {
            JsonObject el = e.getAsJsonObject();
            String type = el.get("type").getAsString();
            if ("Text".equals(type)) {
                TIMTextElem t = new TIMTextElem();
                t.setText(str(el, "text"));
                m.elems.add(t);
            } else if ("Custom".equals(type)) {
                TIMCustomElem c = new TIMCustomElem();
                c.data = str(el, "data").getBytes(StandardCharsets.UTF_8);
                c.desc = str(el, "desc");
                c.ext = str(el, "ext").getBytes(StandardCharsets.UTF_8);
                m.elems.add(c);
            } else if ("Image".equals(type)) {
                TIMImageElem i = new TIMImageElem();
                i.path = str(el, "url");
                m.elems.add(i);
            }
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray elems(TIMMessage m) {
        JsonArray a = new JsonArray();
        for (TIMElem e : m.elems) {
            JsonObject o = new JsonObject();
            o.addProperty("type", e.getType().name());
            if (e instanceof TIMTextElem) {
                o.addProperty("text", ((TIMTextElem) e).getText());
            } else if (e instanceof TIMCustomElem) {
                TIMCustomElem c = (TIMCustomElem) e;
                o.addProperty("data", new String(c.data, StandardCharsets.UTF_8));
                o.addProperty("desc", c.desc);
                o.addProperty("ext", new String(c.ext, StandardCharsets.UTF_8));
            } else if (e instanceof TIMImageElem) {
                o.addProperty("url", ((TIMImageElem) e).path);
            }
            a.add(o);
        }
        return a;
    }

    void send(final TIMConversation conv, final TIMMessage msg, final boolean online, final TIMValueCallBack<TIMMessage> cb) {
        // set at once: the app shows the message before the server answers
        msg.conversation = conv;
        msg.sender = id == null ? "" : id;
        msg.self = true;
        msg.status = TIMMessageStatus.Sending;
        JsonObject body = new JsonObject();
        body.addProperty("to", conv.peer);
        body.add("elems", elems(msg));
        body.addProperty("online", online);
        if (conv.type == TIMConversationType.Group) body.addProperty("group", true);
        call("send", body, new TIMValueCallBack<JsonObject>() {
            @Override
            public void onError(int code, String desc) {
                msg.status = TIMMessageStatus.SendFail;
                cb.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonObject o) {
                JsonObject m = o.getAsJsonObject("msg");
                msg.seq = m.get("seq").getAsLong();
                msg.time = m.get("time").getAsLong();
                msg.status = TIMMessageStatus.SendSucc;
                if (!online) conv.last = msg;
                cb.onSuccess(msg);
            }
        });
    }

    /** History with the conversation's peer before the given message (null: the newest), newest first. */
    public void history(TIMConversation conv, int count, TIMMessage before, final TIMValueCallBack<List<TIMMessage>> cb) {
        JsonObject body = new JsonObject();
        body.addProperty("peer", conv.peer);
        body.addProperty("count", count);
        body.addProperty("before", before == null ? 0 : before.seq);
        if (conv.type == TIMConversationType.Group) body.addProperty("group", true);
        call("history", body, new TIMValueCallBack<JsonObject>() {
            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonObject o) {
                List<TIMMessage> list = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("msgs")) list.add(message(e.getAsJsonObject()));
                cb.onSuccess(list);
            }
        });
    }

    /** Marks the peer's messages read up to the given one (null: all). */
    public void markRead(final TIMConversation conv, TIMMessage upto, final TIMCallBack cb) {
        JsonObject body = new JsonObject();
        body.addProperty("peer", conv.peer);
        body.addProperty("upto", upto == null ? 0 : upto.seq);
        call("read", body, new TIMValueCallBack<JsonObject>() {
            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonObject o) {
                conv.unread = 0;
                cb.onSuccess();
            }
        });
    }

    public long unread(TIMConversation conv) {
        return conv.unread;
    }

    public TIMMessage last(TIMConversation conv) {
        return conv.last;
    }

    public boolean peerRead(TIMMessage msg) {
        return msg.peerRead;
    }
}
