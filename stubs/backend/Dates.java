/*
 * Stand-in for the app's own backend: dates (appointments): publishing, lists and filters,
 * applying, inviting, private dates, replies, and the catalogue a date is made from (types, films,
 * cinemas, KTVs, sport venues, outdoor places, travel cities).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Dates between members. */
class Dates extends Api {

    /** Per-member states the detail screen shows. */
    static final int OPEN = 1, APPLIED = 2, ACCEPTED = 3, REFUSED = 5, CANCELLED = 8, INVITED = 11;

    Dates(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        on("GET /appointment/getAppointmentType", r -> all(where("appointmentTypes", x -> gi(x, "pid") == r.i("pId"))));
        on("GET /appointment/getBanner", r -> all(where("banners", x -> gs(x, "place").equals("appointment"))));
        on("GET /appointment/getAppointments", this::search);
        on("GET /appointment/getAppointmentDetail", this::detail);
        on("POST /appointment/publish", this::publish);
        on("GET /appointment/apply", r -> apply(r, r.i("appointmentId")));
        on("GET /appointment/applyJoin", r -> apply(r, r.i("id")));
        on("GET /appointment/replyApply", this::replyApply);
        on("GET /appointment/replyInvite", r -> replyAsInvitee(r, "invite"));
        on("GET /appointment/replyMeet", r -> replyAsInvitee(r, "private"));
        on("POST /message/sendAppointment", this::invite);
        on("POST /appointment/applyPrivateMeet", this::privateMeet);
        on("POST /appointment/applyMeet", this::privateMeet);
        on("GET /appointment/delete", r -> {
            JsonObject a = get("appointments", r.i("appointmentId"), "约会");
            if (gi(a, "memberId") != r.meId) {
                throw fail("只能删除自己的约会");
            }
            t("appointments").remove(a);
            remove("attends", x -> gi(x, "appointmentId") == gi(a, "id"));
            return ok("删除成功");
        });
        on("GET /appointment/getMemberAppointments", r -> {
            int id = r.i("memberId", r.meId);
            boolean onlyOpen = r.b("isJustCanDate");
            return page(r, views(r, where("appointments", x -> gi(x, "memberId") == id && !gb(x, "isPrivate")
                    && (!onlyOpen || acceptedCount(x) == 0))));
        });
        on("GET /appointment/getShopAppointmentList", r -> page(r, views(r, where("appointments", x -> gi(x, "shopId") == r.i("shopId") && !gb(x, "isPrivate")))));
        on("GET /appointment/getMemberInviteList", r -> page(r, attendViews(r, where("attends", x -> owner(x) == r.meId), true)));
        on("GET /appointment/getMemberReplyList", r -> page(r, attendViews(r, where("attends", x -> gi(x, "memberId") == r.meId), false)));
        on("GET /appointment/getAppointmentMsgList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : where("attends", x -> owner(x) == r.meId || gi(x, "memberId") == r.meId)) {
                JsonObject a = find("appointments", gi(x, "appointmentId"));
                boolean mine = owner(x) == r.meId;
                JsonObject other = member(mine ? gi(x, "memberId") : owner(x));
                if (a != null && other != null) {
                    out.add(0, o("id", gi(x, "id"), "appointmentAttendId", gi(x, "id"), "memberId", String.valueOf(gi(other, "id")),
                            "nickname", gs(other, "nickname"), "avatar", gs(other, "avatar"), "appointmentText", gs(a, "appointmentWords"),
                            "appointmentTypeName", typeName(gi(a, "appointmentType")), "appointmentState", gi(x, "state"),
                            "isMyAppointment", mine, "createTime", time(gl(x, "time")), "appointmentId", gi(a, "id")));
                }
            }
            return page(r, out);
        });

        // catalogue a date is made from
        on("GET /appointment/getFilmList", r -> page(r, t("films")));
        on("GET /appointment/getFilmDetail", r -> one(get("films", r.i("filmId"), "电影")));
        on("GET /appointment/getCinemaList", r -> page(r, places(r, "cinemas", null)));
        on("GET /appointment/getKTVList", r -> page(r, places(r, "ktvs", null)));
        on("GET /appointment/getSportsVenueList", r -> page(r, places(r, "sports", r.s("typeName", ""))));
        on("GET /appointment/getOutdoorAddresList", r -> page(r, places(r, "outdoors", r.s("typeName", ""))));
        on("GET /appointment/getHotTravelAddressList", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject c : where("travelCities", x -> gb(x, "isHot"))) {
                names.add(gs(c, "name"));
            }
            return o("code", 0, "result", names);
        });
    }

    // ---- views ----

    static final String[] PAY = {"", "我买单", "你买单", "AA制"};
    static final String[] SHUTTLE = {"", "我可接送", "需要接送"};
    static final String[] GENDER_LIMIT = {"", "仅限男士", "仅限女士", "男女不限"};

    static String at(String[] a, int i) {
        return i > 0 && i < a.length ? a[i] : "";
    }

    String typeName(int type) {
        JsonObject t = find("appointmentTypes", type);
        return t == null ? "" : gs(t, "name");
    }

    private int owner(JsonObject attend) {
        JsonObject a = find("appointments", gi(attend, "appointmentId"));
        return a == null ? 0 : gi(a, "memberId");
    }

    private int acceptedCount(JsonObject a) {
        return count("attends", x -> gi(x, "appointmentId") == gi(a, "id") && gi(x, "state") == ACCEPTED);
    }

    private JsonObject attend(int appointmentId, int memberId) {
        return first("attends", x -> gi(x, "appointmentId") == appointmentId && gi(x, "memberId") == memberId);
    }

    /** The date as the list beans read it (a union of their field names). */
    JsonObject view(JsonObject a, Backend.Req r) {
        JsonObject m = member(gi(a, "memberId"));
        JsonObject shop = find("shops", gi(a, "shopId"));
        JsonObject type = find("appointmentTypes", gi(a, "appointmentType"));
        JsonObject area = area(0, gi(a, "cityId"), gi(a, "countyId"));
        String start = gs(a, "appointmentStartTime"), end = gs(a, "appointmentEndTime");
        String[] dt = start.split(" ");
        int pay = gi(a, "payMethod"), shuttle = gi(a, "shuttleMethod"), limit = gi(a, "genderLimit");
        JsonObject gift = find("gifts", gi(a, "giftId"));
        String placeName = shop != null ? gs(shop, "name") : gs(a, "placeName").isEmpty() ? gs(a, "filmName") : gs(a, "placeName");
        String address = shop != null ? gs(shop, "address") : gs(a, "placeAddress");
        JsonObject film = first("films", f -> gs(f, "title").equals(gs(a, "filmName")));
        JsonObject content = o("id", gi(a, "shopId"), "name", placeName, "address", address,
                "navigateLatitude", shop != null ? gd(shop, "latitude") : gd(a, "latitude"),
                "navigateLongitude", shop != null ? gd(shop, "longitude") : gd(a, "longitude"),
                "filmName", gs(a, "filmName"), "filmCover", film == null ? "" : gs(film, "cover"));
        JsonObject x = attend(gi(a, "id"), r.meId);
        String dateTime = start.equals("随时可约") || start.isEmpty() ? "随时可约" : start + " - " + end;
        String title = dateTime + "|" + placeName + "|" + (type == null ? "" : gs(type, "name")) + "|" + at(GENDER_LIMIT, limit) + "|" + at(PAY, pay)
                + (shuttle > 0 ? "|" + at(SHUTTLE, shuttle) : "");
        JsonObject c = m == null ? new JsonObject() : card(m, r);
        c.addProperty("id", gi(a, "id"));
        c.addProperty("memberId", gi(a, "memberId"));
        c.addProperty("isActivity", false);
        c.addProperty("appointmentType", gi(a, "appointmentType"));
        // a typed theme (其它) is the kind the member gave it
        c.addProperty("appointmentTypeName", !gs(a, "appointmentTopic").isEmpty() ? gs(a, "appointmentTopic") : type == null ? "" : gs(type, "name"));
        c.addProperty("appointmentTypeIcon", type == null ? "" : gs(type, "icon"));
        c.addProperty("appointmentDate", dt.length > 0 ? dt[0] : "");
        c.addProperty("appointmentTime", dt.length > 1 ? " " + dt[1] : "");
        c.addProperty("appointmentDateTime", dateTime);
        c.addProperty("appointmentStartTime", start);
        c.addProperty("appointmentEndTime", end);
        c.addProperty("appointmentTitle", title);
        c.addProperty("appointmentWords", gs(a, "appointmentWords"));
        c.addProperty("appointmentState", x == null ? OPEN : gi(x, "state"));
        c.addProperty("appointmentStateDescription", stateText(x == null ? OPEN : gi(x, "state")));
        c.addProperty("payMethod", pay);
        c.addProperty("payMethodDescription", at(PAY, pay));
        c.addProperty("shuttleMethod", shuttle);
        c.addProperty("shuttleMethodDescription", at(SHUTTLE, shuttle));
        c.addProperty("genderLimit", limit);
        c.addProperty("genderLimitDescription", at(GENDER_LIMIT, limit));
        c.addProperty("genderAndShuttle", at(GENDER_LIMIT, limit) + (shuttle > 0 ? " | " + at(SHUTTLE, shuttle) : ""));
        c.addProperty("giftAndPay", (gift == null ? "" : gs(gift, "giftName") + " | ") + at(PAY, pay));
        c.addProperty("payAndShuttle", at(PAY, pay) + (shuttle > 0 ? " | " + at(SHUTTLE, shuttle) : ""));
        c.addProperty("isGift", gift != null);
        c.addProperty("giftId", gi(a, "giftId"));
        c.addProperty("isOfficial", gb(a, "isOfficial"));
        c.addProperty("isTop", gb(a, "isTop"));
        c.addProperty("isPrivate", gb(a, "isPrivate"));
        c.addProperty("privateMemberId", gi(a, "privateMemberId"));
        c.addProperty("shopId", gi(a, "shopId"));
        c.addProperty("shopName", shop == null ? placeName : gs(shop, "name"));
        c.addProperty("shopAddress", address);
        c.addProperty("cityId", gi(a, "cityId"));
        c.addProperty("cityName", gs(area, "cityName"));
        c.addProperty("provinceId", gi(area, "provinceId"));
        c.addProperty("provinceName", gs(area, "provinceName"));
        c.addProperty("filmCover", gs(content, "filmCover"));
        c.addProperty("distance", r.me != null && has(r.me, "latitude") && gd(content, "navigateLatitude") != 0
                ? distance(gd(r.me, "latitude"), gd(r.me, "longitude"), gd(content, "navigateLatitude"), gd(content, "navigateLongitude")) : "");
        c.add("appointmentContent", content);
        c.addProperty("createTime", time(gl(a, "time")));
        return c;
    }

    static String stateText(int s) {
        switch (s) {
            case APPLIED:
                return "已应约";
            case ACCEPTED:
                return "应约成功";
            case REFUSED:
                return "已拒绝";
            case CANCELLED:
                return "已取消";
            case INVITED:
                return "等待回应";
            default:
                return "等待应约";
        }
    }

    List<JsonObject> views(Backend.Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) {
            if (!blocked(r.meId, gi(a, "memberId")) && !blocked(gi(a, "memberId"), r.meId)) {
                out.add(0, view(a, r));
            }
        }
        out.sort(Comparator.comparing(v -> !gb(v, "isTop")));
        return out;
    }

    /** Attendances as the invite/reply lists read them; the row shows the other member. */
    private List<JsonObject> attendViews(Backend.Req r, List<JsonObject> attends, boolean mine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : attends) {
            JsonObject a = find("appointments", gi(x, "appointmentId"));
            JsonObject other = member(mine ? gi(x, "memberId") : owner(x));
            if (a == null || other == null) {
                continue;
            }
            JsonObject v = view(a, r);
            JsonObject c = card(other, r);
            for (String k : c.keySet()) {
                if (!k.equals("id") && !k.equals("distance")) {
                    v.add(k, c.get(k));
                }
            }
            v.addProperty("appointmentState", gi(x, "state"));
            v.addProperty("appointmentStateDescription", stateText(gi(x, "state")));
            v.addProperty("likeTime", gl(x, "time"));
            out.add(0, v);
        }
        return out;
    }

    // ---- lists ----

    private Object search(Backend.Req r) {
        Integer gender = r.opt("genderLimit"), pay = r.opt("payMethod"), type = r.opt("appointmentType"), city = r.opt("cityId"), county = r.opt("countyId");
        boolean giftOnly = r.has("isGift") && r.b("isGift");
        List<JsonObject> list = where("appointments", a -> !gb(a, "isPrivate")
                && (gender == null || gender == 0 || gi(a, "genderLimit") == gender || gi(a, "genderLimit") == 3)
                && (pay == null || pay == 0 || gi(a, "payMethod") == pay)
                && (type == null || type == 0 || gi(a, "appointmentType") == type)
                && (city == null || city == 0 || gi(a, "cityId") == city)
                && (county == null || county == 0 || gi(a, "countyId") == county)
                && (!giftOnly || gi(a, "giftId") > 0));
        List<JsonObject> out = views(r, list);
        if (r.i("type") == 1 && r.me != null && has(r.me, "latitude")) {
            out.sort(Comparator.comparingDouble(v -> Math.abs(gd(v.getAsJsonObject("appointmentContent"), "navigateLatitude") - gd(r.me, "latitude"))
                    + Math.abs(gd(v.getAsJsonObject("appointmentContent"), "navigateLongitude") - gd(r.me, "longitude"))));
        }
        return page(r, out);
    }

    private Object detail(Backend.Req r) {
        JsonObject a = get("appointments", r.i("appointmentId"), "约会");
        int owner = gi(a, "memberId");
        boolean mine = owner == r.meId;
        JsonObject x = mine ? (r.i("otherMemberId") > 0 ? attend(gi(a, "id"), r.i("otherMemberId")) : null) : attend(gi(a, "id"), r.meId);
        JsonObject v = view(a, r);
        JsonObject m = member(owner);
        v.add("publishMember", o("id", owner, "nickname", gs(m, "nickname"), "avatar", gs(m, "avatar"), "gender", gi(m, "gender"),
                "age", age(m), "appointmentWords", gs(a, "appointmentWords"), "isVip", isVip(m),
                "isRealnameAuth", gb(m, "isRealnameAuth"), "isBuyMatchmakerService", gl(m, "matchmakerExpire") > now()));
        JsonObject gift = find("gifts", gi(a, "giftId"));
        v.add("gift", gift == null ? null : o("id", gi(gift, "id"), "giftName", gs(gift, "giftName"), "giftIcon", gs(gift, "giftIcon"),
                "charm", String.valueOf(gi(gift, "charm")), "giftPrice", String.valueOf(gi(gift, "giftPrice"))));
        v.addProperty("isMyAppointment", mine);
        v.addProperty("isInvited", x != null && gs(x, "kind").equals("invite"));
        v.addProperty("isPrivateMeet", gb(a, "isPrivate"));
        v.addProperty("appointmentState", x == null ? OPEN : gi(x, "state"));
        v.addProperty("appointmentStateDescription", stateText(x == null ? OPEN : gi(x, "state")));
        return one(v);
    }

    // ---- publishing and taking part ----

    private Object publish(Backend.Req r) {
        if (gb(r.me, "isMatchmaker")) {
            throw fail("红娘不能发布约会");
        }
        int type = r.i("appointmentType");
        if (find("appointmentTypes", type) == null) {
            throw fail("请选择约会类型");
        }
        boolean top = r.b("isTop");
        if (top && !isVip(r.me)) {
            throw fail("置顶约会仅限会员使用");
        }
        if (!isVip(r.me) && count("appointments", x -> gi(x, "memberId") == r.meId && acceptedCount(x) == 0) >= 1) {
            throw fail("普通会员同时只能发布一个约会，开通会员可发布更多");
        }
        int giftId = r.i("giftId");
        if (giftId > 0) {
            get("gifts", giftId, "礼物");
        }
        JsonObject a = add("appointments", o("memberId", r.meId, "appointmentType", type,
                "appointmentStartTime", r.s("appointmentStartTime", "随时可约"), "appointmentEndTime", r.s("appointmentEndTime", "随时可约"),
                "payMethod", r.i("payMethod", 3), "shuttleMethod", r.i("shuttleMethod"), "genderLimit", r.i("genderLimit", 3),
                "placeName", r.s("placeName", ""), "placeAddress", r.s("placeAddress", ""), "filmName", r.s("filmName", ""),
                "cityId", r.i("cityId"), "countyId", r.i("countyId"), "uid", r.s("Uid", r.s("uid", "")),
                "latitude", r.d("latitude"), "longitude", r.d("longitude"), "shopId", r.i("shopId"),
                "appointmentWords", r.s("appointmentWords", ""), "giftId", giftId, "isTop", top,
                "appointmentTopic", r.s("appointmentTopic", "")));
        String ids = r.s("invitedMemberIds", "");
        if (!ids.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) {
                invite(r, a, needMember(e.getAsInt()));
            }
        }
        // the publish screens share relatedName as a web page
        return okRelated(gi(a, "id"), o("title", gs(r.me, "nickname") + "发布了一个约会，快来应约吧", "description", gs(a, "appointmentWords"),
                "thumb", gs(r.me, "avatar"), "url", b.baseUrl() + "share/appointment/" + gi(a, "id")).toString());
    }

    private Object apply(Backend.Req r, int appointmentId) {
        JsonObject a = get("appointments", appointmentId, "约会");
        if (gi(a, "memberId") == r.meId) {
            throw fail("不能应约自己的约会");
        }
        int limit = gi(a, "genderLimit");
        if ((limit == 1 || limit == 2) && gi(r.me, "gender") != limit) {
            throw fail("该约会" + at(GENDER_LIMIT, limit));
        }
        if (blocked(gi(a, "memberId"), r.meId)) {
            throw fail("对方已将你拉黑");
        }
        JsonObject x = attend(appointmentId, r.meId);
        if (x != null && gi(x, "state") != CANCELLED) {
            throw fail("你已应约过了");
        }
        if (x == null) {
            x = add("attends", o("appointmentId", appointmentId, "memberId", r.meId, "kind", "apply"));
        }
        x.addProperty("state", APPLIED);
        tell(a, r.me, member(gi(a, "memberId")), 101, gs(r.me, "nickname") + " 应约了你的约会", "你已应约，等待对方回应");
        return ok("应约成功，等待对方回应");
    }

    /** The owner accepts (1) or declines (2) an applicant. */
    private Object replyApply(Backend.Req r) {
        JsonObject a = get("appointments", r.i("appointmentId"), "约会");
        if (gi(a, "memberId") != r.meId) {
            throw fail("只有发布者可以回应");
        }
        JsonObject x = attend(gi(a, "id"), r.i("replyMemberId"));
        if (x == null) {
            throw fail("对方没有应约");
        }
        boolean agree = r.i("code") == 1;
        x.addProperty("state", agree ? ACCEPTED : REFUSED);
        tell(a, r.me, member(gi(x, "memberId")), agree ? 102 : 103,
                gs(r.me, "nickname") + (agree ? " 同意了你的应约" : " 拒绝了你的应约"), agree ? "你已同意对方应约" : "你已拒绝对方应约");
        return ok(agree ? "已同意" : "已拒绝");
    }

    /** An invited member (or the member asked to a private date) accepts (1) or declines (2). */
    private Object replyAsInvitee(Backend.Req r, String kind) {
        JsonObject a = get("appointments", r.i("appointmentId"), "约会");
        JsonObject x = attend(gi(a, "id"), r.meId);
        if (x == null || !gs(x, "kind").equals(kind)) {
            throw fail("你没有收到这个邀约");
        }
        boolean agree = r.i("code") == 1;
        x.addProperty("state", agree ? ACCEPTED : REFUSED);
        tell(a, r.me, member(gi(a, "memberId")), agree ? 102 : 103,
                gs(r.me, "nickname") + (agree ? " 接受了你的邀约" : " 拒绝了你的邀约"), agree ? "你已接受邀约" : "你已拒绝邀约");
        return ok(agree ? "已同意" : "已拒绝");
    }

    /** Invites one member to one of my dates. */
    private Object invite(Backend.Req r) {
        JsonObject a = get("appointments", r.i("appointmentId"), "约会");
        if (gi(a, "memberId") != r.meId) {
            throw fail("只能邀请别人参加自己的约会");
        }
        invite(r, a, needMember(r.i("toMemberId")));
        return ok("邀请已发送");
    }

    private void invite(Backend.Req r, JsonObject a, JsonObject to) {
        if (gi(to, "id") == r.meId || blocked(gi(to, "id"), r.meId)) {
            return;
        }
        JsonObject x = attend(gi(a, "id"), gi(to, "id"));
        if (x == null) {
            x = add("attends", o("appointmentId", gi(a, "id"), "memberId", gi(to, "id"), "kind", "invite"));
        }
        x.addProperty("kind", "invite");
        x.addProperty("state", INVITED);
        tell(a, r.me, to, 104, gs(r.me, "nickname") + " 邀请你参加约会", "你发出了约会邀请");
    }

    /** A private date asked of one member, with an optional gift paid now. */
    private Object privateMeet(Backend.Req r) {
        JsonObject to = needMember(r.i("privateMemberId"));
        if (gi(to, "id") == r.meId) {
            throw fail("不能约自己");
        }
        if (blocked(gi(to, "id"), r.meId)) {
            throw fail("对方已将你拉黑");
        }
        int giftId = r.i("giftId");
        if (giftId > 0) {
            JsonObject gift = get("gifts", giftId, "礼物");
            spend(r.me, gi(gift, "giftPrice"), "私密约会礼物 " + gs(gift, "giftName"));
        }
        JsonObject a = add("appointments", o("memberId", r.meId, "appointmentType", 8, "appointmentStartTime", "随时可约",
                "appointmentEndTime", "随时可约", "payMethod", 1, "genderLimit", 3, "appointmentWords", r.s("appointmentWords", ""),
                "giftId", giftId, "isPrivate", true, "privateMemberId", gi(to, "id")));
        add("attends", o("appointmentId", gi(a, "id"), "memberId", gi(to, "id"), "kind", "private", "state", OPEN));
        tell(a, r.me, to, 105, gs(r.me, "nickname") + " 想和你约会", "你发出了私密约会");
        return okRelated(gi(a, "id"), null);
    }

    /** A date card in the two members' chat and a notice in the date conversation (1008). */
    private void tell(JsonObject a, JsonObject from, JsonObject to, int type, String toText, String fromText) {
        if (to == null) {
            return;
        }
        JsonObject v = view(a, new Backend.Req());
        JsonObject card = o("type", type, "appointmentId", gi(a, "id"), "appointmentMemberId", String.valueOf(gi(a, "memberId")),
                "publishMemberMsg", gi(a, "memberId") == gi(to, "id") ? toText : fromText,
                "applyMemberMsg", gi(a, "memberId") == gi(to, "id") ? fromText : toText,
                "appointmentContent", v.get("appointmentContent").toString(), "appointmentWords", gs(a, "appointmentWords"),
                // the notice rows read a 1900 start as "any time"
                "appointmentStartTime", gs(v, "appointmentDateTime").equals("随时可约") ? "1900-01-01 00:00" : gs(a, "appointmentStartTime"),
                "appointmentEndTime", gs(a, "appointmentEndTime"), "appointmentTypeName", gs(v, "appointmentTypeName"), "genderLimitDescription", gs(v, "genderLimitDescription"),
                "shuttleMethodDescription", gs(v, "shuttleMethodDescription"), "payMethodDescription", gs(v, "payMethodDescription"),
                "title", toText, "content", toText);
        String json = card.toString();
        im(gi(from, "id"), gi(to, "id"), arr(o("type", "Custom", "data", json, "desc", toText, "ext", json)));
        JsonObject ext = copy(card);
        ext.addProperty("memberId", String.valueOf(gi(from, "id")));
        ext.addProperty("nickname", gs(from, "nickname"));
        ext.addProperty("avatar", gs(from, "avatar"));
        notice("1008", gi(to, "id"), ext);
    }

    // ---- places ----

    /** Places of a catalogue table filtered by keyword, city and sub-type, nearest first. */
    private List<JsonObject> places(Backend.Req r, String table, String typeName) {
        String kw = r.s("keyword", ""), city = r.s("cityName", "");
        double lat = r.d("latitude"), lng = r.d("longitude");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : t(table)) {
            if ((kw.isEmpty() || gs(p, "placeName").contains(kw) || gs(p, "placeAddress").contains(kw) || gs(p, "typeName").equals(kw))
                    && (city.isEmpty() || gs(p, "cityName").contains(city.replace("市", "")))
                    && (typeName == null || typeName.isEmpty() || gs(p, "typeName").isEmpty() || gs(p, "typeName").equals(typeName))) {
                JsonObject v = copy(p);
                v.addProperty("distance", lat == 0 ? "" : distance(lat, lng, gd(p, "latitude"), gd(p, "longitude")));
                out.add(v);
            }
        }
        if (lat != 0) {
            out.sort(Comparator.comparingDouble(p -> Math.abs(gd(p, "latitude") - lat) + Math.abs(gd(p, "longitude") - lng)));
        }
        return out;
    }
}
