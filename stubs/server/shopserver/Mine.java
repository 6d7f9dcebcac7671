package shopserver;

/**
 * Mine endpoints: score history, sharing, the collection and the share poster.
 */
class Mine {

    static void register(final ShopServer s) {
    }
}
