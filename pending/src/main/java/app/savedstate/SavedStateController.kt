/*
 * Wraps a SavedStateRegistry for one owner, tying it to the owner's lifecycle and forwarding
 * restore and save calls to it. performAttach adds a Recreator observer and attaches the registry
 * to the lifecycle. performRestore attaches first if that has not happened yet, then hands the
 * saved bundle to the registry. performSave writes the registry's state into the given bundle.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateController private constructor(private val owner: SavedStateOwner) {
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    // Set once the registry has been attached to the owner's lifecycle
    private var restored = false

    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Attaching is only allowed while the lifecycle is still INITIALIZED, so a performRestore
        // that triggers the attach must also run that early.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        restored = true;
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    companion object {
        /**
         * Creates a [SavedStateController] for the given [owner].
         * @param owner [SavedStateOwner] to create controller for.
         */
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }
}
