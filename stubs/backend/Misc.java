/*
 * Stand-in for the app's own backend: catalogues (areas, professions, tags, report reasons),
 * chat helpers (related info, chat cards, unlocks, truth-or-dare, SMS reminder, member cards,
 * customer service questions), the add-WeChat exchange, verifications and feedback.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Everything else a job asks of the server. */
class Misc extends Api {

    Misc(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        // catalogues a signed-out screen may need
        open("GET /basis/getAllZone", r -> o("code", 0, "result", j(t("areas"))));
        open("GET /basis/getProfessionList", r -> all(t("professions")));
        open("GET /basis/getTagsList", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject x : where("tags", x -> gb(x, "isLike") == r.b("isLike"))) {
                names.add(gs(x, "name"));
            }
            return o("code", 0, "result", names);
        });
        open("GET /basis/getAllCity", r -> {
            String kw = r.s("keywords", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : t("areas")) {
                for (JsonElement c : ga(p, "cities")) {
                    JsonObject city = c.getAsJsonObject();
                    if (kw.isEmpty() || gs(city, "name").contains(kw)) {
                        out.add(o("id", gi(city, "id"), "name", gs(city, "name"), "letter", gs(city, "letter"), "provinceId", gi(p, "id")));
                    }
                }
            }
            return all(out);
        });
        open("GET /basis/getCountyByCity", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : t("areas")) {
                for (JsonElement c : ga(p, "cities")) {
                    JsonObject city = c.getAsJsonObject();
                    if (gi(city, "id") == r.i("cityId")) {
                        for (JsonElement co : ga(city, "counties")) {
                            out.add(o("id", gi(co.getAsJsonObject(), "id"), "name", gs(co.getAsJsonObject(), "name"),
                                    "cityId", gi(city, "id"), "cityName", gs(city, "name")));
                        }
                    }
                }
            }
            return all(out);
        });
        on("GET /basis/getReportReasonList", r -> strings("reportReasons"));
        on("GET /basis/getTrendReportReasonList", r -> strings("trendReportReasons"));

        // chat helpers
        on("GET /message/getMessageRelatedInfo", this::relatedInfo);
        on("GET /message/getUnlockMessageInfo", this::unlockInfo);
        on("GET /message/getChatCard", this::chatCard);
        on("GET /message/useChatCard", r -> {
            int from = r.i("fromMemberId");
            String stamp = r.need("timeStamp");
            if (isVip(r.me)) {
                return ok("会员无需解锁");
            }
            if (gi(r.me, "chatCard") <= 0) {
                throw fail("聊天卡不足");
            }
            inc(r.me, "chatCard", -1);
            add("unlocks", o("memberId", r.meId, "fromMemberId", from, "stamp", stamp));
            return ok("解锁成功");
        });
        on("GET /message/getRecentlyMsgMember", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int id : contacts(r.meId)) {
                JsonObject m = member(id);
                if (m != null) {
                    out.add(card(m, r));
                }
            }
            return all(out);
        });
        on("GET /message/sendTruthOrDare", r -> {
            JsonObject to = needMember(r.i("toMemberId"));
            if (!isVip(r.me)) {
                throw fail("真心话大冒险仅限会员使用");
            }
            List<JsonObject> qs = t("truthQuestions");
            if (qs.isEmpty()) {
                throw fail("暂无题目");
            }
            JsonObject q = qs.get((int) (count("truthSends", x -> true) % qs.size()));
            add("truthSends", o("from", r.meId, "to", gi(to, "id")));
            String json = o("type", 110, "question", gs(q, "question"), "answers", ga(q, "answers").toString()).toString();
            im(r.meId, gi(to, "id"), arr(o("type", "Custom", "data", json, "desc", "[真心话]" + gs(q, "question"), "ext", json)));
            return ok("已发送");
        });
        on("POST /message/sendMobileMessageRemind", r -> {
            JsonObject to = needMember(r.i("toMemberId"));
            if (!isVip(r.me)) {
                throw fail("短信提醒仅限会员使用");
            }
            if (first("reminds", x -> gi(x, "from") == r.meId && gi(x, "to") == gi(to, "id")) != null) {
                throw fail("已经提醒过对方了");
            }
            add("reminds", o("from", r.meId, "to", gi(to, "id")));
            b.log("SMS " + gs(to, "mobile") + " remind " + gs(r.me, "nickname") + " 给你发来了消息");
            return ok("已短信通知对方");
        });
        on("GET /member/setMemberVisitingCard", r -> {
            JsonObject to = needMember(r.i("toMemberId"));
            JsonObject m = needMember(r.i("cardMemberId"));
            String json = o("type", 93, "memberId", gi(m, "id"), "nickname", gs(m, "nickname"), "avatar", gs(m, "avatar"),
                    "age", age(m), "gender", gi(m, "gender"), "constellation", gs(m, "constellation"), "isVip", isVip(m),
                    "isRealnameAuth", gb(m, "isRealnameAuth"), "isBuyMatchmakerService", gl(m, "matchmakerExpire") > now()).toString();
            im(r.meId, gi(to, "id"), arr(o("type", "Custom", "data", json, "desc", "[名片]" + gs(m, "nickname"), "ext", json)));
            return ok("名片已发送");
        });
        on("GET /message/sendServiceQuestionList", r -> {
            JsonArray qs = new JsonArray();
            for (JsonObject q : t("helpQuestions")) {
                qs.add(o("id", String.valueOf(gi(q, "id")), "question", gs(q, "question")));
            }
            String json = o("type", 60, "title", "常见问题", "serviceQuestions", qs.toString()).toString();
            im(1002, r.meId, arr(o("type", "Custom", "data", json, "desc", "常见问题", "ext", json)));
            return ok();
        });
        on("GET /message/sendServiceQuestion", r -> {
            JsonObject q = get("helpQuestions", r.i("id"), "问题");
            String json = o("type", 61, "text", gs(q, "answer")).toString();
            im(1002, r.meId, arr(o("type", "Custom", "data", json, "desc", gs(q, "answer"), "ext", json)));
            return ok();
        });

        // the add-WeChat exchange
        on("GET /member/addWechatExchangeClick", r -> {
            add("wechatClicks", o("memberId", r.meId, "desiredMemberId", r.i("desiredMemberId")));
            return ok();
        });
        on("GET /member/applyExchangeWechatNumber", this::applyWechat);
        on("GET /member/replyExchangeWechatNumber", this::replyWechat);
        on("GET /member/getUnprocessedExchangeWechatInfo", r -> all(where("wechatExchanges", x -> gi(x, "desiredMemberId") == r.meId)));
        on("GET /member/getMemberWechatExchangeList", r -> {
            boolean addedMe = r.i("searchType") == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : where("wechatExchanges", x -> gi(x, addedMe ? "desiredMemberId" : "initiator") == r.meId)) {
                JsonObject m = member(gi(x, addedMe ? "initiator" : "desiredMemberId"));
                int state = gi(x, "exchangeState");
                JsonObject v = card(m, r);
                v.addProperty("id", gi(x, "id"));
                v.addProperty("exchangeState", state);
                v.addProperty("exchangeStateDescription", state == 1 ? "已同意" : state == 2 ? "已拒绝" : "待处理");
                v.addProperty("wechatNumber", state == 1 ? gs(m, "wechatNumber") : "");
                v.addProperty("createTime", time(gl(x, "time")));
                out.add(0, v);
            }
            return page(r, out);
        });

        // verifications: approved at once, told in the system conversation
        on("POST /auth/applyRealname", r -> verify(r, "isRealnameAuth", "实名认证", r.need("realname"), r.need("cardNumber")));
        on("POST /auth/applyIdentityCard", r -> verify(r, "isIdentityCardAuth", "身份认证", r.need("realname"), r.need("cardNumber")));
        on("POST /auth/applyEducation", r -> {
            r.need("authImage1");
            r.me.addProperty("school", r.need("schoolName") + " " + r.s("schoolYear", ""));
            return verify(r, "isEducationAuth", "学历认证", null, null);
        });
        on("POST /auth/applyHouse", r -> {
            r.need("authImage1");
            return verify(r, "isHouseAuth", "房产认证", null, null);
        });
        on("GET /auth/getAlipayCertificationUrl", r -> {
            String name = r.need("realname");
            String card = r.need("cardNumber");
            JsonObject biz = add("certifications", o("memberId", r.meId, "realname", name, "cardNumber", card));
            return o("code", 0, "result", b.baseUrl() + "certify/" + gi(biz, "id"), "relatedId", String.valueOf(gi(biz, "id")));
        });
        on("GET /auth/getCertificationResult", r -> {
            JsonObject biz = find("certifications", r.i("bizNo"));
            if (biz == null || gi(biz, "memberId") != r.meId || !gb(biz, "certified")) {
                return no("认证未完成");
            }
            return verify(r, "isRealnameAuth", "实名认证", gs(biz, "realname"), gs(biz, "cardNumber"));
        });
        on("POST /member/feedback", r -> {
            JsonObject f = o("memberId", r.meId);
            for (String k : r.p.keySet()) {
                f.addProperty(k, r.p.get(k));
            }
            add("feedbacks", f);
            return ok("感谢你的反馈");
        });
    }

    private JsonObject strings(String table) {
        JsonArray a = new JsonArray();
        for (JsonObject x : t(table)) {
            a.add(gs(x, "name"));
        }
        return o("code", 0, "result", a);
    }

    // ---- chat helpers ----

    /** Members the caller has dealt with, newest first (the server sees only what passes through it). */
    Set<Integer> contacts(int me) {
        Set<Integer> ids = new LinkedHashSet<>();
        // the chats first: members messaged through the IM server
        for (String peer : b.hub().peers(String.valueOf(me))) {
            if (peer.matches("\\d+")) {
                ids.add(Integer.parseInt(peer));
            }
        }
        String[][] pairs = {{"greets", "from", "to"}, {"giftSends", "from", "to"}, {"wechatExchanges", "initiator", "desiredMemberId"},
                {"likes", "from", "to"}, {"cares", "from", "to"}};
        for (String[] p : pairs) {
            List<JsonObject> rows = t(p[0]);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject x = rows.get(i);
                if (gi(x, p[1]) == me) {
                    ids.add(gi(x, p[2]));
                } else if (gi(x, p[2]) == me) {
                    ids.add(gi(x, p[1]));
                }
            }
        }
        ids.removeIf(id -> id == me || member(id) == null);
        return ids;
    }

    /** Free chatting for a member's first day; VIP reads everything. Stamps are in seconds as IM gives them. */
    static String freeStamp(JsonObject m) {
        return String.valueOf((gl(m, "time") + 24L * 3600 * 1000) / 1000);
    }

    private Object relatedInfo(Backend.Req r) {
        int other = r.i("fromMemberId");
        JsonObject o = member(other);
        StringBuilder stamps = new StringBuilder();
        for (JsonObject x : where("unlocks", x -> gi(x, "memberId") == r.meId && gi(x, "fromMemberId") == other)) {
            stamps.append(stamps.length() == 0 ? "" : ",").append(gs(x, "stamp"));
        }
        JsonObject a = first("appointments", x -> gb(x, "isPrivate") && ((gi(x, "memberId") == other && gi(x, "privateMemberId") == r.meId)
                || (gi(x, "memberId") == r.meId && gi(x, "privateMemberId") == other)));
        JsonObject pending = a == null ? null : first("attends", x -> gi(x, "appointmentId") == gi(a, "id") && gi(x, "state") == Dates.OPEN);
        JsonObject config = b.seed.getAsJsonObject("config").getAsJsonObject("result");
        JsonObject cards = cardsOf(r.me);
        return one(o("id", r.meId, "gender", gi(r.me, "gender"), "fromMemberGender", gi(o, "gender"), "isVip", isVip(r.me),
                "vipExpiredTimeStamp", String.valueOf(gl(r.me, "vipExpire") / 1000), "freeTimeStamp", freeStamp(r.me),
                "chatCardAmount", gi(r.me, "chatCard"), "deblockMessageTimeStamp", stamps.toString(),
                "isGetBeginCard", gb(cards, "0"), "isGetShareCard", gb(cards, "2"), "isGetEvaluateCard", gb(cards, "3"),
                "isGetTrendCard", gb(cards, "4"), "isGetAppointmentCard", gb(cards, "5"),
                "dirtyWords", gs(config, "dirtyWords"), "isRealnameAuth", gb(r.me, "isRealnameAuth"),
                "isFromMemberRealnameAuth", gb(o, "isRealnameAuth"), "isFirstUseMessage", false,
                "isMemberInfoPerfect", gb(r.me, "isBasic"), "noticeSetting", Accounts.notices(r.me),
                "otherAgentId", gi(o, "agentId"), "unfinishedAppointment", pending == null ? null
                        : o("id", gi(a, "id"), "memberId", gi(a, "memberId"), "avatar", gs(member(gi(a, "memberId")), "avatar"),
                        "appointmentDateTime", "随时可约", "appointmentTypeName", new Dates(b).typeName(gi(a, "appointmentType")),
                        "payMethod", gi(a, "payMethod"), "payMethodDescription", Dates.at(Dates.PAY, gi(a, "payMethod"))),
                "isHaveUnfinishedAppointment", pending != null, "coin", gi(r.me, "coin"),
                "coinProductDescription", "1元=10面面币", "isFirstChatOtherMember", !contacts(r.meId).contains(other),
                "isChatWithThatMember", contacts(r.meId).contains(other),
                "exclusiveMatchmakerId", gi(r.me, "exclusiveMatchmakerMemberId"), "exclusiveMatchmakerMemberId", gi(r.me, "exclusiveMatchmakerMemberId"),
                "isThatMemberReplyed", first("greets", x -> gi(x, "from") == other && gi(x, "to") == r.meId) != null,
                "isSendMobileMessageRemind", first("reminds", x -> gi(x, "from") == r.meId && gi(x, "to") == other) != null,
                "shareImg", gs(config, "shareImg"),
                "isHaveReceiveGift", first("giftSends", x -> gi(x, "from") == other && gi(x, "to") == r.meId && !gb(x, "received")) != null));
    }

    private Object unlockInfo(Backend.Req r) {
        JsonArray matchmakers = new JsonArray();
        for (JsonObject m : where("members", x -> gb(x, "isMatchmaker"))) {
            matchmakers.add(gi(m, "id"));
        }
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject s : where("giftSends", x -> gi(x, "to") == r.meId && !gb(x, "received"))) {
            messages.add(o("fromMemberId", gi(s, "from"), "toMemberId", r.meId, "isHaveGift", true, "isDeblock", false,
                    "msgSendTimeStamp", String.valueOf(gl(s, "time") / 1000)));
        }
        for (JsonObject x : where("unlocks", x -> gi(x, "memberId") == r.meId)) {
            messages.add(o("fromMemberId", gi(x, "fromMemberId"), "toMemberId", r.meId, "isHaveGift", false, "isDeblock", true,
                    "msgSendTimeStamp", gs(x, "stamp")));
        }
        List<JsonObject> appoint = new ArrayList<>();
        for (JsonObject x : t("attends")) {
            JsonObject a = find("appointments", gi(x, "appointmentId"));
            if (a != null && (gi(a, "memberId") == r.meId || gi(x, "memberId") == r.meId)) {
                appoint.add(o("appointmentId", gi(a, "id"), "appointmentAttendId", gi(x, "id"), "applyMemberId", gi(x, "memberId"),
                        "appointmentState", gi(x, "state")));
            }
        }
        return one(o("isVip", isVip(r.me), "vipExpiredTimeStamp", String.valueOf(gl(r.me, "vipExpire") / 1000),
                "freeTimeStamp", freeStamp(r.me), "matchmakerList", matchmakers, "messages", j(messages), "appointInfo", j(appoint)));
    }

    private static JsonObject cardsOf(JsonObject m) {
        if (!m.has("cardsTaken")) {
            m.add("cardsTaken", new JsonObject());
        }
        return m.getAsJsonObject("cardsTaken");
    }

    /** Chat-card tasks: 0 opening, 1 daily sign-in, 2 share, 3 review, 4 a dynamic, 5 a date; each once (1 once a day). */
    private Object chatCard(Backend.Req r) {
        int type = r.i("chatCardType");
        JsonObject config = b.seed.getAsJsonObject("config").getAsJsonObject("result");
        String[] amounts = {"registerChatCard", "daliyLoginChatCard", "shareChatCard", "commentChatCard", "trendChatCard", "appointmentChatCard"};
        if (type < 0 || type >= amounts.length) {
            throw fail("没有这种聊天卡");
        }
        JsonObject cards = cardsOf(r.me);
        String key = type == 1 ? "1-" + day(now()) : String.valueOf(type);
        if (gb(cards, key)) {
            return no("已经领取过了");
        }
        if (type == 4 && count("trends", x -> gi(x, "memberId") == r.meId) == 0) {
            return no("发布一条动态后才能领取");
        }
        if (type == 5 && count("appointments", x -> gi(x, "memberId") == r.meId) == 0) {
            return no("发布一个约会后才能领取");
        }
        cards.addProperty(key, true);
        inc(r.me, "chatCard", gi(config, amounts[type]));
        return ok("领取成功");
    }

    // ---- the add-WeChat exchange ----

    /** Asks a member for their WeChat: free within the VIP monthly quota, otherwise paid in coins. */
    private Object applyWechat(Backend.Req r) {
        JsonObject to = needMember(r.i("desiredMemberId"));
        if (gi(to, "id") == r.meId) {
            throw fail("不能添加自己的微信");
        }
        if (gs(r.me, "wechatNumber").isEmpty()) {
            throw fail("请先填写你的微信号");
        }
        if (blocked(gi(to, "id"), r.meId)) {
            throw fail("对方已将你拉黑");
        }
        // a pending (0) or declined (2) request to this member stops another one
        JsonObject asked = first("wechatExchanges", x -> gi(x, "initiator") == r.meId && gi(x, "desiredMemberId") == gi(to, "id") && gi(x, "exchangeState") != 1);
        if (asked != null) {
            throw fail(gi(asked, "exchangeState") == 0 ? "已经申请过了，请等待对方回应" : "对方已拒绝，无法再次添加微信");
        }
        JsonObject config = b.seed.getAsJsonObject("config").getAsJsonObject("result");
        String month = day(now()).substring(0, 7);
        boolean free = wechatFreeLeft(r.me) > 0;
        if (!free) {
            spend(r.me, gi(config, "memberWechatExchangeCoin"), "交换微信 " + gs(to, "nickname"));
        }
        JsonObject x = add("wechatExchanges", o("initiator", r.meId, "desiredMemberId", gi(to, "id"), "exchangeState", 0,
                "free", free, "month", month));
        noticeFrom("1000", gi(to, "id"), 43, r.me, "交换微信", gs(r.me, "nickname") + " 想和你交换微信", o("id", String.valueOf(gi(x, "id"))));
        return ok("申请已发送");
    }

    /** A VIP's free requests left this month (the Mine tab caches it as key_add_wechat_num). */
    int wechatFreeLeft(JsonObject m) {
        String month = day(now()).substring(0, 7);
        int used = count("wechatExchanges", x -> gi(x, "initiator") == gi(m, "id") && gb(x, "free") && gs(x, "month").equals(month));
        int quota = gi(b.seed.getAsJsonObject("config").getAsJsonObject("result"), "vipWechatExchangeFree");
        return isVip(m) ? Math.max(0, quota - used) : 0;
    }

    /** code 1 agrees (the caller needs a WeChat number), anything else declines. */
    private Object replyWechat(Backend.Req r) {
        int from = r.i("applyMemberId");
        JsonObject x = first("wechatExchanges", e -> gi(e, "initiator") == from && gi(e, "desiredMemberId") == r.meId && gi(e, "exchangeState") == 0);
        if (x == null) {
            throw fail("没有待处理的申请");
        }
        boolean agree = r.i("code") == 1;
        if (agree && gs(r.me, "wechatNumber").isEmpty()) {
            throw fail("请先填写你的微信号");
        }
        x.addProperty("exchangeState", agree ? 1 : 2);
        if (agree) {
            noticeFrom("1000", from, 44, r.me, "交换微信", gs(r.me, "nickname") + " 同意了你的申请，微信号：" + gs(r.me, "wechatNumber"),
                    o("id", String.valueOf(gi(x, "id")), "wechatNumber", gs(r.me, "wechatNumber")));
        } else {
            noticeFrom("1000", from, 45, r.me, "交换微信", gs(r.me, "nickname") + " 拒绝了你的交换微信申请", o("id", String.valueOf(gi(x, "id"))));
        }
        return ok(agree ? "已同意" : "已拒绝");
    }

    // ---- verifications ----

    private Object verify(Backend.Req r, String flag, String what, String name, String card) {
        if (card != null && !card.matches("\\d{17}[\\dXx]")) {
            throw fail("身份证号码格式不正确");
        }
        if (name != null) {
            r.me.addProperty("realname", name);
        }
        if (card != null) {
            r.me.addProperty("cardNumber", card);
        }
        r.me.addProperty(flag, true);
        notice("1000", r.meId, o("type", 1, "title", what, "content", "你的" + what + "已通过审核", "memberId", String.valueOf(r.meId)));
        return ok("提交成功");
    }
}
