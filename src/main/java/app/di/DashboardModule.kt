package app.di

import app.transport.api.TransportApi
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import poll.PollApi
import repository.PollListRepository
import retrofit2.Retrofit
import android.os.Bundle
import app.dashboard.CategoryContentBlockRepository
import app.dashboard.ContentBlockDashboardRepository
import app.dashboard.ContentBlockDetailRepository
import app.dashboard.api.DashboardApi
import app.model.ScreenTab
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel
import org.koin.core.parameter.parametersOf
import api.PairKeySource
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel
import metrics.MetricDetailViewModel
import metrics.MetricListRepository
import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel
import app.dashboard.DashboardViewModel2
import org.koin.core.qualifier.named
import access.cards.AccessCardsViewModel
import app.auth2.LogoutUseCase
import app.di.viewmodel.DashboardViewModelFactory
import app.di.viewmodel.ProfileMainboardViewModelFactory

/**
 * Dashboard blocks: the public transport API, the polls API with the polls list and its view model,
 * the content blocks (the lists of a tab or of one category, a block's detail, their view models
 * made from the screen's arguments), the metrics API, list and detail.
 */
val dashboardModule = module {
    single<TransportApi> { get<Retrofit>().create(TransportApi::class.java) }
    single<PollApi> { get<Retrofit>().create(PollApi::class.java) }
    single { PollListRepository(get()) }
    single<DashboardApi> { get<Retrofit>().create(DashboardApi::class.java) }
    viewModel { params ->
        val bundle = params.get<Bundle>()
        val dashboardType = bundle.getSerializable("dashboardType") as? ScreenTab ?: ScreenTab.MAINBOARD
        ContentBlockDetailViewModel(get { parametersOf(bundle.getLong("contentBlockId"), dashboardType) }, get(), get())
    }
    single<PairKeySource> { get<Retrofit>().create(PairKeySource::class.java) }
    single { MetricListRepository(get()) }
    factory { params -> MetricDetailViewModel(params.get<Bundle>().getLong("metricsId"), get(), get()) }
    viewModel { params -> MetricsDetailViewModel(get { parametersOf(params.get<Bundle>()) }, get(), get()) }
    viewModel { PollListViewModel(get(), get(), get()) }
    // One dashboard per tab, under the class name joined to the tab's name.
    ScreenTab.values().forEach { tab ->
        single(named(DashboardViewModel2::class.java.simpleName + tab.name)) { DashboardViewModel2(tab, get(), get(), get(), get(), get()) }
    }
    // The home screen's view model (the home tab's dashboard and widgets), the kind of access card
    // in use, signing out when the session has ended.
    viewModel { params -> DashboardViewModelFactory.create(this, params) }
    single { AccessCardsViewModel() }
    factory { LogoutUseCase(get(), get(), get(), get(), get()) }
    viewModel { params -> ProfileMainboardViewModelFactory(this, params) }
}
