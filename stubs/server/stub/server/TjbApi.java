/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the trial bid and TJB jobs.
 */
package stub.server;

import static stub.server.Api.ok;

class TjbApi {

    static void register(Api api) {
    }
}
