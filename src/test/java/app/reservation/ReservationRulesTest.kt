/*
 * Checks reservation rules below the UI: frame selection through ProductDetailViewModel, the frame
 * mapper's reading of status text, and the add-on field checks. The selection test builds its
 * setting by hand in order: a test WorkManager, a verified session, then a Koin module with a stub
 * ReservationApi, and only then the view model for product 11. Its live data are observed forever
 * so they compute, and onResume starts the load; toggle hands the view model the shown adapter row
 * for an hour and runs the looper. The other two tests call the mapper and the fields directly.
 */
package app.reservation

import adapter.ReservationFrameAdapter.AdapterReservationFrame
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.model.UserStatus
import app.repository.AppStateRepository
import app.reservation.mapping.ReservationFrameMapper
import app.reservation2.FieldType
import app.reservation2.FrameStatus
import app.reservation2.ReservationAddOnField
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import com.mitanix.library_logger.SharryLogger
import navigation.ReservationApi
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableInterval
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

/** The rules a reservation rests on: choosing time frames, reading frames, and the add-on fields' checks. */
@RunWith(RobolectricTestRunner::class)
class ReservationRulesTest {

    /**
     * Created in setUp and closed in tearDown, one per test.
     */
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
    fun framesAreChosenAsOneRunOfFreeFrames() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // WorkManager is set up for tests, with its work run on one background thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        val koin = GlobalContext.get()
        koin.get<SharryLogger>()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // The state is posted; the loads below read it once it is in place.
        shadowOf(Looper.getMainLooper()).idle()
        // Registered before the view model is requested below.
        loadKoinModules(module {
            // A dynamic proxy whose every method returns null.
            single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReservationApi::class.java)) { _, _, _ -> null } as ReservationApi }
        })
        // A fixed UTC day, so frame hours do not depend on today's date or the machine's time
        // zone.
        val day = DateTime("2030-03-04T00:00:00Z", DateTimeZone.UTC)
        // productId 11 arrives in an arguments bundle, the form the view model is given it in.
        val detail = koin.get<ProductDetailViewModel> { parametersOf(bundleOf("productId" to 11L)) }
        // Empty observers keep the three live data active; a MediatorLiveData follows its sources
        // only while observed.
        listOf(detail.getProductState(), detail.getFrameList(), detail.getMediatorLiveData()).forEach { it.observeForever { } }
        // A bare lifecycle owner; createUnsafe skips the main-thread check LifecycleRegistry
        // otherwise makes.
        detail.onResume(object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        })
        // The day is changed while today's frames load, as a quick tap on the date arrow does.
        await { detail.getProductState().value != null }
        // Setting the interval before the first load has ended is the case the test covers.
        detail.getSelectedInterval().value = MutableInterval(day, day)
        // The first frame at 08:00 on that day shows the frames are the new day's.
        await { detail.getFrameList().value?.firstOrNull()?.start?.isEqual(day.plusHours(8)) == true }
        fun chosen() = detail.getSelectedFrames().value!!.map { it.start.hourOfDay }.sorted()

        // The first free frame is chosen at first; a tap on another frame moves it there.
        assertEquals(listOf(8), chosen())
        // 11 is not next to 8, so the run restarts at 11.
        toggle(detail, 11)
        assertEquals(listOf(11), chosen())
        // A run may not cross the colleague's 10:00: it starts again at the tapped frame.
        toggle(detail, 9)
        assertEquals(listOf(9), chosen())
        toggle(detail, 8)
        // 8 is next to 9, so the run grows to 8, 9.
        assertEquals(listOf(8, 9), chosen())
        // A taken frame can't be chosen; a frame leaves the run only from its end, never the last one.
        toggle(detail, 10)
        // 10 is taken, so the tap changes nothing.
        assertEquals(listOf(8, 9), chosen())
        toggle(detail, 8)
        // 8 is an end of the run 8 to 9, so it leaves and 9 remains.
        assertEquals(listOf(9), chosen())
        toggle(detail, 9)
        // 9 is the only frame left, so it stays.
        assertEquals(listOf(9), chosen())
    }

    @Test
    fun anUnknownFrameStatusReadsAsFree() {
        // The third constructor argument is the status text read into FrameStatus.
        val frame = ReservationFrameMapper.INSTANCE.mapFrameToEntity(
            ReservationFrameJson("2030-03-04T10:00:00Z", "2030-03-04T11:00:00Z", "reserved", null)
        )
        assertEquals(FrameStatus.FREE, frame.status)
        // A hyphenated status text maps to its own value.
        assertEquals(FrameStatus.SYSTEM_BUFFER_AFTER, ReservationFrameMapper.INSTANCE.mapFrameToEntity(
            ReservationFrameJson("2030-03-04T10:00:00Z", "2030-03-04T11:00:00Z", "system-buffer-after", null)
        ).status)
    }

    @Test
    fun addOnFieldsAreChecked() {
        // Only max, min, required, type and value vary; the other arguments stay fixed.
        fun field(type: FieldType, required: Boolean, value: Any?, min: Long? = null, max: Long? = null) =
            ReservationAddOnField(null, 1, max, min, null, required, type, "Guests", null, value)

        // A required toggle must be on; a required text must not be blank.
        assertTrue(field(FieldType.TOGGLE, true, false).isMissingRequired())
        // A required toggle that is on is not missing.
        assertFalse(field(FieldType.TOGGLE, true, true).isMissingRequired())
        // Whitespace-only text counts as missing.
        assertTrue(field(FieldType.TEXT_FIELD, true, " ").isMissingRequired())
        // A number must lie within its bounds; an optional one left empty is never out of range.
        assertTrue(field(FieldType.NUMBER_FIELD, true, "12", 1, 10).isOutOfRange())
        // 0 is below min 1, so both bounds are checked.
        assertTrue(field(FieldType.NUMBER_FIELD, true, "0", 1, 10).isOutOfRange())
        // 5 lies within 1 to 10.
        assertFalse(field(FieldType.NUMBER_FIELD, true, "5", 1, 10).isOutOfRange())
        // The field is optional and empty, so no range applies.
        assertFalse(field(FieldType.NUMBER_FIELD, false, "", 1, 10).isOutOfRange())
    }

    /**
     * The adapter row whose frame starts at that hour is picked; single fails when none or several
     * match.
     */
    private fun toggle(viewModel: ProductDetailViewModel, hour: Int) {
        @Suppress("UNCHECKED_CAST")
        val shown = viewModel.getMediatorLiveData().value as List<AdapterReservationFrame>
        viewModel.onFrameToggled(shown.single { it.frame.start.hourOfDay == hour })
        // The selection reaches its live data through the main looper, so the looper runs before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls every 10 ms, running the main looper, and fails with "timed out" after ten seconds.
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
