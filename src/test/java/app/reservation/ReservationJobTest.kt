package app.reservation

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_reservation.data.json.request.CreateEditReservationAddOnFieldJson
import com.mitanix.component_reservation.data.json.request.ReservationRequestJson
import com.mitanix.library_logger.SharryLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import reservation.ReservationApi
import stubs.backend.StubBackend
import java.util.concurrent.Executors

/** J20: reserve a room (list, detail, time frames, additional info, success; my reservations; edit and cancel). */
@RunWith(RobolectricTestRunner::class)
class ReservationJobTest {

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
    fun aRoomIsReservedListedEditedAndCancelled() {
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
        val api = koin.get<ReservationApi>()

        // The product list and the room's detail.
        val products = api.getReservationProductList().execute().body()!!
        assertEquals(listOf("Meeting room Orion", "Projector"), products.reservations_products.map { it.name })
        assertTrue(products.paging.isLast)
        val room = api.getReservation(11).execute().body()!!.reservations_product
        assertEquals(true, room.is_additional_info_required)
        assertEquals("Refreshments", room.fields!!.single().label)

        // The day's frames: 10:00 is taken by a colleague, the others are free.
        val frames = api.getReservationFrames(11, "2030-03-04", 20).execute().body()!!.reservations_frames!!
        assertEquals(10, frames.size)
        assertEquals(listOf("2030-03-04T10:00Z"), frames.filter { it.status == "reserved" }.map { it.from })
        assertEquals(409, api.createReservation(request("2030-03-04T10:00:00Z", "2030-03-04T11:00:00Z", "Planning")).execute().code())

        // The room asks for additional info; with it the reservation succeeds.
        assertEquals(422, api.createReservation(request("2030-03-04T14:00:00Z", "2030-03-04T15:00:00Z", null)).execute().code())
        val created = api.createReservation(request("2030-03-04T14:00:00Z", "2030-03-04T15:00:00Z", "Planning")).execute()
        assertEquals(200, created.code())
        val reservation = created.body()!!.reservation
        assertEquals("Meeting room Orion", reservation.reservations_product?.name)
        assertEquals("reserved", api.getReservationFrames(11, "2030-03-04", 20).execute().body()!!
            .reservations_frames!!.single { it.from == "2030-03-04T14:00Z" }.status)

        // My reservations list it; an edit moves it; a cancel removes it.
        assertEquals(listOf(reservation.id), api.getMyReservationList(0, 20).execute().body()!!.reservations!!.map { it.id })
        val edited = api.updateReservation(reservation.id, request("2030-03-04T15:00:00Z", "2030-03-04T16:00:00Z", "Planning"))
            .execute().body()!!.reservation
        assertEquals("2030-03-04T15:00:00Z", edited.date_from)
        assertTrue(api.deleteReservation(reservation.id).execute().isSuccessful)
        assertTrue(api.getMyReservationList(0, 20).execute().body()!!.reservations!!.isEmpty())
    }

    private fun request(from: String, to: String, info: String?) =
        ReservationRequestJson(from, to, 11, info, listOf(CreateEditReservationAddOnFieldJson(1, 2)))
}
