package app.dashboard

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.FragmentNavigator
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.dashboard2.ContentBlock
import app.dashboard2.ContentBlockAttachment
import app.model.NavigationItem
import app.model.ScreenTab
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel
import navigator.DashboardNavigator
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
import stubs.backend.StubBackend

/**
 * J5: a category's content blocks are listed for one tab (the category matched trimmed, blocks of
 * other tabs left out); a tapped block opens its detail, which fetches the block by id with its
 * photos and attachments, renders its body and shows a contact card for each link it has.
 */
@RunWith(RobolectricTestRunner::class)
class ContentBlocksTest {

    private lateinit var backend: StubBackend
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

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
                object : DashboardNavigator {
                    override fun openContentBlock(dashboardType: ScreenTab, contentBlock: NavigationItem) {
                        opened += dashboardType to contentBlock.item
                    }
                }
            }
        })

        val list = koin.get<ContentBlockListViewModel> {
            parametersOf(bundleOf("dashboardType" to ScreenTab.MAINBOARD, "category" to "Services"))
        }
        assertEquals("Services", list.title)
        list.onResume(owner)
        await { list.listLiveData.liveData.value != null }
        assertTrue(backend.requests.contains("GET content-blocks"))
        @Suppress("UNCHECKED_CAST")
        val blocks = list.listLiveData.liveData.value as List<ContentBlock>
        assertEquals(listOf(11L, 12L), blocks.map { it.id })

        list.onItemClicked(item(blocks[0]))
        assertEquals(listOf(ScreenTab.MAINBOARD to blocks[0]), opened)

        val detail = koin.get<ContentBlockDetailViewModel> {
            parametersOf(bundleOf("dashboardType" to ScreenTab.MAINBOARD, "contentBlockId" to 11L))
        }
        listOf(detail.images, detail.descriptionData, detail.actionFirstVisible, detail.actionSecondVisible,
            detail.actionThirdVisible, detail.actionFourthVisible).forEach { it.observeForever {} }
        detail.onResume(owner)
        await { detail.contentBlock2.value != null }
        assertTrue(backend.requests.contains("GET content-blocks/11"))
        val block = detail.contentBlock2.value!!
        assertEquals("Bike room", block.title)
        assertEquals("+420 555 010 011", block.phoneNumber)
        assertEquals(listOf("https://img.example/501.jpg"), detail.images.value!!.map { (it as Image).url })
        assertEquals(listOf("rules.pdf"), block.attachments!!.map { (it as ContentBlockAttachment).fileName })
        assertEquals("Level -1, badge access.", detail.descriptionData.value.toString().trim())
        // Cards for email, phone and website; the block has no facebook link.
        assertEquals(
            listOf(true, false, true, true),
            listOf(detail.actionFirstVisible, detail.actionSecondVisible, detail.actionThirdVisible, detail.actionFourthVisible)
                .map { it.value }
        )
    }

    private fun item(block: ContentBlock) = object : NavigationItem {
        override fun getExtras(): FragmentNavigator.Extras? = null
        override fun getItem(): Any = block
        override fun getPosition(): Int = 0
        override fun getLabel(): String? = null
    }
}
