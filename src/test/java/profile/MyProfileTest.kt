/*
 * Robolectric tests of the signed-in user's own profile. Two tests run the whole app through
 * AppRun. The other two build their setup by hand with setUp, and must call it first, since
 * backend is lateinit and their checks read it. setUp points the app at a StubBackend through the
 * backend.url property and gives WorkManager a single-thread executor. It then marks the user
 * verified with a token and waits for the user to load. tearDown closes the backend only if setUp
 * assigned it, so the AppRun tests, which never do, don't fail with an uninitialized property.
 */
package profile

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
import app.auth.SignInTest
import app.profile.usecase.NotificationPermissionsUseCase
import app.shell.AppRun
import android.widget.EditText
import com.mitanix.feature_dashboard.ui.view.ProfileMainboardFragment
import com.mitanix.swp.R
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import com.mitanix.feature_profile.ui.view.EditMyProfileFragment
import com.mitanix.feature_profile.ui.view.NotificationConfigFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mitanix.feature_profile.ui.view.MyProfileFragment
import com.mitanix.feature_profile.ui.view.SpecialOfferPermissionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import java.io.File
import java.util.concurrent.Executors

/**
 * The signed-in user opens my profile from the profile tab and saves its edit tab; the notification settings
 * are changed on their screen (which nothing in the app opens yet, so it is added to an activity); the special
 * offer permission that follows a first sign-in is saved; a new photo is uploaded. (Another user's profile opens
 * from a forum post's author: ForumTest.)
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    /**
     * Assigned only by setUp; the AppRun tests read app.backend instead.
     */
    private lateinit var backend: StubBackend

    private fun setUp() {
        backend = StubBackend()
        // Set before the application is fetched, so the backend url is in place whenever the app
        // reads it.
        System.setProperty("backend.url", backend.url())
        val app = ApplicationProvider.getApplicationContext<App>()
        // The test WorkManager lets a test release queued work by hand through its driver. Its one
        // executor thread runs that work.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        // Copying the current state keeps its other fields and changes only the status and token.
        // The app then behaves as signed in without going through sign-in.
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        // Later steps read the loaded user, so its name must be present before setUp returns.
        awaitMain { user.userName != null }
    }

    @After
    fun tearDown() {
        if (::backend.isInitialized) backend.close()
    }

    @Test
    fun myProfileOpensFromTheProfileTabIsEditedAndLeftWithBack() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tap(R.id.bottom_navigation_profile)
        app.awaitDestination(2131362494)
        app.await("the profile widget") { "Anna Lee" in app.texts() }
        app.tap(R.id.layoutMyProfile)
        app.awaitDestination(24)
        // Go by the checks, not the field names: phoneInput holds the first name, birthdayInput
        // the surname, and countryInput the building, whose adapter must hold exactly one entry.
        app.await("the edit tab") { edit(app)?.binding?.phoneInput?.text?.toString() == "Anna" }
        val edit = edit(app)!!
        // The user's company (its detail) offers its buildings as the home location.
        app.await("the company's buildings") { edit.binding.countryInput.adapter?.takeIf { it.count == 1 }?.getItem(0) == "Building B" }

        // A blank first name is refused, and the app says why.
        edit.binding.phoneInput.setText(" ")
        edit.binding.saveButton.performClick()
        // The message is searched for across the whole window's decor view, not just the
        // fragment's views. The unchanged name in the backend's user shows nothing was sent.
        app.await("the message") { allTexts(app.activity.window.decorView).any { it.contains("Please enter your first name.") } }
        assertEquals("Anna", user(app)["name"])

        edit.binding.phoneInput.setText("Anna")
        edit.binding.birthdayInput.setText("Le")
        edit.binding.saveButton.performClick()
        // The save is seen in the backend's stored user. The tab later shows the full name
        // starting with the first name.
        app.await("saved") { user(app)["surname"] == "Le" }
        app.back()
        app.awaitDestination(2131362494)
        // The tab shows its user and its pages again, and they open again.
        app.await("the tab's pages again") {
            val pager = (app.screen as ProfileMainboardFragment).pager
            // A pager with no adapter, or a first child with no views, gives false or 0 and keeps
            // the wait going.
            pager?.adapter != null && ((pager.getChildAt(0) as? android.view.ViewGroup)?.childCount ?: 0) > 0
        }
        app.await("the user again") { app.texts().any { it.startsWith("Anna Le") } }
        app.tap(R.id.layoutMyProfile)
        app.awaitDestination(24)
        // The photo opens the sheet that chooses a new one.
        app.tap(R.id.coverImage)
        app.view(R.id.tvChooseFromGallery)
        // The sheet is dismissed and the main looper run before back, so back leaves the screen
        // and not the sheet.
        ShadowDialog.getLatestDialog().dismiss()
        app.idle()
        app.back()
        app.awaitDestination(2131362494)
        // The entry is scrolled into view before it is tapped.
        app.scrollTo("My reservations")
        app.tap("My reservations")
        app.awaitDestination(50)
    }

    /**
     * Collects, depth first, the text of every TextView under v whose isShown is true, which skips
     * views hidden themselves or through an ancestor. A view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun allTexts(v: android.view.View): List<String> = (if (v is android.widget.TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allTexts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The edit form is a child fragment of the profile screen. Only one with a view counts. Null
     * is returned until it exists, so the safe calls in the awaits give false meanwhile.
     */
    private fun edit(app: AppRun) = (app.screen as MyProfileFragment).childFragmentManager.fragments
        .firstOrNull { it is EditMyProfileFragment && it.view != null } as EditMyProfileFragment?

    @Suppress("UNCHECKED_CAST")
    private fun user(app: AppRun) = (app.backend.get("users/me") as Map<String, Any?>)["user"] as Map<*, *>

    @Test
    fun notificationSettingsAreSaved() {
        setUp()
        // The notification settings screen: one switch a permission, a toggle saved at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = NotificationConfigFragment()
        // commitNow adds the fragment at once, so its binding can be read right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        awaitMain { settings.binding.contentLayout.childCount == 2 }
        val switches = (0 until 2).map { settings.binding.contentLayout.getChildAt(it) as SwitchMaterial }
        assertEquals(listOf("News", "Events"), switches.map { it.text.toString() })
        assertEquals(listOf(true, false), switches.map { it.isChecked })
        // No save button is pressed; the toggle alone must reach the backend, where the events
        // setting is awaited until it is enabled.
        switches[1].isChecked = true
        awaitMain { notification(backend, "user-1", "notification-events")["enabled"] == true }
    }

    @Test
    fun theSpecialOfferPermissionIsAskedAfterTheFirstSignInAndSaved() = AppRun(signedIn = false).use { app ->
        SignInTest.toSignIn(app)
        val email = "anna.berg@northwind.example"
        SignInTest.signInWith(app, email, "Continue")
        app.awaitDestination(10)
        // The code comes from the backend's stored challenge for that email.
        @Suppress("UNCHECKED_CAST")
        val code = ((app.backend.get("auth/challenges") as Map<String, Any?>)[email] as Map<String, Any?>)["code"] as String
        (app.view(R.id.codeInput) as EditText).setText(code)
        app.tap(R.id.submitButton)
        // The permission screen follows the sign-in: the switch turned off and saved, the screen is left.
        app.awaitDestination(56)
        val offers = app.screen as SpecialOfferPermissionFragment
        // The switch and the save act on the permissions, so they must be loaded first.
        app.await("the permissions") { GlobalContext.get().get<NotificationPermissionsUseCase>().liveData.value?.isNotEmpty() == true }
        offers.binding.permissionSwitch.isChecked = true
        // CompoundButton reports only real changes. Turning the switch on first makes turning it
        // off a change whatever its starting state, so false is what gets saved.
        offers.binding.permissionSwitch.isChecked = false
        offers.binding.actionButton.performClick()
        app.awaitDestination(2131362489)
        // The new user's news setting is stored off once the button has led home.
        assertEquals(false, notification(app.backend, "user-501", "notification-news")["enabled"])
    }

    @Test
    fun newPhotoIsShownAndUploadedForTheUser() {
        setUp()
        val profile = GlobalContext.get().get<MyProfileViewModel>()
        assertEquals(true, profile.isReady())
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        profile.uploadPhoto(photo.toURI().toString())
        // The chosen photo shows at once, before any upload, under the file's own uri.
        assertEquals(photo.toURI().toString(), profile.getDisplayImage().value?.uri)

        val context = ApplicationProvider.getApplicationContext<App>()
        val workManager = WorkManager.getInstance(context)
        awaitMain { workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().isNotEmpty() }
        val upload = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        // The upload waits on constraints. Marking them all met for its id lets the work run.
        // single() fails if more than one work is queued.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(upload.id)
        awaitMain { backend.get("files") is List<*> && (backend.get("files") as List<*>).isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val file = (backend.get("files") as List<Map<String, Any?>>).single()
        // The stored file is tied to the user through its target[User] field.
        assertEquals("1", file["target[User]"])
    }

    /**
     * single fails when the user has no setting with that uuid, or more than one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun notification(backend: StubBackend, user: String, uuid: String): Map<String, Any?> =
        ((backend.get("users/$user/notifications") as Map<String, Any?>)["notifications"] as List<Map<String, Any?>>)
            .single { it["uuid"] == uuid }
}
