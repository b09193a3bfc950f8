package app.ads;

/**
 * Looked up lazily from Koin; no caller reads a member of it.
 */
public final class MainScreenDependency {
}
