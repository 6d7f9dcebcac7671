/*
 * Answers the order-confirm and payment endpoints from the in-memory store, each registered with
 * onMember, so a call needs a valid tokenId before its handler runs. GetPayData and GetPayBar both
 * check the order with refusal and then insert a new PayOrder row on every call. GetPayOrderState
 * never reports a payment: it answers an error whether or not the PayOrderId exists.
 * ConfirmScorePay is the only handler here that changes an order's state: it takes ScoreTotal from
 * the member's Score and moves the order to PENDING_DELIVERY.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;

/**
 * Payment endpoints: the order to confirm, its address, WeChat pay, points pay and others pay.
 * WeChat Pay is billing, which can't be had here: GetPayData and GetPayBar open a pay order
 * (table PayOrder) and answer with what the app hands to WeChat, but nothing can pay it, so it
 * stays unpaid. Points pay is the shop's own and really pays. GetDefaultAddress, SetOrderAddress
 * and GetAddressList read table Address (the address area's).
 */
class Pay {

    /** A grey pixel in place of the others-pay QR code: nobody can pay through the stand-in. */
    static final String NO_QR_CODE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGO4CwAA3wDeKXlwtgAAAABJRU5ErkJggg==";

    static void register(final ShopServer s) {
        s.onMember("api/vip/GetOrderById", c -> {
            JsonObject order = Orders.order(s, c, "Id");
            if (order == null) {
                return ShopServer.error("订单不存在");
            }
            JsonObject reply = ShopServer.ok();
            reply.add("List", order.get("Items"));
            reply.add("SubTotal", order.get("SubTotal"));
            reply.add("SubTotalScore", order.get("ScoreTotal"));
            reply.add("MemberScore", c.member.get("Score"));
            reply.addProperty("IfPay", order.get("OrderState").getAsInt() > Catalog.PENDING_PAY ? 1 : 0);
            reply.add("DisCountList", order.has("DisCountList") ? order.get("DisCountList") : new JsonArray());
            JsonObject address = s.store.byId("Address", order.get("AddressId").getAsLong());
            if (address != null) {
                reply.add("MemberName", address.get("memberName"));
                reply.add("Tele", address.get("tele"));
                reply.addProperty("Address", address.get("province").getAsString() + address.get("city").getAsString()
                        + address.get("district").getAsString() + address.get("address").getAsString());
            }
            return reply;
        });
        s.onMember("api/mall/SetOrderAddress", c -> {
            JsonObject order = Orders.order(s, c, "Id");
            JsonObject address = s.store.byId("Address", c.longParam("AddressId"));
            if (order == null || order.get("OrderState").getAsInt() != Catalog.PENDING_PAY) {
                return ShopServer.error("订单不是待付款状态");
            }
            if (address == null || address.get("memberId").getAsLong() != c.memberId()) {
                return ShopServer.error("收货地址不存在");
            }
            order.addProperty("AddressId", address.get("Id").getAsLong());
            return ShopServer.ok();
        });
        s.onMember("api/Pay/GetPayData", c -> {
            JsonObject order = Orders.order(s, c, "Id");
            String refusal = refusal(order, false);
            if (refusal == null && Math.abs(c.doubleParam("money") - order.get("SubTotal").getAsDouble()) > 0.005) {
                refusal = "支付金额与订单金额不符";
            }
            if (refusal != null) {
                return refused(c, refusal);
            }
            JsonObject payOrder = payOrder(s, order);
            String appId = s.store.setting("WxPayAppId");
            String partnerId = s.store.setting("WxPayMchId");
            // The prepay id is made locally from a random UUID instead of coming from WeChat's
            // unified order call, so WeChat will not recognise it.
            String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject reply = ShopServer.ok();
            reply.add("Id", order.get("Id"));
            reply.add("PayOrderId", payOrder.get("PayOrderId"));
            reply.addProperty("appid", appId);
            reply.addProperty("partnerid", partnerId);
            reply.addProperty("prepayid", prepayId);
            reply.addProperty("noncestr", nonce);
            reply.addProperty("package", "Sign=WXPay");
            reply.addProperty("timestamp", timestamp);
            // Signed as WeChat's app pay signs: the sorted fields and the merchant key, MD5.
            reply.addProperty("sign", md5("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + s.store.setting("WxPayKey")));
            return reply;
        });
        s.onMember("api/Pay/GetPayBar", c -> {
            JsonObject order = Orders.order(s, c, "Id");
            String refusal = refusal(order, false);
            if (refusal != null) {
                return refused(c, refusal);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("Id", order.get("Id"));
            reply.add("PayOrderId", payOrder(s, order).get("PayOrderId"));
            reply.addProperty("ImageBase64", NO_QR_CODE);
            return reply;
        });
        s.onMember("api/pay/GetPayOrderState", c -> s.store.find("PayOrder", "PayOrderId", c.text("PayOrderId")) == null
                ? ShopServer.error("支付单不存在") : ShopServer.error("尚未支付"));
        s.onMember("api/vip/ConfirmScorePay", c -> {
            JsonObject order = Orders.order(s, c, "Id");
            String refusal = refusal(order, true);
            if (refusal != null) {
                return ShopServer.error(refusal);
            }
            long score = c.member.get("Score").getAsLong();
            long price = order.get("ScoreTotal").getAsLong();
            if (score < price) {
                return ShopServer.error("积分不足，您有" + score + "积分，需要" + price + "积分");
            }
            c.member.addProperty("Score", score - price);
            order.addProperty("OrderState", Orders.PENDING_DELIVERY);
            return ShopServer.ok();
        });
    }

    /** Why the order can't be paid this way, or null when it can. */
    static String refusal(JsonObject order, boolean byScore) {
        if (order == null) {
            return "订单不存在";
        }
        if (order.get("OrderState").getAsInt() != Catalog.PENDING_PAY) {
            return "订单不是待付款状态";
        }
        if ((order.get("ByScore").getAsInt() == 1) != byScore) {
            return byScore ? "该订单不能用积分支付" : "积分订单请用积分支付";
        }
        if (order.get("AddressId").getAsLong() == 0) {
            return "请选择收货地址";
        }
        return null;
    }

    /** A refusal that names the order, which the app then opens to confirm. */
    static JsonObject refused(Call c, String message) {
        JsonObject reply = ShopServer.error(message);
        reply.addProperty("Id", c.longParam("Id"));
        return reply;
    }

    static JsonObject payOrder(ShopServer s, JsonObject order) {
        JsonObject payOrder = new JsonObject();
        payOrder.add("OrderId", order.get("Id"));
        payOrder.add("Money", order.get("SubTotal"));
        payOrder = s.store.insert("PayOrder", payOrder);
        payOrder.addProperty("PayOrderId", "EJJ" + order.get("Id").getAsLong() + "P" + payOrder.get("Id").getAsLong());
        return payOrder;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }
}
