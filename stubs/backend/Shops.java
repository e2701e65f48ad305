/*
 * Stand-in for the app's own backend: shops (details, coupons, reviews are dynamics, bills),
 * activities (details, sign-up, tickets), coupons and the order lists.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Shops, activities and what members buy there. */
class Shops extends Api {

    Shops(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        on("GET /shop/getShopInfoById", r -> one(detail(get("shops", r.i("shopId"), "商家"), r)));
        on("GET /shop/getShopCityList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : t("shops")) {
                JsonObject a = area(0, gi(s, "cityId"), 0);
                if (first2(out, gi(s, "cityId")) == null) {
                    out.add(o("id", gi(s, "cityId"), "name", gs(a, "cityName")));
                }
            }
            return all(out);
        });
        on("GET /shop/getAllShopByAreaId", r -> {
            int city = r.i("cityId"), county = r.i("countyId"), type = r.i("appointmentTypeId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : where("shops", s -> (city == 0 || gi(s, "cityId") == city) && (county == 0 || gi(s, "countyId") == county)
                    && (type == 0 || gi(s, "appointmentTypeId") == type))) {
                out.add(view(s, r));
            }
            double lat = r.d("latitude");
            if (lat != 0) {
                out.sort(Comparator.comparingDouble(s -> Math.abs(gd(s, "latitude") - lat) + Math.abs(gd(s, "longitude") - r.d("longitude"))));
            }
            JsonObject res = all(out);
            res.addProperty("appointmentTypeId", type);
            return res;
        });
        on("GET /shop/getShopMemberList", r -> {
            int shopId = r.i("shopId");
            get("shops", shopId, "商家");
            List<JsonObject> out = new ArrayList<>();
            for (int id : inShop(shopId)) {
                if (id != r.meId) {
                    out.add(card(member(id), r));
                }
            }
            return page(r, out);
        });
        on("GET /basis/convertLocationFromTencent", r -> {
            JsonObject city = nearestCity(r.d("latitude"), r.d("longitude"));
            JsonObject a = area(0, gi(city, "cityId"), gi(city, "countyId"));
            a.addProperty("latitude", r.d("latitude"));
            a.addProperty("longitude", r.d("longitude"));
            return one(a);
        });

        // coupons
        on("GET /member/exchangeCoupon", r -> {
            String code = r.need("couponCode");
            JsonObject c = coupon(code);
            if (c == null) {
                throw fail("优惠券不存在");
            }
            if (first("memberCoupons", x -> gi(x, "memberId") == r.meId && gs(x, "code").equals(code)) != null) {
                throw fail("你已领取过该优惠券");
            }
            add("memberCoupons", o("memberId", r.meId, "code", code, "used", false));
            return ok("领取成功");
        });
        on("GET /member/getOneAvailableCoupon", r -> {
            double amount = r.d("minimumCharge");
            for (JsonObject x : myCoupons(r)) {
                JsonObject c = coupon(gs(x, "code"));
                if (c != null && gi(c, "shopId") == r.i("shopId") && gd(c, "minimumCharge") <= amount) {
                    return one(couponView(x, c));
                }
            }
            return one(null);
        });
        on("GET /member/getCouponList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : myCoupons(r)) {
                JsonObject c = coupon(gs(x, "code"));
                if (c != null) {
                    out.add(couponView(x, c));
                }
            }
            return page(r, out);
        });
        on("GET /coupon/getShareCouponList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : t("shops")) {
                for (JsonElement e : ga(s, "coupons")) {
                    JsonObject c = copy(e.getAsJsonObject());
                    c.addProperty("id", out.size() + 1);
                    c.addProperty("shopId", gi(s, "id"));
                    c.addProperty("activityId", 0);
                    c.addProperty("activityName", "");
                    c.addProperty("title", gs(s, "name") + " " + gs(c, "explain"));
                    c.add("shareInfo", o("title", gs(s, "name") + "优惠券", "description", gs(c, "explain"), "thumb", gs(s, "logo"),
                            "path", "pages/coupon?code=" + gs(c, "code"), "originalId", "gh_mmy", "appID", "wx-app-id"));
                    out.add(c);
                }
            }
            return page(r, out);
        });
        on("GET /coupon/getMemberActivityCoupon", r -> {
            int activityId = r.i("activityId");
            for (JsonObject x : myCoupons(r)) {
                JsonObject c = coupon(gs(x, "code"));
                if (c != null && gi(c, "activityId") == activityId) {
                    return one(couponView(x, c));
                }
            }
            return one(null);
        });

        // bills and orders
        on("GET /order/createBill", this::createBill);
        on("GET /order/getMemberOrderList", r -> page(r, orderViews(r, "bill")));
        on("GET /activity/getActivityOrder", r -> page(r, orderViews(r, "activity")));

        // activities
        on("GET /activity/getAllUnfinishedActivitys", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : t("activities")) {
                out.add(activityView(a, r));
            }
            return all(out);
        });
        on("GET /activity/getActivityDetail", r -> {
            JsonObject a = get("activities", r.i("activityId"), "活动");
            inc(a, "visitNumber", 1);
            return one(activityView(a, r));
        });
        on("GET /activity/apply", this::applyActivity);
        on("GET /activity/getApplyResult", r -> {
            JsonObject order = find("orders", r.i("id"));
            if (order == null || gi(order, "memberId") != r.meId) {
                throw fail("订单不存在");
            }
            return one(o("isPay", gb(order, "paid"), "activityCode", gb(order, "paid") ? gs(order, "activityCode") : ""));
        });
        on("GET /activity/getMemberJoinActivitys", r -> {
            int id = r.i("memberId", r.meId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : where("orders", x -> gi(x, "memberId") == id && gs(x, "kind").equals("activity") && gb(x, "paid"))) {
                JsonObject a = find("activities", gi(o, "activityId"));
                if (a != null) {
                    out.add(0, activityView(a, r));
                }
            }
            return page(r, out);
        });
    }

    private static JsonObject first2(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (gi(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    /** The seeded county (with its city) nearest to a position. */
    JsonObject nearestCity(double lat, double lng) {
        JsonObject best = new JsonObject();
        double bestD = Double.MAX_VALUE;
        for (JsonObject p : t("areas")) {
            for (JsonElement c : ga(p, "cities")) {
                for (JsonElement co : ga(c.getAsJsonObject(), "counties")) {
                    JsonObject county = co.getAsJsonObject();
                    double d = Math.abs(gd(county, "latitude") - lat) + Math.abs(gd(county, "longitude") - lng);
                    if (d < bestD) {
                        bestD = d;
                        best = o("cityId", gi(c.getAsJsonObject(), "id"), "countyId", gi(county, "id"));
                    }
                }
            }
        }
        return best;
    }

    // ---- shops ----

    JsonObject view(JsonObject s, Backend.Req r) {
        JsonObject v = copy(s);
        v.remove("coupons");
        JsonObject a = area(0, gi(s, "cityId"), gi(s, "countyId"));
        v.addProperty("cityName", gs(a, "cityName"));
        v.addProperty("countyName", gs(a, "countyName"));
        v.addProperty("distance", r.me != null ? distance(r.me, s) : "");
        Dates dates = new Dates(b);
        List<JsonObject> apps = dates.views(r, where("appointments", x -> gi(x, "shopId") == gi(s, "id") && !gb(x, "isPrivate")));
        v.add("appointmentInfo", j(apps.subList(0, Math.min(3, apps.size()))));
        return v;
    }

    private JsonObject detail(JsonObject s, Backend.Req r) {
        JsonObject v = view(s, r);
        Dates dates = new Dates(b);
        v.add("appointmentInfo", j(dates.views(r, where("appointments", x -> gi(x, "shopId") == gi(s, "id") && !gb(x, "isPrivate")))));
        JsonArray coupons = new JsonArray();
        for (JsonElement e : ga(s, "coupons")) {
            JsonObject c = copy(e.getAsJsonObject());
            c.addProperty("isGet", first("memberCoupons", x -> gi(x, "memberId") == r.meId && gs(x, "code").equals(gs(c, "code"))) != null);
            coupons.add(c);
        }
        v.add("shopCouponList", coupons);
        JsonObject review = null;
        for (JsonObject t : where("trends", x -> gi(x, "shopId") == gi(s, "id"))) {
            review = t;
        }
        if (review != null) {
            JsonObject m = member(gi(review, "memberId"));
            v.add("shopComment", o("id", gi(review, "id"), "memberId", gi(review, "memberId"), "nickname", gs(m, "nickname"),
                    "avatar", gs(m, "avatar"), "gender", gi(m, "gender"), "age", age(m), "content", gs(review, "content"),
                    "shopCommentImages", ga(review, "images"), "createTime", time(gl(review, "time"))));
        }
        JsonArray in = new JsonArray();
        for (int id : inShop(gi(s, "id"))) {
            in.add(o("id", id, "avatar", gs(member(id), "avatar")));
        }
        v.add("memberInShopList", in);
        v.add("memberShopLogList", in);
        v.addProperty("isClaimed", true);
        v.addProperty("isHaveUnfinishedAppointment", first("appointments", x -> gi(x, "shopId") == gi(s, "id") && gi(x, "memberId") == r.meId) != null);
        if (!v.has("shopFacility")) {
            v.add("shopFacility", new JsonArray());
        }
        return v;
    }

    /** Members with a date at the shop or taking part in one. */
    private java.util.Set<Integer> inShop(int shopId) {
        java.util.Set<Integer> ids = new java.util.LinkedHashSet<>();
        for (JsonObject a : where("appointments", x -> gi(x, "shopId") == shopId && !gb(x, "isPrivate"))) {
            ids.add(gi(a, "memberId"));
            for (JsonObject x : where("attends", x -> gi(x, "appointmentId") == gi(a, "id"))) {
                ids.add(gi(x, "memberId"));
            }
        }
        ids.removeIf(id -> member(id) == null);
        return ids;
    }

    // ---- coupons ----

    JsonObject coupon(String code) {
        for (JsonObject s : t("shops")) {
            for (JsonElement e : ga(s, "coupons")) {
                if (gs(e.getAsJsonObject(), "code").equals(code)) {
                    JsonObject c = copy(e.getAsJsonObject());
                    c.addProperty("shopId", gi(s, "id"));
                    c.addProperty("shopName", gs(s, "name"));
                    return c;
                }
            }
        }
        for (JsonObject a : t("activities")) {
            for (JsonElement e : ga(a, "coupons")) {
                if (gs(e.getAsJsonObject(), "code").equals(code)) {
                    JsonObject c = copy(e.getAsJsonObject());
                    c.addProperty("activityId", gi(a, "id"));
                    c.addProperty("activityName", gs(a, "activityName"));
                    return c;
                }
            }
        }
        return null;
    }

    private List<JsonObject> myCoupons(Backend.Req r) {
        return where("memberCoupons", x -> gi(x, "memberId") == r.meId && !gb(x, "used"));
    }

    private JsonObject couponView(JsonObject mine, JsonObject c) {
        JsonObject v = copy(c);
        v.addProperty("id", gi(mine, "id"));
        v.addProperty("couponStatus", gb(mine, "used") ? 2 : 1);
        v.addProperty("isUse", gb(mine, "used"));
        v.addProperty("isExpired", false);
        v.addProperty("expiredTime", gs(c, "endTime"));
        v.addProperty("activeTime", time(gl(mine, "time")));
        v.addProperty("activeCode", gs(c, "code"));
        if (!v.has("activityId")) {
            v.addProperty("activityId", 0);
            v.addProperty("activityName", "");
        }
        return v;
    }

    private JsonObject useCoupon(Backend.Req r, int memberCouponId, double amount) {
        if (memberCouponId <= 0) {
            return null;
        }
        JsonObject mine = find("memberCoupons", memberCouponId);
        if (mine == null || gi(mine, "memberId") != r.meId || gb(mine, "used")) {
            throw fail("优惠券不可用");
        }
        JsonObject c = coupon(gs(mine, "code"));
        if (c == null || gd(c, "minimumCharge") > amount) {
            throw fail("未达到优惠券使用条件");
        }
        return c;
    }

    // ---- bills ----

    private Object createBill(Backend.Req r) {
        JsonObject s = get("shops", r.i("shopId"), "商家");
        double amount = r.d("orderAmount");
        if (amount <= 0) {
            throw fail("请输入消费金额");
        }
        JsonObject c = useCoupon(r, r.i("couponId"), amount);
        double pay = Math.max(0, amount - (c == null ? 0 : gd(c, "couponPrice")));
        JsonObject order = Wallet.order(this, r, "bill", o("shopId", gi(s, "id"), "shopName", gs(s, "name"), "couponId", r.i("couponId"),
                "orderAmount", amount, "payAmount", pay));
        return okRelated(gi(order, "id"), gs(s, "name"));
    }

    private List<JsonObject> orderViews(Backend.Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : where("orders", x -> gi(x, "memberId") == r.meId && gs(x, "kind").equals(kind))) {
            JsonObject a = find("activities", gi(x, "activityId"));
            // isValidate: the ticket was checked at the door; nothing here checks tickets
            out.add(0, o("id", gi(x, "id"), "orderNo", String.valueOf(gi(x, "id")), "orderAmount", gd(x, "orderAmount"),
                    "payAmount", gd(x, "payAmount"), "orderStatusDescription", gb(x, "paid") ? "已支付" : "待支付",
                    "shopName", gs(x, "shopName"), "activityId", String.valueOf(gi(x, "activityId")),
                    "activityName", a == null ? "" : gs(a, "activityName"), "activityPhoto", a == null ? "" : gs(a, "activityPhoto"),
                    "activityCode", gb(x, "paid") ? gs(x, "activityCode") : "", "isValidate", false,
                    "createTime", time(gl(x, "time")), "orderTime", time(gl(x, "time"))));
        }
        return out;
    }

    // ---- activities ----

    private boolean applied(Backend.Req r, JsonObject a) {
        return first("orders", x -> gi(x, "memberId") == r.meId && gi(x, "activityId") == gi(a, "id") && gb(x, "paid")) != null;
    }

    private JsonObject activityView(JsonObject a, Backend.Req r) {
        JsonObject v = copy(a);
        v.remove("coupons");
        int applyNumber = count("orders", x -> gi(x, "activityId") == gi(a, "id") && gb(x, "paid"));
        long deadline = gl(a, "registrationDeadline");
        double cost = r.me != null && gi(r.me, "gender") == 2 ? gd(a, "activityCostForFemale") : gd(a, "activityCostForMale");
        v.addProperty("applyNumber", applyNumber);
        v.addProperty("activityCost", cost);
        v.addProperty("visitNumber", String.valueOf(gi(a, "visitNumber")));
        v.addProperty("isApply", r.me != null && applied(r, a));
        v.addProperty("isApplyEnd", (deadline > 0 && deadline < now()) || (gi(a, "registrationLimit") > 0 && applyNumber >= gi(a, "registrationLimit")));
        v.addProperty("registrationDeadlineTimeStamp", deadline / 1000);
        v.add("shareInfo", o("title", gs(a, "activityName"), "description", gs(a, "enrollNotice"), "thumb", gs(a, "activityPhoto"),
                "url", b.baseUrl() + "share/activity/" + gi(a, "id"), "path", "pages/activity?id=" + gi(a, "id"), "originalId", "gh_mmy"));
        return v;
    }

    /** Signs up; a priced ticket is an unpaid order until paid, a free one is granted at once. */
    private Object applyActivity(Backend.Req r) {
        JsonObject a = get("activities", r.i("activityId"), "活动");
        String name = r.need("contactName");
        String phone = r.need("contactNumber");
        JsonObject v = activityView(a, r);
        if (gb(v, "isApplyEnd")) {
            throw fail("报名已结束");
        }
        if (gb(v, "isApply")) {
            throw fail("你已报名");
        }
        double price = gd(v, "activityCost");
        JsonObject c = useCoupon(r, r.i("couponId"), price);
        double pay = Math.max(0, price - (c == null ? 0 : gd(c, "couponPrice")));
        JsonObject order = Wallet.order(this, r, "activity", o("activityId", gi(a, "id"), "contactName", name, "contactNumber", phone,
                "couponId", r.i("couponId"), "orderAmount", price, "payAmount", pay));
        if (pay == 0) {
            new Wallet(b).grant(order);
        }
        return okRelated(gi(order, "id"), gs(order, "activityCode"));
    }
}
