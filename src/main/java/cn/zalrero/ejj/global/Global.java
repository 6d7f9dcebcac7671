package cn.zalrero.ejj.global;

/**
 * Values shared by the whole app: the login token, the app version and the WeChat account of the
 * member, plus the enums that the screens pass around.
 */
public class Global {

    /** Issued by Oauth2_GetWxOpenAccess_Token; sent as the tokenId query of every request. */
    public static String tokenId;

    public static String versionName;
    public static int versionCode;

    /**
     * These are plain static fields. They keep their values only while the process lives and are
     * not saved.
     */
    public static String wx_appid;
    public static String wx_appsecret;
    public static String wx_unionid;
    public static String wx_openid;
    public static String wx_nickName;
    public static String wx_headingUrl;
    public static String wx_recommend_openid;

    /** Order states as the server stores them (GetOrderList's orderState). */
    public enum OrderState {
        /**
         * The numbers are the server's codes. Use getValue, not ordinal(): pending_pay has ordinal
         * 0 but value 1.
         */
        pending_pay(1), pending_delivery(2), pending_receive(3), pending_eval(4), completed(5);

        private final int value;

        OrderState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VipTeamAction {
        /**
         * These have no server codes; only their names and order exist.
         */
        accept, reject, cancel
    }

    /** What a WeChat response that reaches WXEntryActivity belongs to. */
    public enum WxKind {
        login
    }

    /** Question categories of the Q&A (AskCategoryId). */
    public enum AskCategory {
        /** 装修问答 */
        RENOVATE(1);

        /**
         * The AskCategoryId that is sent, so RENOVATE sends 1.
         */
        private final int value;

        AskCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
