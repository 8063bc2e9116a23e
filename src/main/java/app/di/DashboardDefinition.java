/*
 * Assembles a DashboardViewModel3 for one dashboard type and resolves every other constructor
 * argument from the Koin scope. The type is fixed when the definition object is built. It is
 * passed first to the view model, and again, through a DashboardTypeProvider, to the
 * ContentBlockDashboardRepository lookup. Java evaluates arguments left to right, so the lookups
 * run in the order written. A lookup that throws stops the remaining ones, and no view model is
 * created. Adding or removing a dependency means editing this one constructor call, keeping its
 * order in step with DashboardViewModel3.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.model.ScreenTab;

import kotlin.jvm.functions.Function2;

import app.about.AboutLiveData;
import app.about.ContactListLiveData;
import app.about.DocumentListLiveData;
import app.about.GalleryListLiveData;
import app.about.GuideListLiveData;
import app.about.PagedGuideListLiveData;
import app.about.RetailerService;

import access.cards.AccessListViewModel;
import access.cards.AccessCardsViewModel;
import access.cards.AccessStatusViewModel;
import access.cards.ParkingCardListRepository;
import access.cards.ParkingReservationListViewModel;
import access.cards.ParkingSpotCountRepository;

import app.dashboard.ContentBlockDashboardRepository;
import app.dashboard.DashboardViewModel3;
import app.dashboard.PlaceholderRepository;

import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;

import app.canteen2.CanteenFilterSource;
import app.invite.GuestInviteCache;
import app.neighbours2.NeighboursCompaniesLoader;
import app.reservation.ReservationListViewModel;
import app.reservation.ReservationProductListViewModelDefault;
import app.transport.TransportViewModel;
import booking.BookingApiLoader;
import booking.BookingAssetRepository;
import event.list.EventListSource;
import metrics.MetricListRepository;
import repository.PollListRepository;
import app.settings.SettingsRepository;
import org.koin.core.qualifier.QualifierKt;
import stream.StreamListLoader;
import menu.navigation.NavigationMenuViewModel;

/**
 * Implements Kotlin's two-argument function type, so the container can call it with a scope and a
 * parameter holder.
 */
final class DashboardDefinition extends Lambda implements Function2 {
    /**
     * Captured once per definition object, so each dashboard type needs its own
     * DashboardDefinition instance rather than a shared static one.
     */
    final ScreenTab dashboardType;

    DashboardDefinition(ScreenTab dashboardType) {
        // Arity 2 tells the Kotlin Lambda base class that invoke takes the scope and the parameter
        // holder.
        super(2);
        this.dashboardType = dashboardType;
    }

    /**
     * Casts the raw arguments and forwards them to create; a wrong-typed argument fails with
     * ClassCastException.
     */
    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final DashboardViewModel3 create(Scope scope, ParametersHolder params) {
        // The names in these checks only label the exception thrown when the scope or the
        // parameter holder is null.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The argument order must match DashboardViewModel3's constructor exactly. The five
        // StreamListLoader lookups differ only by their named qualifier: DASHBOARD, NEWS, POST,
        // MARKET and SPECIAL_OFFER. The two CanteenFilterSource lookups differ only by the
        // parameter supplier passed, FalseProvider or TrueProvider. Each group shares one type, so
        // swapping two of its entries still compiles while handing the view model the wrong
        // source. Every lookup with a null qualifier uses the scope's unqualified binding for that
        // type. Only the ContentBlockDashboardRepository lookup depends on this object's
        // dashboardType.
        return new DashboardViewModel3(this.dashboardType, (SignedInUserStore)scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (AppStateRepository)scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (AccessListViewModel)scope.get(Reflection.getOrCreateKotlinClass(AccessListViewModel.class), null, null), (StreamListLoader)scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("DASHBOARD"), null), (StreamListLoader)scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("NEWS"), null), (StreamListLoader)scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("POST"), null), (StreamListLoader)scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("MARKET"), null), (StreamListLoader)scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("SPECIAL_OFFER"), null), (CanteenFilterSource)scope.get(Reflection.getOrCreateKotlinClass(CanteenFilterSource.class), null, FalseProvider.instance), (CanteenFilterSource)scope.get(Reflection.getOrCreateKotlinClass(CanteenFilterSource.class), null, TrueProvider.instance), (NeighboursCompaniesLoader)scope.get(Reflection.getOrCreateKotlinClass(NeighboursCompaniesLoader.class), null, ZeroTrueProvider.instance), (ContentBlockDashboardRepository)scope.get(Reflection.getOrCreateKotlinClass(ContentBlockDashboardRepository.class), null, new DashboardTypeProvider(this.dashboardType)), (SettingsRepository)scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (EventListSource)scope.get(Reflection.getOrCreateKotlinClass(EventListSource.class), null, null), (PollListRepository)scope.get(Reflection.getOrCreateKotlinClass(PollListRepository.class), null, null), (ReservationListViewModel)scope.get(Reflection.getOrCreateKotlinClass(ReservationListViewModel.class), null, null), (ParkingReservationListViewModel)scope.get(Reflection.getOrCreateKotlinClass(ParkingReservationListViewModel.class), null, null), (ReservationProductListViewModelDefault)scope.get(Reflection.getOrCreateKotlinClass(ReservationProductListViewModelDefault.class), null, null), (MetricListRepository)scope.get(Reflection.getOrCreateKotlinClass(MetricListRepository.class), null, null), (GuideListLiveData)scope.get(Reflection.getOrCreateKotlinClass(GuideListLiveData.class), null, null), (PagedGuideListLiveData)scope.get(Reflection.getOrCreateKotlinClass(PagedGuideListLiveData.class), null, null), (TransportViewModel)scope.get(Reflection.getOrCreateKotlinClass(TransportViewModel.class), null, null), (NavigationMenuViewModel)scope.get(Reflection.getOrCreateKotlinClass(NavigationMenuViewModel.class), null, null), (ParkingSpotCountRepository)scope.get(Reflection.getOrCreateKotlinClass(ParkingSpotCountRepository.class), null, null), (AccessStatusViewModel)scope.get(Reflection.getOrCreateKotlinClass(AccessStatusViewModel.class), null, null), (AccessCardsViewModel)scope.get(Reflection.getOrCreateKotlinClass(AccessCardsViewModel.class), null, null), (GuestInviteCache)scope.get(Reflection.getOrCreateKotlinClass(GuestInviteCache.class), null, null), (DocumentListLiveData)scope.get(Reflection.getOrCreateKotlinClass(DocumentListLiveData.class), null, null), (GalleryListLiveData)scope.get(Reflection.getOrCreateKotlinClass(GalleryListLiveData.class), null, null), (AboutLiveData)scope.get(Reflection.getOrCreateKotlinClass(AboutLiveData.class), null, null), (ContactListLiveData)scope.get(Reflection.getOrCreateKotlinClass(ContactListLiveData.class), null, null), (RetailerService)scope.get(Reflection.getOrCreateKotlinClass(RetailerService.class), null, null), (ParkingCardListRepository)scope.get(Reflection.getOrCreateKotlinClass(ParkingCardListRepository.class), null, null), (BookingAssetRepository)scope.get(Reflection.getOrCreateKotlinClass(BookingAssetRepository.class), null, null), (BookingApiLoader)scope.get(Reflection.getOrCreateKotlinClass(BookingApiLoader.class), null, null), (PlaceholderRepository)scope.get(Reflection.getOrCreateKotlinClass(PlaceholderRepository.class), null, null));
    }
}
