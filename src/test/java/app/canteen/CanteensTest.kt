/*
 * Starts a stub backend, points the app at it and creates the App so its Koin graph exists, then
 * asks the graph for a CanteenFilterSource with true as its parameter. fetch starts the load, and
 * awaitMain waits on the main looper until liveData holds a value. The ids must then equal the
 * single canteen the stub serves as open with a menu.
 */
package app.canteen

import androidx.test.core.app.ApplicationProvider
import app.App
import app.about.appKoin
import app.about.awaitMain
import app.canteen2.CanteenFilterSource
import app.model.opening.Canteen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The canteens the dashboard filters are the open ones with a menu today. */
@RunWith(RobolectricTestRunner::class)
class CanteensTest {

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
    fun filteredCanteensAreTheOpenOnesWithMenus() {
        val filtered = appKoin().get<CanteenFilterSource> { parametersOf(true) }
        filtered.fetch()
        awaitMain { filtered.liveData.value != null }
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(1L), (filtered.liveData.value as List<Canteen>).map { it.id })
    }
}
