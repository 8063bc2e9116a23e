package app.access

import access.cards.ParkingReservationListViewModel
import androidx.test.core.app.ApplicationProvider
import app.App
import app.licenseplate.LicensePlateView
import app.model2.ParkingReservation
import app.model2.ParkingSpot
import com.mitanix.component_access.ui.view.fragment.ParkingReservationFragment
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsRepository
import org.robolectric.Robolectric
import com.mitanix.component_access.ui.view.fragment.ParkingUserReservationListFragment
import app.ui.adapters.EmployeeAdapter
import app.repository.SignedInUserStore
import app.util.ToastUtil
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.swp.R
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * J8: a parking spot is reserved for the offered time through the reservation screen, then shows
 * in the user's reservation list screen (with its garage), where a started long-term reservation is
 * released for today, all against the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingReservationTest {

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
    fun aSpotIsReservedListedAndReleased() {
        ApplicationProvider.getApplicationContext<App>()
        val navigator = RecordingAccessNavigator()
        loadKoinModules(module { single<LicensePlateView> { navigator } })
        val koin = GlobalContext.get()
        koin.signIn()

        val settings = koin.get<SettingsRepository>()
        settings.fetch()
        await { settings.valueState.value?.modules?.parkingModule != null }

        // The reservation screen offers the free spots for the next quarter hour, the first one
        // picked; reserving it goes on to the finished screen (the navigator's showError).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ParkingReservationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        @Suppress("UNCHECKED_CAST")
        fun spots() = screen.viewModel.availableSpots.value as List<ParkingSpot>?
        await { !spots().isNullOrEmpty() && screen.binding.licenseDropdown.text.isNotEmpty() }
        val spot = spots()!!.first()
        assertEquals(spot.number, screen.binding.licenseDropdown.text.toString())
        await { screen.viewModel.validationError.value == null && screen.viewModel.submitting.value == true }
        screen.binding.submitButton.performClick()
        await { "showError" in navigator.calls }
        assertTrue(backend.requests.contains("POST parking/users/user-1/reservations"))

        val reservations = koin.get<ParkingReservationListViewModel>()
        @Suppress("UNCHECKED_CAST")
        fun mine() = (reservations.liveData.value as List<ParkingReservation>?)?.filter { it.spotUuid == spot.uuid && it.reservationId != "R-0001" }
        await { mine()?.size == 1 }
        val reservation = mine()!!.single()
        assertEquals("Garage", reservation.spot.location?.name)

        // My reservations list both; the long-term one (started, so its options are enabled) is
        // released for today from its options sheet after the confirmation.
        val user = koin.get<SignedInUserStore>()
        val signedIn = user.valueState.value!!
        user.saveUser(signedIn.copy(permissions = signedIn.permissions.copy(appParkingAccessEnable = true, appParkingReservation = true)))
        val listScreen = ParkingUserReservationListFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, listScreen).commitNow()
        val rows = listScreen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun shown() = (rows.adapter as? EmployeeAdapter)?.currentList?.map { (it as ParkingReservation).uuid }
        fun rowTexts() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.txtDate)?.text?.toString() }
        await { shown()?.containsAll(listOf("reservation-1", reservation.uuid)) == true && rowTexts().size >= 2 }
        assertTrue(rowTexts().contains("Spot ${reservation.spotNumber} in Garage"))
        val longTerm = shown()!!.indexOf("reservation-1")
        rows.getChildAt(longTerm).findViewById<TextView>(R.id.txtDate).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.findViewById<TextView>(R.id.delete_button)!!.isEnabled)
        sheet.findViewById<TextView>(R.id.delete_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { backend.requests.contains("POST parking/users/user-1/reservations/reservation-1/release") }
        await { ToastUtil.INSTANCE.toastQueue.value == ("Your parking spot is released." to -1) }
        activity.finish()
    }
}
