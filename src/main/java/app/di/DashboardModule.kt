package app.di

import app.transport.TransportViewModel
import app.transport.api.TransportApi
import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import app.poll2.Poll
import app.poll3.PollAnswerViewModel
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import poll.PollApi
import repository.PollListRepository
import retrofit2.Retrofit

/**
 * Dashboard blocks: public transport (its API, the cached departures list and the block's view
 * model) and the polls API.
 */
val dashboardModule = module {
    single<TransportApi> { get<Retrofit>().create(TransportApi::class.java) }
    single<PollApi> { get<Retrofit>().create(PollApi::class.java) }
    single { PollListRepository(get()) }
}
