package app.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.model.ScreenTab
import app.model.UserStatus
import app.navigation.AppNavigator
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import navigator.DashboardNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * J13/J14 on the home dashboard: the gallery widget and the lunch-menu widget, from the server's
 * dashboard, show their content and open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class CanteenGalleryWidgetsTest {

    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<AppCompatActivity>

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        controller.destroy()
        backend.close()
    }

    /** The home page with the server's dashboard holding just the given widget, laid out once it shows. */
    @Suppress("UNCHECKED_CAST")
    private fun homeWith(widget: String, type: WidgetType): RecyclerView {
        val dashboard = (backend.get("dashboard") as MutableMap<String, Any?>)["dashboard"] as MutableMap<String, Any?>
        dashboard["widgets"] = mutableListOf(mutableMapOf("name" to widget, "layout" to "horizontal"))
        startApp()
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = MainboardFragment()
        page.arguments = bundleOf("dashboardType" to ScreenTab.MAINBOARD, "showToolbar" to true, "showSwipeToRefresh" to true)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.binding.root.findViewById<RecyclerView>(R.id.mainboardList)
        await { (list.adapter as? DashboardAdapter)?.currentList?.any { it.first.widgetType == type } == true }
        layOut(list)
        return list
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** The texts of the views with the given id under the view, in layout order. */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun lastNavigation(): Triple<*, *, *> =
        (GlobalContext.get().get<DashboardNavigator>() as AppNavigator).events.value as Triple<*, *, *>

    @Test
    fun galleryWidgetShowsThePictureAndOpensTheGallery() {
        val list = homeWith("gallery", WidgetType.GALLERY)
        assertTrue(backend.requests.contains("GET about-gallery"))
        val picture = list.findViewById<ImageView>(R.id.img_gallery)
        assertEquals(View.VISIBLE, picture.visibility)

        // A tap opens the gallery (69) at the first of the building's three photos.
        picture.performClick()
        val (destination, arguments) = lastNavigation()
        assertEquals(69, destination)
        val gallery = (arguments as Bundle).getString("galleryJson")!!
        assertTrue(listOf("c0c0c0c0-0001", "c0c0c0c0-0002", "c0c0c0c0-0003").all { it in gallery })
    }

    @Test
    fun lunchMenuWidgetShowsTodaysMenuAndOpensTheCanteen() {
        val list = homeWith("lunchmenu", WidgetType.LUNCHMENU)
        // One page per canteen serving a lunch menu today: the Atrium Canteen, with today's two dishes.
        val pager = list.findViewById<ViewPager2>(R.id.pagerLunchMenu)
        await {
            layOut(list)
            texts(pager, R.id.lunchMenuName).isNotEmpty()
        }
        assertEquals(1, pager.adapter!!.itemCount)
        assertEquals(listOf("Atrium Canteen"), texts(pager, R.id.txtCanteenName))
        assertEquals(listOf("Tomato soup", "Chicken with rice"), texts(pager, R.id.lunchMenuName))

        // A tap on the canteen's name opens the canteen (17).
        pager.findViewById<TextView>(R.id.txtCanteenName).performClick()
        val (destination, arguments) = lastNavigation()
        assertEquals(17, destination)
        assertEquals(1L, (arguments as Bundle).getLong("canteenItemId"))
    }
}
