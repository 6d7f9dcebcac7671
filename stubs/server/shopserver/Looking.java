package shopserver;

/**
 * Gluer, automatic quotation and Q\&A endpoints.
 */
class Looking {

    static void register(final ShopServer s) {
    }
}
