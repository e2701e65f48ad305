/*
 * Stand-in for the app's own backend: gifts, coins (面面币), charm and withdrawals, VIP and zone
 * service products, orders and the billing stand-in (orders stay unpaid; only the test-only
 * Backend.markPaid marks one paid and grants what it bought).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Money, gifts and orders. */
class Wallet extends Api {

    Wallet(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        // gifts
        on("GET /basis/getGiftList", r -> all(where("gifts", g -> !gb(g, "isRoomGift")
                && (!r.has("isPrivateDateGift") || !r.b("isPrivateDateGift") || gb(g, "isPrivateDateGift")))));
        on("POST /gift/present", this::present);
        on("POST /gift/receive", this::receive);
        on("GET /gift/getUnreceivedGiftInfo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : where("giftSends", x -> gi(x, "to") == r.meId && !gb(x, "received"))) {
                JsonObject g = find("gifts", gi(s, "giftId"));
                out.add(o("fromMemberId", gi(s, "from"), "giftId", gi(s, "giftId"), "giftName", gs(g, "giftName"),
                        "giftIcon", gs(g, "giftIcon"), "charm", gi(g, "charm")));
            }
            return all(out);
        });
        on("GET /gift/getGiftHelps", r -> okRelated(null, "赠送礼物扣除相应面面币；对方回复即可签收礼物，获得等值魅力值；"
                + "对方3天内没有回复，礼物自动退回。10魅力值可提现1元或兑换会员。"));
        on("GET /gift/getMyReceiveGifts", r -> page(r, giftRows(r, "to", "from")));
        on("GET /gift/getMyPresentGifts", r -> page(r, giftRows(r, "from", "to")));

        // coins, charm, withdrawals
        on("GET /gift/getProductAndMemberInfo", r -> one(o("coin", gi(r.me, "coin"), "charm", gd(r.me, "charm"),
                "gift", count("giftSends", x -> gi(x, "to") == r.meId), "withdrawAmount", withdrawable(r.me),
                "coinProduct", t("coinProducts"), "vipProduct", t("vipProducts"))));
        on("GET /member/getCoinRecords", r -> {
            // the app's one caller asks false and lists both ways (moneyFlow 0 in, 1 out)
            boolean recharge = r.b("isRecharge");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : where("coinRecords", x -> gi(x, "memberId") == r.meId && (!recharge || gb(x, "isRecharge")))) {
                JsonObject v = copy(x);
                v.addProperty("createTime", time(gl(x, "time")));
                out.add(0, v);
            }
            return page(r, out);
        });
        on("GET /member/memberCharmWithdraw", this::withdraw);
        on("GET /member/getWithdrawRecords", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : where("withdrawals", x -> gi(x, "memberId") == r.meId)) {
                JsonObject v = copy(x);
                v.addProperty("createTime", time(gl(x, "time")));
                out.add(0, v);
            }
            return page(r, out);
        });
        on("GET /gift/charmExchangeVip", r -> {
            JsonObject p = get("vipProducts", r.i("vipProductId"), "会员产品");
            if (gd(r.me, "charm") < gd(p, "price") * 10) {
                throw new Backend.Fail(2, "魅力值不足");
            }
            r.me.addProperty("charm", gd(r.me, "charm") - gd(p, "price") * 10);
            addVip(r.me, gi(p, "month"), gi(p, "level"));
            return ok("兑换成功");
        });

        // VIP, zone service, matchmaker service
        on("GET /basis/getVipProductList", r -> all(t("vipProducts")));
        on("GET /basis/getMemberDivisionalServiceList", r -> all(t("divisionalServices")));
        on("GET /order/buyDivisionalService", r -> {
            JsonObject p = get("divisionalServices", r.i("divisionalServiceId"), "服务");
            spend(r.me, (int) gd(p, "price"), "购买" + gs(p, "monthName") + "大咖圈服务");
            r.me.addProperty("divisionalExpire", Math.max(now(), gl(r.me, "divisionalExpire")) + months(gi(p, "month")));
            return ok("开通成功");
        });
        on("GET /order/buyCoin", r -> productOrder(r, "coin", "coinProducts", r.i("coinProductId")));
        on("GET /order/buyVip", r -> productOrder(r, "vip", "vipProducts", r.i("vipProductId")));
        on("GET /order/buyMatchmaker", r -> productOrder(r, "matchmaker", "matchmakerProducts", r.i("matchmakerProductId")));

        // the billing stand-in: a pay id and the SDK arguments, never a payment
        on("GET /pay/getPayId", r -> {
            JsonObject order = find("orders", r.i("orderId"));
            if (order == null || gi(order, "memberId") != r.meId) {
                throw fail("订单不存在");
            }
            if (gb(order, "paid")) {
                throw fail("订单已支付");
            }
            String payId = "P" + gi(order, "id") + "-" + b.nextId("_payIds");
            order.addProperty("payId", payId);
            order.addProperty("orderType", r.i("orderType"));
            return okRelated(payId, null);
        });
        // WeChat's app-pay SDK needs a prepayid issued by WeChat and a sign computed over these
        // fields with the merchant key. Here the prepayid is built from the pay id and the sign is
        // a fixed string, so the SDK cannot open a real payment with them.
        on("GET /wechat/payRequestForApp", r -> {
            JsonObject order = byPayId(r);
            String nonce = Integer.toHexString(new Random().nextInt());
            return one(o("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + gs(order, "payId"),
                    "noncestr", nonce, "timeStamp", String.valueOf(now() / 1000), "package", "Sign=WXPay", "packageX", "Sign=WXPay",
                    "sign", "unsigned-stand-in"));
        });
        // Alipay's app SDK takes a signed order string. This link carries only the order id and
        // amount, with no signature, so it cannot start an Alipay payment.
        on("GET /alipay/PayRequestForApp", r -> {
            JsonObject order = byPayId(r);
            return one(o("payLink", "stand-in-alipay&out_trade_no=" + gi(order, "id") + "&total_amount=" + gd(order, "payAmount")));
        });
    }

    // ---- gifts ----

    private Object present(Backend.Req r) {
        JsonObject g = get("gifts", r.i("giftId"), "礼物");
        JsonObject to = needMember(r.i("toMemberId"));
        if (gi(to, "id") == r.meId) {
            throw fail("不能给自己送礼物");
        }
        if (blocked(gi(to, "id"), r.meId)) {
            throw fail("对方已将你拉黑");
        }
        spend(r.me, gi(g, "giftPrice"), "赠送礼物 " + gs(g, "giftName"));
        JsonObject send = add("giftSends", o("from", r.meId, "to", gi(to, "id"), "giftId", gi(g, "id"), "received", false));
        JsonObject card = o("type", 80, "giftId", gi(g, "id"), "giftName", gs(g, "giftName"), "giftIcon", gs(g, "giftIcon"),
                "giftPrice", String.valueOf(gi(g, "giftPrice")), "giftCharm", String.valueOf(gi(g, "charm")), "giftCount", 1,
                "giftPresentId", gi(send, "id"));
        String json = card.toString();
        im(r.meId, gi(to, "id"), arr(o("type", "Custom", "data", json, "desc", "[礼物]" + gs(g, "giftName"), "ext", json)));
        return one(o("memberCoin", gi(r.me, "coin")));
    }

    /** Receives every waiting gift from one member: charm for the receiver, a note in the chat. */
    private Object receive(Backend.Req r) {
        int from = r.i("fromMemberId");
        int charm = 0;
        for (JsonObject s : where("giftSends", x -> gi(x, "from") == from && gi(x, "to") == r.meId && !gb(x, "received"))) {
            s.addProperty("received", true);
            charm += gi(find("gifts", gi(s, "giftId")), "charm");
        }
        if (charm == 0) {
            return no("没有待领取的礼物");
        }
        r.me.addProperty("charm", gd(r.me, "charm") + charm);
        String json = o("type", 81, "charm", String.valueOf(charm)).toString();
        im(r.meId, from, arr(o("type", "Custom", "data", json, "desc", "礼物已签收", "ext", json)));
        return ok("礼物已签收");
    }

    private List<JsonObject> giftRows(Backend.Req r, String mineKey, String otherKey) {
        List<JsonObject> out = new ArrayList<>();
        // the received list holds the gifts taken (已领取), the sent list every gift
        for (JsonObject s : where("giftSends", x -> gi(x, mineKey) == r.meId && (mineKey.equals("from") || gb(x, "received")))) {
            JsonObject m = member(gi(s, otherKey));
            JsonObject g = find("gifts", gi(s, "giftId"));
            out.add(0, o("id", gi(s, "id"), "memberId", gi(m, "id"), "avatar", gs(m, "avatar"), "nickname", gs(m, "nickname"),
                    "giftName", gs(g, "giftName"), "giftIcon", gs(g, "giftIcon"), "charm", gi(g, "charm"), "createTime", time(gl(s, "time"))));
        }
        return out;
    }

    // ---- charm ----

    /** Charm turns into money at 10 charm a yuan. */
    static double withdrawable(JsonObject m) {
        return Math.floor(gd(m, "charm")) / 10.0;
    }

    private Object withdraw(Backend.Req r) {
        if (!has(r.me, "wechatOpenId")) {
            throw fail("请先绑定微信");
        }
        String name = r.need("realName");
        double amount = r.d("withdrawAmount");
        if (amount < 30) {
            throw fail("提现金额小于30元，无法提现");
        }
        if (amount > withdrawable(r.me)) {
            throw fail("余额不足");
        }
        r.me.addProperty("charm", gd(r.me, "charm") - amount * 10);
        add("withdrawals", o("memberId", r.meId, "realName", name, "withdrawAmount", amount, "moneyFlow", (int) -amount, "coin", 0,
                "withdrawTypeDescription", "微信提现", "withdrawStatusDescription", "审核中", "tradeTypeDescription", "魅力值提现"));
        return ok("提现申请已提交");
    }

    // ---- orders ----

    /** Creates an unpaid order of the member; its id is the order number. */
    static JsonObject order(Api api, Backend.Req r, String kind, JsonObject fields) {
        JsonObject order = o("memberId", r.meId, "kind", kind, "paid", false);
        for (String k : fields.keySet()) {
            order.add(k, fields.get(k));
        }
        return api.add("orders", order);
    }

    /** An order for a product whose price the app sends back; the amount must match the product. */
    private Object productOrder(Backend.Req r, String kind, String table, int productId) {
        JsonObject p = get(table, productId, "产品");
        double pay = r.d("payAmount");
        if (Math.abs(pay - gd(p, "price")) > 0.001) {
            throw fail("支付金额不正确");
        }
        JsonObject order = order(this, r, kind, o("productId", productId, "orderAmount", r.d("orderAmount"), "payAmount", pay));
        return okRelated(gi(order, "id"), gs(p, "monthName").isEmpty() ? gs(p, "name") : gs(p, "monthName"));
    }

    private JsonObject byPayId(Backend.Req r) {
        String payId = r.need("payId");
        JsonObject order = first("orders", x -> gs(x, "payId").equals(payId) && gi(x, "memberId") == r.meId);
        if (order == null) {
            throw fail("支付单不存在");
        }
        return order;
    }

    boolean markPaid(String orderNo) {
        int id;
        try {
            id = Integer.parseInt(orderNo.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        JsonObject order = find("orders", id);
        if (order == null || gb(order, "paid")) {
            return false;
        }
        grant(order);
        b.log("order " + id + " marked paid (" + gs(order, "kind") + ")");
        return true;
    }

    /** Marks the order paid and grants what it bought. */
    void grant(JsonObject order) {
        order.addProperty("paid", true);
        JsonObject m = member(gi(order, "memberId"));
        String kind = gs(order, "kind");
        if (kind.equals("coin")) {
            JsonObject p = find("coinProducts", gi(order, "productId"));
            int coins = gi(p, "gainCoin") + gi(p, "freeCoin");
            inc(m, "coin", coins);
            add("coinRecords", o("memberId", gi(m, "id"), "isRecharge", true, "moneyFlow", 0, "coin", coins, "tradeTypeDescription", "充值"));
        } else if (kind.equals("vip")) {
            JsonObject p = find("vipProducts", gi(order, "productId"));
            addVip(m, gi(p, "month"), gi(p, "level"));
        } else if (kind.equals("matchmaker")) {
            JsonObject p = find("matchmakerProducts", gi(order, "productId"));
            m.addProperty("matchmakerExpire", Math.max(now(), gl(m, "matchmakerExpire")) + months(gi(p, "month")));
            if (gi(m, "exclusiveMatchmakerMemberId") == 0) {
                JsonObject mm = first("members", x -> gb(x, "isMatchmaker"));
                m.addProperty("exclusiveMatchmakerMemberId", gi(mm, "id"));
            }
        } else if (kind.equals("activity")) {
            // the entry code is shown as a QR image: a picture on this server
            order.addProperty("activityCode", b.baseUrl() + "files/code/" + String.format("%08d", new Random().nextInt(100000000)) + ".png");
        }
        if (gi(order, "couponId") > 0) {
            JsonObject c = find("memberCoupons", gi(order, "couponId"));
            if (c != null) {
                c.addProperty("used", true);
            }
        }
    }

    void grantVip(int memberId, int months) {
        addVip(needMember(memberId), months, 2);
    }

    private void addVip(JsonObject m, int months, int level) {
        m.addProperty("vipExpire", Math.max(now(), gl(m, "vipExpire")) + months(months));
        m.addProperty("vipLevel", Math.max(gi(m, "vipLevel"), Math.max(1, level)));
    }
}
