package app.di

import android.os.Bundle
import app.event.EventDetailViewModel2
import app.event.EventListViewModel2
import app.event.api.ClockSource
import app.event.model.EventListType
import app.forum.ForumItemType
import app.forum.ForumScreen
import app.forum2.CreateCommentAction
import app.forum2.ForumEditAction
import app.forum2.ForumItemAction
import app.forum2.ForumItemCreator
import app.forum2.ForumItemDeleter
import app.forum2.MarketEndAction
import app.forum2.SpecialOfferRedeemAction
import app.neighbours.NeighbourCompanyRepository
import app.neighbours.NeighboursApi
import app.neighbours.NeighboursLocationListRepository
import app.neighbours2.NeighboursCompaniesLoader
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListsViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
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
 * The forum, events and neighbours part: its APIs on the app's Retrofit, the lists (one
 * StreamListLoader a forum list, one EventListViewModel2 an event list, named by the list), the
 * items' sources and actions, and the screens' view models, which read their screen's arguments.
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

    ForumScreen.values().forEach { screen ->
        single(named(screen.name)) { StreamListLoader(screen, get(), get(), get(), get(), get()) }
    }
    factory { (type: ForumItemType, id: Long) ->
        ForumItemSource(
            type, id, get(), get(), get(), get(), get(named("DASHBOARD")), get(named("FORUM_ALL")),
            get(named("MARKET")), get(named("NEWS")), get(named("POST")), get(named("SPECIAL_OFFER"))
        )
    }
    factory { (type: ForumItemType, id: Long) -> ForumCommentPager(id, type, get()) }
    factory { CreateCommentAction(get(), get()) }
    factory { ForumItemAction(get()) }
    factory { MarketEndAction(get()) }
    factory { SpecialOfferRedeemAction(get(), get()) }
    factory {
        ForumEditAction(get(), get(), get(), get(), get(named("FORUM_ALL")), get(named("MARKET")), get(named("POST")))
    }
    factory {
        ForumItemCreator(
            get(), get(), get(), get(), get(named("FORUM_ALL")), get(named("DASHBOARD")), get(named("MARKET")), get(named("POST"))
        )
    }
    factory {
        ForumItemDeleter(get(), get(), get(), get(named("MARKET")), get(named("FORUM_ALL")), get(named("POST")))
    }

    EventListType.values().forEach { type ->
        single(named(type.name)) { EventListViewModel2(type, get()) }
    }
    single { EventListSource(get()) }
    factory { (id: Long) ->
        EventDetailViewModel2(
            id, get(), get(), get(named("EVENT_ALL")), get(named("TODAY")), get(named("THIS_WEEK")),
            get(named("MY_COMPANY")), get(named("MY_BUILDING"))
        )
    }

    factory { (locationId: Long, paginated: Boolean) -> NeighboursCompaniesLoader(locationId.toInt(), paginated, get()) }
    single { NeighboursLocationListRepository(get()) }
    factory { (companyId: Long) -> NeighbourCompanyRepository(companyId, get()) }

    viewModel { params ->
        val args = params.getOrNull<Bundle>()
        ForumListsViewModel(
            args?.getBoolean("forumItemCreated") ?: false,
            args?.getString("forumItemType")?.let(ForumItemType::valueOf),
            get(), get(), get(), get(), get()
        )
    }
    viewModel { params ->
        val args = params.getOrNull<Bundle>()
        val type = args?.getString("forumListType")?.let(ForumScreen::valueOf) ?: ForumScreen.FORUM_ALL
        ForumListViewModel(type, args?.getBoolean("singlePage") ?: false, get(named(type.name)), get(), get())
    }
    viewModel { params ->
        val args = params.getOrNull<Bundle>()
        val id = args?.getLong("forumItemId") ?: 0L
        val type = args?.getString("forumItemType")?.let(ForumItemType::valueOf) ?: ForumItemType.NEWS
        ForumDetailViewModel(
            id, type, get { org.koin.core.parameter.parametersOf(type, id) }, get { org.koin.core.parameter.parametersOf(type, id) },
            get(named(type.streamKey().name)), get(named("FORUM_ALL")), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { params ->
        val args = params.getOrNull<Bundle>()
        CreateEditForumItemViewModel(
            args?.getLong("forumItemId")?.takeIf { it > 0 } to args?.getString("forumItemType")?.let(ForumItemType::valueOf),
            get(), get(), get()
        )
    }

    viewModel { EventListsViewModel(get()) }
    viewModel { params ->
        val type = EventListType.valueOf(params.get<Bundle>().getString("eventListType")!!)
        EventListViewModel(type, get(named(type.name)), get(), get())
    }
    viewModel { params ->
        val id = params.getOrNull<Bundle>()?.getLong("eventItemId") ?: 0L
        EventDetailViewModel(get { org.koin.core.parameter.parametersOf(id) }, get(), get(), get(), get())
    }

    viewModel { NeighbourListsViewModel(get()) }
    viewModel { params ->
        val locationId = params.getOrNull<Bundle>()?.getLong("locationId") ?: 0L
        NeighbourListViewModel(get(), locationId, get { org.koin.core.parameter.parametersOf(locationId, false) }, get())
    }
    viewModel { params ->
        val companyId = params.get<Bundle>().getLong("companyId")
        NeighbourDetailViewModel(get { org.koin.core.parameter.parametersOf(companyId) }, get(), get())
    }
}
