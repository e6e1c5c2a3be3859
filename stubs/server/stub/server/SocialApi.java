/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the tickets, coins, invitations, planner, messages.
 */
package stub.server;

import static stub.server.Api.ok;

class SocialApi {

    static void register(Api api) {
    }
}
