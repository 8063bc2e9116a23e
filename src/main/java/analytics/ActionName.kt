/*
 * A single read-only name; enum classes can implement it with their constant names.
 */
package analytics

/**
 * Supplies the "action" value that logAction puts into the analytics bundle.
 */
interface ActionName {
    val name: String
}
