package app.auth

import auth.AuthService
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

/** Sign-in and onboarding: AuthService on the app's Retrofit and the sign-in use cases. */
val authModule = module {
    single<AuthService> { get<Retrofit>().create(AuthService::class.java) }
    single { FirebaseAnalytics.getInstance(androidContext()) }
    factory { RequestChallengeCodeAction(get(), get(), get()) }
    factory { ChallengeCodeViewModel(get(), get(), get(), get()) }
    factory { SubmitVerification(get(), get(), get(), get()) }
    factory { TermsAcceptance(get(), get()) }
    factory { PrivacyPolicyAcceptance(get(), get()) }
}
