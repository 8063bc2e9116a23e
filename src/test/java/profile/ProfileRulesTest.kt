/*
 * Robolectric tests of profile view models against a StubBackend, without the app's screens.
 * Before each test, setUp points the app at the backend and puts a recording ProfileNavigator into
 * Koin. It then marks the user verified, loads that user and starts collecting the texts ToastUtil
 * queues. The view models come from Koin, and owner supplies the lifecycle handed to onResume.
 * Each test checks the backend's requests, the navigator's calls or the collected toasts.
 */
package profile

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.App
import app.about.awaitMain
import app.model.UserStatus
import app.permission.NotificationPermission
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.util.ToastUtil
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel
import navigation.ProfileNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** The rules the profile screens rest on: refused edits, failed switches, where the offer screen leads. */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {

    private lateinit var backend: StubBackend
    /**
     * Each navigation is recorded as a word, so a test compares the list instead of following
     * screens.
     */
    private val navigator = object : ProfileNavigator {
        val calls = mutableListOf<String>()
        override fun navigateBack() { calls += "back" }
        override fun navigateToVerification() { calls += "verification" }
    }
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, so the registry can be made while the test
        // class is constructed.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }
    private val toasts = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        // View models that get a ProfileNavigator from Koin call the recorder.
        loadKoinModules(module { single<ProfileNavigator> { navigator } })
        signIn(UserStatus.VERIFIED)
        val user = GlobalContext.get().get<SignedInUserStore>()
        user.fetch()
        awaitMain { user.userName != null }
        // Each queued toast is a Pair whose first part is the text; only the text is kept.
        ToastUtil.INSTANCE.toastQueue.observeForever { toasts += (it as Pair<*, *>).first as String }
        // The queue hands a new observer the last toast of an earlier test.
        toasts.clear()
    }

    private fun signIn(status: UserStatus) {
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.updateState(appState.currentState().copy(authState = status, apiToken = Token("access-1", "refresh-1")))
        // The state is posted; the loads below read it once it is in place.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun aBlankNameIsRefusedAndTheUserKept() {
        var result: UserProfileViewModel.EditProfileResult? = null
        GlobalContext.get().get<UserProfileViewModel>().execute(
            UserProfileViewModel.Input(1, "  ", "Lee", null, null, "user-1", null)
        ) { result = it }
        // The result arrives through the callback, so the test waits for it before checking.
        awaitMain { result != null }
        assertTrue(result is UserProfileViewModel.EditProfileResult.ErrorMessage)
        // A name of spaces only counts as blank, and the signed-in user keeps its name.
        assertEquals("Anna", GlobalContext.get().get<SignedInUserStore>().user.value?.name)
    }

    @Test
    fun aRefusedSwitchReloadsTheNotificationSettings() {
        val notifications = GlobalContext.get().get<NotificationConfigViewModel>()
        notifications.onResume(owner)
        awaitMain { notifications.config.value != null }
        // The backend has no setting with this uuid, so the change is refused. The view model then
        // loads the settings again, seen as a second GET, and the list is back to the two known
        // settings.
        notifications.updateNotificationPermission(NotificationPermission("notification-gone", "Gone", false, "Gone"), true)
        awaitMain { backend.requests.count { it == "GET users/user-1/notifications" } == 2 }
        assertEquals(listOf("News", "Events"), notifications.config.value?.map { it.title })
    }

    @Test
    fun theOfferPermissionNeedsTheSettingsAndLeadsToVerificationWhenItIsPending() {
        val offers = GlobalContext.get().get<SpecialOfferPermissionViewModel>()
        // Saved before any onResume, with no settings loaded: the result is the generic error
        // toast and no PUT.
        offers.saveNotificationPermission()
        assertEquals(listOf("Something went wrong. Please try again."), toasts)
        assertEquals(emptyList<String>(), backend.requests.filter { it.startsWith("PUT") })

        // The status now says verification is pending, which is what sends the save to
        // verification instead of back.
        signIn(UserStatus.MANUAL_VERIFICATION_REQUIRED)
        offers.onResume(owner)
        val config = GlobalContext.get().get<NotificationConfigViewModel>().config
        // The save needs the settings, so their load is awaited through
        // NotificationConfigViewModel's config.
        awaitMain { config.value != null }
        offers.setChecked(true)
        offers.saveNotificationPermission()
        awaitMain { navigator.calls.isNotEmpty() }
        assertEquals(listOf("verification"), navigator.calls)
    }
}
