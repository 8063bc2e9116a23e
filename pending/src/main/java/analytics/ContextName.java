package analytics;

/**
 * Supplies the "context" value that logAction puts into the analytics bundle.
 */
public interface ContextName {
    String getName();
}
