package app.reservation

import adapter.ReservationFrameAdapter.AdapterReservationFrame
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.feature_reservation.ui.view.AdditionalInfoFragment
import com.mitanix.feature_reservation.ui.view.ProductDetailFragment
import com.mitanix.swp.R
import info.AdditionalInfoRepository
import org.robolectric.Robolectric
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.model.NavigationItem
import app.model.UserStatus
import app.repository.AppStateRepository
import app.reservation2.FrameStatus
import app.reservation2.Reservation
import app.reservation2.ReservationFrameEntity
import app.reservation2.ReservationProduct
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel
import app.dialog.ItemClickEvent
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel
import com.mitanix.library_logger.SharryLogger
import navigation.ReservationApi
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableInterval
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.concurrent.Executors

/**
 * J20: reserve a room through the view models (product list, detail with the day's time frames,
 * additional info, success; my reservations; edit and cancel). The app's navigator is not in yet:
 * a recording one takes its place.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationJobTest {

    private lateinit var backend: StubBackend
    private val navigation = mutableListOf<String>()
    private var savedJson: String? = null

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
        val koin = signIn()
        val day = DateTime("2030-03-04T00:00:00Z", DateTimeZone.UTC)

        // The product list; a tap on the room opens it.
        val products = koin.get<ProductListViewModel>()
        products.refresh()
        @Suppress("UNCHECKED_CAST")
        fun listed() = products.listRepository.liveData.value as List<ReservationProduct>?
        await { listed()?.size == 2 }
        products.onProductClicked(ItemClickEvent(listed()!!.first { it.name == "Meeting room Orion" }))
        assertEquals("product 11", navigation.last())

        // The room's detail and its frames that day: 10:00 is taken by a colleague.
        val detail = koin.get<ProductDetailViewModel> { parametersOf(bundleOf("productId" to 11L)) }
        val shown = observe(detail.getProductState(), detail.getFrameList(), detail.getMediatorLiveData())
        detail.onResume(owner)
        await { detail.getProductState().value != null && detail.getFrameList().value != null }
        detail.getSelectedInterval().value = MutableInterval(day, day)
        await { detail.getFrameList().value?.firstOrNull()?.start?.isEqual(day.plusHours(8)) == true }
        val frames = detail.getFrameList().value!!
        assertEquals(FrameStatus.OCCUPIED, frames.single { it.start.isEqual(day.plusHours(10)) }.status)

        // Choose 14:00 to 16:00; the taken frame can't be chosen.
        toggle(detail, frames, 10)
        toggle(detail, frames, 14)
        toggle(detail, frames, 15)
        assertEquals(day.plusHours(14).millis to day.plusHours(16).millis,
            detail.getSelectionBounds()!!.let { it.first.millis to it.second.millis })

        // The room asks for additional info before the reservation is made.
        detail.submit()
        assertEquals("additionalInfo 11 -1", navigation.last())
        val info = koin.get<AdditionalInfoViewModel> { parametersOf(bundleOf("reservationId" to -1L)) }
        observe(info.detailFields, info.infoField)
        info.onInfoChanged("Planning", 0, 0, 8)
        info.submit()
        await { navigation.last().startsWith("showReservation") }
        assertEquals("showReservation false", navigation.last())

        // Success, then my reservations list it.
        val success = koin.get<ReservationSuccessViewModel> { parametersOf(bundleOf("reservationItem" to savedJson)) }
        assertEquals("Meeting room Orion", success.reservation.getReservationsProduct()?.getName())
        val mine = koin.get<MyReservationListViewModel>()
        mine.refresh()
        fun myReservations() = mine.listState.items.value
        await { myReservations()?.size == 1 }
        val reservationId = myReservations()!!.single().getId()
        assertEquals(day.plusHours(14).millis, myReservations()!!.single().getFrom().millis)

        // Edit: move it to 09:00.
        val edit = koin.get<EditReservationViewModel> { parametersOf(bundleOf("reservationId" to reservationId)) }
        edit.updateReservation()
        assertEquals("update 11 $reservationId", navigation.last())
        val change = koin.get<ProductDetailViewModel> {
            parametersOf(bundleOf("productId" to 11L, "reservationId" to reservationId))
        }
        observe(change.getProductState(), change.getFrameList(), change.getMediatorLiveData())
        change.onResume(owner)
        await { change.getFrameList().value?.isNotEmpty() == true }
        change.onSelectAllChanged(false)
        toggle(change, change.getFrameList().value!!, 9)
        change.submit()
        assertEquals("additionalInfo 11 $reservationId", navigation.last())
        val changeInfo = koin.get<AdditionalInfoViewModel> { parametersOf(bundleOf("reservationId" to reservationId)) }
        observe(changeInfo.detailFields, changeInfo.infoField)
        changeInfo.onInfoChanged("Planning", 0, 0, 8)
        changeInfo.submit()
        await { navigation.last() == "showReservation true" }
        mine.refresh()
        await { myReservations()?.singleOrNull()?.getFrom()?.millis == day.plusHours(9).millis }

        // Cancel.
        edit.deleteReservation()
        await { navigation.last() == "deleted" }
        mine.refresh()
        await { myReservations()?.isEmpty() == true }
        assertTrue(shown.isNotEmpty())
    }

    @Test
    fun theProductDetailScreenShowsTheDaysFramesAndReservesTheChosenOnes() {
        val koin = signIn()
        val day = DateTime("2030-03-04T00:00:00Z", DateTimeZone.UTC)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ProductDetailFragment().apply { arguments = bundleOf("productId" to 11L) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        await { screen.binding.nameText.text.toString() == "Main Tower, 3rd floor" }
        assertTrue("Meeting room Orion" in texts(screen.requireView()))

        // The day picked in the picker; its frames are listed, the colleague's 10:00 as taken.
        screen.viewModel.getSelectedInterval().value = MutableInterval(day, day)
        val list = screen.binding.itemList
        fun row(hour: Int): RecyclerView.ViewHolder? {
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            val adapter = list.adapter as? adapter.ReservationFrameAdapter ?: return null
            return (0 until adapter.itemCount).firstOrNull {
                list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.reservationDateText)?.text?.startsWith(app.work.DateTimeUtils.formatTimeOfDay(day.plusHours(hour)) + " ") == true
            }?.let { list.findViewHolderForAdapterPosition(it) }
        }
        await { screen.viewModel.getFrameList().value?.firstOrNull()?.start?.isEqual(day.plusHours(8)) == true && row(10) != null }
        assertEquals("Taken", row(10)!!.itemView.findViewById<TextView>(R.id.reservationStatusText).text.toString())

        // 14:00 and 15:00 chosen on the list, then reserved: the room asks for additional info first.
        row(14)!!.itemView.performClick(); idle()
        row(15)!!.itemView.performClick(); idle()
        assertEquals("2 hours", row(15)!!.itemView.findViewById<TextView>(R.id.reservationStatusText).text.toString())
        assertEquals("Reserve", screen.binding.backButton.text.toString())
        screen.binding.backButton.performClick()
        assertEquals("additionalInfo 11 -1", navigation.last())
        val input = koin.get<AdditionalInfoRepository>().createInput.value!!
        assertEquals(day.plusHours(14).millis to day.plusHours(16).millis,
            DateTime(input.dateFrom).millis to DateTime(input.dateTo).millis)

        // The additional-info screen: the note typed in and sent; the reservation is made for 14:00 to 16:00.
        val info = AdditionalInfoFragment().apply { arguments = bundleOf("reservationId" to -1L) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, info).commitNow()
        idle()
        info.binding.noteInput.setText("Planning")
        info.binding.submitButton.performClick()
        await { navigation.last() == "showReservation false" }
        val made = koin.get<ReservationSuccessViewModel> { parametersOf(bundleOf("reservationItem" to savedJson)) }.reservation
        assertEquals(day.plusHours(14).millis, made.from?.millis)
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signIn(): org.koin.core.Koin {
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
        loadKoinModules(module { single<ReservationApi> { RecordingNavigator() } })
        return koin
    }

    private fun toggle(viewModel: ProductDetailViewModel, frames: List<ReservationFrameEntity>, hour: Int) {
        val frame = frames.single { it.start.hourOfDay == hour }
        @Suppress("UNCHECKED_CAST")
        val shown = viewModel.getMediatorLiveData().value as List<AdapterReservationFrame>?
        viewModel.onFrameToggled(shown?.firstOrNull { it.frame == frame } ?: AdapterReservationFrame(frame, null))
        idle()
    }

    private fun observe(vararg data: LiveData<*>): List<Any?> {
        val seen = mutableListOf<Any?>()
        data.forEach { it.observeForever { value -> seen += value } }
        return seen
    }

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    private inner class RecordingNavigator : ReservationApi {
        override fun openAddProduct() = Unit
        override fun openSearch() = Unit
        override fun openProduct(reservationProduct: NavigationItem) {
            navigation += "product ${(reservationProduct.item as ReservationProduct).id}"
        }
        override fun openAdditionalInfo(productId: Long, reservationId: Long) {
            navigation += "additionalInfo $productId $reservationId"
        }
        override fun openReservation(reservationJson: String, reservationEdit: Boolean) =
            showReservation(reservationJson, reservationEdit)
        override fun showReservation(reservationJson: String, reservationEdit: Boolean) {
            savedJson = reservationJson
            navigation += "showReservation $reservationEdit"
        }
        override fun openReservation(reservation: NavigationItem) = Unit
        override fun openEditor(reservation: NavigationItem) = Unit
        override fun navigateToUpdate(productId: Long, reservationId: Long) {
            navigation += "update $productId $reservationId"
        }
        override fun onReservationDeleted() {
            navigation += "deleted"
        }
        override fun openHome() = Unit
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
