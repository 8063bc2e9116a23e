package app.auth

import android.os.Looper
import app.model.UserStatus
import app.repository.AppStateRepository
import app.ui.actions.ScreenActions
import com.mitanix.baseapp.AppStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.fragment.app.Fragment
import com.mitanix.feature_auth.ui.view.PrivacyPolicyFragment
import com.mitanix.feature_auth.ui.view.SignUpFragment
import com.mitanix.feature_auth.ui.view.TermsAndConditionsFragment
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import androidx.core.os.bundleOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.lang.reflect.Proxy

/**
 * J3: a new user of a known company registers (privacy policy accepted with the e-mail, the code,
 * the name for the manual verification) and accepts the terms; a forbidden e-mail gets no code.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private lateinit var backend: StubBackend
    /** The navigator calls the view models made, by name (AppNavigator stands in the shell, P9). */
    private val navigation = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        SignInTest.startApp()
        val navigator = Proxy.newProxyInstance(ScreenActions::class.java.classLoader, arrayOf(ScreenActions::class.java)) { _, method, _ ->
            navigation += method.name
            null
        } as ScreenActions
        loadKoinModules(module { single { navigator } })
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun newUserRegistersAndAcceptsTermsAndPrivacyPolicy() {
        val koin = GlobalContext.get()
        val email = "mia.lange@northwind.example"

        val forbidden = SignInTest.run(koin.get<RequestChallengeCodeAction>(), RequestChallengeCodeAction.Input(true, "mia@mailinator.example", 31, 12))
        assertEquals(user.status.UserStatus.FORBIDDEN, (forbidden as RequestChallengeCodeAction.ChallengeCodeResult.Success).requestChallengeCodeResponseJson.userStatus)
        assertNull(challenges()["mia@mailinator.example"])

        // The privacy policy screen of the sign-in flow: accepting it requests the code.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val privacy = PrivacyPolicyFragment()
        privacy.arguments = bundleOf("userEmail" to email, "companyId" to 31L, "floorId" to 12L, "showActionButtons" to true, "showPopup" to false)
        show(activity, privacy)
        await { privacy.binding.bodyText.text.toString().contains("Privacy policy") }
        assertEquals(View.VISIBLE, privacy.binding.acceptButton.visibility)
        privacy.binding.acceptButton.performClick()
        await { "showMessage" in navigation }
        val code = (challenges()[email] as Map<*, *>)["code"] as String

        assertEquals(ChallengeCodeViewModel.VerificationResult.Success(), SignInTest.run(koin.get<ChallengeCodeViewModel>(), ChallengeCodeViewModel.Input(code, email)))
        assertEquals(UserStatus.NOT_VERIFIED, koin.get<AppStateRepository>().currentState().authState)

        // The registration screen: a first name alone is refused on the name field, the full name registers.
        val signUp = SignUpFragment()
        show(activity, signUp)
        signUp.binding.nameInput.setText("Mia")
        signUp.binding.submitButton.performClick()
        await { signUp.binding.nameLayout.error != null }
        assertEquals(activity.getString(AppStrings.MsgKeyValidNameAddressOwner), signUp.binding.nameLayout.error.toString())
        signUp.binding.nameInput.setText("Mia Lange")
        signUp.binding.emailInput.setText("Desk 12, floor 3")
        signUp.binding.submitButton.performClick()
        await { "hideProgress2" in navigation }
        assertEquals(UserStatus.MANUAL_VERIFICATION_WAITING, koin.get<AppStateRepository>().currentState().authState)

        val terms = TermsAndConditionsFragment()
        terms.arguments = bundleOf("showActionButtons" to true, "showPopup" to false)
        show(activity, terms)
        await { terms.binding.acceptButton.visibility == View.VISIBLE }
        terms.binding.acceptButton.performClick()
        await { "dismissDialog" in navigation }
        terms.viewModel.reload()
        await { terms.viewModel.isAccepted.value == true }
        assertEquals(View.GONE, terms.binding.acceptButton.visibility)

        val registered = (backend.get("auth/users") as List<*>).map { (it as Map<*, *>)["user"] as Map<*, *> }.single { it["email"] == email }
        assertEquals("manual_verification_waiting", registered["status"])
        assertEquals("Lange", registered["surname"])
        assertEquals(listOf("privacy", "terms"), (registered["agreements"] as List<*>).map { (it as Map<*, *>)["type"] })
    }

    @Suppress("UNCHECKED_CAST")
    private fun challenges() = backend.get("auth/challenges") as Map<String, Any?>? ?: emptyMap()

    private fun show(activity: AppCompatActivity, fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
