/*
 * Stand-in for the app's own backend: sign-in (SMS code, WeChat code), session, IM signature,
 * the member's own profile and its edits, uploads, notice and privacy settings.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

/** Sign-in and the caller's own account. */
class Accounts extends Api {

    private static final Random RANDOM = new Random();

    Accounts(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        open("GET /basis/sendCheckCode", this::sendCode);
        open("POST /member/login", this::login);
        open("GET /member/loginByWechat", this::loginInWx);
        open("GET /basis/config", r -> one(b.seed.getAsJsonObject("config").get("result")));
        on("GET /member/bindWechat", this::bindInWx);
        on("POST /member/perfectBasicMemberinfo", this::perfectMember);
        on("GET /member/refreshTimToken", r -> one(o("id", r.meId, "timToken", newSig(r.me))));
        on("GET /member/getMemberById", this::memberEasy);
        on("GET /member/getMemberInfoById", this::memberInfo);
        on("POST /basis/uploadFile", this::upload);
        on("POST /member/modifyAvatar", r -> {
            r.me.addProperty("avatar", r.need("avatar"));
            profile(r.me);
            return okRelated(null, r.me.get("avatar").getAsString());
        });
        on("POST /member/modifyBasisMemberInfo", r -> edit(r, "nickname", "birthday", "height", "weight", "degree",
                "minIncome", "maxIncome", "constellation", "profession", "provinceId", "cityId", "countyId",
                "birthProvinceId", "birthCityId", "birthCountyId", "photos"));
        on("POST /member/modifyPersonalSituation", r -> edit(r, "maritalStatus", "birthOrder", "workAndRest",
                "religiousBelief", "housePurchaseStatus", "carPurchaseStatus", "isSmoking", "isDrinking", "exerciseHabit",
                "isLikePet", "isPlanBearBaby", "marriagePlan", "parentsLiveTogether"));
        on("POST /member/modifyMateSelection", r -> edit(r, "likeDescription", "likeMinIncome", "likeMaxIncome",
                "likeMinHeight", "likeMaxHeight", "likeMinAge", "likeMaxAge", "likeReligiousBelief", "likeMinDegree",
                "likeProvinceId", "likecityId", "likeCountyId", "likeProfession", "likeMaritalStatus", "isMindOldChild",
                "isMinddrinking", "isMindSmoking", "likeBirthProvinceId", "likeBirthCityId", "likeBirthCountyId",
                "likeConstellation"));
        on("POST /member/modifySpecificMemberInfo", r -> {
            String name = r.need("name");
            if (!name.equals("introduction") && !name.equals("tags")) {
                throw fail("不能修改 " + name);
            }
            if (name.equals("tags") && r.s("value", "").split(",").length > 5) {
                throw fail("最多选择5个标签");
            }
            r.me.addProperty(name, r.s("value", ""));
            return ok("保存成功");
        });
        on("GET /member/getMemberHobbies", this::hobbies);
        on("POST /member/modifyMemberHobbies", r -> {
            r.me.add("interest", JsonParser.parseString(r.need("hobbies")));
            return ok("保存成功");
        });
        on("GET /member/modifyWechatNumber", r -> {
            r.me.addProperty("wechatNumber", r.need("wechatNumber"));
            return ok("保存成功");
        });
        on("GET /member/getNoticeSetting", r -> one(notices(r.me)));
        on("POST /member/modifyNoticeSetting", r -> {
            JsonObject n = notices(r.me);
            for (String k : new String[]{"isChatNotice", "isInteractNotice", "isSystemNotice", "isSquareNotice", "isSoundNotice", "isVibrationNotice"}) {
                if (r.has(k)) {
                    n.addProperty(k, r.b(k));
                }
            }
            return ok("保存成功");
        });
        on("GET /member/messageHarassmentSet", r -> flag(r, "isOnlyReceiveVipMessage", true));
        on("GET /member/setStealthVisit", r -> flag(r, "isStealthVisit", true));
        on("GET /member/setArriveShop", r -> flag(r, "isPublicArrivalShop", false));
    }

