/*
 * Provider interface, extending BaseProvider, that supplies a Client through createClient.
 */
package app.cache.api;

import client.Client;

public interface AdProvider extends BaseProvider {
    Client createClient();
}
