package shopserver;

/**
 * Goods detail endpoints: detail, attribute prices, evaluations, favourites, adding to the cart and buying.
 */
class Goods {

    static void register(final ShopServer s) {
    }
}
