/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the recharge and withdraw jobs.
 */
package stub.server;

import static stub.server.Api.ok;

class MoneyApi {

    static void register(Api api) {
    }
}
