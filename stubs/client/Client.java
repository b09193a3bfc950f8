package client;

/**
 * Stand-in for the client type that app.cache.api.AdProvider names; nothing calls a member of it.
 */
public interface Client {
}
