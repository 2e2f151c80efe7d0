/* The backend replacement: registers every endpoint area of the two APIs on the server. */
package com.beltetia.kuaidian.server;

final class Endpoints {

    private Endpoints() {
    }

    static void registerAll(BackendServer server) {
        // newer API
        // older API
    }
}
