package analytics;

/**
 * Supplies the "action" value that logAction puts into the analytics bundle.
 */
public interface ActionName {
    String getName();
}
