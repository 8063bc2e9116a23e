/*
 * Holds one helper that runs a two-argument block only when both arguments are non-null.
 */
package util

object Nullables {

    /** Runs block with both values when neither is null; otherwise returns null. */
    @JvmStatic
    fun <A : Any, B : Any, R> invokeIfBothNotNull(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null
}
