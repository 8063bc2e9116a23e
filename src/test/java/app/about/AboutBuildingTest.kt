package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import androidx.lifecycle.Observer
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
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import java.net.HttpURLConnection
import java.net.URL

/** J10: about the building (building, architect, facts through its view model; contacts, documents) from the backend. */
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
        val about = koin.get<AboutLiveData>()
        val building = koin.get<BuildingInfoViewModel>()
        val observer = Observer<Any?> { }
        building.details.observeForever(observer)
        building.buildingInfo.observeForever(observer)
        building.amenities.observeForever(observer)
        val contacts = koin.get<ContactListLiveData>()
        val documents = koin.get<DocumentListLiveData>()
        about.fetch()
        contacts.fetch()
        documents.fetch()
        awaitMain { building.details.value != null && contacts.liveData.value != null && documents.liveData.value != null }

        assertEquals("Riverside Office Park", building.details.value?.name)
        assertEquals("Jana Novakova", building.buildingInfo.value?.name)
        assertEquals(true, building.hasInfoText.also { it.observeForever(observer) }.value)
        @Suppress("UNCHECKED_CAST")
        val facts = building.amenities.value as List<AboutFact>
        assertEquals(listOf(FactIcon.STAIRS, FactIcon.DOUBLE_ARROW, FactIcon.ARROW_UP, FactIcon.TENANT_FIGURE), facts.map { it.icon })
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
