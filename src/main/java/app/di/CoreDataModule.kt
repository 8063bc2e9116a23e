/*
 * Registers MainApi, SettingsApi and CompanyApi as Koin singletons. Each is a Retrofit proxy
 * created on its first lookup from the Retrofit that Koin provides.
 */
package app.di

import app.network.api.CompanyApi
import app.network.api.MainApi
import app.repository.AppStateRepository
import app.repository.CompanyDetailRepository
import app.repository.LocationRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.settings.SettingsRepository
import org.koin.dsl.module
import remote.SettingsApi
import retrofit2.Retrofit

/**
 * The core data: MainApi on the app's Retrofit (NetworkModule), the app state, the signed-in user
 * and the user's sites and locations, the building's settings and the user's company.
 */
val coreDataModule = module {
    // Each interface gets its own proxy, and all of them share the one Retrofit.
    single<MainApi> { get<Retrofit>().create(MainApi::class.java) }
    single<SettingsApi> { get<Retrofit>().create(SettingsApi::class.java) }
    single<CompanyApi> { get<Retrofit>().create(CompanyApi::class.java) }
}
