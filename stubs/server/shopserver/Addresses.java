package shopserver;

/**
 * Address endpoints: the member's addresses and the region lists.
 */
class Addresses {

    static void register(final ShopServer s) {
    }
}
