package shopserver;

/**
 * My orders endpoints: lists by state, cancel, confirm receipt, shipment and evaluation.
 */
class Orders {

    static void register(final ShopServer s) {
    }
}
