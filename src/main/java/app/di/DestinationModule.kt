/*
 * Registers two Koin singletons: AccountSource as a Retrofit proxy, and one UserSession built with
 * no arguments. Everything that resolves UserSession gets the same instance, so any state it holds
 * is shared among them.
 */
package app.di

import account.AccountSource
import app.session.UserSession
import app.di.viewmodel.DestinationAccessViewModelFactory
import app.di.viewmodel.DestinationDetailViewModelDefinition
import app.di.viewmodel.DestinationListViewModelFactory
import app.di.viewmodel.DestinationRiskActionDetailViewModelDefinition
import app.di.viewmodel.DestinationRiskActionListViewModelDefinition
import app.di.viewmodel.DestinationTransportViewModelDefinition
import app.di.viewmodel.DestinationTravelViewModelDefinition
import destination.DestinationGuardrailListRepository
import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import destination.DestinationTransportationListRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Travel destinations: the destinations API and the markdown renderer. Its repositories and the
 * seven destination view models stand in the first commit's modules (DependencyModule, ViewModelModule).
 */
val destinationModule = module {
    // Created on the first lookup from the Retrofit that Koin provides; every later caller gets
    // that same proxy.
    single<AccountSource> { get<Retrofit>().create(AccountSource::class.java) }
    // The markdown renderer of the risk action detail; other screens resolve the same one.
    single { UserSession() }
}
