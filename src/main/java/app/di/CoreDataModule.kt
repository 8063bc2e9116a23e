package app.di

import app.network.api.MainApi
import app.repository.AppStateRepository
import app.repository.LocationRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The core data: MainApi on the app's Retrofit (NetworkModule), the app state, the signed-in user
 * and the user's sites and locations.
 */
val coreDataModule = module {
    single<MainApi> { get<Retrofit>().create(MainApi::class.java) }
    single { AppStateRepository() }
    single { SignedInUserStore(get()) }
    single { SiteRepository(get(), get()) }
    single { LocationRepository(get()) }
}