    /** IM profiles of the seeded members and of the system conversations. */
    void profiles() {
        for (JsonObject m : t("members")) {
            profile(m);
        }
        String[][] system = {{"1000", "系统通知"}, {"1001", "面面小秘书"}, {"1003", "广场消息"}, {"1004", "互动消息"},
                {"1005", "最近访客"}, {"1006", "小编来了"}, {"1008", "约会通知"}};
        for (String[] s : system) {
            b.hub().setProfile(s[0], s[1], "");
        }
    }

    // ---- sign-in ----

    private Object sendCode(Backend.Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        r.need("checkSign");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        remove("codes", x -> gs(x, "mobile").equals(mobile));
        add("codes", o("mobile", mobile, "code", code));
        b.log("SMS " + mobile + " code " + code);
        return ok("验证码已发送");
    }

    private Object login(Backend.Req r) {
        String mobile = r.need("mobile");
        String code = r.need("checkCode");
        JsonObject sent = first("codes", x -> gs(x, "mobile").equals(mobile));
        if (sent == null || !gs(sent, "code").equals(code) || now() - gl(sent, "time") > 10 * 60 * 1000) {
            throw fail("验证码错误或已过期");
        }
        t("codes").remove(sent);
        JsonObject m = first("members", x -> gs(x, "mobile").equals(mobile));
        if (m == null) {
            m = add("members", o("mobile", mobile, "nickname", "", "gender", 0, "avatar", "", "isBasic", false,
                    "coin", 0, "photos", new JsonArray()));
            b.trace("new member " + gi(m, "id") + " for " + mobile);
        }
        String openid = r.s("wechatOpenId", "");
        if (!openid.isEmpty()) {
            JsonObject owner = first("members", x -> gs(x, "wechatOpenId").equals(openid));
            if (owner != null && owner != m) {
                throw fail("该微信已绑定其他账号");
            }
            m.addProperty("wechatOpenId", openid);
        }
        return session(m);
    }

    /** Any WeChat code stands for one made-up openid; an openid without a member asks to bind a mobile. */
    private Object loginInWx(Backend.Req r) {
        String openid = openid(r.need("code"));
        JsonObject m = first("members", x -> gs(x, "wechatOpenId").equals(openid));
        if (m == null) {
            return o("code", 0, "message", "请绑定手机号", "relatedId", openid, "result", null);
        }
        return session(m);
    }

    private Object bindInWx(Backend.Req r) {
        String openid = openid(r.need("code"));
        JsonObject owner = first("members", x -> gs(x, "wechatOpenId").equals(openid));
        if (owner != null && owner != r.me) {
            throw fail("该微信已绑定其他账号");
        }
        r.me.addProperty("wechatOpenId", openid);
        return ok("绑定成功");
    }

    static String openid(String code) {
        return "wx-openid-" + Integer.toHexString(code.hashCode());
    }

