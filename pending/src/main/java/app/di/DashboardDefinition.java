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

import access.cards.AccessCardsViewModel;
import access.cards.AccessListViewModel;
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
import booking.BookingStore;
import event.list.EventListSource;
import metrics.MetricListRepository;
import polls.DashboardPollRepository;
import settings.SettingsRepository;
import stream.StreamListLoader;
import usersettings.UserSettingsViewModel;

/**
 * Definition that builds the dashboard view model for one fixed ScreenTab, held in a field so each
 * tab can register its own instance.
 */
final class DashboardDefinition extends Lambda implements Function2 {
    final ScreenTab dashboardType;

    DashboardDefinition(ScreenTab dashboardType) {
        super(2);
        this.dashboardType = dashboardType;
    }

    /**
     * Bridges the untyped Function2 call to create; the casts throw ClassCastException if the
     * arguments are not a Scope and a ParametersHolder.
     */
    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    /**
     * Argument order must match the DashboardViewModel3 constructor exactly, since several
     * neighbouring arguments share a type and a swap would still compile.
     */
    public final DashboardViewModel3 create(Scope scope, ParametersHolder params) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(params, "it");
        // The five StreamListLoader lookups differ only by the qualifier strings "DASHBOARD",
        // "NEWS", "POST", "MARKET" and "SPECIAL_OFFER", so their order decides which stream feeds
        // which slot. The two CanteenFilterSource lookups pass false first and true second. The
        // content block repository receives this definition's own dashboardType as its parameter.
        return new DashboardViewModel3(this.dashboardType, (SignedInUserStore)scope.e(Reflection.b(SignedInUserStore.class), null, null), (AppStateRepository)scope.e(Reflection.b(AppStateRepository.class), null, null), (AccessListViewModel)scope.e(Reflection.b(AccessListViewModel.class), null, null), (StreamListLoader)scope.e(Reflection.b(StreamListLoader.class), Ch.b_2.b("DASHBOARD"), null), (StreamListLoader)scope.e(Reflection.b(StreamListLoader.class), Ch.b_2.b("NEWS"), null), (StreamListLoader)scope.e(Reflection.b(StreamListLoader.class), Ch.b_2.b("POST"), null), (StreamListLoader)scope.e(Reflection.b(StreamListLoader.class), Ch.b_2.b("MARKET"), null), (StreamListLoader)scope.e(Reflection.b(StreamListLoader.class), Ch.b_2.b("SPECIAL_OFFER"), null), (CanteenFilterSource)scope.e(Reflection.b(CanteenFilterSource.class), null, FalseProvider.instance), (CanteenFilterSource)scope.e(Reflection.b(CanteenFilterSource.class), null, TrueProvider.instance), (NeighboursCompaniesLoader)scope.e(Reflection.b(NeighboursCompaniesLoader.class), null, ZeroTrueProvider.instance), (ContentBlockDashboardRepository)scope.e(Reflection.b(ContentBlockDashboardRepository.class), null, new DashboardTypeProvider(this.dashboardType)), (SettingsRepository)scope.e(Reflection.b(SettingsRepository.class), null, null), (EventListSource)scope.e(Reflection.b(EventListSource.class), null, null), (DashboardPollRepository)scope.e(Reflection.b(DashboardPollRepository.class), null, null), (ReservationListViewModel)scope.e(Reflection.b(ReservationListViewModel.class), null, null), (ParkingReservationListViewModel)scope.e(Reflection.b(ParkingReservationListViewModel.class), null, null), (ReservationProductListViewModelDefault)scope.e(Reflection.b(ReservationProductListViewModelDefault.class), null, null), (MetricListRepository)scope.e(Reflection.b(MetricListRepository.class), null, null), (GuideListLiveData)scope.e(Reflection.b(GuideListLiveData.class), null, null), (PagedGuideListLiveData)scope.e(Reflection.b(PagedGuideListLiveData.class), null, null), (TransportViewModel)scope.e(Reflection.b(TransportViewModel.class), null, null), (UserSettingsViewModel)scope.e(Reflection.b(UserSettingsViewModel.class), null, null), (ParkingSpotCountRepository)scope.e(Reflection.b(ParkingSpotCountRepository.class), null, null), (AccessStatusViewModel)scope.e(Reflection.b(AccessStatusViewModel.class), null, null), (AccessCardsViewModel)scope.e(Reflection.b(AccessCardsViewModel.class), null, null), (GuestInviteCache)scope.e(Reflection.b(GuestInviteCache.class), null, null), (DocumentListLiveData)scope.e(Reflection.b(DocumentListLiveData.class), null, null), (GalleryListLiveData)scope.e(Reflection.b(GalleryListLiveData.class), null, null), (AboutLiveData)scope.e(Reflection.b(AboutLiveData.class), null, null), (ContactListLiveData)scope.e(Reflection.b(ContactListLiveData.class), null, null), (RetailerService)scope.e(Reflection.b(RetailerService.class), null, null), (ParkingCardListRepository)scope.e(Reflection.b(ParkingCardListRepository.class), null, null), (BookingStore)scope.e(Reflection.b(BookingStore.class), null, null), (BookingApiLoader)scope.e(Reflection.b(BookingApiLoader.class), null, null), (PlaceholderRepository)scope.e(Reflection.b(PlaceholderRepository.class), null, null));
    }
}
