/* The backend replacement: registers every endpoint area of the two APIs on the server. */
package com.beltetia.kuaidian.server;

final class Endpoints {

    private Endpoints() {
    }

    static void registerAll(BackendServer server) {
        // newer API
        NewerAuth.register(server);
        NewerConfig.register(server);
        NewerPost.register(server);
        NewerComment.register(server);
        NewerPostHC.register(server);
        NewerUser.register(server);
        NewerMission.register(server);
        NewerGoods.register(server);
        NewerOrder.register(server);
        NewerBiz.register(server);
        NewerMessage.register(server);
        // older API
        OlderAccount.register(server);
        OlderComplaints.register(server);
        OlderWishes.register(server);
        OlderTasks.register(server);
        OlderShop.register(server);
        OlderFriends.register(server);
        OlderArena.register(server);
    }
}
