package shopserver;

/**
 * After-sale work order endpoints and file upload.
 */
class WorkOrders {

    static void register(final ShopServer s) {
    }
}
