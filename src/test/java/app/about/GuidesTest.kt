package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import app.content.Guide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J12: the guide list loads from the backend, and a guide opens by its id. */
@RunWith(RobolectricTestRunner::class)
class GuidesTest {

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
    fun guideListLoadsAndAGuideOpens() {
        val koin = appKoin()
        val list = koin.get<PagedGuideListLiveData>()
        list.fetch()
        awaitMain { list.liveData.value != null }

        @Suppress("UNCHECKED_CAST")
        val guides = list.liveData.value as List<Guide>
        assertEquals(listOf("Welcome to the building", "Waste sorting"), guides.map { it.name })
        assertTrue(backend.requests.contains("GET guides"))

        val detail = koin.get<GuideDetailLiveData> { parametersOf(2L) }
        detail.fetch()
        // The guide shows at once from the loaded list, and is then loaded by its id.
        awaitMain { detail.liveData.value != null && detail.lastUpdated.value != null }
        val guide = detail.liveData.value as Guide
        assertEquals(2L, guide.id)
        assertEquals("Where each bin goes", guide.subtitle)
        assertTrue(backend.requests.contains("GET guides/2"))
    }
}
