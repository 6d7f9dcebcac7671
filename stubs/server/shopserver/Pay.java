package shopserver;

/**
 * Payment endpoints: the order to confirm, its address, WeChat pay, points pay and others pay.
 */
class Pay {

    static void register(final ShopServer s) {
    }
}
