package report

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.about.awaitMain
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_report.ui.view.CreateReportFragment
import com.mitanix.feature_report.ui.view.CreateReportSuccessFragment
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import com.mitanix.swp.R
import navigation.ReportNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.io.File
import java.util.concurrent.Executors

/** J24: a signed-in user reports a facility issue with a photo on the report screen; the ticket is sent and activated. */
@RunWith(RobolectricTestRunner::class)
class CreateReportTest {

    private lateinit var backend: StubBackend
    private val navigator = RecordingNavigator()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        // The signed-in user may fill in reports (the screen's submit button shows only then).
        @Suppress("UNCHECKED_CAST")
        val me = (backend.get("auth/users") as List<Map<String, Any?>>).first()["user"] as Map<String, Any?>
        (me["permissions"] as MutableMap<String, Any?>)["appReportsFill"] = true
        val app = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        // The shell's navigator is not in yet, so a recording one stands in for it.
        loadKoinModules(module { single<ReportNavigator> { navigator } })
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        awaitMain { user.userName != null }
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun reportWithPhotoIsSentActivatedAndClosed() {
        // The report screen: the description typed in, a photo added, the submit button tapped.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = CreateReportFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val report = screen.viewModel
        val photo = File.createTempFile("issue", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        report.onPhotoCaptured(photo.toURI().toString())
        report.title.value = "site-1"
        report.reference.value = "garage-1"
        screen.binding.descriptionInput.setText("The garage door is stuck")
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.executePendingBindings()
        assertEquals(View.VISIBLE, screen.binding.submitButton.visibility)
        assertEquals(true, screen.binding.submitButton.isEnabled)

        screen.binding.submitButton.performClick()
        // The test WorkManager holds the upload until its network constraint is reported met.
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        awaitMain { workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().isNotEmpty() }
        val upload = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        WorkManagerTestInitHelper.getTestDriver(ApplicationProvider.getApplicationContext())!!.setAllConstraintsMet(upload.id)
        awaitMain { navigator.calls.isNotEmpty() }
        assertEquals(listOf("success"), navigator.calls)

        @Suppress("UNCHECKED_CAST")
        val ticket = (backend.get("service-tickets") as List<Map<String, Any?>>).single()
        assertEquals("The garage door is stuck", ticket["description"])
        assertEquals("new", ticket["status"])
        assertEquals("user-1", (ticket["author"] as Map<*, *>)["id"])
        assertEquals(1, (ticket["files"] as List<*>).size)
        assertEquals("garage-1", ((ticket["audiences"] as List<*>).single() as Map<*, *>)["location_id"])

        // The success screen: its done button closes it.
        val success = CreateReportSuccessFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, success).commitNow()
        success.binding.executePendingBindings()
        success.binding.doneButton.performClick()
        assertEquals(listOf("success", "closeSuccess"), navigator.calls)
    }

    @Test
    fun blankDescriptionIsShownAndNothingIsSent() {
        val report = GlobalContext.get().get<CreateReportViewModel>()
        report.title.value = "site-1"
        report.reference.value = "garage-1"
        report.onDescriptionChanged("  ", 0, 0, 2)

        report.submit()
        awaitMain { report.resultState.value != null }
        assertEquals(R.string.report_description_empty, report.resultState.value)
        assertEquals(emptyList<String>(), backend.requests.filter { it.contains("service-tickets") })
    }

    private class RecordingNavigator : ReportNavigator {
        val calls = mutableListOf<String>()
        override fun closeCreateReport() { calls += "close" }
        override fun openGallery() { calls += "gallery" }
        override fun showReportSuccess() { calls += "success" }
        override fun closeReportSuccess() { calls += "closeSuccess" }
    }
}
