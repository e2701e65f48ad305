/*
 * Stand-in for the app's own backend: member lists (recommend, zones, search, nearby, greetings),
 * likes, follows, visitors, blacklist and member reports.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

/** Finding members and what members do to each other. */
class Members extends Api {

    Members(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        on("GET /member/getRecommendMember", this::recommend);
        on("GET /member/getDivisionalShowForIndex", this::zones);
        on("GET /member/getDivisionalMemberList", r -> {
            if (vipLevel(r.me) < 2 && gl(r.me, "divisionalExpire") < now()) {
                throw fail("开通高级会员后才能查看更多");
            }
            int type = r.i("divisionalType");
            return page(r, cards(r, visible(r, m -> gi(m, "divisionalType") == type)));
        });
        on("GET /member/search", r -> page(r, cards(r, sorted(r, visible(r, m -> r.i("gender") == 0 || gi(m, "gender") == r.i("gender"))))));
        on("POST /member/search", this::search);
        on("GET /matchmaker/searchMember", r -> {
            String kw = r.s("keyword", "");
            Integer gender = r.opt("gender");
            return page(r, cards(r, visible(r, m -> (gender == null || gender == 0 || gi(m, "gender") == gender)
                    && (kw.isEmpty() || gs(m, "nickname").contains(kw) || String.valueOf(gi(m, "id")).equals(kw)))));
        });
        on("GET /member/searchByKeywords", r -> {
            String kw = r.s("keywords", "").trim();
            if (kw.isEmpty()) {
                throw fail("请输入昵称或ID");
            }
            return page(r, cards(r, visible(r, m -> gs(m, "nickname").contains(kw) || String.valueOf(gi(m, "id")).equals(kw))));
        });
        on("GET /member/getNearbyMember", r -> {
            if (!isVip(r.me)) {
                throw fail("开通会员后才能查看附近的人");
            }
            List<JsonObject> list = visible(r, m -> has(m, "latitude") && gi(m, "gender") != gi(r.me, "gender"));
            // an agency's matchmakers are listed to everyone near them, to be asked ('问一问')
            list.addAll(where("members", m -> gi(m, "id") != r.meId && gb(m, "isMatchmaker") && has(m, "agentId")
                    && has(m, "latitude") && !blocked(r.meId, gi(m, "id"))));
            list.sort(Comparator.comparingDouble(m -> km(r.me, m)));
            return page(r, cards(r, list));
        });
        on("GET /member/getAppointmentRecommendMembers", r -> page(r, cards(r, visible(r, m -> gi(m, "gender") != gi(r.me, "gender")))));
        on("GET /member/getGreetMembers", r -> {
            List<JsonObject> list = visible(r, m -> gi(m, "gender") != gi(r.me, "gender")
                    && first("greets", g -> gi(g, "from") == r.meId && gi(g, "to") == gi(m, "id")) == null);
            return all(cards(r, list.subList(0, Math.min(6, list.size()))));
        });
        on("POST /message/sendGreetMsg", this::greet);
        on("GET /member/setMemberLike", this::like);
        on("GET /member/removeMemberLikeList", r -> {
            int other = r.i("removeMemberId");
            remove("likes", x -> gi(x, "from") == r.meId && gi(x, "to") == other);
            remove("likes", x -> gi(x, "from") == other && gi(x, "to") == r.meId);
            return ok("已移除");
        });
        on("GET /member/getMemberLikeList", this::likeList);
        on("GET /member/careMember", r -> {
            JsonObject other = needMember(r.i("otherMemberId"));
            if (gi(other, "id") == r.meId) {
                throw fail("不能关注自己");
            }
            if (!cares(r.meId, gi(other, "id"))) {
                add("cares", o("from", r.meId, "to", gi(other, "id")));
                noticeFrom("1004", gi(other, "id"), 46, r.me, "关注", gs(r.me, "nickname") + " 关注了你", null);
            }
            return ok("关注成功");
        });
        on("GET /member/dumpMember", r -> {
            int other = r.i("otherMemberId");
            remove("cares", x -> gi(x, "from") == r.meId && gi(x, "to") == other);
            return ok("已取消关注");
        });
        on("GET /member/getMyCareList", r -> page(r, relation(r, "cares", "from", r.meId, "to")));
        on("GET /member/getFansList", r -> page(r, relation(r, "cares", "to", r.i("id", r.meId), "from")));
        on("GET /member/makeMemberVisitRecords", this::makeVisits);
        on("GET /member/getRecentlyVisitMember", r -> visitors(r, true));
        on("GET /member/getMemberVisitList", r -> visitors(r, false));
        on("GET /blackList/append", r -> {
            JsonObject other = needMember(r.i("hateMemberId"));
            if (gi(other, "id") == r.meId) {
                throw fail("不能拉黑自己");
            }
            if (!blocked(r.meId, gi(other, "id"))) {
                add("blacks", o("from", r.meId, "to", gi(other, "id")));
            }
            return ok("已加入黑名单");
        });
        on("GET /blackList/remove", r -> {
            int other = r.i("hateMemberId");
            remove("blacks", x -> gi(x, "from") == r.meId && gi(x, "to") == other);
            return ok("已移出黑名单");
        });
        on("GET /blackList/getMemberBlackList", r -> page(r, relation(r, "blacks", "from", r.meId, "to")));
        on("GET /member/report", r -> {
            needMember(r.i("wrongdoer"));
            return report(this, r, "member", r.i("wrongdoer"));
        });
    }

