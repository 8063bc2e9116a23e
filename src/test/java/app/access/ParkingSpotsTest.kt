package app.access

import access.cards.BookableSpotsRepository
import app.access.badge.AddLicensePlateUseCase
import access.cards.ParkingSpotCountRepository
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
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
 * J8: the parking screen's counts for the signed-in user's company, loaded through the app's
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
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        await { user.valueState.value?.company != null }

        val counts = koin.get<ParkingSpotCountRepository>()
        counts.fetch()
        await { counts.liveData.value != null }
        assertEquals(ParkingSpots(2L, 1L, 1L, 2L, 4L), counts.liveData.value)

        val bookable = koin.get<BookableSpotsRepository>()
        bookable.fetch()
        await { bookable.liveData.value != null }
        assertEquals(3, bookable.liveData.value)
        assertTrue(backend.requests.contains("GET parking/companies/company-1/spots"))
    }

    @Test
    fun aNewDefaultLicensePlateIsAddedAndADuplicateIsRefused() {
        ApplicationProvider.getApplicationContext<App>()
        val addPlate = GlobalContext.get().get<AddLicensePlateUseCase>()

        var added: AddLicensePlateUseCase.AddLicensePlateResult? = null
        addPlate.execute(AddLicensePlateUseCase.Input("CD-456-E", true)) { added = it }
        await { added != null }
        val plate = (added as AddLicensePlateUseCase.AddLicensePlateResult.Success).inviteRequest!!
        assertEquals("CD-456-E", plate.license_plate)
        assertEquals(true, plate.default)

        var duplicate: AddLicensePlateUseCase.AddLicensePlateResult? = null
        addPlate.execute(AddLicensePlateUseCase.Input("cd-456-e", false)) { duplicate = it }
        await { duplicate != null }
        assertEquals(409, (duplicate as AddLicensePlateUseCase.AddLicensePlateResult.Error).apiError.code)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
