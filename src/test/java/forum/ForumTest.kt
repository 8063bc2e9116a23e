package forum

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import app.forum.ForumItem
import app.forum.ForumItemType
import app.forum.ForumListItem
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.mitanix.component_forum.data.json.request.CreateForumCommentRequestJson
import com.mitanix.component_forum.data.json.request.CreateForumItemRequestJson
import com.mitanix.component_forum.data.json.request.EditForumPostRequestJson
import com.mitanix.component_forum.domain.entity.ForumComment
import forum.api.ForumCommentApi
import forum.api.PostApi
import forum.comment.paging.ForumCommentPager
import forum.comment.paging.ForumItemSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stream.StreamListLoader
import stubs.backend.StubBackend

/**
 * J15: the forum's lists (news, posts, market, offers, all), one item with its comments, a new post
 * that is then edited, and a new comment, through Koin against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class ForumTest {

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
    fun listsItemCommentsAndANewEditedPost() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()

        val titles = listOf("NEWS", "POST", "MARKET", "SPECIAL_OFFER", "FORUM_ALL").associateWith { name ->
            val loader = koin.get<StreamListLoader>(named(name))
            loader.fetch()
            await { items(loader) != null }
            items(loader)!!.map { it.forumItem.title }
        }
        assertEquals(listOf("Garage cleaning on Saturday"), titles["NEWS"])
        assertEquals(listOf("Running club", "Lost keys on the 3rd floor"), titles["POST"])
        assertEquals(listOf("Office chair for sale"), titles["MARKET"])
        assertEquals(listOf("10% off at the ground floor cafe"), titles["SPECIAL_OFFER"])
        assertEquals(5, titles["FORUM_ALL"]!!.size)

        val item = koin.get<ForumItemSource> { parametersOf(ForumItemType.POST, 11L) }
        // Shown at once from the loaded list (as the detail screen observes it), then fetched by id.
        assertEquals("Lost keys on the 3rd floor", (item.liveData.value as ForumItem).title)
        item.fetch()
        await { backend.requests.contains("GET forum_posts/11") && item.loadingState.value == false }
        val keys = item.liveData.value as ForumItem
        assertEquals("Lost keys on the 3rd floor", keys.title)
        assertEquals(2, keys.commentsTotal)

        val comments = koin.get<ForumCommentPager> { parametersOf(ForumItemType.POST, 11L) }
        comments.fetch()
        @Suppress("UNCHECKED_CAST")
        fun loadedComments() = comments.liveData.value as List<ForumComment>?
        await { loadedComments() != null }
        // Newest first.
        assertEquals(listOf(112L, 111L), loadedComments()!!.map { it.id })

        koin.get<ForumCommentApi>().createForumComment("forum_posts", 11L, CreateForumCommentRequestJson(ForumCommentJson(content = "Thank you!"))).execute()
        comments.retry()
        await { loadedComments()?.size == 3 }
        assertEquals("Thank you!", loadedComments()!!.first().content)

        val posts = koin.get<PostApi>()
        val created = posts.createForumPost(CreateForumItemRequestJson(forum_post = PostJson(id = 0, name = "Book swap", content = "Bring a book, take a book."))).execute().body()!!.forum_post
        posts.editForumPost(created.id, EditForumPostRequestJson(PostJson(id = created.id, name = "Book swap", content = "Fridays in the lobby."))).execute()
        val postList = koin.get<StreamListLoader>(named("POST"))
        postList.retry()
        await { items(postList)?.size == 3 }
        val swap = items(postList)!!.first()
        assertEquals("Book swap", swap.forumItem.title)
        assertEquals("Fridays in the lobby.", swap.forumItem.text)
    }

    @Test
    fun specialOffersTakeNoComments() {
        ApplicationProvider.getApplicationContext<App>()
        val comments = GlobalContext.get().get<ForumCommentPager> { parametersOf(ForumItemType.SPECIAL_OFFER, 41L) }
        comments.fetch()
        await { comments.loadingState.value == false }
        // Only markets, posts and news carry comments: an offer asks the backend nothing.
        assertFalse(backend.requests.any { it.endsWith("/comments") })
        assertNull(comments.liveData.value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(loader: StreamListLoader) = loader.liveData.value as List<ForumListItem>?

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
