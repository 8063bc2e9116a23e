/*
 * Registers AuthService as one Koin singleton: a Retrofit proxy that is built on its first lookup
 * from the Retrofit that Koin provides.
 */
package app.auth

import auth.AuthService
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Sign-in and onboarding: AuthService on the app's Retrofit. The sign-in use cases, their
 * repositories and view models stand in the first commit's modules (app/modules, app/di).
 */
val authModule = module {
    single<AuthService> { get<Retrofit>().create(AuthService::class.java) }
}
