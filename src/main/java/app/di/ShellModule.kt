package app.di

import app.home.HomeViewModel
import app.network.api.CustomerLinksApi
import app.repository.CustomLinkListRepository
import menu.navigation.NavigationMenuViewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The shell (P9 navigation): the home menu (its entries and the building's custom links) and the
 * menu sheet's entries (what now: invite, facility report, navigation).
 */
val shellModule = module {
    single<CustomerLinksApi> { get<Retrofit>().create(CustomerLinksApi::class.java) }
    single { CustomLinkListRepository(get()) }
    single { HomeViewModel(get(), get(), get(), get(), get(), get()) }
    single { NavigationMenuViewModel(get(), get()) }
}
