/*
 * Concrete unchecked app exception with only a message and an empty companion object.
 */
package app.error

class DetailedAppException(message: String) : AppException(message) {

    companion object
}
