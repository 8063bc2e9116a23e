package app.di

import app.network.api.CustomerLinksApi
import app.repository.CustomLinkListRepository
import menu.navigation.NavigationMenuViewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The shell (P9 navigation): the building's custom links (the home menu's last entries) and the
 * menu sheet's entries (what now: invite, facility report, navigation). The home menu itself
 * (HomeViewModel) joins once AppNavigator gives it its ActivityNavigator.
 */
val shellModule = module {
    single<CustomerLinksApi> { get<Retrofit>().create(CustomerLinksApi::class.java) }
    single { NavigationMenuViewModel(get(), get()) }
}
