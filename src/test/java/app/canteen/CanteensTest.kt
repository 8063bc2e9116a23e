package app.canteen

import androidx.test.core.app.ApplicationProvider
import app.App
import app.about.appKoin
import app.about.awaitMain
import app.about.navigationItem
import app.about.recordingNavigator
import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel
import navigation.CanteenNavigator
import app.canteen2.CanteenFilterSource
import app.canteen2.LunchMenuSource
import app.model.opening.Canteen
import com.mitanix.component_canteen.domain.entity.LunchMenu
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import app.about.showScreen
import app.about.shownTexts
import com.mitanix.feature_canteen.ui.view.CanteenListFragment
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import android.widget.TextView
import androidx.core.os.bundleOf
import com.mitanix.feature_canteen.ui.view.CanteenDetailFragment
import stubs.backend.StubBackend

/** J14: the canteen list, a canteen's detail screen with today's lunch menu, and the open canteens with menus. */
@RunWith(RobolectricTestRunner::class)
class CanteensTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun canteenListDetailAndLunchMenuLoad() {
        val koin = appKoin()
        val calls = mutableListOf<String>()
        recordingNavigator<CanteenNavigator>(calls)
        // The canteen list screen shows the canteens by name; a tapped card opens its canteen.
        val screen = showScreen(CanteenListFragment())
        awaitMain { shownTexts(screen, R.id.TITLE).size == 2 }
        assertEquals(listOf("Atrium Canteen", "Roof Cafe"), shownTexts(screen, R.id.TITLE))
        screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertEquals(listOf("openCanteenItem"), calls)

        // The canteen's detail (its navigation arguments hold the id) shows where it is and today's lunch menu.
        val detail = showScreen(CanteenDetailFragment().apply { arguments = bundleOf("canteenItemId" to 1L) })
        awaitMain { detail.binding.priceText.text.isNotEmpty() }
        assertEquals("Building A, ground floor", detail.binding.priceText.text.toString())
        // A blank phone falls back to phone_number.
        assertEquals("+420 555 030 301", detail.viewModel.canteenLiveData.value!!.phone)
        val menus = detail.requireView().findViewById<RecyclerView>(R.id.lunchMenuRecyclerView)
        menus.measure(0, 0)
        menus.layout(0, 0, 1080, 10000)
        assertEquals(listOf("Tomato soup", "Chicken with rice"),
            (0 until menus.childCount).map { menus.getChildAt(it).findViewById<TextView>(R.id.lunchMenuName).text.toString() })
        detail.requireActivity().finish()

        val menu = koin.get<LunchMenuSource> { parametersOf(1L) }
        menu.fetch()
        awaitMain { menu.liveData.value != null }
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(45.0, 139.0), (menu.liveData.value as List<LunchMenu>).map { it.price })
    }

    @Test
    fun filteredCanteensAreTheOpenOnesWithMenus() {
        val filtered = appKoin().get<CanteenFilterSource> { parametersOf(true) }
        filtered.fetch()
        awaitMain { filtered.liveData.value != null }
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(1L), (filtered.liveData.value as List<Canteen>).map { it.id })
    }
}