    // ---- lists ----

    /** Members another member may be shown: signed up, not frozen, not blocked either way, not staff (service accounts, matchmakers). */
    List<JsonObject> visible(Backend.Req r, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : t("members")) {
            int id = gi(m, "id");
            if (id != r.meId && id > 10000 && gb(m, "isBasic") && !gb(m, "isFrozen") && !gb(m, "isMatchmaker")
                    && !blocked(r.meId, id) && !blocked(id, r.meId) && p.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    List<JsonObject> cards(Backend.Req r, List<JsonObject> members) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : members) {
            JsonObject c = card(m, r);
            c.addProperty("code", String.valueOf(gi(m, "id")));
            out.add(c);
        }
        return out;
    }

    static double km(JsonObject a, JsonObject m) {
        double dy = gd(m, "latitude") - gd(a, "latitude"), dx = gd(m, "longitude") - gd(a, "longitude");
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** sortType: 1 newest, 2 nearest, 3 active, anything else as stored. */
    private List<JsonObject> sorted(Backend.Req r, List<JsonObject> list) {
        int sort = r.i("sortType");
        if (sort == 1) {
            list.sort(Comparator.comparingLong(m -> -gl(m, "time")));
        } else if (sort == 2) {
            list.sort(Comparator.comparingDouble(m -> km(r.me, m)));
        } else if (sort == 3) {
            list.sort(Comparator.comparingLong(m -> -gl(m, "lastLogin")));
        }
        return list;
    }

    private Object recommend(Backend.Req r) {
        if (r.has("latitude") && r.d("latitude") != 0) {
            r.me.addProperty("latitude", r.d("latitude"));
            r.me.addProperty("longitude", r.d("longitude"));
        }
        int gender = r.i("gender", gi(r.me, "gender"));
        List<JsonObject> list = visible(r, m -> gender == 0 || gi(m, "gender") != gender);
        if (r.b("isRandom")) {
            // the same shuffle for every page of one member's list
            Collections.shuffle(list, new Random(r.meId));
        }
        return page(r, cards(r, list));
    }

    private Object zones(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject z : t("zones")) {
            List<JsonObject> members = visible(r, m -> gi(m, "divisionalType") == gi(z, "id"));
            out.add(o("id", gi(z, "id"), "name", gs(z, "name"), "introduce", gs(z, "introduce"),
                    "list", cards(r, members.subList(0, Math.min(3, members.size())))));
        }
        return all(out);
    }

