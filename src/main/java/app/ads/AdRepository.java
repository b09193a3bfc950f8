package app.ads;

/**
 * Made by AdHolder.factory; no caller reads a member of it.
 */
public final class AdRepository {
}
