/*
 * Wraps a text value as a key whose equality, hash code and string form all derive from its text.
 */
package app.key

class TextKey internal constructor(
    internal val value: TextValue,
) {

    constructor(text: String) : this(TextValueFactory.instance.create(text))

    val text: String
        get() = value.asString()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is TextKey) {
            return false
        }

        if (this === other) {
            return true
        }

        // Compares text rather than the wrapped value, keeping equals consistent with hashCode.
        return this.text == other.text
    }

    override fun hashCode(): Int {
        return this.text.hashCode()
    }

    override fun toString(): String {
        return text
    }

    companion object
}
