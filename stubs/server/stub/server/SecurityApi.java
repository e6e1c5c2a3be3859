/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the sign-in and security jobs.
 */
package stub.server;

import static stub.server.Api.ok;

class SecurityApi {

    static void register(Api api) {
    }
}
