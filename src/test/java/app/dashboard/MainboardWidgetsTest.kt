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
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.domain.entity.UserPermissions
import com.mitanix.component_settings.domain.entity.GuestbookSettingsModule
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.component_settings.domain.entity.SettingsModules
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import app.navigation.AppNavigator
import app.dashboard2.WidgetContent
import app.model.NavigationItem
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
        // The user may invite visitors and the building has its guestbook on, so the invitations widget shows.
        val settings = GlobalContext.get().get<SettingsRepository>()
        settings.valueState.value = (settings.valueState.value ?: Settings()).run {
            copy(modules = (modules ?: SettingsModules()).copy(guestbookModule = GuestbookSettingsModule(true)))
        }
        GlobalContext.get().get<SignedInUserStore>().valueState.value = User(
            1, "user-1", "anna.lee@example.com", "Anna", "Lee", virtualCardRequestStatus = null,
            permissions = UserPermissions(inviteVisitorsAccess = true),
        )

        val opened = mutableListOf<Any>()
        loadKoinModules(module {
            single<DashboardNavigator> {
                object : DashboardNavigator by AppNavigator() {
                    override fun openContentBlockById(dashboardType: ScreenTab, contentBlockId: Long) {
                        opened += dashboardType to contentBlockId
                    }

                    override fun openMetrics(metrics: NavigationItem) {
                        opened += metrics.item
                    }

                    override fun openEvent(event: NavigationItem) {
                        opened += event.item
                    }

                    override fun openInvitation(invitation: NavigationItem, showOnlyMode: Boolean) {
                        opened += invitation.item to showOnlyMode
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
        // Each widget source publishes as it loads, so the page is awaited until the content blocks and metrics are in.
        await {
            (list.adapter as? DashboardAdapter)?.currentList?.map { it.first.widgetType }?.containsAll(listOf(WidgetType.CONTENT_BLOCK, WidgetType.METRICS, WidgetType.EVENTS, WidgetType.INVITATIONS, WidgetType.WHAT_NOW)) == true
        }
        val adapter = list.adapter as DashboardAdapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // Sorted by their order: the access messages first (the badge toggle shows only while the
        // user has cards to choose among), the metrics, events, invitations and what-now, then one widget per
        // content block category (titled by it); the forum's and neighbours' widgets come in as their
        // sources load, and are left aside here.
        val community = listOf(WidgetType.NEWS, WidgetType.COMMUNITY, WidgetType.FORUM, WidgetType.MARKET, WidgetType.SPECIAL_OFFERS, WidgetType.COMPANIES)
        assertEquals(
            listOf(WidgetType.MESSAGE, WidgetType.METRICS, WidgetType.EVENTS, WidgetType.INVITATIONS, WidgetType.WHAT_NOW, WidgetType.CONTENT_BLOCK, WidgetType.CONTENT_BLOCK),
            adapter.currentList.map { (widget: WidgetItem, _) -> widget.widgetType }.filterNot { it in community }
        )
        val titles = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.widgetTitleView)?.text?.toString()?.takeIf(String::isNotEmpty)
        }
        assertEquals(listOf("Metrics", "Events", "My invitations", "What now?", "Services", "Leisure"),
            titles.filterNot { it in listOf("News", "Forum", "Market", "Special offers", "Neighbours") })

        // Each widget shows its rows; a tap on a row opens its feature through the navigator.
        fun rowsOf(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.widgetTitleView)?.text?.toString() == title }
            .findViewById<RecyclerView>(R.id.widgetItemsView)
        val services = rowsOf("Services")
        assertEquals(listOf("Bike room", "Showers"), rowTexts(services, R.id.itemTitle))
        services.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val metrics = rowsOf("Metrics")
        // A metric's value; one with no value reads "-" only when its type is empty.
        assertEquals(listOf("Energy saved", "Waste recycled"), rowTexts(metrics, R.id.txtName))
        assertEquals("12 %", rowTexts(metrics, R.id.txtValue).first())
        metrics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ScreenTab.MAINBOARD to 12L, opened[0])
        assertEquals(5L, ((opened[1] as WidgetContent.MetricsItem).value.id))
        val events = rowsOf("Events")
        assertEquals(listOf("Yoga at lunch", "Christmas market in the atrium"), rowTexts(events, R.id.txtTitle))
        events.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(61L, ((opened[2] as WidgetContent.EventItem).value.id))
        // An invitation row shows its title and time frame; a tap opens its action sheet, whose details open it show-only.
        val invitations = rowsOf("My invitations")
        assertEquals(listOf("Visit of Tom Brown"), rowTexts(invitations, R.id.txt_title))
        invitations.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnInvitationDetails).performClick()
        val (invitation, showOnly) = opened[3] as Pair<*, *>
        assertEquals(501L, (invitation as WidgetContent.InvitationItem).value.id)
        assertEquals(true, showOnly)
        controller.destroy()
        // Runs what the destroyed views left queued (the single-badge widget's Compose), so the next test's Compose runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
