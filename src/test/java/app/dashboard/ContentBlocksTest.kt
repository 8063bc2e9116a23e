package app.dashboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mitanix.feature_dashboard.ui.view.ContentBlockDetailFragment
import com.mitanix.feature_dashboard.ui.view.ContentBlockListFragment
import com.mitanix.swp.R
import org.robolectric.Robolectric
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.dashboard2.ContentBlock
import app.model.NavigationItem
import app.model.ScreenTab
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import navigator.DashboardNavigator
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
 * J5: on its screen, a category's content blocks are listed for one tab (the category matched trimmed, blocks of
 * other tabs left out); a tapped block opens its screen, which fetches the block by id with its
 * photos and attachments, renders its body and shows a contact card for each link it has.
 */
@RunWith(RobolectricTestRunner::class)
class ContentBlocksTest {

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
    fun listACategoryAndOpenABlock() {
        startApp()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val opened = mutableListOf<Pair<ScreenTab, Any>>()
        loadKoinModules(module {
            single<DashboardNavigator> {
                object : DashboardNavigator by app.navigation.AppNavigator() {
                    override fun openContentBlock(dashboardType: ScreenTab, contentBlock: NavigationItem) {
                        opened += dashboardType to contentBlock.item
                    }
                }
            }
        })

        // The category's screen lists its blocks under its name; a tap opens the block.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val listScreen = ContentBlockListFragment()
        listScreen.arguments = bundleOf("dashboardType" to ScreenTab.MAINBOARD, "category" to "Services")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, listScreen).commitNow()
        val rows = listScreen.binding.root.findViewById<RecyclerView>(R.id.recyclerView)
        await { rows.adapter?.itemCount == 3 }
        assertTrue(backend.requests.contains("GET content-blocks"))
        assertEquals("Services", listScreen.binding.root.findViewById<CollapsingToolbarLayout>(R.id.ctbLayout).title)
        @Suppress("UNCHECKED_CAST")
        val blocks = listScreen.viewModel.listLiveData.liveData.value as List<ContentBlock>
        assertEquals(listOf(11L, 12L), blocks.map { it.id })
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(ScreenTab.MAINBOARD to blocks[0]), opened)

        // The block's screen: its texts, photo, contact cards and attachments.
        val screen = ContentBlockDetailFragment()
        screen.arguments = bundleOf("dashboardType" to ScreenTab.MAINBOARD, "contentBlockId" to 11L)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        await { screen.binding.tvDescription.text.isNotBlank() }
        assertTrue(backend.requests.contains("GET content-blocks/11"))
        assertEquals("Bike room", screen.binding.tvSubtitle.text.toString())
        assertEquals("Level -1, badge access.", screen.binding.tvDescription.text.toString().trim())
        assertEquals("+420 555 010 011", screen.viewModel.contentBlock2.value!!.phoneNumber)
        assertEquals(listOf("https://img.example/501.jpg"), screen.viewModel.images.value!!.map { it.url })
        assertEquals(1, screen.binding.recyclerView.adapter!!.itemCount)
        // Cards for email, phone and website; the block has no facebook link.
        assertEquals(
            listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(screen.binding.actionFirst, screen.binding.actionSecond, screen.binding.actionThird, screen.binding.actionFourth)
                .map { it.root.visibility }
        )
    }
}
