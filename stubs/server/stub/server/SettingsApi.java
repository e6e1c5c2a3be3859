/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the settings, help, web pages and the find tab.
 */
package stub.server;

import static stub.server.Api.ok;

class SettingsApi {

    static void register(Api api) {
    }
}
