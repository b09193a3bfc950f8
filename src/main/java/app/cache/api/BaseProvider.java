package app.cache.api;

/**
 * The base that AdProvider extends; it declares nothing of its own.
 */
public interface BaseProvider {
}
