/*
 * Drives the whole app through AppRun. It turns developer mode on in the shared app state and
 * opens the mode from the home menu. It then flips one switch and checks the flag that switch
 * stores, resets the app state, and waits for the tutorial to return to its default completion
 * state.
 */
package app.shell

import app.model.CompletionState
import app.model.FeatureFlag
import app.repository.AppStateRepository
import com.mitanix.swp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Developer mode: once on, the home menu's entry opens it (47); its switches store the app's
 * flags, and it can show the tutorial again.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperModeTest {

    @Test
    fun theMenuOpensItsSwitchesWhichStoreFlagsAndTheTutorialCanBeShownAgain() = AppRun().use { app ->
        val state = GlobalContext.get().get<AppStateRepository>()
        // Ten taps on the about page's version turn developer mode on.
        state.updateState(state.currentState().copy(developerModeOn = true))
        app.awaitDestination(2131362489)
        app.tap(R.id.fab_menu)
        val entry = app.activity.getString(R.string.menu_developer_mode)
        // The entry appears only after the menu opens, so the lookup is polled; runCatching turns
        // a lookup that throws while the entry is absent into one more pass of the wait.
        app.await("the home menu's entry") { runCatching { app.textView(entry) }.isSuccess }
        app.tap(entry)
        app.awaitDestination(47)

        // A switch takes the tap by toggling (it has no click listener of its own).
        app.textView(app.activity.getString(R.string.developer_mode_ble_mobile_access)).performClick()
        // The flag is read straight from the repository, so this proves the switch wrote it, not
        // just that the view changed.
        assertTrue(state.isEnabled(FeatureFlag.BLE_MOBILE_ACCESS_ENABLED))

        app.tap(app.activity.getString(R.string.developer_mode_reset_app_state))
        app.await("the tutorial's state reset") { state.currentState().tutorialState == CompletionState.DEFAULT }
    }
}
