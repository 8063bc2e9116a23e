package app.access

import access.cards.LocationListRepository
import access.sdk.AccessSdkApi
import app.api.AccessApi
import app.api.ParkingApi
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin definitions of access cards and parking: the APIs on the app's Retrofit and the access and
 * parking repositories.
 */
val accessModule = module {
    single<AccessApi> { get<Retrofit>().create(AccessApi::class.java) }
    single<ParkingApi> { get<Retrofit>().create(ParkingApi::class.java) }
    single<AccessSdkApi> { get<Retrofit>().create(AccessSdkApi::class.java) }
    single { LocationListRepository(get()) }
}
