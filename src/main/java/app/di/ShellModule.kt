/*
 * Wires the app shell. It registers a CustomerLinksApi from the container's Retrofit, a
 * NavigationMenuViewModel singleton produced by UserSettingsViewModelDefinition's create, and one
 * AppNavigator. The AppNavigator is registered once and bound to every listed navigator and
 * repository interface, so all of them resolve to the same object and share its state. Whichever
 * of those types is requested first creates it. Note that navigation.ReservationApi bound here is
 * a different type from reservation.ReservationApi, which is created through Retrofit elsewhere.
 * Because the menu view model is a single, its state lives as long as the Koin container.
 */
package app.di

import app.licenseplate.LicensePlateView
import app.navigation.ActivityNavigator
import app.navigation.AppNavigator
import app.navigation2.BaseNavigator
import app.navigation.EventNavigator
import app.navigation.ForumNavigator
import app.navigation.GuideNavigator
import app.navigation.NeighboursNavigator
import app.navigation.PendingIntentFactory
import app.navigation.PlaceNavigator
import app.navigation.ReportDraftStore
import navigation.ReportNavigator
import app.network.api.CustomerLinksApi
import app.repository.CustomLinkListRepository
import app.ui.actions.ScreenActions
import destination.navigation.DestinationNavigator
import menu.navigation.NavigationMenuViewModel
import navigation.BookingRepository
import navigation.BookingNavigator
import navigation.CanteenNavigator
import navigation.GuestListRepository
import navigation.PollNavigator
import navigation.ProfileNavigator
import navigation.ReservationApi
import navigation.RetailerRepository
import navigation.TutorialNavigator
import navigator.DashboardNavigator
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The shell (P9 navigation): the building's custom links (the home menu's last entries) and the
 * menu sheet's entries (what now: invite, facility report, navigation), and the app's navigator.
 */
val shellModule = module {
    // Created lazily on first request and backed by the same Retrofit as every other API
    // definition.
    single<CustomerLinksApi> { get<Retrofit>().create(CustomerLinksApi::class.java) }
    // The menu sheet's entries (the first commit's UserSettingsViewModelDefinition, which nothing
    // registered); the home menu (HomeViewModel) stands in DependencyModule.
    single<NavigationMenuViewModel>(definition = UserSettingsViewModelDefinition.instance::create)
    // The app's one navigator, behind every navigator interface the parts' view models ask for.
    single { AppNavigator() } binds arrayOf(
        BaseNavigator::class,
        ActivityNavigator::class, TutorialNavigator::class, ScreenActions::class, GuideNavigator::class,
        ReportDraftStore::class, ReportNavigator::class, ProfileNavigator::class, ReservationApi::class, PlaceNavigator::class,
        DashboardNavigator::class, PendingIntentFactory::class, GuestListRepository::class,
        LicensePlateView::class, EventNavigator::class, BookingRepository::class, DestinationNavigator::class,
        CanteenNavigator::class, PollNavigator::class, RetailerRepository::class, ForumNavigator::class,
        NeighboursNavigator::class, BookingNavigator::class,
    )
}