    /** Advanced search; car, house, education-auth, last-login and join-time filters are for VIP members. */
    private Object search(Backend.Req r) {
        boolean vipOnly = r.b("isHaveCar") || r.b("isHaveHouse") || r.b("isEducationAuth") || r.b("isActive") || r.b("isRecentRegister");
        if (vipOnly && vipLevel(r.me) < 2) {
            throw fail("该筛选条件仅限高级会员使用");
        }
        int minAge = r.i("minAge"), maxAge = r.i("maxAge"), minH = r.i("minHeight"), maxH = r.i("maxHeight");
        int minDegree = r.i("minDegree"), minIncome = r.i("minIncome"), maxIncome = r.i("maxIncome");
        String tags = r.s("tags", "");
        // the picker's labels: "不限" is no filter, "仅限单身未婚" is 未婚
        String marital = r.s("maritalStatus", "").replace("不限", "").replace("仅限单身", "");
        List<JsonObject> list = visible(r, m -> gi(m, "gender") != gi(r.me, "gender")
                && (minAge == 0 || age(m) >= minAge) && (maxAge == 0 || age(m) <= maxAge)
                && (minH == 0 || gi(m, "height") >= minH) && (maxH == 0 || gi(m, "height") <= maxH)
                && (minDegree == 0 || gi(m, "degree") >= minDegree)
                && (minIncome == 0 || gi(m, "maxIncome") >= minIncome) && (maxIncome == 0 || gi(m, "minIncome") <= maxIncome)
                && (r.i("provinceId") == 0 || gi(m, "provinceId") == r.i("provinceId"))
                && (r.i("cityId") == 0 || gi(m, "cityId") == r.i("cityId"))
                && (r.i("countyId") == 0 || gi(m, "countyId") == r.i("countyId"))
                && (r.i("birthProvinceId") == 0 || gi(m, "birthProvinceId") == r.i("birthProvinceId"))
                && (r.i("birthCityId") == 0 || gi(m, "birthCityId") == r.i("birthCityId"))
                && (marital.isEmpty() || gs(m, "maritalStatus").equals(marital))
                && (!r.b("isHaveCar") || gs(m, "carPurchaseStatus").startsWith("已"))
                && (!r.b("isHaveHouse") || gs(m, "housePurchaseStatus").startsWith("已"))
                && (!r.b("isEducationAuth") || gb(m, "isEducationAuth"))
                && (!r.b("isActive") || now() - gl(m, "lastLogin") < 7L * 24 * 3600 * 1000)
                && (!r.b("isRecentRegister") || now() - gl(m, "time") < 30L * 24 * 3600 * 1000)
                && (tags.isEmpty() || anyTag(gs(m, "tags"), tags)));
        return page(r, cards(r, sorted(r, list)));
    }

