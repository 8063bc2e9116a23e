package app.booking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.navigation2.BaseNavigator
import booking.ui.fragment.BookingAssetDetailFragment
import booking.ui.fragment.BookingAssetListFragment
import booking.ui.fragment.BookingDetailFragment
import booking.ui.fragment.BookingListFragment
import booking.ui.fragment.BookingSuccessFragment
import org.robolectric.Robolectric
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_booking.data.json.response.Booking
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingSuccessViewModel
import com.mitanix.library_logger.SharryLogger
import navigation.BookingNavigator
import navigation.BookingRepository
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.util.concurrent.Executors

/**
 * J21: book a desk through the view models (asset list, asset detail with its free desks, book,
 * success; my bookings, detail, change, cancel). The app's navigator is not in yet: a recording
 * one takes its place.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the screens' lists stand below the large top bar.
@Config(qualifiers = "w411dp-h1600dp")
class BookingJobTest {

    class Host : BaseActivity() {
        override fun getLayoutResId(): Int = 0
        override fun setProgressVisible(isProgress: Boolean) = Unit
        override fun initViews() = Unit
        override fun setupListeners() = Unit
    }

    private lateinit var backend: StubBackend
    private val navigation = mutableListOf<String>()
    private var booked: Booking? = null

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
        val koin = signIn()
        val day = DateTime.now(DateTimeZone.UTC).withMillisOfDay(0).plusDays(7)

        // The asset list, then the desks' detail: both desks are free that morning; take 4.1.
        val assets = koin.get<BookingAssetListViewModel>()
        assets.reload()
        await { assets.assets.value.size == 2 }
        assertEquals("Hot desks, 4th floor", assets.assets.value.first().name)
        assets.openBooking("asset-desks")
        assertEquals("asset asset-desks", navigation.last())

        val desks = koin.get<BookingAssetDetailViewModel> { parametersOf(bundleOf("bookingAssetId" to "asset-desks")) }
        desks.refresh()
        await { desks.isSingleInstance.value == false && desks.selectedTime.value != null }
        desks.updateSelectedTime(MutableInterval(day.plusHours(9), day.plusHours(12)))
        await { desks.availableInstances.value.size == 2 }
        desks.selectInstance(desks.availableInstances.value.single { it.id == "desk-41" })
        desks.submitBooking()
        await { booked != null }
        val booking = booked!!
        assertEquals("booked desk-41 asset-desks", navigation.last())

        // Success, then my bookings list it and open its detail.
        val success = koin.get<BookingSuccessViewModel> {
            parametersOf(bundleOf("booking" to booking, "bookingAssetId" to "asset-desks"))
        }
        success.reload()
        await { success.assetDetail.value?.siteTimezone != null }
        val list = koin.get<BookingListViewModel>()
        list.reload()
        await { list.bookings.value?.any { it.id == booking.id } == true }
        assertEquals("Desk 4.1", list.bookings.value!!.single { it.id == booking.id }.assetInstance?.name)
        list.openBooking(booking.id)
        assertEquals("detail ${booking.id}", navigation.last())

        // Change the end to 15:00 from the asset's detail.
        val detail = koin.get<BookingDetailViewModel> { parametersOf(bundleOf("bookingId" to booking.id)) }
        detail.reload()
        await { detail.booking.value != null }
        detail.openAssetDetail()
        assertEquals("assetDetail asset-desks ${booking.id}", navigation.last())
        val change = koin.get<BookingAssetDetailViewModel> {
            parametersOf(bundleOf("bookingAssetId" to "asset-desks", "bookingId" to booking.id))
        }
        change.refresh()
        await { change.existingBooking.value != null && change.isSingleInstance.value == true }
        booked = null
        change.updateSelectedTime(MutableInterval(day.plusHours(9), day.plusHours(15)))
        change.submitBooking()
        await { booked != null }
        assertEquals(day.plusHours(15).millis, booked!!.toDate!!.millis)
        assertEquals(booking.id, booked!!.id)

        // Cancel: the booking leaves my list.
        detail.deleteBooking()
        await { navigation.last() == "closed" }
        list.reload()
        await { list.bookings.value?.none { it.id == booking.id } == true }
    }

    @Test
    fun theAssetListScreenShowsTheSeededAssetsAndOpensTheChosenOne() {
        signIn()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, BookingAssetListFragment()).commitNow()
        await { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); "Hot desks, 4th floor" in texts(activity) }
        assertEquals(listOf("Hot desks, 4th floor", "4th floor", "Cargo bike"),
            texts(activity).filter { it in setOf("Hot desks, 4th floor", "4th floor", "Cargo bike") })

        nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Cargo bike" } && n.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("asset asset-bike", navigation.last())
        // The composition is disposed with the activity, so no recomposer outlives this test.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDeskIsBookedOnItsScreensAndOpenedFromMyBookings() {
        signIn()

        // Asset detail: the next day, desk 4.1, book; then the success screen leads to my bookings.
        show(BookingAssetDetailFragment().apply { arguments = bundleOf("bookingAssetId" to "asset-desks") }) { screen ->
            await { idleFor(); "›" in texts(screen) && "Desk 4.1" in texts(screen) }
            click(screen, "›")
            await { idleFor(); "Desk 4.1" in texts(screen) }
            click(screen, "Desk 4.1")
            click(screen, "Book")
            await { booked != null }
        }
        assertEquals("booked desk-41 asset-desks", navigation.last())
        show(BookingSuccessFragment().apply { arguments = bundleOf("booking" to booked!!, "bookingAssetId" to "asset-desks") }) { screen ->
            await { idleFor(); "Hot desks, 4th floor" in texts(screen) }
            assertEquals(true, "Desk 4.1" in texts(screen))
            click(screen, "My bookings")
        }
        assertEquals("list", navigation.last())

        // My bookings list it among the coming ones; its detail shows the desk and cancels it.
        show(BookingListFragment()) { screen ->
            await { idleFor(); "Desk 4.1" in texts(screen) }
            assertEquals(setOf("Started (0)", "Today and later (1)"), texts(screen).filter { it.startsWith("Started") || it.startsWith("Today") }.toSet())
            click(screen, "Desk 4.1")
        }
        assertEquals("detail ${booked!!.id}", navigation.last())
        show(BookingDetailFragment().apply { arguments = bundleOf("bookingId" to booked!!.id) }) { screen ->
            await { idleFor(); "Desk 4.1" in texts(screen) }
            click(screen, "Cancel booking")
            await { navigation.last() == "closed" }
        }
    }

    private fun show(fragment: Fragment, use: (AppCompatActivity) -> Unit) {
        val screen: ActivityController<Host> = Robolectric.buildActivity(Host::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        try {
            use(screen.get())
        } finally {
            // The composition is disposed with the activity, so no recomposer outlives the screen.
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun idleFor() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun click(activity: AppCompatActivity, text: String) {
        nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(activity: AppCompatActivity): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        activity.supportFragmentManager.fragments.forEach { f -> f.view?.let(::walk) }
        // Robolectric does not draw, so the lazy list is measured (and its items composed) here.
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun texts(activity: AppCompatActivity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun signIn(): Koin {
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
        loadKoinModules(module {
            single<BaseNavigator> { object : BaseNavigator() {} }
            single<BookingRepository> {
                object : BookingRepository {
                    override fun openBookingList() {
                        navigation += "list"
                    }
                    override fun openBookingDetail(bookingId: String) {
                        navigation += "detail $bookingId"
                    }
                    override fun closeBooking() {
                        navigation += "closed"
                    }
                    override fun openAssetDetail(bookingAssetId: String, bookingId: String) {
                        navigation += "assetDetail $bookingAssetId $bookingId"
                    }
                    override fun openBookingAsset(bookingAssetId: String, selectedTime: MutableInterval?) {
                        navigation += "asset $bookingAssetId"
                    }
                }
            }
            single<BookingNavigator> {
                object : BookingNavigator {
                    override fun navigateToBooking(booking: Booking, bookingAssetId: String) {
                        booked = booking
                        navigation += "booked ${booking.instanceId} $bookingAssetId"
                    }
                }
            }
        })
        return koin
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
