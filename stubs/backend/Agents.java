/*
 * Stand-in for the app's own backend: agency stores, their matchmakers, members' visits to a
 * store, matchmaker stories, and the matchmaker service products and help.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Agency stores and matchmakers. */
class Agents extends Api {

    Agents(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        on("GET /agent/getRecommendAgentByLocation", r -> {
            List<JsonObject> agents = new ArrayList<>(t("agents"));
            if (agents.isEmpty()) {
                throw fail("附近暂无门店");
            }
            double lat = r.d("latitude"), lng = r.d("longitude");
            agents.sort(Comparator.comparingDouble(a -> Math.abs(gd(a, "latitude") - lat) + Math.abs(gd(a, "longitude") - lng)));
            JsonObject v = copy(agents.get(0));
            v.addProperty("distance", lat == 0 ? "" : distance(lat, lng, gd(v, "latitude"), gd(v, "longitude")));
            return one(v);
        });
        on("GET /agent/getAgentMatchmakerList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : where("members", x -> gb(x, "isMatchmaker") && gi(x, "agentId") == r.i("agentId"))) {
                out.add(maker(m));
            }
            return all(out);
        });
        on("GET /agent/getRecentArriveShopMemberList", r -> {
            int agentId = r.i("agentId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : where("arrivals", x -> gi(x, "agentId") == agentId)) {
                JsonObject m = member(gi(x, "memberId"));
                if (m != null && gb(m, "isPublicArrivalShop") && isVip(m)) {
                    JsonObject c = card(m, r);
                    c.addProperty("loadMore", 0);
                    out.add(0, c);
                }
            }
            return page(r, out);
        });
        on("GET /agent/memberArriveShop", r -> {
            int id = r.i("agentId");
            JsonObject agent = find("agents", id);
            JsonObject maker = agent == null ? member(id) : null;
            if (agent == null && (maker == null || !gb(maker, "isMatchmaker"))) {
                throw fail("门店不存在");
            }
            int agentId = agent != null ? id : gi(maker, "agentId");
            add("arrivals", o("agentId", agentId, "memberId", r.meId, "matchmakerId", maker == null ? 0 : gi(maker, "id")));
            if (maker != null) {
                noticeFrom("1004", gi(maker, "id"), 45, r.me, "到店预约", gs(r.me, "nickname") + " 想联系你", null);
            }
            return ok("已通知红娘，稍后会与你联系");
        });
        on("GET /matchmaker/getMatchmakerInfo", r -> {
            JsonObject m = needMember(r.i("memberId"));
            if (!gb(m, "isMatchmaker")) {
                throw fail("红娘不存在");
            }
            JsonObject v = maker(m);
            JsonObject agent = find("agents", gi(m, "agentId"));
            v.add("agent", agent == null ? null : pick(agent, "id", "name", "latitude", "longitude", "contactAddress"));
            v.addProperty("isContactable", true);
            v.add("successStories", ga(m, "successStories"));
            return one(v);
        });
        on("GET /matchmaker/getMatchmakerMemberStroies", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : where("matchStories", x -> gi(x, "matchmakerId") == r.i("matchmakerId"))) {
                JsonObject m = member(gi(s, "memberId"));
                JsonObject v = m == null ? new JsonObject() : card(m, r);
                for (String k : s.keySet()) {
                    v.add(k, s.get(k));
                }
                v.addProperty("createTime", time(gl(s, "time")));
                out.add(v);
            }
            return page(r, out);
        });
        on("GET /matchmaker/getMatchmakerProduct", r -> all(t("matchmakerProducts")));
        on("GET /matchmaker/getMatchmakerHelp", r -> all(t("matchmakerHelps")));
    }

    private JsonObject maker(JsonObject m) {
        return o("id", gi(m, "id"), "memberId", gi(m, "id"), "nickname", gs(m, "nickname"), "avatar", gs(m, "avatar"),
                "mobile", gs(m, "mobile"), "telephone", gs(m, "telephone"), "summary", gs(m, "introduction"), "tags", gs(m, "tags"),
                "serviceCount", gi(m, "serviceCount"), "serviceMemberCount", gi(m, "serviceMemberCount"));
    }
}
