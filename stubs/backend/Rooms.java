/*
 * Stand-in for the app's own backend: voice chat rooms (types, topics, list, create, enter and
 * leave, microphone queue, owner moderation, member cards, gifts, quick replies, reports).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Chat rooms; their audio is outside this server, their IM group is the hub's (named by channelName). */
class Rooms extends Api {

    Rooms(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        // the app puts its own 推荐 (all rooms) first, so the recommending type is not listed
        on("GET /chatroom/getRoomTypes", r -> all(where("roomTypes", x -> !gb(x, "isRecommend"))));
        on("GET /chatroom/getRoomTopicByType", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : where("roomTopics", x -> gi(x, "roomTypeId") == r.i("roomTypeId"))) {
                JsonObject v = copy(x);
                v.addProperty("isSameCity", false);
                out.add(v);
            }
            return all(out);
        });
        on("GET /chatroom/getRoomList", r -> {
            int type = r.i("roomType");
            JsonObject rt = find("roomTypes", type);
            boolean all = rt == null || gb(rt, "isRecommend");
            boolean sameCity = rt != null && gb(rt, "isSameCity");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : t("rooms")) {
                JsonObject owner = member(gi(room, "ownerMemberId"));
                if (all || gi(room, "roomType") == type || (sameCity && owner != null && gi(owner, "cityId") == gi(r.me, "cityId"))) {
                    out.add(0, listView(room, r));
                }
            }
            return page(r, out);
        });
        on("GET /chatroom/getRoomDetail", r -> one(detail(room(r), r)));
        on("GET /chatroom/createChatRoom", r -> create(r, null, null, r.i("roomType"), r.i("roomTopicId")));
        on("GET /chatroom/createAudioChatRoom", r -> create(r, r.need("name"), r.s("description", ""), r.i("roomType"), 0));
        on("GET /chatroom/entranceRoom", r -> {
            JsonObject room = room(r);
            if (contains(room, "kicked", r.meId)) {
                throw fail("你已被移出该房间");
            }
            for (JsonObject other : t("rooms")) {
                if (other != room) {
                    drop(other, "members", r.meId);
                    drop(other, "onMicrophone", r.meId);
                    b.hub().quitGroup(gs(other, "channelName"), String.valueOf(r.meId));
                }
            }
            put(room, "members", r.meId);
            b.hub().joinGroup(gs(room, "channelName"), String.valueOf(r.meId));
            return ok("进入房间");
        });
        on("GET /chatroom/leaveRoom", r -> {
            JsonObject room = room(r);
            drop(room, "members", r.meId);
            drop(room, "onMicrophone", r.meId);
            drop(room, "applies", r.meId);
            b.hub().quitGroup(gs(room, "channelName"), String.valueOf(r.meId));
            return ok("已离开房间");
        });
        on("GET /chatroom/applyOnMicrophone", r -> {
            JsonObject room = room(r);
            if (gi(room, "ownerMemberId") == r.meId) {
                put(room, "onMicrophone", r.meId);
                return ok("已上麦");
            }
            if (ga(room, "onMicrophone").size() >= 8) {
                throw fail("麦位已满");
            }
            put(room, "applies", r.meId);
            group(room, r.meId, o("applyMemberId", r.meId, "nickname", gs(r.me, "nickname"), "avatar", gs(r.me, "avatar"),
                    "gender", gi(r.me, "gender"), "age", String.valueOf(age(r.me)), "applyTime", time(now())));
            return ok("已申请上麦，等待房主同意");
        });
        on("GET /chatroom/replyOnMicrophoneApply", r -> {
            JsonObject room = owned(r);
            int who = r.i("applyMemberId");
            if (!contains(room, "applies", who)) {
                throw fail("对方没有申请上麦");
            }
            drop(room, "applies", who);
            if (r.b("isAgree")) {
                put(room, "onMicrophone", who);
            }
            seats(room, r.meId);
            return ok(r.b("isAgree") ? "已同意" : "已拒绝");
        });
        on("GET /chatroom/breakMicrophone", r -> {
            JsonObject room = room(r);
            drop(room, "onMicrophone", r.meId);
            seats(room, r.meId);
            return ok("已下麦");
        });
        on("GET /chatroom/kickOffMicrophone", r -> {
            JsonObject room = owned(r);
            drop(room, "onMicrophone", r.i("kickMemberId"));
            seats(room, r.meId);
            return ok("已抱下麦");
        });
        on("GET /chatroom/kickOut", r -> {
            JsonObject room = owned(r);
            int who = r.i("kickMemberId");
            drop(room, "members", who);
            drop(room, "onMicrophone", who);
            put(room, "kicked", who);
            seats(room, r.meId);
            b.hub().quitGroup(gs(room, "channelName"), String.valueOf(who));
            return ok("已踢出房间");
        });
        on("GET /chatroom/silence", r -> {
            JsonObject room = owned(r);
            put(room, "silenced", r.i("silenceMemberId"));
            seats(room, r.meId);
            return ok("已禁言");
        });
        on("GET /chatroom/cancelSilence", r -> {
            JsonObject room = owned(r);
            drop(room, "silenced", r.i("silenceMemberId"));
            seats(room, r.meId);
            return ok("已取消禁言");
        });
        on("GET /chatroom/getMemberInfoById", r -> {
            JsonObject room = room(r);
            JsonObject m = needMember(r.i("id"));
            int id = gi(m, "id");
            return one(o("id", id, "nickname", gs(m, "nickname"), "age", String.valueOf(age(m)), "gender", gi(m, "gender"),
                    "avatar", gs(m, "avatar"), "introduction", gs(m, "introduction"), "isSilence", contains(room, "silenced", id),
                    "isOnMicrophone", contains(room, "onMicrophone", id),
                    "isOwnerMemberSilence", contains(room, "silenced", gi(room, "ownerMemberId")), "isCare", cares(r.meId, id)));
        });
        on("GET /chatroom/getGiftList", r -> all(where("gifts", g -> gb(g, "isRoomGift"))));
        on("GET /chatroom/presentGift", r -> {
            JsonObject room = room(r);
            JsonObject g = get("gifts", r.i("giftId"), "礼物");
            JsonObject to = needMember(r.i("toMemberId"));
            if (!contains(room, "members", gi(to, "id")) && gi(room, "ownerMemberId") != gi(to, "id")) {
                throw fail("对方不在房间里");
            }
            spend(r.me, gi(g, "giftPrice"), "房间礼物 " + gs(g, "giftName"));
            to.addProperty("charm", gd(to, "charm") + gi(g, "charm"));
            inc(room, "hot", gi(g, "giftPrice"));
            group(room, r.meId, o("giftId", gi(g, "id"), "giftName", gs(g, "giftName"), "giftIcon", gs(g, "giftIcon"),
                    "giftNumber", 1, "giftPrice", String.valueOf(gi(g, "giftPrice")), "fromMemberId", r.meId,
                    "fromMemberNickname", gs(r.me, "nickname"), "fromMemberAvatar", gs(r.me, "avatar"), "toMemberId", gi(to, "id"),
                    "toMemberNickname", gs(to, "nickname"), "toMemberAvatar", gs(to, "avatar")));
            return okRelated(gi(r.me, "coin"), gs(g, "giftName"));
        });
        on("GET /chatroom/getReportReasonList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : t("roomReportReasons")) {
                a.add(gs(x, "name"));
            }
            return o("code", 0, "result", a);
        });
        on("GET /chatroom/getFastReplyWordsList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : t("fastReplies")) {
                a.add(gs(x, "name"));
            }
            return o("code", 0, "result", a);
        });
        on("GET /chatroom/report", r -> {
            room(r);
            return Members.report(this, r, "room", r.i("roomId"));
        });
    }

    private JsonObject room(Backend.Req r) {
        return get("rooms", r.i("roomId"), "房间");
    }

    /** The room, if the caller owns it (moderation is the owner's). */
    private JsonObject owned(Backend.Req r) {
        JsonObject room = room(r);
        if (gi(room, "ownerMemberId") != r.meId) {
            throw fail("只有房主可以操作");
        }
        return room;
    }

    /** A custom message to the room's IM group in a member's name (the room screens read its ext). */
    private void group(JsonObject room, int from, JsonObject ext) {
        String json = ext.toString();
        b.hub().sendGroup(String.valueOf(from), gs(room, "channelName"),
                arr(o("type", "Custom", "data", json, "desc", "", "ext", json)).toString());
    }

    /** Tells the room the seats changed (no apply or gift id: the screens reload the room). */
    private void seats(JsonObject room, int from) {
        group(room, from, o("type", 1));
    }

    private static boolean contains(JsonObject room, String key, int id) {
        for (JsonElement e : ga(room, key)) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static void put(JsonObject room, String key, int id) {
        if (!contains(room, key, id)) {
            JsonArray a = ga(room, key);
            a.add(id);
            room.add(key, a);
        }
    }

    private static void drop(JsonObject room, String key, int id) {
        JsonArray a = new JsonArray();
        for (JsonElement e : ga(room, key)) {
            if (e.getAsInt() != id) {
                a.add(e);
            }
        }
        room.add(key, a);
    }

    private String typeName(int id) {
        JsonObject t = find("roomTypes", id);
        return t == null ? "" : gs(t, "name");
    }

    private String topicName(int id) {
        JsonObject t = find("roomTopics", id);
        return t == null ? "" : gs(t, "name");
    }

    private JsonObject listView(JsonObject room, Backend.Req r) {
        JsonArray in = new JsonArray();
        for (JsonElement e : ga(room, "members")) {
            JsonObject m = member(e.getAsInt());
            if (m != null) {
                in.add(o("id", gi(m, "id"), "nikeName", gs(m, "nickname"), "avatar", gs(m, "avatar"), "gender", gi(m, "gender")));
            }
        }
        boolean kicked = contains(room, "kicked", r.meId);
        return o("id", gi(room, "id"), "name", gs(room, "name"), "timGroupId", gs(room, "timGroupId"), "channelName", gs(room, "channelName"),
                "description", gs(room, "description"), "roomTopicName", topicName(gi(room, "roomTopicId")),
                "roomTypeName", typeName(gi(room, "roomType")), "onMicrophoneCount", ga(room, "onMicrophone").size(),
                "isHasPermission", !kicked, "permissionForbidDay", kicked ? 1 : 0, "hot", String.valueOf(gi(room, "hot")),
                "inRoomMembers", in);
    }

    private JsonObject detail(JsonObject room, Backend.Req r) {
        JsonObject owner = member(gi(room, "ownerMemberId"));
        JsonArray mic = new JsonArray();
        for (JsonElement e : ga(room, "onMicrophone")) {
            JsonObject m = member(e.getAsInt());
            if (m != null) {
                mic.add(o("id", gi(m, "id"), "nickname", gs(m, "nickname"), "avatar", gs(m, "avatar"), "isSilence", contains(room, "silenced", gi(m, "id"))));
            }
        }
        return o("id", gi(room, "id"), "ownerMemberId", gi(owner, "id"), "ownerMemberNickname", gs(owner, "nickname"),
                "ownerMemberAvatar", gs(owner, "avatar"), "name", gs(room, "name"), "timGroupId", gs(room, "timGroupId"),
                "channelName", gs(room, "channelName"), "description", gs(room, "description"), "notice", gs(room, "notice"),
                "onMicrophoneCount", mic.size(), "memberCount", ga(room, "members").size(), "giftCostCoin", 0,
                "memberCoin", String.valueOf(gi(r.me, "coin")), "roomType", gi(room, "roomType"),
                "roomTypeDescription", typeName(gi(room, "roomType")), "roomTopicName", topicName(gi(room, "roomTopicId")),
                "hot", String.valueOf(gi(room, "hot")), "onMicrophoneMembers", mic,
                "shareInfo", o("title", gs(room, "name"), "description", gs(room, "description"), "thumb", gs(owner, "avatar"),
                        "h5Path", b.baseUrl() + "share/room/" + gi(room, "id")));
    }

    /** A room owned by the caller (real-name members only); answers its id and channel name. */
    private Object create(Backend.Req r, String name, String description, int type, int topicId) {
        if (!gb(r.me, "isRealnameAuth")) {
            throw fail("实名认证后才能创建房间");
        }
        if (find("roomTypes", type) == null) {
            throw fail("请选择房间类型");
        }
        String topic = topicName(topicId);
        if (name == null && topic.isEmpty()) {
            throw fail("请选择话题");
        }
        JsonObject existing = first("rooms", x -> gi(x, "ownerMemberId") == r.meId);
        if (existing != null) {
            t("rooms").remove(existing);
        }
        int id = b.nextId("rooms");
        JsonObject room = add("rooms", o("id", id, "ownerMemberId", r.meId, "name", name != null ? name : gs(r.me, "nickname") + "的房间",
                "description", description != null ? description : topic, "roomType", type, "roomTopicId", topicId,
                "timGroupId", "room-" + id, "channelName", "channel-" + id, "notice", "欢迎来到房间",
                "latitude", r.d("latitude"), "longitude", r.d("longitude"), "hot", 0,
                "members", arr(r.meId), "onMicrophone", arr(r.meId)));
        b.hub().joinGroup(gs(room, "channelName"), String.valueOf(r.meId));
        // the name the room screen chats under, as the room list hands it on
        return okRelated(gi(room, "id"), gs(room, "channelName"));
    }
}
