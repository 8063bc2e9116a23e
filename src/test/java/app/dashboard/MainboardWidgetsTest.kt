package app.dashboard

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.dashboard2.WidgetItem
import app.model.ScreenTab
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import app.navigation.AppNavigator
import navigator.DashboardNavigator
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * J4 widget feed: the home tab's mainboard page, started from the app's Koin graph, loads the
 * dashboard and each widget's content from the server and lists the widgets that have content.
 */
@RunWith(RobolectricTestRunner::class)
class MainboardWidgetsTest {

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

    private fun rowTexts(rows: RecyclerView, id: Int) =
        (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun homePageShowsTheWidgetsWithContent() {
        startApp()
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )

        val opened = mutableListOf<Any>()
        loadKoinModules(module {
            single<DashboardNavigator> {
                object : DashboardNavigator by AppNavigator() {
                    override fun openContentBlockById(dashboardType: ScreenTab, contentBlockId: Long) {
                        opened += dashboardType to contentBlockId
                    }
                }
            }
        })

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = MainboardFragment()
        page.arguments = bundleOf("dashboardType" to ScreenTab.MAINBOARD, "showToolbar" to true, "showSwipeToRefresh" to true)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.binding.root.findViewById<RecyclerView>(R.id.mainboardList)
        // A loading skeleton stands in for the list until the first widgets arrive.
        // Each widget source publishes as it loads, so the page is awaited until the content blocks are in.
        await { (list.adapter as? DashboardAdapter)?.currentList?.any { it.first.widgetType == WidgetType.CONTENT_BLOCK } == true }
        val adapter = list.adapter as DashboardAdapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // Sorted by their order: the badge toggle and the access messages first, then one widget per
        // content block category (titled by it); the server's news widget is left out, as the
        // building's settings have no news module on.
        assertEquals(
            listOf(WidgetType.SINGLE_BADGE_TOGGLE, WidgetType.MESSAGE, WidgetType.CONTENT_BLOCK, WidgetType.CONTENT_BLOCK),
            adapter.currentList.map { (widget: WidgetItem, _) -> widget.widgetType }
        )
        val titles = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.widgetTitleView)?.text?.toString()?.takeIf(String::isNotEmpty)
        }
        assertEquals(listOf("Services", "Leisure"), titles)

        // Each widget shows its rows; a tap on a row opens its feature through the navigator.
        val services = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.widgetTitleView)?.text?.toString() == "Services" }
            .findViewById<RecyclerView>(R.id.widgetItemsView)
        assertEquals(listOf("Bike room", "Showers"), rowTexts(services, R.id.itemTitle))
        services.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf<Any>(ScreenTab.MAINBOARD to 12L), opened)
        controller.destroy()
    }
}
