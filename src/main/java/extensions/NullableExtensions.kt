package extensions

import util.Nullables

/** Runs block with this value and [other] when neither is null; otherwise returns null. */
fun <A : Any, B : Any, R> A?.invokeIfBothNotNull(other: B?, block: (A, B) -> R): R? =
    Nullables.invokeIfBothNotNull(this, other, block)
