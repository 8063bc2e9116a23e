package app.di

import app.dashboard.DashboardViewModel3
import app.dashboard.PlaceholderRepository
import app.di.viewmodel.MainboardViewModelFactory
import app.model.ScreenTab
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The mainboard pages: one widget feed per tab (under the class name joined to the tab's name, beside
 * that tab's DashboardViewModel2), the placeholder source of the sign-in prompts, and the page's view
 * model made from the page's arguments.
 */
val mainboardModule = module {
    ScreenTab.values().forEach { tab ->
        single(named(DashboardViewModel3::class.java.simpleName + tab.name)) { DashboardDefinition(tab).create(this, it) }
    }
    single { PlaceholderRepository() }
    viewModel { params -> MainboardViewModelFactory(this, params) }
}
