/*
 * Stand-in for the shop's HTTP API server: the partner-goods detail (goods/hehuorenInfo), answered
 * as the boutique goods detail, in the same shape (BoutiqueShopDetailData).
 */
package yzjs.server;

import java.util.Map;

final class CoreApi {

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("goods/hehuoreninfo", routes.get("goods/boutique_info"));
    }
}
