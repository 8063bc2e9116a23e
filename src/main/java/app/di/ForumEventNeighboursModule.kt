package app.di

import app.di.viewmodel.EventDetailViewModelFactory
import app.di.viewmodel.EventListViewModelFactory
import app.di.viewmodel.ForumListViewModelFactory
import app.di.viewmodel.ForumDetailViewModelFactory
import app.di.viewmodel.CreateEditForumItemViewModelFactory
import app.di.viewmodel.NeighbourDetailViewModelFactory
import app.di.viewmodel.NeighbourListViewModelFactory
import app.event.EventDetailViewModel2
import app.event.EventListViewModel2
import app.event.api.ClockSource
import app.event.model.EventListType
import app.forum2.CreateCommentAction
import app.forum2.ForumEditAction
import app.forum2.ForumItemAction
import app.forum2.ForumItemCreator
import app.forum2.ForumItemDeleter
import app.forum2.MarketEndAction
import app.forum2.SpecialOfferRedeemAction
import app.forum.ForumItemType
import app.forum.ForumScreen
import app.neighbours.NeighbourCompanyRepository
import app.neighbours.NeighboursApi
import app.neighbours.NeighboursLocationListRepository
import app.neighbours2.NeighboursCompaniesLoader
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import event.list.EventListSource
import forum.api.ForumCommentApi
import forum.api.MarketApi
import forum.api.NewsApi
import forum.api.OfferApi
import forum.api.PostApi
import forum.api.StreamApi
import forum.comment.paging.ForumCommentPager
import forum.comment.paging.ForumItemSource
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import stream.StreamListLoader

/**
 * The forum, events and neighbours part (P6): its APIs on the app's Retrofit, the lists (one
 * StreamListLoader a forum list, one EventListViewModel2 an event list, each named by its list),
 * an item's source and comments, an event by id, the neighbour locations, companies and a company,
 * and the event and neighbour tabs' view models.
 */
val forumEventNeighboursModule = module {
    single { get<Retrofit>().create(StreamApi::class.java) }
    single { get<Retrofit>().create(PostApi::class.java) }
    single { get<Retrofit>().create(MarketApi::class.java) }
    single { get<Retrofit>().create(NewsApi::class.java) }
    single { get<Retrofit>().create(OfferApi::class.java) }
    single { get<Retrofit>().create(ForumCommentApi::class.java) }
    single { get<Retrofit>().create(ClockSource::class.java) }
    single { get<Retrofit>().create(NeighboursApi::class.java) }

    single { NeighboursLocationListRepository(get()) }
    factory { (companyId: Long) -> NeighbourCompanyRepository(companyId, get()) }

    // The forum's actions (the lists they reload are the named stream loaders).
    factory { ForumItemCreator(get(), get(), get(), get(), get(named("FORUM_ALL")), get(named("DASHBOARD")), get(named("MARKET")), get(named("POST"))) }
    factory { ForumEditAction(get(), get(), get(), get(), get(named("FORUM_ALL")), get(named("MARKET")), get(named("POST"))) }
    factory { ForumItemDeleter(get(), get(), get(), get(named("MARKET")), get(named("FORUM_ALL")), get(named("POST"))) }
    factory { CreateCommentAction(get(), get()) }
    factory { ForumItemAction(get()) }
    factory { MarketEndAction(get()) }
    factory { SpecialOfferRedeemAction(get(), get()) }

    // The screens' view models (their first-commit factories).
    viewModel { params -> NeighbourListViewModelFactory.create(this, params) }
    viewModel { params -> NeighbourDetailViewModelFactory.create(this, params) }
    viewModel { params -> EventListViewModelFactory.create(this, params) }
    viewModel { params -> EventDetailViewModelFactory.create(this, params) }
    viewModel { params -> ForumListViewModelFactory.create(this, params) }
    viewModel { params -> ForumDetailViewModelFactory.create(this, params) }
    viewModel { params -> CreateEditForumItemViewModelFactory.create(this, params) }
}
