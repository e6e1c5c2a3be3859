/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the home and investing jobs.
 */
package stub.server;

import static stub.server.Api.ok;

class InvestApi {

    static void register(Api api) {
    }
}
