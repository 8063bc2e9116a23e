/*
 * Runs Robolectric tests against a stub backend that is created fresh for each test. Its address
 * reaches the app through the "backend.url" system property. Two tests sign in through signIn,
 * which starts the application, marks the app state verified with a token and swaps in a navigator
 * that does nothing. Those tests then take an asset's detail view model from Koin and poll its
 * values with await, which drains the main looper between checks. The other two call static
 * helpers directly with fixed intervals and check the arithmetic of default times and dragged
 * slots.
 */
package app.booking

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.booking.api.BookingApi
import app.model.UserStatus
import app.repository.AppStateRepository
import booking.BookingAssetSource
import booking.ui.fragment.notifySlotChanged
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_booking.data.json.entity.Default
import com.mitanix.component_booking.data.json.entity.Range
import com.mitanix.component_booking.data.json.request.BookingUser
import com.mitanix.component_booking.data.json.request.CreateBookingRequest
import com.mitanix.component_booking.data.json.request.Participants
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import com.mitanix.library_logger.SharryLogger
import navigation.BookingNavigator
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableInterval
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

/**
 * The rules a booking rests on: a single asset's occupancy of the chosen day, the asset's default
 * time, and a slot dragged on the day's time line.
 */
@RunWith(RobolectricTestRunner::class)
class BookingRulesTest {

    /**
     * A new stub per test, closed in tearDown so no server outlives its test.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        // The property is set before the test reaches the app, so whatever reads it later sees
        // this stub's address.
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        // @After runs even when the test fails, so the stub is closed either way.
        backend.close()
    }

    @Test
    fun aSingleAssetShowsTheChosenDaysOccupancyInItsSiteTime() {
        val koin = signIn()
        // A colleague has the bike from 10:00 to 11:00 (UTC) next week.
        val day = DateTime.now(DateTimeZone.UTC).withMillisOfDay(0).plusDays(7)
        // execute() sends the request synchronously, so the booking is on the stub before the view
        // model loads. The times are ISO strings seven days ahead: midnight UTC plus 10 and plus
        // 11 hours.
        koin.get<BookingApi>().createBooking(CreateBookingRequest(day.plusHours(10).toString(), day.plusHours(11).toString(),
            "bike-1", Participants(listOf(BookingUser("user-2", true))))).execute()

        // parametersOf hands the view model the arguments bundle it reads the asset id from.
        val bike = koin.get<BookingAssetDetailViewModel> { parametersOf(bundleOf("bookingAssetId" to "asset-bike")) }
        bike.refresh()
        // Waits for the first load to finish, so the time chosen next comes after it rather than
        // racing it.
        await { bike.isSingleInstance.value == true && bike.selectedTime.value != null && bike.occupancyRanges.value != null }
        // Choosing 08:00 to 09:00 UTC on that day moves the chosen day to next week. The
        // colleague's 10:00 booking lies outside the hour chosen but on the same day.
        bike.updateSelectedTime(MutableInterval(day.plusHours(8), day.plusHours(9)))
        await { bike.occupancyRanges.value?.size == 1 }
        // Exactly one range is expected: the colleague's booking.
        val taken = bike.occupancyRanges.value!!.single()
        // The range carries this zone, not the UTC the booking was made in.
        assertEquals("Europe/Amsterdam", taken.fromDate.zone.id)
        // Millis compare the instant itself, so the zone does not matter here: 10:00 UTC.
        assertEquals(day.plusHours(10).millis, taken.fromDate.millis)
        // The end is compared as an hour of day in the range's zone: 11:00 UTC is 12 there in
        // winter and 13 in summer.
        assertEquals(day.plusHours(11).withZone(taken.fromDate.zone).hourOfDay, taken.toDate!!.hourOfDay)
    }

    @Test
    fun aSingleAssetsOccupancyLoadsWhenItsInstancesComeAfterItsDefaultTime() {
        val koin = signIn()
        // The instances answer a second late, as on a slow network.
        val api = koin.get<BookingApi>()
        // The proxy forwards every BookingApi call to the real client and delays only
        // getAssetInstanceList, by one second. args.orEmpty() covers methods without parameters,
        // whose args arrive as null.
        val slowApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookingApi::class.java)) { _, method, args ->
            if (method.name == "getAssetInstanceList") Thread.sleep(1000)
            method.invoke(api, *args.orEmpty())
        } as BookingApi
        // Replaces the BookingAssetSource factory, so the view model built next gets the slow
        // client.
        loadKoinModules(module { factory { (id: String) -> BookingAssetSource(id, slowApi) } })
        val bike = koin.get<BookingAssetDetailViewModel> { parametersOf(bundleOf("bookingAssetId" to "asset-bike")) }
        bike.refresh()
        // Passing only needs some occupancy to appear within await's ten seconds.
        await { bike.occupancyRanges.value != null }
    }

    @Test
    fun anAssetsDefaultTimeIsItsConfiguredRangeToday() {
        val zone = DateTimeZone.forID("Europe/Amsterdam")
        // A range of 08:00 to 17:00 should become that span today in the given zone.
        val interval = BookingAssetDetailViewModel.createDefaultInterval(Default(Range("08:00", "17:00"), "minute", 15), zone)
        val today = DateTime.now(zone).withTimeAtStartOfDay()
        // Millis are compared, so only the instants matter, not how they are zoned.
        assertEquals(today.plusHours(8).millis, interval.startMillis)
        assertEquals(today.plusHours(17).millis, interval.endMillis)
    }

    @Test
    fun aDraggedSlotKeepsItsDayAndTakesTheNewStartAndLength() {
        // A fixed UTC day keeps the expected instants independent of today and of the device zone.
        val day = DateTime(2030, 3, 4, 0, 0, DateTimeZone.UTC)
        var moved: MutableInterval? = null
        // Start 90.5 minutes after midnight, 45 minutes long: 01:30 to 02:15, the fraction dropped.
        notifySlotChanged({ moved = it }, MutableInterval(day.plusHours(9), day.plusHours(12)), 90.5f, 45f)
        // The start is 90.5 minutes, so the day start plus 90 minutes, 01:30. The interval's own
        // 09:00 is replaced and only its day is kept.
        assertEquals(day.plusMinutes(90).millis, moved!!.startMillis)
        // The end is the start plus the length: 90 + 45 = 135 minutes, 02:15.
        assertEquals(day.plusMinutes(135).millis, moved!!.endMillis)
    }

    /** The app started with the seeded user signed in, and a navigator that goes nowhere. */
    private fun signIn(): Koin {
        // Fetching the application context starts the app on the stub set up before.
        val app = ApplicationProvider.getApplicationContext<App>()
        // WorkManager runs in test mode on one background thread, before anything in the app asks
        // for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        val koin = GlobalContext.get()
        koin.get<SharryLogger>()
        val appState = koin.get<AppStateRepository>()
        // A verified status with a token pair makes the app treat the session as signed in.
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // The state is posted; the loads below read it once it is in place.
        shadowOf(Looper.getMainLooper()).idle()
        // Every call to this navigator does nothing and returns null, so view models can navigate
        // without any screen.
        loadKoinModules(module {
            single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookingNavigator::class.java)) { _, _, _ -> null } as BookingNavigator }
        })
        return koin
    }

    /**
     * Polls every 10 ms for up to ten seconds and runs the main looper's queued tasks each round,
     * so posted results land. A condition that is already true returns at once. A timeout throws
     * IllegalStateException through check.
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
