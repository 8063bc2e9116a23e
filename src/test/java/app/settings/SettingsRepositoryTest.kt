/*
 * Checks SettingsRepository against the stub backend: its value live data holds default Settings
 * before any fetch, then the backend's settings once the fetch is mapped. The test reads the value
 * through a local cast and polls with the looper-running await, taking access turning on as the
 * sign that the backend's settings arrived.
 */
package app.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import com.mitanix.component_settings.domain.entity.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import tutorial.TutorialFeature

/** The building's settings: the defaults until they load, then the backend's, mapped. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {

    /**
     * Created in setUp and closed in tearDown.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun settingsReplaceTheDefaultsWithLockCodesAndKnownTutorialsOnly() {
        // Only the app's start is needed, for its Koin graph.
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val repository = koin.get<SettingsRepository>()
        fun settings() = repository.valueState.value as Settings?

        // Before anything loads, the defaults hold: community and transport on, access off.
        assertTrue(settings()!!.isTransportEnabled)
        assertFalse(settings()!!.isAccessEnabled)

        repository.fetch()
        // Access is off in the defaults, so its turning on shows the loaded settings replaced
        // them.
        await { settings()?.isAccessEnabled == true }
        val loaded = settings()!!
        // The lock codes given, then 1 and 2, which every building has.
        assertEquals(listOf(5, 7, 1, 2), loaded.accessDays)
        // Transport was on in the defaults, so off here comes from the backend.
        assertFalse(loaded.isTransportEnabled)
        // Disabled and unknown tutorial entries are dropped.
        assertEquals(listOf(TutorialFeature.TUTORIAL_ACCESS, TutorialFeature.TUTORIAL_PARKING), loaded.modules?.tutorialModule?.tutorialFeatures)
    }

    /**
     * Polls every 10 ms, running the main looper, and fails with "timed out" after ten seconds.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
