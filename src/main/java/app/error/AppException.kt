/*
 * Unchecked base exception carrying only a message. Its empty companion lets extensions attach to
 * the type.
 */
package app.error

abstract class AppException(message: String) : RuntimeException(message) {

    companion object
}
