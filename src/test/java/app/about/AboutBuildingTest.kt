package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import com.mitanix.feature_about.ui.view.BuildingInfoFragment
import org.robolectric.Shadows.shadowOf
import app.content.About
import app.content.AboutFact
import app.content.Contact
import app.content.Document
import app.content.FactIcon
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

/** J10: about the building (its screen: building, architect, facts; contacts, documents) from the backend. */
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
    fun buildingFactsContactsAndDocumentsLoad() {
        val koin = appKoin()
        // The building's screen: its facts one row each, and the architect's card.
        val screen = showScreen(BuildingInfoFragment())
        val building = screen.viewModel
        val contacts = koin.get<ContactListLiveData>()
        val documents = koin.get<DocumentListLiveData>()
        // The about screens share the about entry, which their host loads.
        koin.get<AboutLiveData>().fetch()
        contacts.fetch()
        documents.fetch()
        awaitMain { building.details.value != null && screen.binding.layoutTwo.childCount == 4 && contacts.liveData.value != null && documents.liveData.value != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Riverside Office Park", building.details.value?.name)
        assertEquals("Jana Novakova", screen.binding.label2.text.toString())
        assertEquals(android.view.View.VISIBLE, screen.binding.cardMain.visibility)
        @Suppress("UNCHECKED_CAST")
        val facts = building.amenities.value as List<AboutFact>
        assertEquals(listOf(FactIcon.STAIRS, FactIcon.DOUBLE_ARROW, FactIcon.ARROW_UP, FactIcon.TENANT_FIGURE), facts.map { it.icon })
        assertEquals(facts[0].name, screen.binding.layoutTwo.getChildAt(0).findViewById<android.widget.TextView>(com.mitanix.swp.R.id.text_view_name).text.toString())
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Petr Svoboda", "Eva Dvorakova"), (contacts.liveData.value as List<Contact>).map { it.name })
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("House rules", "Fire safety"), (documents.liveData.value as List<Document>).map { it.name })
    }

    @Test
    fun missingAboutEntryShowsTheNotFoundPlaceholder() {
        // With no about entry on the server (GET about answers 404), the building shows the
        // not-found text instead.
        val delete = URL(backend.url() + "en_GB/api/v7/about").openConnection() as HttpURLConnection
        delete.requestMethod = "DELETE"
        assertEquals(204, delete.responseCode)
        val about = appKoin().get<AboutLiveData>()
        about.fetch()
        awaitMain { about.liveData.value != null }

        val placeholder = about.liveData.value as About
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(app.getString(com.mitanix.swp.R.string.about_not_found), placeholder.building?.name)
        assertNull(placeholder.architect)
    }
}
