package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import app.repository.AppStateRepository
import app.util.ToastUtil
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import com.mitanix.swp.R
import navigation.RetailerRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mitanix.feature_about.ui.view.AboutAppFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J10: about the app shows its rows and version; ten taps turn developer mode on, with hints on the way. */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun aboutAppScreenShowsItsRowsAndVersion() {
        appKoin()
        val calls = mutableListOf<String>()
        recordingNavigator<RetailerRepository>(calls)
        val screen = showScreen(AboutAppFragment())
        awaitMain { !screen.binding.hasPendingBindings() }
        val view = screen.requireView()
        // Each row (an included action card) shows its label.
        val rowText = { id: Int -> (((view.findViewById<ViewGroup>(id)).getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString() }
        assertEquals(listOf("Terms and conditions", "Privacy policy", "Legal notice"),
            listOf(R.id.cardTerms, R.id.cardPrivacy, R.id.cardLegalNotice).map(rowText))
        assertTrue(screen.binding.footerView.text.startsWith("Version "))
        // The terms row opens the terms screen through the about navigator.
        view.findViewById<View>(R.id.cardTerms).performClick()
        assertEquals(listOf("openScreen1407"), calls)
        screen.requireActivity().finish()
    }

    @Test
    fun tenTapsTurnDeveloperModeOn() {
        val koin = appKoin()
        recordingNavigator<RetailerRepository>(mutableListOf())
        val about = koin.get<AboutAppViewModel>()
        val state = koin.get<AppStateRepository>()
        val app = ApplicationProvider.getApplicationContext<App>()

        val toasts = mutableListOf<Any?>()
        ToastUtil.INSTANCE.toastQueue.observeForever { toasts += (it as Pair<*, *>).first }
        // The queue hands a new observer the last toast of the process; only the taps' count.
        toasts.clear()

        repeat(3) { about.onRetryTick() }
        assertEquals(listOf(app.getString(R.string.developer_mode_taps_hint)), toasts)
        repeat(6) { about.onRetryTick() }
        assertFalse(state.currentState().developerModeOn)

        about.onRetryTick()
        // The new state is posted to the main thread.
        awaitMain { state.currentState().developerModeOn }
        assertEquals(listOf(R.string.developer_mode_taps_hint, R.string.developer_mode_three_taps_left,
            R.string.developer_mode_two_taps_left, R.string.developer_mode_one_tap_left, R.string.developer_mode_enabled)
            .map(app::getString), toasts)
    }
}
