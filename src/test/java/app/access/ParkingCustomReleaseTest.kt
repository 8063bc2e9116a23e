package app.access

import access.cards.ParkingReservationListViewModel
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.App
import app.licenseplate.LicensePlateView
import app.model2.ParkingReservation
import app.util.ToastUtil
import com.mitanix.component_access.ui.view.fragment.ParkingCustomReleaseFragment
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/**
 * J8 custom release: the calendar screen opens for the seeded long-term reservation, a day picked
 * in it (as the calendar reports it, UTC midnight) is released for that whole day against the
 * backend after the confirmation, and the screen goes back.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingCustomReleaseTest {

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
    fun aPickedDayOfTheLongTermReservationIsReleased() {
        ApplicationProvider.getApplicationContext<App>()
        val navigator = RecordingAccessNavigator()
        loadKoinModules(module { single<LicensePlateView> { navigator } })
        val koin = GlobalContext.get()
        koin.signIn()
        val reservations = koin.get<ParkingReservationListViewModel>()
        reservations.fetch()
        @Suppress("UNCHECKED_CAST")
        fun longTerm() = (reservations.liveData.value as List<ParkingReservation>?)?.find { it.uuid == "reservation-1" }
        await { longTerm() != null }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ParkingCustomReleaseFragment().apply { arguments = bundleOf("parkingReservation" to longTerm()) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertFalse(screen.binding.actionButton.isEnabled)

        val day = LocalDate.now().plusDays(2)
        val picked = day.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
        screen.viewModel.updateSelectedRange(picked to picked)
        await { screen.binding.actionButton.isEnabled }
        screen.binding.actionButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        await { "back" in navigator.calls }
        @Suppress("UNCHECKED_CAST")
        val stored = (backend.get("parking/users/user-1/reservations") as List<Map<String, Any>>).single { it["uuid"] == "reservation-1" }
        val release = (stored["releases"] as List<Map<String, Any>>).single()
        assertTrue(release["from"].toString().startsWith(day.toString()))
        assertTrue(release["to"].toString().startsWith(day.plusDays(1).toString()))
        assertEquals("Your parking spot is released." to -1, ToastUtil.INSTANCE.toastQueue.value)
        activity.finish()
    }
}
