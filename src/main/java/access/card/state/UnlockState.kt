/*
 * Sealed outcome of an unlock attempt, with exactly two singleton results: failed or unlocked.
 */
package access.card.state

sealed class UnlockState() {
    data object FailedToUnlock : UnlockState()

    data object Unlocked : UnlockState()
}
