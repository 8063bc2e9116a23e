/*
 * Checks which destination AppActivity opens as the app state changes: nothing set, then the
 * tutorial finished, then a verified session. Each check builds a fresh activity with firstScreen,
 * reads its current destination and destroys it, so only the state set between checks differs.
 * setUp prepares the backend, the app's start and empty restrictions as AppRun does, without
 * signing in.
 */
package app.shell

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.SignInTest.Companion.startApp
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.swp.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** The launcher activity builds the whole navigation graph and opens the first screen. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        // The app's start comes after the backend URL is set and before the restrictions shadow is
        // reached through the context.
        startApp()
        // A device without a managed configuration has empty application restrictions.
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds, reads and destroys the activity in one go; the id is read before destroy.
     */
    private fun firstScreen(): Int? {
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val id = controller.get().navController.currentDestination?.id
        controller.pause().stop().destroy()
        // Runs what the destroyed views left queued (the single-badge widget's Compose), so the next test's Compose runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return id
    }

    @Test
    fun startOpensTheTutorialThenSignInThenTheDashboard() {
        // A first start, with nothing set in the app state.
        assertEquals(82, firstScreen())
        // Once the tutorial is finished, a user without a session starts at sign in.
        val state = GlobalContext.get().get<AppStateRepository>()
        state.markFinished()
        assertEquals(5, firstScreen())
        // A signed-in user starts at the graph's own start, the dashboard.
        state.updateState(state.currentState().copy(authState = UserStatus.VERIFIED))
        // Runs the posted state update before the next activity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2131362489, firstScreen())
    }
}
