/*
 * Taps the about screen's view model ten times, then checks the toasts and the developer mode flag
 * in AppStateRepository. Toasts are read by observing ToastUtil's queue and keeping the first item
 * of each pair.
 */
package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import app.repository.AppStateRepository
import app.util.ToastUtil
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** Ten taps on about the app turn developer mode on, with hints on the way. */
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
    fun tenTapsTurnDeveloperModeOn() {
        // appKoin readies the graph before any view model is resolved from it.
        val koin = appKoin()
        val about = koin.get<AboutAppViewModel>()
        val state = koin.get<AppStateRepository>()
        val app = ApplicationProvider.getApplicationContext<App>()

        val toasts = mutableListOf<Any?>()
        // The cast throws if the queue ever emits something that is not a Pair.
        ToastUtil.INSTANCE.toastQueue.observeForever { toasts += (it as Pair<*, *>).first }
        // The queue hands a new observer the last toast of the process; only the taps' count.
        toasts.clear()

        repeat(3) { about.onRetryTick() }
        // Three taps give exactly one toast, the hint.
        assertEquals(listOf(app.getString(R.string.developer_mode_taps_hint)), toasts)
        repeat(6) { about.onRetryTick() }
        // Nine taps leave developer mode off.
        assertFalse(state.currentState().developerModeOn)

        about.onRetryTick()
        // The new state is posted to the main thread.
        awaitMain { state.currentState().developerModeOn }
        // Over the ten taps, the five toasts arrive in this order, compared as resolved strings.
        assertEquals(listOf(R.string.developer_mode_taps_hint, R.string.developer_mode_three_taps_left,
            R.string.developer_mode_two_taps_left, R.string.developer_mode_one_tap_left, R.string.developer_mode_enabled)
            .map(app::getString), toasts)
    }
}
