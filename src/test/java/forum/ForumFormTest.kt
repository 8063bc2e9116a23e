package forum

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.auth.SignInTest.Companion.startApp
import app.forum.ForumListItem
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_forum.ui.view.CreateEditForumItemFragment
import com.mitanix.swp.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stream.StreamListLoader
import stubs.backend.StubBackend

/**
 * J15: the forum's form (destination 33) opened from the app's navigation graph: a new post typed
 * and published reaches the backend and the post list; an existing post opens filled in and its
 * edit is saved.
 */
@RunWith(RobolectricTestRunner::class)
class ForumFormTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        startApp()
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // A signed-in user: the app starts at the dashboard.
        val state = GlobalContext.get().get<AppStateRepository>()
        state.markFinished()
        state.updateState(state.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1")))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = backend.close()

    /** Opens the form as the navigator does, with [arguments]; returns the activity and the form. */
    private fun openForm(arguments: Bundle): Pair<org.robolectric.android.controller.ActivityController<AppActivity>, CreateEditForumItemFragment> {
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate(33, arguments)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(33, activity.navController.currentDestination?.id)
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.any { f -> f is CreateEditForumItemFragment } }
        return controller to host.childFragmentManager.fragments.filterIsInstance<CreateEditForumItemFragment>().single()
    }

    @Suppress("UNCHECKED_CAST")
    private fun posts() = backend.get("forum_posts") as List<Map<String, Any?>>

    @Test
    fun aNewPostIsPublishedFromTheForm() {
        val (controller, form) = openForm(bundleOf("forumItemId" to 0L))
        // Creating: the type can be chosen, the button waits for a change.
        assertEquals(android.view.View.VISIBLE, form.binding.contentLayout.visibility)
        assertFalse(form.binding.saveButton.isEnabled)

        form.binding.titleInput.setText("Book swap")
        form.binding.descriptionInput.setText("Bring a book, take a book.")
        await { form.binding.saveButton.isEnabled }
        form.binding.saveButton.performClick()

        await { posts().size == 3 }
        val post = posts().single { it["name"] == "Book swap" }
        assertEquals("Bring a book, take a book.", post["content"])
        // The post list reloads with the new post in it.
        val list = GlobalContext.get().get<StreamListLoader>(named("POST"))
        @Suppress("UNCHECKED_CAST")
        await { (list.liveData.value as List<ForumListItem>?)?.any { it.forumItem.title == "Book swap" } == true }
        controller.pause().stop().destroy()
    }

    @Test
    fun anExistingPostOpensFilledInAndItsEditIsSaved() {
        val (controller, form) = openForm(bundleOf("forumItemId" to 11L, "forumItemType" to "POST"))
        await { form.binding.titleInput.text.toString() == "Lost keys on the 3rd floor" }
        assertEquals(android.view.View.GONE, form.binding.contentLayout.visibility)

        form.binding.descriptionInput.setText("The keys are at the reception.")
        await { form.viewModel.descriptionText.value == "The keys are at the reception." }
        form.binding.saveButton.performClick()

        await { posts().single { it["id"] == 11.0 }["content"] == "The keys are at the reception." }
        assertEquals("Lost keys on the 3rd floor", posts().single { it["content"] == "The keys are at the reception." }["name"])
        controller.pause().stop().destroy()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
