/*
 * Opens the content blocks widget's category from the home tab, then checks the list screen and a
 * block's detail screen. The list is checked both through its adapter and through the view model's
 * data, whose ids are the tab's blocks. The detail screen is checked through its binding and view
 * model once its fetch of the block by id has been sent.
 */
package app.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.ContentBlock
import app.shell.AppRun
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mitanix.feature_dashboard.ui.view.ContentBlockDetailFragment
import com.mitanix.feature_dashboard.ui.view.ContentBlockListFragment
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import widget.WidgetType

/**
 * From the home tab: the content blocks widget's category lists the category's blocks for the
 * tab (the category matched trimmed, blocks of other tabs left out); a tapped block opens its screen,
 * which fetches the block by id with its photos and attachments, renders its body and shows a
 * contact card for each link it has.
 */
@RunWith(RobolectricTestRunner::class)
class ContentBlocksTest {

    @Test
    fun listACategoryAndOpenABlock() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.CONTENT_BLOCK, "Services"), "Services")
        app.awaitDestination(71)
        val list = app.screen as ContentBlockListFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // childCount above zero means rows are laid out, so the later tap by text can find one.
        app.await("the blocks") { rows.adapter?.itemCount == 3 && rows.childCount > 0 }
        assertTrue(app.backend.requests.contains("GET content-blocks"))
        assertEquals("Services", list.requireView().findViewById<CollapsingToolbarLayout>(R.id.ctbLayout).title)
        // The view model's LiveData holds an untyped value, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(11L, 12L), (list.viewModel.listLiveData.liveData.value as List<ContentBlock>).map { it.id })
        app.tap("Bike room")
        app.awaitDestination(52)

        // The block's screen: its texts, photo, contact cards and attachments.
        val screen = app.screen as ContentBlockDetailFragment
        // The description fills in after the fetch, so a non-blank description marks the load as
        // done.
        app.await("the block") { screen.binding.tvDescription.text.isNotBlank() }
        assertTrue(app.backend.requests.contains("GET content-blocks/11"))
        assertEquals("Bike room", screen.binding.tvSubtitle.text.toString())
        // Trimmed because the rendered body can carry surrounding whitespace.
        assertEquals("Level -1, badge access.", screen.binding.tvDescription.text.toString().trim())
        assertEquals("+420 555 010 011", screen.viewModel.contentBlock2.value!!.phoneNumber)
        assertEquals(listOf("https://img.example/501.jpg"), screen.viewModel.images.value!!.map { it.url })
        // The block's list holds one attachment row.
        assertEquals(1, screen.binding.recyclerView.adapter!!.itemCount)
        // Cards for email, phone and website; the block has no facebook link.
        assertEquals(
            listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(screen.binding.actionFirst, screen.binding.actionSecond, screen.binding.actionThird, screen.binding.actionFourth)
                .map { it.root.visibility }
        )
    }
}
