package profile

import android.os.Bundle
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
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import com.mitanix.feature_profile.ui.view.EditMyProfileFragment
import com.mitanix.feature_profile.ui.view.NotificationConfigFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mitanix.feature_profile.ui.view.MyProfileFragment
import com.mitanix.feature_profile.ui.view.ProfileFragment
import com.mitanix.feature_profile.ui.view.SpecialOfferPermissionFragment
import navigation.ProfileNavigator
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
import stubs.backend.StubBackend
import java.io.File
import java.util.concurrent.Executors

/**
 * J23: the signed-in user opens the profile screen and saves its edit tab, changes the notification
 * settings on their screen and, on their screens, the special offer permission, and opens another user's profile.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    private lateinit var backend: StubBackend
    private val navigator = RecordingNavigator()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        val app = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        // The shell's navigator is not in yet, so a recording one stands in for it.
        loadKoinModules(module { single<ProfileNavigator> { navigator } })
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
    fun notificationSettingsAreSaved() {
        // The notification settings screen: one switch a permission, a toggle saved at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = NotificationConfigFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        awaitMain { settings.binding.contentLayout.childCount == 2 }
        val switches = (0 until 2).map { settings.binding.contentLayout.getChildAt(it) as SwitchMaterial }
        assertEquals(listOf("News", "Events"), switches.map { it.text.toString() })
        assertEquals(listOf(true, false), switches.map { it.isChecked })
        switches[1].isChecked = true
        awaitMain { notification("notification-events")["enabled"] == true }
        val notifications = settings.viewModel

        // The special offer permission screen: the switch turned off and saved.
        val offers = SpecialOfferPermissionFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, offers).commitNow()
        awaitMain { notifications.config.value?.size == 2 }
        offers.binding.permissionSwitch.isChecked = true
        offers.binding.permissionSwitch.isChecked = false
        assertEquals(false, offers.viewModel.isChecked.value)
        offers.binding.actionButton.performClick()
        awaitMain { navigator.calls.isNotEmpty() }
        assertEquals(listOf("back"), navigator.calls)
        assertEquals(false, notification("notification-news")["enabled"])

        // Another user's profile screen, opened with the user's JSON.
        val other = ProfileFragment().apply {
            arguments = Bundle().apply { putString("profileJson", """{"id":7,"uuid":"user-7","email":"tom@example.com","name":"Tom","surname":"Brown","permissions":{}}""") }
        }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, other).commitNow()
        other.binding.executePendingBindings()
        assertEquals("Brown", other.viewModel.user.value?.surname)
        assertEquals("tom@example.com", other.binding.emailText.text.toString())
        assertEquals("Tom", other.binding.collapsingToolbar.title.toString())
        assertEquals(View.GONE, other.binding.bottomCard.visibility)
    }

    @Test
    fun myProfileShowsTheUserAndTheEditTabSaves() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val screen = MyProfileFragment()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        awaitMain { screen.childFragmentManager.fragments.any { it is EditMyProfileFragment && it.view != null } }
        val edit = screen.childFragmentManager.fragments.single { it is EditMyProfileFragment } as EditMyProfileFragment
        edit.binding.executePendingBindings()
        assertEquals("anna.lee@example.com", edit.binding.emailInput.text.toString())
        assertEquals("Anna", edit.binding.phoneInput.text.toString())
        assertEquals("Lee", edit.binding.birthdayInput.text.toString())

        edit.binding.birthdayInput.setText("Le")
        edit.binding.executePendingBindings()
        edit.binding.saveButton.performClick()
        @Suppress("UNCHECKED_CAST")
        awaitMain { ((backend.get("users/me") as Map<String, Any?>)["user"] as Map<*, *>)["surname"] == "Le" }
        awaitMain { koinUserSurname() == "Le" }
        activity.destroy()
    }

    private fun koinUserSurname() = GlobalContext.get().get<SignedInUserStore>().user.value?.surname

    @Test
    fun newPhotoIsShownAndUploadedForTheUser() {
        val profile = GlobalContext.get().get<MyProfileViewModel>()
        assertEquals(true, profile.isReady())
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        profile.uploadPhoto(photo.toURI().toString())
        assertEquals(photo.toURI().toString(), profile.getDisplayImage().value?.uri)

        val context = ApplicationProvider.getApplicationContext<App>()
        val workManager = WorkManager.getInstance(context)
        awaitMain { workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().isNotEmpty() }
        val upload = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(upload.id)
        awaitMain { backend.get("files") is List<*> && (backend.get("files") as List<*>).isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val file = (backend.get("files") as List<Map<String, Any?>>).single()
        assertEquals("1", file["target[User]"])
    }

    @Suppress("UNCHECKED_CAST")
    private fun notification(uuid: String): Map<String, Any?> =
        ((backend.get("users/user-1/notifications") as Map<String, Any?>)["notifications"] as List<Map<String, Any?>>)
            .single { it["uuid"] == uuid }

    private class RecordingNavigator : ProfileNavigator {
        val calls = mutableListOf<String>()
        override fun navigateBack() { calls += "back" }
        override fun navigateToVerification() { calls += "verification" }
    }
}