    /** A new token (older ones answer 6) and IM signature for the member. */
    private JsonObject session(JsonObject m) {
        int id = gi(m, "id");
        if (gb(m, "isFrozen")) {
            throw new Backend.Fail(5, "您的账号已被冻结，请联系客服");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        b.tokens.put(token, id);
        b.currentToken.put(id, token);
        m.addProperty("lastLogin", now());
        return o("code", 0, "message", "登录成功", "relatedId", String.valueOf(id), "result",
                o("id", id, "token", token, "timToken", newSig(m), "avatar", gs(m, "avatar"),
                        "gender", gi(m, "gender"), "isBasic", gb(m, "isBasic")));
    }

    private String newSig(JsonObject m) {
        String sig = "sig-" + UUID.randomUUID();
        b.hub().setUserSig(String.valueOf(gi(m, "id")), sig);
        profile(m);
        return sig;
    }

    private void profile(JsonObject m) {
        b.hub().setProfile(String.valueOf(gi(m, "id")), gs(m, "nickname"), gs(m, "avatar"));
    }

    private Object perfectMember(Backend.Req r) {
        int gender = r.i("gender");
        if (gender != 1 && gender != 2) {
            throw fail("请选择性别");
        }
        String nickname = r.need("nickname");
        for (JsonObject x : t("members")) {
            if (x != r.me && gs(x, "nickname").equals(nickname)) {
                throw fail("昵称已被使用");
            }
        }
        r.me.addProperty("gender", gender);
        r.me.addProperty("birthday", r.need("birthday"));
        r.me.addProperty("avatar", r.need("avatar"));
        r.me.addProperty("nickname", nickname);
        r.me.addProperty("provinceId", r.i("provinceId"));
        r.me.addProperty("cityId", r.i("cityId"));
        r.me.addProperty("countyId", r.i("countyId"));
        r.me.addProperty("isBasic", true);
        r.me.addProperty("chatCard", gi(r.me, "chatCard") + gi(b.seed.getAsJsonObject("config").getAsJsonObject("result"), "registerChatCard"));
        profile(r.me);
        notice("1001", r.meId, o("type", 95, "title", "面面小秘书", "content", "欢迎加入！完善资料能让更多人认识你。", "code", "1"));
        // the secretary conversation the Msg tab opens in MessageServiceSmallActivity: life situation (6), partner criteria (7)
        notice("1001", r.meId, o("type", 95, "title", "面面小秘书", "content", "完善生活状况，让Ta更了解你。", "code", "6"));
        notice("1001", r.meId, o("type", 95, "title", "面面小秘书", "content", "设置择偶条件，遇见更合适的人。", "code", "7"));
        return ok("注册成功");
    }

    /** Copies the given form fields that are present into the member (numbers stay numbers). */
    private Object edit(Backend.Req r, String... keys) {
        for (String k : keys) {
            String v = r.s(k);
            if (v == null) {
                continue;
            }
            if (k.equals("photos")) {
                r.me.add("photos", v.isEmpty() ? new JsonArray() : JsonParser.parseString(v));
            } else if (k.equals("nickname") && v.trim().isEmpty()) {
                throw fail("昵称不能为空");
            } else if (k.equals("nickname") && first("members", x -> x != r.me && gs(x, "nickname").equals(v)) != null) {
                throw fail("昵称已被使用");
            } else if (v.matches("-?\\d+") && !k.equals("birthday")) {
                r.me.addProperty(k, Long.parseLong(v));
            } else {
                r.me.addProperty(k, v);
            }
        }
        profile(r.me);
        return ok("保存成功");
    }

    private Object flag(Backend.Req r, String key, boolean vipOnly) {
        boolean on = r.b(key);
        if (vipOnly && on && vipLevel(r.me) < 2) {
            throw fail("该功能仅限高级会员使用");
        }
        r.me.addProperty(key, on);
        return ok("保存成功");
    }

    static JsonObject notices(JsonObject m) {
        if (!m.has("noticeSetting")) {
            m.add("noticeSetting", o("isChatNotice", true, "isInteractNotice", true, "isSystemNotice", true,
                    "isSquareNotice", true, "isSoundNotice", true, "isVibrationNotice", true));
        }
        return m.getAsJsonObject("noticeSetting");
    }

    // ---- the member's own data ----

    private Object memberEasy(Backend.Req r) {
        JsonObject m = r.has("id") ? needMember(r.i("id")) : r.me;
        return one(o("id", gi(m, "id"), "avatar", gs(m, "avatar"), "nickname", gs(m, "nickname"), "age", age(m),
                "gender", gi(m, "gender"), "constellation", gs(m, "constellation"), "coin", String.valueOf(gi(m, "coin")),
                "isVip", isVip(m), "vipLevel", vipLevel(m), "vipExpiredTime", isVip(m) ? day(gl(m, "vipExpire")) : "",
                "isRealnameAuth", gb(m, "isRealnameAuth"), "isBuyMatchmakerService", gl(m, "matchmakerExpire") > now(),
                "matchmakerServiceExpiredTime", gl(m, "matchmakerExpire") > now() ? day(gl(m, "matchmakerExpire")) : "",
                "exclusiveMatchmakerMemberId", gi(m, "exclusiveMatchmakerMemberId"), "freeExchangeWechat", new Misc(b).wechatFreeLeft(m),
                "isOpenDivisionalService", gl(m, "divisionalExpire") > now(),
                "divisionalServiceExpiredTime", gl(m, "divisionalExpire") > now() ? day(gl(m, "divisionalExpire")) : "",
                "isBindWechat", has(m, "wechatOpenId"), "wechatNumber", gs(m, "wechatNumber"),
                "isOnlyReceiveVipMessage", gb(m, "isOnlyReceiveVipMessage"), "isStealthVisit", gb(m, "isStealthVisit"),
                "isPublicArrivalShop", gb(m, "isPublicArrivalShop"), "charm", gd(m, "charm"), "mobile", gs(m, "mobile"),
                "isMatchmaker", gb(m, "isMatchmaker"), "isCanAppointment", isVip(m)));
    }

    private Object memberInfo(Backend.Req r) {
        int id = r.i("id", r.meId);
        JsonObject m = needMember(id);
        JsonObject v = copy(m);
        // what only the member and the server see
        for (String k : new String[]{"mobile", "wechatOpenId", "noticeSetting", "vipExpire", "matchmakerExpire", "divisionalExpire",
                "wechatNumber", "realname", "coin", "charm", "chatCard", "cardsTaken", "school", "lastLogin"}) {
            v.remove(k);
        }
        JsonObject c = card(m, r);
        for (String k : c.keySet()) {
            if (!k.equals("height")) {
                v.add(k, c.get(k));
            }
        }
        v.addProperty("height", gi(m, "height"));
        v.addProperty("sourceAvatar", gs(m, "avatar"));
        v.addProperty("weight", gi(m, "weight"));
        v.addProperty("degreeDescription", degree(gi(m, "degree")));
        v.addProperty("likeMinDegreeDescription", degree(gi(m, "likeMinDegree")));
        v.addProperty("animal", animal(m));
        // an unset hometown is absent; an unset level of a liked area is named 不限, as the pickers name id 0
        v.add("birthAreaJson", gi(m, "birthProvinceId") == 0 ? null : area(gi(m, "birthProvinceId"), gi(m, "birthCityId"), gi(m, "birthCountyId")));
        v.add("likeAreaJson", likeArea(gi(m, "likeProvinceId"), gi(m, "likecityId"), gi(m, "likeCountyId")));
        v.add("likeBirthAreaJson", likeArea(gi(m, "likeBirthProvinceId"), gi(m, "likeBirthCityId"), gi(m, "likeBirthCountyId")));
        v.addProperty("isLiked", likes(r.meId, id));
        v.addProperty("isCare", cares(r.meId, id));
        v.addProperty("isBlack", blocked(r.meId, id));
        v.addProperty("isFrozen", gb(m, "isFrozen"));
        v.addProperty("loginMemberCoin", String.valueOf(gi(r.me, "coin")));
        v.addProperty("trendCount", count("trends", x -> gi(x, "memberId") == id && gi(x, "shopId") == 0));
        v.addProperty("topicJoinCount", count("comments", x -> gs(x, "kind").equals("topic") && gi(x, "memberId") == id));
        v.addProperty("activityJoinCount", count("orders", x -> gi(x, "memberId") == id && gs(x, "kind").equals("activity") && gb(x, "paid")));
        if (!v.has("interest")) {
            v.add("interest", new JsonArray());
        }
        if (!v.has("photos")) {
            v.add("photos", new JsonArray());
        }
        JsonArray gifts = new JsonArray();
        for (JsonObject g : where("giftSends", x -> gi(x, "to") == id)) {
            JsonObject gift = find("gifts", gi(g, "giftId"));
            if (gift != null) {
                gifts.add(o("giftIcon", gs(gift, "giftIcon"), "giftName", gs(gift, "giftName"), "id", gi(gift, "id"), "giftCount", 1));
            }
        }
        v.add("receiveGiftList", gifts);
        JsonObject mm = member(gi(m, "exclusiveMatchmakerMemberId"));
        v.add("matchmaderInfo", mm == null ? null : o("avatar", gs(mm, "avatar"), "mobile", gs(mm, "mobile"), "nickname", gs(mm, "nickname")));
        v.add("authInfo", o("mobile", o("value", gs(m, "mobile").replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2")),
                "realname", gb(m, "isRealnameAuth") ? o("name", gs(m, "realname")) : null,
                "education", gb(m, "isEducationAuth") ? o("degree", degree(gi(m, "degree"))) : null,
                "identityCard", gb(m, "isIdentityCardAuth") ? o("cardNumber", gs(m, "cardNumber")) : null,
                "house", gb(m, "isHouseAuth") ? new JsonObject() : null));
        v.add("shareInfo", o("title", gs(m, "nickname") + "的个人主页", "description", gs(m, "introduction"),
                "thumb", gs(m, "avatar"), "url", b.baseUrl() + "share/member/" + id, "h5Path", b.baseUrl() + "share/member/" + id,
                "path", "pages/member?id=" + id, "originalId", "gh_mmy"));
        JsonArray trends = new JsonArray();
        for (JsonObject tr : where("trends", x -> gi(x, "memberId") == id)) {
            JsonArray imgs = ga(tr, "images");
            trends.add(o("content", gs(tr, "content"), "imageUrl", imgs.size() > 0 ? imgs.get(0).getAsString() : "",
                    "videoCover", gs(tr, "videoCover"), "videoUrl", gs(tr, "videoUrl")));
        }
        v.add("trendList", trends);
        if (id != r.meId && !gb(r.me, "isStealthVisit")) {
            Members.visit(this, r.me, m);
        }
        return one(v);
    }

    private JsonObject likeArea(int provinceId, int cityId, int countyId) {
        JsonObject a = area(provinceId, cityId, countyId);
        for (String level : new String[]{"province", "city", "county"}) {
            if (gi(a, level + "Id") == 0) {
                a.addProperty(level + "Name", "不限");
            }
        }
        return a;
    }

    static String animal(JsonObject m) {
        String birthday = gs(m, "birthday");
        if (birthday.length() < 4) {
            return "";
        }
        String[] animals = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
        try {
            return animals[Integer.parseInt(birthday.substring(0, 4)) % 12];
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The hobby catalogue with the member's own choices checked and free texts added. */
    private Object hobbies(Backend.Req r) {
        JsonArray mine = has(r.me, "interest") && r.me.get("interest").isJsonArray() ? r.me.getAsJsonArray("interest") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonObject cat : t("hobbies")) {
            JsonObject c = copy(cat);
            JsonArray children = ga(c, "children");
            JsonArray chosen = new JsonArray();
            for (JsonElement e : mine) {
                JsonObject sel = e.getAsJsonObject();
                if (gs(sel, "type").equals(gs(c, "name"))) {
                    chosen = ga(sel, "items");
                }
            }
            for (JsonElement ch : children) {
                ch.getAsJsonObject().addProperty("isChecked", false);
                ch.getAsJsonObject().addProperty("isSelf", false);
            }
            for (JsonElement it : chosen) {
                String value = gs(it.getAsJsonObject(), "value");
                boolean found = false;
                for (JsonElement ch : children) {
                    if (gs(ch.getAsJsonObject(), "name").equals(value)) {
                        ch.getAsJsonObject().addProperty("isChecked", true);
                        found = true;
                    }
                }
                if (!found) {
                    children.add(o("name", value, "isChecked", true, "isSelf", true));
                }
            }
            c.add("children", children);
            out.add(c);
        }
        return o("code", 0, "result", out);
    }

    // ---- uploads ----

    private Object upload(Backend.Req r) throws Exception {
        if (r.files.isEmpty()) {
            throw fail("没有收到文件");
        }
        String part = r.files.keySet().iterator().next();
        byte[] data = r.files.get(part);
        String url = b.store(r.fileNames.get(part), data);
        int[] size = imageSize(data);
        StringBuilder md5 = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
            md5.append(String.format("%02x", x));
        }
        return one(o("absoluteFilePath", url, "imageWidth", size[0], "imageHeight", size[1], "md5", md5.toString(), "size", data.length));
    }

    /** Width and height of a PNG or JPEG (0, 0 for anything else). */
    static int[] imageSize(byte[] d) {
        if (d.length > 24 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return new int[]{int32(d, 16), int32(d, 20)};
        }
        if (d.length > 4 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            int i = 2;
            while (i + 9 < d.length) {
                if ((d[i] & 0xff) != 0xff) {
                    i++;
                    continue;
                }
                int marker = d[i + 1] & 0xff;
                int len = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
                if (marker >= 0xc0 && marker <= 0xc3) {
                    return new int[]{((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff), ((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff)};
                }
                i += 2 + len;
            }
        }
        return new int[]{0, 0};
    }

    private static int int32(byte[] d, int at) {
        return ((d[at] & 0xff) << 24) | ((d[at + 1] & 0xff) << 16) | ((d[at + 2] & 0xff) << 8) | (d[at + 3] & 0xff);
    }
}
