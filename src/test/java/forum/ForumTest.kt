package forum

import android.os.Looper
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.feature_forum.ui.view.ForumListFragment
import com.mitanix.feature_forum.ui.view.ForumListsFragment
import org.junit.Assert.assertTrue
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.App
import app.dialog.ItemClickEvent
import app.forum.ForumItem
import app.forum.ForumItemType
import app.forum.ForumListItem
import app.forum.ForumScreen
import app.forum2.CreateCommentAction
import app.model.CustomLink
import app.model.NavigationItem
import app.navigation.ForumNavigator
import app.util.ToastUtil
import com.mitanix.component_forum.domain.entity.ForumComment
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel
import com.mitanix.swp.R
import forum.comment.paging.ForumCommentPager
import forum.comment.paging.ForumItemSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * J15: the forum's lists (news, posts, market, offers, all) through their view models, opening an
 * item with its comments, a new post made and then edited on the form's view model, and a new
 * comment, through Koin against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class ForumTest {

    private lateinit var backend: StubBackend
    private val navigator = RecordingForumNavigator()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    private var backendClosed = false

    @After
    fun tearDown() {
        if (!backendClosed) backend.close()
    }

    @Test
    fun listsItemCommentsAndANewEditedPost() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()

        val lists = listOf(ForumScreen.NEWS, ForumScreen.POST, ForumScreen.MARKET, ForumScreen.SPECIAL_OFFER, ForumScreen.FORUM_ALL)
            .associateWith { type -> listViewModel(type).also { it.listLiveData.fetch() } }
        val titles = lists.mapValues { (_, list) ->
            await { items(list) != null }
            items(list)!!.map { it.forumItem.title }
        }
        assertEquals(listOf("Garage cleaning on Saturday"), titles[ForumScreen.NEWS])
        assertEquals(listOf("Running club", "Lost keys on the 3rd floor"), titles[ForumScreen.POST])
        assertEquals(listOf("Office chair for sale"), titles[ForumScreen.MARKET])
        assertEquals(listOf("10% off at the ground floor cafe"), titles[ForumScreen.SPECIAL_OFFER])
        assertEquals(5, titles[ForumScreen.FORUM_ALL]!!.size)

        // Opening an item: the list hands it to the navigator, the detail's source shows it at once
        // from the loaded list, then fetches it by id.
        val posts = lists.getValue(ForumScreen.POST)
        val keysItem = items(posts)!!.single { it.itemId == 11L }
        posts.onItemClicked(ItemClickEvent(keysItem))
        assertSame(keysItem, navigator.opened.single().item)
        val item = koin.get<ForumItemSource> { parametersOf(ForumItemType.POST, 11L) }
        assertEquals("Lost keys on the 3rd floor", (item.liveData.value as ForumItem).title)
        item.fetch()
        await { backend.requests.contains("GET forum_posts/11") && item.loadingState.value == false }
        assertEquals(2, (item.liveData.value as ForumItem).commentsTotal)

        val comments = koin.get<ForumCommentPager> { parametersOf(ForumItemType.POST, 11L) }
        comments.fetch()
        @Suppress("UNCHECKED_CAST")
        fun loadedComments() = comments.liveData.value as List<ForumComment>?
        await { loadedComments() != null }
        // Newest first.
        assertEquals(listOf(112L, 111L), loadedComments()!!.map { it.id })

        var commented: CreateCommentAction.CreateCommentResult? = null
        koin.get<CreateCommentAction>().execute(CreateCommentAction.Input(ForumItemType.POST, 11L, "Thank you!")) { commented = it }
        await { commented != null }
        assertEquals("Thank you!", (commented as CreateCommentAction.CreateCommentResult.Success).comment.content)
        comments.retry()
        await { loadedComments()?.size == 3 }
        assertEquals("Thank you!", loadedComments()!!.first().content)

        // A new post: the form saves it, goes back, and the post list reloads with it on top.
        val create = formViewModel(0L to null)
        create.titleText.value = "Book swap"
        create.descriptionText.value = "Bring a book, take a book."
        create.save()
        await { navigator.backs == 1 && items(posts)?.size == 3 }
        val swap = items(posts)!!.first()
        assertEquals("Book swap", swap.forumItem.title)

        val edit = formViewModel(swap.itemId to ForumItemType.POST)
        edit.titleText.value = "Book swap"
        edit.descriptionText.value = "Fridays in the lobby."
        edit.save()
        await { navigator.backs == 2 && items(posts)?.first()?.forumItem?.text == "Fridays in the lobby." }
        assertEquals(3, items(posts)!!.size)
    }

    @Test
    fun theForumScreenListsTheItemsAndOneOpens() {
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<ForumNavigator> { navigator } })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As the navigation graph opens it, with its arguments' defaults.
        val screen = ForumListsFragment().apply { arguments = bundleOf("forumItemCreated" to false) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // A tab a list, everything first; the first page lists every item, a row each.
        awaitDrawn { screen.binding.tabLayout.tabCount == 5 }
        assertEquals(listOf("All", "News", "Post", "Market", "Special offer"), (0 until 5).map { screen.binding.tabLayout.getTabAt(it)!!.text.toString() })
        awaitDrawn { screen.childFragmentManager.fragments.any { it is ForumListFragment && it.view != null } }
        val page = screen.childFragmentManager.fragments.filterIsInstance<ForumListFragment>().first()
        assertEquals(ForumScreen.FORUM_ALL, page.viewModel.forumListType)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.txtTitle) != null }
        awaitDrawn { rows().isNotEmpty() }
        assertTrue(rows().any { it.findViewById<TextView>(R.id.txtTitle).text == "Running club" })

        // A row tapped goes to the navigator with its item, labelled with its list.
        rows().first { it.findViewById<TextView>(R.id.txtTitle).text == "Running club" }.performClick()
        val opened = navigator.opened.single()
        assertEquals("Running club", (opened.item as ForumListItem).forumItem.title)
        assertEquals("FORUM_ALL", opened.label)
    }

    @Test
    fun anItemsDetailShowsItsTextAndComments() {
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<ForumNavigator> { navigator } })
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As the forumDetail link hands it over: the id and the type in the arguments.
        val detail = GlobalContext.get().get<ForumDetailViewModel> {
            parametersOf(bundleOf("forumItemId" to 11L, "forumItemType" to "POST"))
        }
        detail.forumItem.observe(owner) {}
        detail.contentText.observe(owner) {}
        detail.commentItems.observe(owner) {}
        detail.onStart(owner)
        detail.onResume(owner)
        await { backend.requests.contains("GET forum_posts/11") && detail.forumItem.value?.commentsTotal == 2 }
        assertEquals("Lost keys on the 3rd floor", detail.forumItem.value!!.title)
        assertEquals("A set of keys with a blue tag was found near the kitchen on the 3rd floor.", detail.contentText.value.toString())
        // Newest first, both from one day, so one date divider closes them.
        await { detail.commentItems.value?.isNotEmpty() == true }
        assertEquals(listOf(112L, 111L, null), detail.commentItems.value!!.map { it.comment?.id })
        owner.finish()
    }

    @Test
    fun aPostNeedsATitleBeforeAnythingIsSent() {
        ApplicationProvider.getApplicationContext<App>()
        val form = formViewModel(0L to null)
        form.titleText.value = "  "
        form.descriptionText.value = "No title here."
        form.save()
        await { form.titleError.value != null }
        assertEquals(R.string.forum_title_required, form.titleError.value)
        assertNull(form.descriptionError.value)
        assertFalse(backend.requests.any { it.startsWith("POST forum_") })
        assertEquals(0, navigator.backs)
    }

    @Test
    fun withoutAConnectionTheFormStaysAndSaysSo() {
        ApplicationProvider.getApplicationContext<App>()
        val form = formViewModel(0L to null)
        backend.close()
        backendClosed = true
        val toasts = mutableListOf<Any?>()
        val toastObserver = Observer<Any?> { toasts += (it as Pair<*, *>?)?.first }
        ToastUtil.INSTANCE.toastQueue.observeForever(toastObserver)
        // The queue hands a new observer the last toast of an earlier test.
        toasts.clear()
        form.titleText.value = "Book swap"
        form.descriptionText.value = "Bring a book, take a book."
        form.save()
        await { toasts.isNotEmpty() }
        ToastUtil.INSTANCE.toastQueue.removeObserver(toastObserver)
        assertEquals(listOf("No connection. Check your internet connection and try again."), toasts)
        assertEquals(0, navigator.backs)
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

    private fun listViewModel(type: ForumScreen) = GlobalContext.get().let { koin ->
        ForumListViewModel(type, false, koin.get(named(type.name)), navigator, koin.get())
    }

    private fun formViewModel(arguments: Pair<Long?, ForumItemType?>) = GlobalContext.get().let { koin ->
        CreateEditForumItemViewModel(arguments, navigator, koin.get(), koin.get())
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(list: ForumListViewModel) = list.listLiveData.liveData.value as List<ForumListItem>?

    /** As await, with the clock moving a frame a turn, so the screens draw (pagers start on the first draw). */
    private fun awaitDrawn(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The shell's navigator stands in here: it records where the forum screens lead. */
    private class RecordingForumNavigator : ForumNavigator {
        val opened = mutableListOf<NavigationItem>()
        var backs = 0
        override fun openForumItem(forumItemType: ForumItemType, forumItemId: Long) = Unit
        override fun openForumListItem(forumListItem: NavigationItem) { opened += forumListItem }
        override fun openForumList(forumListType: ForumScreen?) = Unit
        override fun openProfile(profileJson: String) = Unit
        override fun openScreen902() = Unit
        override fun openScreen903() = Unit
        override fun navigateBack() = Unit
        override fun closeEditor() { backs++ }
        override fun close() = Unit
        override fun openLink(link: CustomLink) = Unit
        override fun onLinkOpened(link: CustomLink) = Unit
    }
}
