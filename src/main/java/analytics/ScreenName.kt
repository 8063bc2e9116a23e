/*
 * Enums satisfy name through Enum.name, and sealed objects take it from their constructor string.
 */
package analytics

/**
 * Supplies the "screen_class" value that logEvent adds to the bundle.
 */
interface ScreenName {
    val name: String
}
