package report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import com.mitanix.baseapp.domain.entity.Site
import app.shell.AppRun
import com.google.android.material.textfield.TextInputLayout
import com.mitanix.feature_report.ui.view.CreateReportFragment
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * From the app's start: an empty report shows its messages; two reports with
 * a building, a location and a photo from the gallery are sent, each closed on its success screen.
 */
@RunWith(RobolectricTestRunner::class)
class CreateReportTest {

    @Test
    fun twoReportsWithPlaceAndPhotoAreSentAndAnEmptyOneShowsItsMessages() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.await("the user") { GlobalContext.get().get<SignedInUserStore>().user.value != null }
        // The user's building, as the home header's site picker stores it (the header waits on the
        // dashboard's fixes; a sign-in through a company's domain stores it too).
        GlobalContext.get().get<SiteRepository>().setDefaultSite(Site("site-1", isDefault = true))
        app.menu("Report an issue")
        app.awaitDestination(21)
        app.await("the building and its location") { "Main Tower" in app.texts() && "Garage" in app.texts() }

        // Sent with no building, then with no description: each refusal says why, and nothing is sent.
        val description = app.view(R.id.descriptionLayout) as TextInputLayout
        description.editText!!.setText(" ")
        app.tap("Send report")
        app.await("the building's message") { runCatching { app.textView("Please choose a building.") }.isSuccess }
        choose(app, "Main Tower", "Garage")
        app.tap("Send report")
        app.await("the description's message") { description.error?.toString() == "Please describe the issue." }
        assertEquals(emptyList<String>(), app.backend.requests.filter { it.contains("service-tickets") })

        report(app, "The garage door is stuck", description)
        // Success's Done goes home, where the menu sheet opens the form again.
        app.menu("Report an issue")
        app.awaitDestination(21)
        app.await("the building") { "Main Tower" in app.texts() }
        choose(app, "Main Tower", "Garage")
        report(app, "A light is out", app.view(R.id.descriptionLayout) as TextInputLayout)

        @Suppress("UNCHECKED_CAST")
        val tickets = app.backend.get("service-tickets") as List<Map<String, Any?>>
        assertEquals(listOf("The garage door is stuck", "A light is out"), tickets.map { it["description"] })
        tickets.forEach { ticket ->
            assertEquals("new", ticket["status"])
            assertEquals(1, (ticket["files"] as List<*>).size)
            assertEquals("garage-1", ((ticket["audiences"] as List<*>).single() as Map<*, *>)["location_id"])
        }
    }

    @Test
    fun aPhotoFromTheCameraJoinsTheReport() = AppRun().use { app ->
        // As on a device (the app targets Android 7 or later), a file Uri handed to another app throws.
        StrictMode::class.java.getMethod("enableDeathOnFileUriExposure").invoke(null)
        try {
            app.awaitDestination(2131362489)
            app.await("the user") { GlobalContext.get().get<SignedInUserStore>().user.value != null }
            app.menu("Report an issue")
            app.awaitDestination(21)
            app.tap("Add a photo")
            app.tap("Take a photo")
            val activity = shadowOf(app.activity)
            val camera = activity.nextStartedActivityForResult.intent
            // The camera has written the photo into the Uri it was given.
            val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            activity.receiveResult(camera, Activity.RESULT_OK, null)
            app.idle()
            assertEquals(listOf(photo.toString()), (app.screen as CreateReportFragment).viewModel.sites.value!!.map { it.uri })
        } finally {
            StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
        }
    }

    /** Checks the chips (a chip takes the tap without a click listener of its own). */
    private fun choose(app: AppRun, vararg chips: String) = chips.forEach {
        app.textView(it).performClick()
        app.idle()
    }

    /** Describes the issue, adds a photo from the gallery, sends, and closes the success screen. */
    private fun report(app: AppRun, text: String, description: TextInputLayout) {
        description.editText!!.setText(text)
        app.tap("Add a photo")
        app.tap("Choose from gallery")
        val photo = File.createTempFile("issue", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val activity = shadowOf(app.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.idle()
        app.tap("Send report")

        // The photo goes up first, once the (test) work manager sees its network.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val work = WorkManager.getInstance(context)
        app.await("the photo's upload") { work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().isNotEmpty() }
        work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach {
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id)
        }
        app.awaitDestination(22)
        app.tap("Done")
        app.awaitDestination(2131362489)
    }
}
