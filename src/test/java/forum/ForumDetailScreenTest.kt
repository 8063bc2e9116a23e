package forum

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.auth.SignInTest.Companion.startApp
import app.repository.AppStateRepository
import com.mitanix.feature_forum.ui.view.ForumDetailFragment
import com.mitanix.swp.R
import com.mitanix.swp.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * J15: from the app's start, a post opens (destination 32, as a forum list row
 * leads there): the detail screen shows the post's text and comments and takes a new comment.
 */
@RunWith(RobolectricTestRunner::class)
class ForumDetailScreenTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        startApp()
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPostOpensFromTheForumListShowsItsCommentsAndTakesANewOne() {
        // Past the tutorial; the forum detail itself asks for no session.
        GlobalContext.get().get<AppStateRepository>().markFinished()
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.primaryNavigationFragment

        // Destination 32, as the forum list and the dashboard's forum widget open an item: its id and
        // type, and the list it was picked from.
        activity.navController.navigate(32, bundleOf("forumItemId" to 11L, "forumItemType" to "POST", "listName" to "FORUM_ALL", "listItemPosition" to 1))
        awaitDrawn { activity.navController.currentDestination?.id == 32 && (screen() as? ForumDetailFragment)?.view != null }
        val detail = screen() as ForumDetailFragment
        val thread = detail.binding.recyclerView
        fun comments() = (0 until thread.childCount).mapNotNull { thread.getChildAt(it).findViewById<TextView>(R.id.text_content)?.text?.toString() }
        said = { "the thread shows ${comments()}, the item counts ${detail.viewModel.forumItem.value?.commentsTotal}, the backend had ${backend.requests.filter { it.contains("forum") }}" }
        awaitDrawn { detail.binding.countText.text.isNotEmpty() && comments().size == 2 }
        assertEquals("Lost keys on the 3rd floor", detail.binding.countText.text.toString())
        assertEquals("A set of keys with a blue tag was found near the kitchen on the 3rd floor.", detail.binding.subtitleText.text.toString())
        assertEquals("Post", detail.binding.statusText.text.toString())
        assertEquals(setOf("I think they are mine, I will pick them up at the reception.", "They are at the reception now."), comments().toSet())

        // A comment typed and sent: the field empties, the backend stores it, and the thread shows it.
        // (The item's count is not asserted: the read mark's reply may post the old count over the new one.)
        detail.binding.inputText.setText("Thank you!")
        assertTrue(detail.binding.card.isEnabled)
        detail.binding.card.performClick()
        assertEquals("", detail.binding.inputText.text.toString())
        awaitDrawn { backend.requests.contains("POST forum_posts/11/comments") && comments().size == 3 }
        assertTrue(comments().contains("Thank you!"))
        controller.pause().stop().destroy()
    }

    /** Waits with the clock moving a frame a turn, so the screens draw and their lists lay out. */
    private var said: () -> String = { "" }

    private fun awaitDrawn(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; ${said()}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