    /** A wanted tag matches a member's tag that it names or that names it ("温柔体贴" and "温柔"). */
    private static boolean anyTag(String has, String wanted) {
        for (String t : wanted.split(",")) {
            for (String h : has.split(",")) {
                if (!t.isEmpty() && !h.isEmpty() && (t.contains(h) || h.contains(t))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- greetings, likes ----

    private Object greet(Backend.Req r) {
        String ids = r.need("toMemberIds");
        int n = 0;
        for (String s : ids.split(",")) {
            JsonObject to = member(Integer.parseInt(s.trim()));
            if (to == null || gi(to, "id") == r.meId || blocked(gi(to, "id"), r.meId)) {
                continue;
            }
            add("greets", o("from", r.meId, "to", gi(to, "id")));
            im(r.meId, gi(to, "id"), arr(o("type", "Text", "text", "你好，我是" + gs(r.me, "nickname") + "，很高兴认识你~")));
            n++;
        }
        if (n == 0) {
            return no("没有可以打招呼的会员");
        }
        return ok("发送成功");
    }

    private Object like(Backend.Req r) {
        JsonObject other = needMember(r.i("likeMemberId"));
        int id = gi(other, "id");
        if (id == r.meId) {
            throw fail("不能喜欢自己");
        }
        if (r.i("isLike", 1) == 0) {
            remove("likes", x -> gi(x, "from") == r.meId && gi(x, "to") == id);
            return ok("已取消");
        }
        if (!likes(r.meId, id)) {
            add("likes", o("from", r.meId, "to", id));
            noticeFrom("1004", id, 41, r.me, "喜欢", gs(r.me, "nickname") + " 喜欢了你", null);
        }
        boolean mutual = likes(id, r.meId);
        return okRelated(mutual ? "1" : "0", gs(other, "nickname"));
    }

    /** likeType 1: whom I like, 2: who likes me, 3: mutual. */
    private Object likeList(Backend.Req r) {
        int type = r.i("likeType", 1);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>(t("likes"));
        Collections.reverse(rows);
        for (JsonObject x : rows) {
            int from = gi(x, "from"), to = gi(x, "to");
            int other;
            if (type == 2 && to == r.meId) {
                other = from;
            } else if (type == 1 && from == r.meId) {
                other = to;
            } else if (type == 3 && from == r.meId && likes(to, r.meId)) {
                other = to;
            } else {
                continue;
            }
            JsonObject m = member(other);
            if (m == null) {
                continue;
            }
            JsonObject c = card(m, r);
            c.addProperty("likeTime", gl(x, "time"));
            c.addProperty("isLike", likes(r.meId, other));
            out.add(c);
        }
        return page(r, out);
    }

    /** Members on the other side of a relation table, newest first. */
    private List<JsonObject> relation(Backend.Req r, String table, String key, int id, String otherKey) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = where(table, x -> gi(x, key) == id);
        Collections.reverse(rows);
        for (JsonObject x : rows) {
            JsonObject m = member(gi(x, otherKey));
            if (m != null) {
                JsonObject c = card(m, r);
                c.addProperty("code", String.valueOf(gi(m, "id")));
                c.addProperty("time", gl(x, "time"));
                c.addProperty("visitTime", gl(x, "time"));
                out.add(c);
            }
        }
        return out;
    }

    // ---- visitors ----

    /** Records a visit and tells the visited member (conversation 1005). */
    static void visit(Api api, JsonObject from, JsonObject to) {
        int f = gi(from, "id"), t = gi(to, "id");
        api.remove("visits", x -> gi(x, "from") == f && gi(x, "to") == t);
        api.add("visits", o("from", f, "to", t));
        api.noticeFrom("1005", t, 42, from, "访客", gs(from, "nickname") + " 访问了您的资料", null);
    }

    /** A new member gets a few first visitors so the visitor list has something to show. */
    private Object makeVisits(Backend.Req r) {
        if (count("visits", x -> gi(x, "to") == r.meId) == 0) {
            List<JsonObject> others = visible(r, m -> gi(m, "gender") != gi(r.me, "gender"));
            for (JsonObject m : others.subList(0, Math.min(3, others.size()))) {
                visit(this, m, r.me);
            }
        }
        return ok();
    }

    private Object visitors(Backend.Req r, boolean recent) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = where("visits", x -> gi(x, "to") == r.meId);
        Collections.reverse(rows);
        for (JsonObject x : rows) {
            JsonObject m = member(gi(x, "from"));
            if (m != null) {
                JsonObject c = card(m, r);
                c.addProperty("visitTime", gl(x, "time"));
                out.add(c);
            }
        }
        JsonObject res = recent ? all(out.subList(0, Math.min(6, out.size()))) : page(r, out);
        res.addProperty("relatedName", String.valueOf(out.size()));
        return res;
    }

    // ---- reports (shared by the report endpoints of every area) ----

    static Object report(Api api, Backend.Req r, String kind, int targetId) {
        String reason = r.s("reportReason", "");
        if (reason.isEmpty() && r.s("reportDescription", "").isEmpty()) {
            throw fail("请选择举报原因");
        }
        api.add("reports", o("memberId", r.meId, "kind", kind, "targetId", targetId, "reason", reason,
                "images", r.s("images", ""), "description", r.s("reportDescription", "")));
        return ok("举报成功，我们会尽快处理");
    }
}
