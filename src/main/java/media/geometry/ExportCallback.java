package media.geometry;

/**
 * Receives the outcome of an export that {@link ExportOptions} describes.
 */
public interface ExportCallback {
}
