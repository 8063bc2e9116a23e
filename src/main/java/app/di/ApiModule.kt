package app.di

import app.network.api.CustomerLinksApi
import app.profile.ProfileApi
import org.koin.dsl.module
import retrofit2.Retrofit

/** The Retrofit APIs that the first commit's definitions take and no part module creates yet. */
val apiModule = module {
    single<CustomerLinksApi> { get<Retrofit>().create(CustomerLinksApi::class.java) }
    single<ProfileApi> { get<Retrofit>().create(ProfileApi::class.java) }
}
