package app.auth

import app.policy.PrivacyPolicyRepository
import auth.AuthService
import clarification.ClarificationRepository
import android.os.Bundle
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel
import com.mitanix.feature_auth.ui.viewmodel.ForbiddenEmailViewModel
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel
import com.mitanix.feature_auth.ui.viewmodel.QrCodeViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignUpViewModel
import com.mitanix.feature_auth.ui.viewmodel.TermsAndConditionsViewModel
import com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel
import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel
import navigation.TutorialNavigator
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import terms.data.TermsAndConditionsRepository
import tutorial.FinishTutorialUseCase

/**
 * Sign-in and onboarding: AuthService on the app's Retrofit, the sign-in use cases, their
 * repositories and view models (whose screens pass their arguments as parameters).
 */
val authModule = module {
    single<AuthService> { get<Retrofit>().create(AuthService::class.java) }
    factory { TermsAndConditionsRepository(get()) }
    factory { (companyId: Long, floorId: Long) -> PrivacyPolicyRepository(get(), companyId, floorId) }
    viewModel { params ->
        SignInViewModel(
            params.getOrNull<Bundle>()?.getString("ssoUuidResult"),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { params -> BuildingClarificationViewModel(params.get<Bundle>().getString("userEmail")!!, get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SignUpSuccessViewModel(get(), get()) }
}
