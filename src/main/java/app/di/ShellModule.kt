package app.di

import menu.navigation.NavigationMenuViewModel
import org.koin.dsl.module

/**
 * The shell (P9 navigation): the menu sheet's entries (what now: invite, facility report,
 * navigation).
 */
val shellModule = module {
    single { NavigationMenuViewModel(get(), get()) }
}
