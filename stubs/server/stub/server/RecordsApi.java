/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the account and records jobs.
 */
package stub.server;

import static stub.server.Api.ok;

class RecordsApi {

    static void register(Api api) {
    }
}
