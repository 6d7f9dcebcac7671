package shopserver;

/**
 * Shop endpoints: search, flash sale, building materials, the glue shop and the points shop.
 */
class Shops {

    static void register(final ShopServer s) {
    }
}
