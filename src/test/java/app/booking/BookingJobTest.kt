package app.booking

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.booking.api.BookingApi
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import booking.BookingAssetCache
import booking.BookingAssetRepository
import booking.BookingDetailSource
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.request.BookingUser
import com.mitanix.component_booking.data.json.request.CreateBookingRequest
import com.mitanix.component_booking.data.json.request.Participants
import com.mitanix.component_booking.data.json.response.Booking
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import com.mitanix.library_logger.SharryLogger
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableInterval
import navigation.BookingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.util.concurrent.Executors

/**
 * J21: book a desk (asset list, free instances and occupancy, book, my bookings, detail, change,
 * cancel). The app's navigator is not in yet: a recording one takes its place.
 */
@RunWith(RobolectricTestRunner::class)
class BookingJobTest {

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
    fun aDeskIsBookedListedChangedAndCancelled() {
        val app = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        val koin = GlobalContext.get()
        koin.get<SharryLogger>()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        await { user.userName != null }

        // The asset list.
        val assets = koin.get<BookingAssetRepository>()
        assets.setDateRange(null, null)
        @Suppress("UNCHECKED_CAST")
        fun loadedAssets() = assets.liveData.value as List<BookingAsset>?
        await { loadedAssets()?.size == 2 }
        assertEquals("Hot desks, 4th floor", loadedAssets()!!.first().name)

        // The asset's detail, in its site's time zone.
        val asset = koin.get<BookingAssetCache> { parametersOf("asset-desks") }
        asset.retry()
        await { asset.liveData.value?.siteTimezone != null }
        assertEquals("Europe/Amsterdam", asset.liveData.value!!.siteTimezone!!.id)

        // Desk 4.2 is taken by a colleague that morning: only 4.1 is free, and 4.2 shows the occupancy.
        val api = koin.get<BookingApi>()
        val free = api.getAssetInstanceList("asset-desks", null, "2030-03-04T09:00:00Z", "2030-03-04T10:00:00Z").execute().body()!!
        assertEquals(listOf("desk-41"), free.map { it.id })
        val occupancy = api.getOccupancy("asset-desks", "desk-42", "2030-03-04T00:00:00Z", "2030-03-05T00:00:00Z").execute().body()!!
        assertEquals(1, occupancy.size)
        assertEquals(DateTime("2030-03-04T08:00:00Z").millis, occupancy.single().fromDate.millis)
        assertEquals(409, api.createBooking(request("desk-42", "2030-03-04T09:00:00Z", "2030-03-04T10:00:00Z")).execute().code())

        // Book desk 4.1 next week.
        val day = DateTime.now(DateTimeZone.UTC).withMillisOfDay(0).plusDays(7)
        val from = day.plusHours(9).toString()
        val created = api.createBooking(request("desk-41", from, day.plusHours(12).toString())).execute()
        assertEquals(200, created.code())
        val bookingId = created.body()!!.id

        // My bookings show it with its asset and desk; tapping it opens its detail.
        val opened = mutableListOf<String>()
        loadKoinModules(module {
            single<BookingRepository> {
                object : BookingRepository {
                    override fun openBookingList() = Unit
                    override fun openBookingDetail(bookingId: String) {
                        opened += bookingId
                    }
                    override fun closeBooking() = Unit
                    override fun openAssetDetail(bookingAssetId: String, bookingId: String) = Unit
                    override fun openBookingAsset(bookingAssetId: String, selectedTime: MutableInterval?) = Unit
                }
            }
        })
        val list = koin.get<BookingListViewModel>()
        list.reload()
        fun myBookings() = list.bookings.value
        await { myBookings()?.any { it.id == bookingId } == true }
        val listed = myBookings()!!.single { it.id == bookingId }
        assertEquals("Hot desks, 4th floor", listed.bookingAsset?.name)
        assertEquals("Desk 4.1", listed.assetInstance?.name)
        assertEquals(false, listed.isLongTerm)
        list.openBooking(bookingId)
        assertEquals(listOf(bookingId), opened)

        // The detail, then a change of the end time.
        val detail = koin.get<BookingDetailSource> { parametersOf(bookingId) }
        detail.retry()
        await { detail.liveData.value?.assetInstance != null }
        assertEquals("desk-41", detail.liveData.value!!.instanceId)
        val changed = api.updateBooking(bookingId, request("desk-41", from, day.plusHours(15).toString())).execute().body()!!
        assertEquals(day.plusHours(15).millis, changed.toDate!!.millis)

        // Cancel: the booking is gone and the desk is free again.
        assertTrue(api.deleteBooking(bookingId).execute().isSuccessful)
        assertEquals(404, api.getBooking(bookingId).execute().code())
        assertTrue(api.getOccupancy("asset-desks", "desk-41", day.toString(), day.plusDays(1).toString()).execute().body()!!.isEmpty())
        list.reload()
        await { myBookings()?.none { it.id == bookingId } == true }
        assertNull(myBookings()!!.firstOrNull { it.id == bookingId })
    }

    private fun request(instance: String, from: String, to: String) =
        CreateBookingRequest(from, to, instance, Participants(listOf(BookingUser("user-1", true))))

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
