package shopserver;

/**
 * VIP work endpoints: team, upgrade requests, team sales, quote requests, the craftsman showcase and stock ordering.
 */
class VipWork {

    static void register(final ShopServer s) {
    }
}
