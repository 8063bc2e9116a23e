/*
 * Loads parking data through the app's Koin graph from a stub backend under Robolectric, and adds
 * licence plates through the add-plate view model. The spot test signs in, waits for the user's
 * company, then fetches the count and bookable repositories and waits for each one's live data.
 * The plate test adds a default plate, waits for the callback and for the list repository to hold
 * it, then checks that the same plate in lower case is refused with a toast.
 */
package app.access

import access.cards.BookableSpotsRepository
import access.cards.ParkingCardListRepository
import app.util.ToastUtil
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel
import androidx.core.os.bundleOf
import org.koin.core.parameter.parametersOf
import access.cards.ParkingSpotCountRepository
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import app.model2.LicensePlate
import app.model2.ParkingSpots
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.mitanix.baseapp.domain.entity.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * Licence plates are added through the add-plate dialog's view model; the parking screen's counts for the signed-in user's company, loaded through the app's
 * graph from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSpotsTest {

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
    fun theCompanysFreeAndBookableSpotsAreLoaded() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // The state is posted; the loads below read it once it is in place.
        shadowOf(Looper.getMainLooper()).idle()
        // The counts and bookable loads below use the user's company, so the user must be loaded
        // first.
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        await { user.valueState.value?.company != null }

        val counts = koin.get<ParkingSpotCountRepository>()
        counts.fetch()
        await { counts.liveData.value != null }
        // The five values must equal the seeded spot data for company-1.
        assertEquals(ParkingSpots(2L, 1L, 1L, 2L, 4L), counts.liveData.value)

        val bookable = koin.get<BookableSpotsRepository>()
        bookable.fetch()
        await { bookable.liveData.value != null }
        // Must match what the seed gives for the company's bookable spots.
        assertEquals(3, bookable.liveData.value)
        // The stub backend logs each request as method plus path, which shows the company's id was
        // used in the path.
        assertTrue(backend.requests.contains("GET parking/companies/company-1/spots"))
    }

    @Test
    fun aNewDefaultLicensePlateIsAddedToTheListAndADuplicateIsRefused() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        // The dialog's arguments are passed as a Koin parameter; preselectActive is false here.
        val viewModel = koin.get<AddLicensePlateViewModel> { parametersOf(bundleOf("preselectActive" to false)) }
        val repository = koin.get<ParkingCardListRepository>()
        @Suppress("UNCHECKED_CAST")
        fun plates() = repository.liveData.value as List<LicensePlate>?

        var added = false
        // The callback runs only on success; waiting for it and for the plate in the list covers
        // both the view model and the repository.
        viewModel.createLicensePlate("CD-456-E", true) { added = true }
        await { added && plates()?.any { it.licensePlate == "CD-456-E" } == true }
        assertEquals(true, plates()!!.single { it.licensePlate == "CD-456-E" }.isDefault)

        var duplicate = false
        // The same plate in lower case counts as a duplicate: the callback must not run and the
        // refusal comes as a toast.
        viewModel.createLicensePlate("cd-456-e", false) { duplicate = true }
        // The toast queue holds the message paired with -1.
        await { ToastUtil.INSTANCE.toastQueue.value == ("This license plate is already added." to -1) }
        assertEquals(false, duplicate)
        // Three plates: the seeded ones plus the single added one, so the refused duplicate was
        // not stored.
        assertEquals(3, plates()!!.size)
    }

    /**
     * Same polling as the file-level await: up to 10 s, idling the main looper every 20 ms.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
