package app.shell

import android.view.View
import app.about.appKoin
import app.about.awaitMain
import app.about.showScreen
import app.model.CompletionState
import app.model.FeatureFlag
import app.repository.AppStateRepository
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mitanix.swp.R
import com.mitanix.swp.ui.fragment.DeveloperModeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J10 developer mode: its switches store the app's flags, and it can show the tutorial again. */
@RunWith(RobolectricTestRunner::class)
class DeveloperModeTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun switchesStoreFlagsAndTheTutorialCanBeShownAgain() {
        val state = appKoin().get<AppStateRepository>()
        state.markFinished()
        val screen = showScreen(DeveloperModeFragment())
        val root = screen.requireView()

        fun labelled(text: Int) = ArrayList<View>().also {
            root.findViewsWithText(it, screen.getString(text), View.FIND_VIEWS_WITH_TEXT)
        }.single()

        (labelled(R.string.developer_mode_ble_mobile_access) as SwitchMaterial).performClick()
        assertTrue(state.isEnabled(FeatureFlag.BLE_MOBILE_ACCESS_ENABLED))

        labelled(R.string.developer_mode_reset_app_state).performClick()
        awaitMain { state.currentState().tutorialState == CompletionState.DEFAULT }
    }
}
