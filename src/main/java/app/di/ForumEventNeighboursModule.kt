/*
 * Registers the forum, events and neighbours Retrofit APIs and the neighbour location repository
 * as Koin singletons. With no type argument, each API is registered under the interface type that
 * create returns, so callers resolve it by that interface. The repository is built by
 * NeighboursRepositorySingleton.instance, called with the scope and the lookup parameters, and
 * kept for all later lookups.
 */
package app.di

import app.event.EventDetailViewModel2
import app.event.EventListViewModel2
import app.event.api.ClockSource
import app.event.model.EventListType
import app.forum.ForumItemType
import app.forum.ForumScreen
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
import org.koin.dsl.module
import retrofit2.Retrofit
import stream.StreamListLoader

/**
 * The forum, events and neighbours part: its APIs on the app's Retrofit and the neighbour
 * locations. The lists, an item's source and comments, an event, a company, the forum's actions and
 * the screens' view models stand in the first commit's modules (app/di, app/modules).
 */
val forumEventNeighboursModule = module {
    // Each proxy is built on the first lookup of its interface, from the one Retrofit that Koin
    // provides.
    single { get<Retrofit>().create(StreamApi::class.java) }
    single { get<Retrofit>().create(PostApi::class.java) }
    single { get<Retrofit>().create(MarketApi::class.java) }
    single { get<Retrofit>().create(NewsApi::class.java) }
    single { get<Retrofit>().create(OfferApi::class.java) }
    single { get<Retrofit>().create(ForumCommentApi::class.java) }
    // ClockSource is made the same way, so it must be an annotated service interface like the
    // others.
    single { get<Retrofit>().create(ClockSource::class.java) }
    single { get<Retrofit>().create(NeighboursApi::class.java) }

    // The neighbours' locations (the first commit's NeighboursRepositorySingleton, which nothing registered).
    single<NeighboursLocationListRepository> { NeighboursRepositorySingleton.instance.invoke(this, it) }
}
