package forum

import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mitanix.feature_profile.ui.view.ProfileFragment
import android.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.App
import app.forum.ForumItemType
import app.forum.ForumScreen
import app.model.CustomLink
import app.model.NavigationItem
import app.navigation.ForumNavigator
import app.dashboard.showWidget
import app.dashboard.tapIn
import app.shell.AppRun
import app.util.ToastUtil
import com.mitanix.feature_forum.ui.view.ForumDetailFragment
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import com.mitanix.swp.R
import forum.comment.paging.ForumCommentPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * From the app's start: the building's settings switch the forum, news and offers on, and the
 * home dashboard carries their widgets: the forum's header opens its lists, a post opens from the
 * forum widget and takes a comment, and its author's name opens their profile; an offer opens from the
 * offers widget and is used. Then the form's and the comments' rules.
 */
@RunWith(RobolectricTestRunner::class)
class ForumTest {

    private lateinit var backend: StubBackend
    private val navigator = RecordingForumNavigator()

    private var backendClosed = false

    @After
    fun tearDown() {
        if (::backend.isInitialized && !backendClosed) backend.close()
    }

    /** The stub backend alone, for the rule tests below (the job tests start the whole app). */
    private fun startBackend() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @Test
    fun aPostOpensFromTheForumWidgetAndTakesAComment() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The community widget's header opens the forum's lists, everything first.
        app.tapIn(app.showWidget(WidgetType.COMMUNITY), "Forum")
        app.awaitDestination(30)
        app.await("the forum's rows") { runCatching { app.textView("Running club") }.isSuccess }
        // A post opens from the dashboard's forum widget.
        app.back()
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.FORUM, "Running club"), "Running club")
        app.awaitDestination(32)
        app.await("the post") { "We run every Tuesday at 6 pm from the main entrance. Everyone is welcome." in app.texts() }
        // The post's comments have loaded (a comment sent before that finds no placeholder to replace).
        val detail = (app.screen as ForumDetailFragment).viewModel
        app.await("the comments") { detail.commentsState.value == false }

        // A comment typed and sent reaches the backend and the thread (a character deleted leaves Send on).
        val input = app.activity.findViewById<EditText>(R.id.textInputEditText)
        input.setText("Thank you!!")
        input.text.delete(input.text.length - 1, input.text.length)
        assertTrue("Send is off with text left", (app.screen as ForumDetailFragment).binding.card.isEnabled)
        app.tap("Send")
        // Its row shows progress until the backend's answer replaces it.
        app.await("the new comment") { detail.commentItems.value?.any { it.comment?.content == "Thank you!" && !it.showProgress } == true }
        assertTrue("Thank you!" in app.texts())
        @Suppress("UNCHECKED_CAST")
        assertEquals("Thank you!", (app.backend.get("forum_posts/12/comments") as List<Map<String, Any?>>).last()["content"])
        // A comment of only spaces is refused, and the user reads the backend's reason.
        app.activity.findViewById<TextView>(R.id.textInputEditText).text = "   "
        app.tap("Send")
        app.await("the refusal's reason") {
            app.activity.findViewById<TextView>(R.id.snackbar_text)?.text?.contains("The request is incomplete or invalid.") == true
        }

        // The author's name in the post opens their profile.
        val author = openAuthorsProfile(app)
        assertEquals("Tomas", author.binding.collapsingToolbar.title.toString())
        assertEquals(View.GONE, author.binding.bottomCard.visibility)
    }

    @Test
    fun aPostAuthorsPhoneIsOnTheirProfile() = AppRun(prepare = {
        // The post's author has a phone number.
        @Suppress("UNCHECKED_CAST")
        ((get("forum_posts") as List<Map<String, Any?>>).single { it["id"] == 12.0 }["author"] as MutableMap<String, Any?>)["phone"] = "+420 555 000 502"
    }).use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.FORUM, "Running club"), "Running club")
        app.awaitDestination(32)
        app.await("the post") { "We run every Tuesday at 6 pm from the main entrance. Everyone is welcome." in app.texts() }
        // The author's name opens their profile, with the card to call them.
        val author = openAuthorsProfile(app)
        assertEquals(View.VISIBLE, author.binding.bottomCard.visibility)
        assertEquals("+420 555 000 502", author.binding.phoneText.text.toString())
    }

    @Test
    fun anOfferIsUsed() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The offer opens from the dashboard's special offers widget.
        app.tapIn(app.showWidget(WidgetType.SPECIAL_OFFERS, "10% off at the ground floor cafe"), "10% off at the ground floor cafe")
        app.awaitDestination(32)
        app.await("the offer") { "Redeem" in app.texts() }
        // Its website opens as a full link.
        app.view(R.id.card_website).performClick()
        assertEquals("https://cafe.example", shadowOf(app.activity).nextStartedActivity.dataString)
        app.tap("Redeem")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the used offer's code") { "CAFE10" in app.texts() }
        @Suppress("UNCHECKED_CAST")
        assertEquals(true, (app.backend.get("offers") as List<Map<String, Any?>>).single { it["id"] == 41.0 }["is_used"])
        assertFalse("Redeem" in app.texts())
    }

    @Test
    fun aPostNeedsATitleBeforeAnythingIsSent() {
        startBackend()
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
        startBackend()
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
        startBackend()
        ApplicationProvider.getApplicationContext<App>()
        val comments = GlobalContext.get().get<ForumCommentPager> { parametersOf(ForumItemType.SPECIAL_OFFER, 41L) }
        comments.fetch()
        await { comments.loadingState.value == false }
        // Only markets, posts and news carry comments: an offer asks the backend nothing.
        assertFalse(backend.requests.any { it.endsWith("/comments") })
        assertNull(comments.liveData.value)
    }

    private fun formViewModel(arguments: Pair<Long?, ForumItemType?>) = GlobalContext.get().let { koin ->
        CreateEditForumItemViewModel(arguments, navigator, koin.get(), koin.get())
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

    /** Taps the author's name in the open post and waits for their profile (Tomas Kral) to be bound. */
    private fun openAuthorsProfile(app: AppRun): ProfileFragment {
        val body = app.view(R.id.bodyText) as TextView
        (body.text as Spanned).getSpans(0, body.text.length, ClickableSpan::class.java).first().onClick(body)
        app.idle()
        app.awaitDestination(23)
        val author = app.screen as ProfileFragment
        app.await("the author") { author.viewModel.user.value?.surname == "Kral" }
        author.binding.executePendingBindings()
        return author
    }
}
