/*
 * Removes the about entry from StubBackend, fetches AboutLiveData, and checks the placeholder
 * value it posts.
 */
package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import app.content.About
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import java.net.HttpURLConnection
import java.net.URL

/** About the building without an about entry on the server. */
@RunWith(RobolectricTestRunner::class)
class AboutBuildingTest {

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
    fun missingAboutEntryShowsTheNotFoundPlaceholder() {
        // With no about entry on the server (GET about answers 404), the building shows the
        // not-found text instead.
        val delete = URL(backend.url() + "en_GB/api/v7/about").openConnection() as HttpURLConnection
        // The path joins the backend url with en_GB/api/v7/about; a DELETE there removes the
        // entry, and 204 confirms it.
        delete.requestMethod = "DELETE"
        assertEquals(204, delete.responseCode)
        val about = appKoin().get<AboutLiveData>()
        about.fetch()
        // The value arrives on the main looper, so the test idles it until a value is present.
        awaitMain { about.liveData.value != null }

        val placeholder = about.liveData.value as About
        val app = ApplicationProvider.getApplicationContext<App>()
        // The placeholder names the building with the not-found string and leaves the architect
        // null.
        assertEquals(app.getString(com.mitanix.swp.R.string.about_not_found), placeholder.building?.name)
        assertNull(placeholder.architect)
    }
}
