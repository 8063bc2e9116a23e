/*
 * Runs the forum's create/edit form inside the full app started by AppRun. The create test goes
 * from the community widget to the forum list and opens the form from its menu. It fills in the
 * form, answers a faked content-picker request with a file Uri, and saves. It then checks the
 * backend's forum_posts, runs the PhotoUploadWorker job by meeting its constraints, and watches
 * the POST list loader. The edit test navigates straight to the form with a post id and type,
 * waits until the post's own load has refilled the fields, changes the description and checks the
 * stored post. Both tests wait through the private polling await, which drains the main looper
 * between checks.
 */
package forum

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.forum.ForumListItem
import app.dashboard.showWidget
import app.dashboard.tapIn
import app.shell.AppRun
import com.mitanix.baseapp.data.worker.PhotoUploadWorker
import com.mitanix.feature_forum.ui.view.CreateEditForumItemFragment
import com.mitanix.swp.R
import forum.comment.paging.ForumItemSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stream.StreamListLoader
import widget.WidgetType
import java.io.File

/**
 * The forum's form (destination 33): opened from the forum's menu, a new post typed with a
 * picked photo and published reaches the backend and the post list, and its photo is uploaded to
 * it; an existing post opens filled in (as the detail's edit opens it) and its edit is saved.
 */
@RunWith(RobolectricTestRunner::class)
class ForumFormTest {

    /**
     * Polls until the shown screen is the form and its view exists, so callers can reach its
     * binding.
     */
    private fun AppRun.form(): CreateEditForumItemFragment {
        await("the form") { screen is CreateEditForumItemFragment && screen.view != null }
        return screen as CreateEditForumItemFragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun AppRun.posts() = backend.get("forum_posts") as List<Map<String, Any?>>

    @Test
    fun aNewPostIsPublishedFromTheForm() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The community widget's header (the forum widget's reads "Forum" too, and opens its own list).
        app.tapIn(app.showWidget(WidgetType.COMMUNITY), "Forum")
        app.awaitDestination(30)
        shadowOf(app.activity).clickMenuItem(R.id.addForum)
        app.awaitDestination(33)
        val form = app.form()
        val backend = app.backend
        // Creating: the type can be chosen, the button waits for a change.
        assertEquals(android.view.View.VISIBLE, form.binding.contentLayout.visibility)
        // A new post starts with the save button off, and the button turns on only after the form
        // changes.
        assertFalse(form.binding.saveButton.isEnabled)

        form.binding.titleInput.setText("Book swap")
        form.binding.descriptionInput.setText("Bring a book, take a book.")
        // A photo from the device's pictures: the sheet offers the camera or the pictures.
        form.requireView().findViewById<android.view.View>(R.id.btn_options).performClick()
        val sheet = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 in the sheet's list is the pictures entry. The next assertion confirms it
        // starts an ACTION_GET_CONTENT request.
        sheet.listView.performItemClick(null, 1, 1)
        val activity = shadowOf(app.activity)
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A small file written to the app's cache becomes the picked picture. Only its file Uri is
        // handed back to the activity.
        val photo = File(context.cacheDir, "books.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers the picker's answer to the activity as a successful result that carries the
        // file's Uri.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The adapter's count reaching 1 shows that the picked Uri became one photo row.
        await { form.binding.photosLayout.recyclerView.adapter?.itemCount == 1 }
        assertEquals(android.view.View.VISIBLE, form.binding.photosLayout.recyclerView.visibility)
        await { form.binding.saveButton.isEnabled }
        form.binding.saveButton.performClick()

        // Waits until the backend holds three posts, one of them the new post.
        await { app.posts().size == 3 }
        val post = app.posts().single { it["name"] == "Book swap" }
        assertEquals("Bring a book, take a book.", post["content"])
        // The photo goes up to the new post once the device is online.
        val workManager = WorkManager.getInstance(context)
        fun uploads() = workManager.getWorkInfosByTag(PhotoUploadWorker::class.java.name).get()
        await { uploads().isNotEmpty() }
        val upload = uploads().single()
        // The upload is queued with constraints. The test driver marks them met, so WorkManager
        // runs the job now.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(upload.id)
        // The stub keeps JSON numbers as doubles, so an id such as 5 reads "5.0". removeSuffix
        // turns that into the "5" stored as the file's Forum_Post target.
        @Suppress("UNCHECKED_CAST")
        await { (backend.get("files") as List<Map<String, Any?>>?)?.any { it["target[Forum_Post]"] == post["id"].toString().removeSuffix(".0") } == true }
        // The post list reloads with the new post in it.
        val list = GlobalContext.get().get<StreamListLoader>(named("POST"))
        @Suppress("UNCHECKED_CAST")
        await { (list.liveData.value as List<ForumListItem>?)?.any { it.forumItem.title == "Book swap" } == true }
    }

    @Test
    fun anExistingPostOpensFilledInAndItsEditIsSaved() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // Navigates by destination id with the post's id and type as arguments, skipping the forum
        // list screens.
        app.activity.navController.navigate(33, bundleOf("forumItemId" to 11L, "forumItemType" to "POST"))
        app.awaitDestination(33)
        val form = app.form()
        // The post's own load has answered: a loaded list's copy fills the form first, and the answer fills it
        // again, over anything typed before it.
        val post = form.viewModel.javaClass.getDeclaredField("itemDetailSource").apply { isAccessible = true }.get(form.viewModel) as ForumItemSource
        await { post.lastUpdated.value != null }
        await { form.binding.titleInput.text.toString() == "Lost keys on the 3rd floor" }
        // When an existing post is edited, the type section stays hidden.
        assertEquals(android.view.View.GONE, form.binding.contentLayout.visibility)

        form.binding.descriptionInput.setText("The keys are at the reception.")
        // Waits for the typed text to reach the view model before saving, so that the save sends
        // it.
        await { form.viewModel.descriptionText.value == "The keys are at the reception." }
        form.binding.saveButton.performClick()

        // Stored ids are doubles, hence 11.0. The next line checks that the title is kept
        // unchanged.
        await { app.posts().single { it["id"] == 11.0 }["content"] == "The keys are at the reception." }
        assertEquals("Lost keys on the 3rd floor", app.posts().single { it["content"] == "The keys are at the reception." }["name"])
    }

    /**
     * Polls for up to ten seconds, idling the main looper each round so posted work and LiveData
     * updates run.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
