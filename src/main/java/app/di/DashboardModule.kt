/*
 * Registers four Retrofit API proxies and the poll list repository as Koin singletons, each built
 * on its first lookup.
 */
package app.di

import app.transport.api.TransportApi
import org.koin.dsl.module
import poll.PollApi
import repository.PollListRepository
import retrofit2.Retrofit
import app.dashboard.api.DashboardApi
import api.PairKeySource

/**
 * Dashboard blocks: the public transport, polls, dashboard (content blocks) and metrics APIs and the
 * polls list (the first commit's PollRepositoryDefinition, which nothing registered). The dashboard,
 * content block, poll and metrics view models and repositories stand in DependencyModule and
 * ViewModelModule.
 */
val dashboardModule = module {
    single<TransportApi> { get<Retrofit>().create(TransportApi::class.java) }
    single<PollApi> { get<Retrofit>().create(PollApi::class.java) }
    // Built by the create function of PollRepositoryDefinition.instance, passed by reference as
    // the definition, which receives the scope and the parameters.
    single<PollListRepository>(definition = PollRepositoryDefinition.instance::create)
    single<DashboardApi> { get<Retrofit>().create(DashboardApi::class.java) }
    // PairKeySource is also made by Retrofit.create, so it must be an annotated service interface.
    single<PairKeySource> { get<Retrofit>().create(PairKeySource::class.java) }
}
