package app.metrics;

/**
 * The cache details an {@link Event} may carry.
 */
public final class CacheInfo {
}
