/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the claims transfer jobs.
 */
package stub.server;

import static stub.server.Api.ok;

class ClaimsApi {

    static void register(Api api) {
    }
}
