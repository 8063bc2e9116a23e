/*
 * Sections pass through as context, so Section implements this interface.
 */
package analytics

/**
 * Supplies the "context" value that logAction puts into the analytics bundle.
 */
interface ContextName {
    val name: String
}
