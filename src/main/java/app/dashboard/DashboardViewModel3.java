/*
 * Turns a configured list of dashboard widgets into the content map a screen shows. updateWidgets
 * stores the list, filters it by sign-in state, user permissions and building settings, and asks
 * each visible widget's source to retry. Once no source of a configured type reports loading, the
 * shared observer calls rebuildWidgets, which pairs each widget with content read from its source
 * and publishes the pairs, sorted by order, through getWidgets. repositoriesByType links each
 * WidgetType to the source that loadWidgetData casts and reads. The rebuild after a retry only
 * follows if startObserving has attached the observer first.
 */
package app.dashboard;

import app.about.AboutLiveData;
import app.about.ContactListLiveData;
import app.about.DocumentListLiveData;
import app.about.GalleryListLiveData;
import app.about.GuideListLiveData;
import app.about.PagedGuideListLiveData;
import app.about.RetailerService;

import app.store.CachedListViewModel;
import access.cards.AccessListViewModel;
import access.cards.AccessStatusViewModel;
import access.cards.ParkingCardListRepository;
import access.cards.ParkingReservationListViewModel;
import access.cards.ParkingSpotCountRepository;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.model.FeatureFlag;
import app.model.ScreenTab;
import app.model.UserStatus;

import app.settings.SettingsRepository;

import booking.BookingApiLoader;
import booking.BookingAssetRepository;

import app.model.opening.Canteen;

import app.canteen2.CanteenFilterSource;

import com.mitanix.baseapp.domain.entity.AppState;
import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.baseapp.domain.entity.UserPermissions;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.response.Booking;
import com.mitanix.component_settings.domain.entity.Settings;

import app.neighbours2.NeighboursCompaniesLoader;

import app.content.About;
import app.content.Contact;
import app.content.Document;
import app.content.Place;

import app.event.model.Event;

import event.list.EventListSource;

import app.config.FeatureFlags;

import app.forum.ForumListItem;

import app.invitation.GuestSelection;

import app.invite.GuestInviteCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.layout.LayoutStyle;

import metrics.MetricListRepository;

import metrics.model.MetricsListItem;

import app.model2.ParkingMessage;
import app.model2.ParkingReservation;
import app.model2.ParkingSpots;
import app.model2.StatusIndicator;

import repository.PollListRepository;

import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;

import app.reservation.ReservationListViewModel;
import app.reservation.ReservationProductListViewModelDefault;

import app.reservation2.Reservation;
import app.reservation2.ReservationProduct;

import app.store.DataViewModel;
import app.store.GuestSelectionSource;

import stream.StreamListLoader;

import app.transport.TransportViewModel;

import transport.PublicTransport;

import app.whatnow.WhatNow;

import menu.navigation.NavigationMenuViewModel;

import app.dashboard2.ContentBlock;
import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import widget.WidgetType;

public final class DashboardViewModel3 {
    private final SignedInUserStore userRepository;
    private final AppStateRepository appStateRepository;
    private final AccessListViewModel accessRepository;
    private final ScreenTab dashboardType;
    /**
     * Maps each WidgetType to the source whose LiveData feeds that widget. loadWidgetData casts
     * the looked-up value to a fixed class per type, so each entry must hold an instance of the
     * class its case casts to, or a ClassCastException follows. Some sources serve several types,
     * so values repeat.
     */
    private final Map repositoriesByType;
    private final ContentBlockDashboardRepository contentBlockRepository;
    /**
     * Publishes a map from each shown WidgetItem to its list of WidgetContent, already in display
     * order. The settings and permissions sources added in the constructor are only observed while
     * this LiveData has an active observer.
     */
    private final MediatorLiveData widgets;
    /**
     * Current building settings, read directly by filterVisibleWidgets; while the value is null,
     * every widget type whose rule reads settings is hidden.
     */
    private final MutableLiveData settings;
    /**
     * Starts TRUE and is set to FALSE by this class at the end of each rebuild; nothing here sets
     * it back to TRUE, so after the first rebuild it stays FALSE during later retries.
     */
    private final MutableLiveData loading;
    /**
     * A single observer instance attached to every source's loading LiveData, so LiveData ignores
     * repeat registrations of it for the same owner, as happens for sources that serve several
     * types.
     */
    private final Observer observer;
    /**
     * The configured widget list last given to updateWidgets, held by reference so the lunch-menu
     * insertion and the order set on the access widget stay in it. It is null until the first
     * call, which makes the settings and permission callbacks and onLoadingChanged do nothing.
     */
    private List dashboardWidgets;

    /**
     * Returns the subset of widgetItems allowed now, in their original order, or null when
     * widgetItems is null or nothing passes. It reads the current values of app state, user and
     * settings at call time, so a later change only takes effect on the next call. Callers rely on
     * null rather than an empty list to tell that no widget is visible, and updateWidgets chooses
     * between retrying sources and rebuilding at once on exactly that.
     */
    private final List filterVisibleWidgets(List widgetItems) {
        AppState appState = (AppState) this.appStateRepository.getValueState().getValue();
        UserStatus userStatus;
        // With no app state or no auth state yet, UserStatus.DEFAULT decides whether widgets that
        // need sign-in pass the first filter.
        if (appState == null || (userStatus = appState.getAuthState()) == null) {
            userStatus = UserStatus.DEFAULT;
        }

        // Each flag below rereads the current user and settings; a missing user makes every
        // permission-based flag false.
        User communityUser = (User) this.userRepository.getUserLiveData().getValue();
        UserPermissions communityPermissions;
        Settings communitySettings;
        // Community needs a user whose permissions grant forum access and settings with community
        // enabled; any null along the chain makes it false. NEWS, FORUM, MARKET and SPECIAL_OFFERS
        // also depend on this flag, so they disappear together with COMMUNITY.
        boolean communityVisible = communityUser != null
                && (communityPermissions = communityUser.getPermissions()) != null
                && communityPermissions.getForumAccess()
                && (communitySettings = (Settings) this.settings.getValue()) != null
                && communitySettings.isCommunityEnabled();

        User parkingUser = (User) this.userRepository.getUserLiveData().getValue();
        UserPermissions parkingPermissions;
        Settings parkingSettings;
        // The parking flag follows the same user-permission-plus-setting pattern and is used for
        // PARKING_COUNTS, PARKING_USER_RESERVATIONS and LICENSE_PLATE alike.
        boolean parkingVisible = parkingUser != null
                && (parkingPermissions = parkingUser.getPermissions()) != null
                && parkingPermissions.getAppParkingAccessEnable()
                && (parkingSettings = (Settings) this.settings.getValue()) != null
                && parkingSettings.isParkingEnabled();

        User invitationsUser = (User) this.userRepository.getUserLiveData().getValue();
        UserPermissions invitationsPermissions;
        Settings invitationsSettings;
        // Invitations need the invite-visitors permission and the guestbook setting together.
        boolean invitationsVisible = invitationsUser != null
                && (invitationsPermissions = invitationsUser.getPermissions()) != null
                && invitationsPermissions.getInviteVisitorsAccess()
                && (invitationsSettings = (Settings) this.settings.getValue()) != null
                && invitationsSettings.isGuestbookEnabled();

        User reservationsUser = (User) this.userRepository.getUserLiveData().getValue();
        UserPermissions reservationsPermissions;
        Settings reservationsSettings;
        // Reservations need both the reservations permission and the reservations setting;
        // RESERVATIONS_ACTIVE and RESERVATION_PRODUCTS share this one flag.
        boolean reservationsVisible = reservationsUser != null
                && (reservationsPermissions = reservationsUser.getPermissions()) != null
                && reservationsPermissions.getReservationsAccess()
                && (reservationsSettings = (Settings) this.settings.getValue()) != null
                && reservationsSettings.isReservationsEnabled();

        User bookingAssetsUser = (User) this.userRepository.getUserLiveData().getValue();
        UserPermissions bookingAssetsPermissions;
        // Unlike the other flags, booking assets and bookings depend on user permissions alone, so
        // they can show before settings have loaded.
        boolean bookingAssetsVisible = bookingAssetsUser != null
                && (bookingAssetsPermissions = bookingAssetsUser.getPermissions()) != null
                && bookingAssetsPermissions.getAppBookingAssetsShow();

        // Same rule as the booking-assets flag, written as a nested check: false unless a user is
        // present whose permissions allow booking reservations.
        boolean bookingsVisible = false;
        User bookingsUser = (User) this.userRepository.getUserLiveData().getValue();
        if (bookingsUser != null) {
            UserPermissions bookingsPermissions = bookingsUser.getPermissions();
            if (bookingsPermissions != null && bookingsPermissions.getAppBookingReservationsShow()) {
                bookingsVisible = true;
            }
        }

        List result = null;
        if (widgetItems != null) {
            ArrayList authorizedWidgets = new ArrayList<>();
            for (Object widget : (Iterable) widgetItems) {
                // First pass: a widget whose type requires authentication is dropped while the
                // user status is not authenticated, before any per-type rule runs.
                if (((WidgetItem) widget).getWidgetType().requiresAuthentication() && !userStatus.isAuthenticated()) {
                    continue;
                }
                authorizedWidgets.add(widget);
            }

            ArrayList visibleWidgets = new ArrayList<>();
            // Second pass: each remaining widget is kept or dropped by its type's rule, using the
            // flags computed above or, for single-setting types, the settings value read at this
            // point.
            for (Object widget : authorizedWidgets) {
                boolean visible;
                // Visibility is decided per WidgetType (the first commit switched on the ordinals of an
                // enum order that is not in the tree; the kinds are read from the settings each checks).
                switch (((WidgetItem) widget).getWidgetType()) {
                    // ACCESS shows when access is enabled in settings and
                    // FeatureFlags.INSTANCE.isEnabled() returns true; failing that, parking being
                    // enabled is enough on its own, so with parking enabled it shows even while
                    // access is off.
                    case ACCESS: {
                        Settings accessSettings = (Settings) this.settings.getValue();
                        if (accessSettings != null && accessSettings.isAccessEnabled() && FeatureFlags.INSTANCE.isEnabled()) {
                            visible = true;
                        } else {
                            Settings fallbackSettings = (Settings) this.settings.getValue();
                            visible = fallbackSettings != null && fallbackSettings.isParkingEnabled();
                        }
                        break;
                    }
                    // All three parking types share one flag, so parking enabled in settings
                    // without the user's parking permission hides all three.
                    case PARKING_COUNTS:
                    case PARKING_USER_RESERVATIONS:
                    case LICENSE_PLATE:
                        visible = parkingVisible;
                        break;
                    case COMMUNITY:
                        visible = communityVisible;
                        break;
                    // Events and transports depend on settings only, with no user permission
                    // involved.
                    case EVENTS: {
                        Settings moduleSettings = (Settings) this.settings.getValue();
                        visible = moduleSettings != null && moduleSettings.isEventsEnabled();
                        break;
                    }
                    case RESERVATIONS_ACTIVE:
                    case RESERVATION_PRODUCTS:
                        visible = reservationsVisible;
                        break;
                    case TRANSPORTS: {
                        Settings moduleSettings = (Settings) this.settings.getValue();
                        visible = moduleSettings != null && moduleSettings.isTransportEnabled();
                        break;
                    }
                    case INVITATIONS:
                        visible = invitationsVisible;
                        break;
                    case BOOKING_ASSETS:
                        visible = bookingAssetsVisible;
                        break;
                    case BOOKINGS:
                        visible = bookingsVisible;
                        break;
                    // News needs both its own setting and the community flag; for example, news
                    // enabled but forum permission missing still hides it.
                    case NEWS: {
                        Settings moduleSettings = (Settings) this.settings.getValue();
                        visible = moduleSettings != null && moduleSettings.isNewsEnabled() && communityVisible;
                        break;
                    }
                    // Forum and market share one setting and also need the community flag.
                    case FORUM:
                    case MARKET: {
                        Settings moduleSettings = (Settings) this.settings.getValue();
                        visible = moduleSettings != null && moduleSettings.isForumsAndMarketEnabled() && communityVisible;
                        break;
                    }
                    case SPECIAL_OFFERS: {
                        Settings moduleSettings = (Settings) this.settings.getValue();
                        visible = moduleSettings != null && moduleSettings.isSpecialOffersEnabled() && communityVisible;
                        break;
                    }
                    // Every type without a rule here, such as LUNCHMENU, COMPANIES or PROFILE,
                    // passes whenever it survived the authentication pass.
                    default:
                        visible = true;
                        break;
                }

                if (visible) {
                    visibleWidgets.add(widget);
                }
            }

            // An empty result becomes null; for example, three configured widgets all hidden by
            // settings return null, which sends updateWidgets straight to rebuildWidgets.
            if (!visibleWidgets.isEmpty()) {
                result = visibleWidgets;
            }
        }

        return result;
    }

    /**
     * Returns true when no source belonging to a configured widget type currently reports loading
     * as TRUE; a null dashboard list counts as no types and yields true. A source shared by
     * several configured types is checked once per type.
     */
    private final boolean noWidgetsLoaded() {
        Map shownRepositories = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) this.repositoriesByType.entrySet()) {
            List widgetTypes;
            // Types come from the full configured list, not the filtered one, so the still-loading
            // source of a hidden widget also holds back the rebuild.
            if (this.dashboardWidgets != null) {
                Iterable widgetItems = (Iterable) this.dashboardWidgets;
                widgetTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgetItems, 10));
                for (WidgetItem widget : (Iterable<WidgetItem>) widgetItems) {
                    widgetTypes.add(widget.getWidgetType());
                }
            } else {
                widgetTypes = CollectionsKt.emptyList();
            }

            if (widgetTypes.contains(entry.getKey())) {
                shownRepositories.put(entry.getKey(), entry.getValue());
            }
        }

        Map loadingRepositories = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) shownRepositories.entrySet()) {
            // Only an explicit TRUE counts as loading; FALSE and a null value both count as
            // finished.
            if (Intrinsics.areEqual(DashboardSources.loadingState(entry.getValue()).getValue(), Boolean.TRUE)) {
                loadingRepositories.put(entry.getKey(), entry.getValue());
            }
        }

        return loadingRepositories.isEmpty();
    }

    /**
     * Builds the content list for one widget from the current value of its source's LiveData,
     * without asking the source to load. It returns null when the type has no source, the source
     * exposes no LiveData, or that LiveData holds no value yet; rebuildWidgets turns null into an
     * empty list. Types that render a whole collection in one card wrap the list in a single item,
     * while the others map each element to one item of their own.
     */
    private final List loadWidgetData(WidgetItem widget) {
        DataViewModel repository = (DataViewModel) this.repositoriesByType.get(widget.getWidgetType());
        // For a source that is a GuestSelectionSource, the widget itself is updated before its
        // content: the last flag is set only when history holds TRUE, and the total falls back to
        // 0 when no checked-in count exists yet.
        if (repository instanceof GuestSelectionSource) {
            GuestSelectionSource source = (GuestSelectionSource) repository;
            widget.setLast(Intrinsics.areEqual(source.getHistory().getValue(), Boolean.TRUE));
            Integer checkedIn = (Integer) source.getCheckedIn().getValue();
            widget.setTotalItems(checkedIn == null ? 0 : checkedIn.intValue());
        }

        WidgetType widgetType = widget.getWidgetType();
        List result = null;
        switch (widgetType) {
            case ACCESS:
                if (repository != null) {
                    LiveData data = ((AccessListViewModel) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            // Access renders its whole list in a single card; an empty list still
                            // gives one item, so the card is not dropped for emptiness.
                            result = CollectionsKt.listOf(new WidgetContent.AccessItem(items));
                        }
                    }
                }
                return result;
            // License plate shows one fixed item without reading its source, so it never drops out
            // for lack of data.
            case LICENSE_PLATE:
                return CollectionsKt.listOf(new WidgetContent.LicensePlateItem());
            case COMMUNITY:
                if (repository != null) {
                    LiveData data = ((StreamListLoader) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            // Each forum entry becomes one ForumItem tagged COMMUNITY with its
                            // item id, so three posts give three items.
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (ForumListItem item : (Iterable<ForumListItem>) items) {
                                result.add(new WidgetContent.ForumItem(item, WidgetType.COMMUNITY, item.getItemId()));
                            }
                        }
                    }
                }
                return result;
            case LUNCHMENU:
                if (repository != null) {
                    LiveData data = ((CanteenFilterSource) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        // An empty lunch-menu list is treated like missing data and yields null,
                        // so the lunch menu card then drops out of the rebuilt dashboard even when
                        // the feature flag inserted it.
                        if (items != null && !((Collection) items).isEmpty()) {
                            result = CollectionsKt.listOf(new WidgetContent.LunchMenuItem(items));
                        }
                    }
                }
                return result;
            case EVENTS:
                if (repository != null) {
                    LiveData data = ((EventListSource) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Event item : (Iterable<Event>) items) {
                                result.add(new WidgetContent.EventItem(item));
                            }
                        }
                    }
                }
                return result;
            case RESERVATIONS_ACTIVE:
                if (repository != null) {
                    LiveData data = ((ReservationListViewModel) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Reservation item : (Iterable<Reservation>) items) {
                                result.add(new WidgetContent.ReservationItem(item));
                            }
                        }
                    }
                }
                return result;
            case COMPANIES:
                if (repository != null) {
                    LiveData data = ((NeighboursCompaniesLoader) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Company item : (Iterable<Company>) items) {
                                result.add(new WidgetContent.CompanyItem(item));
                            }
                        }
                    }
                }
                return result;
            case POLLS:
                if (repository != null) {
                    LiveData data = ((PollListRepository) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            // Polls, like access, wrap the whole list in one item; POLLS is also
                            // kept when empty during the rebuild, so it shows even with no source
                            // value.
                            result = CollectionsKt.listOf(new WidgetContent.PollItem(items));
                        }
                    }
                }
                return result;
            case RESERVATION_PRODUCTS:
                if (repository != null) {
                    LiveData data = ((ReservationProductListViewModelDefault) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (ReservationProduct item : (Iterable<ReservationProduct>) items) {
                                result.add(new WidgetContent.ReservationProductItem(item));
                            }
                        }
                    }
                }
                return result;
            case METRICS:
                if (repository != null) {
                    LiveData data = ((MetricListRepository) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (MetricsListItem item : (Iterable<MetricsListItem>) items) {
                                result.add(new WidgetContent.MetricsItem(item));
                            }
                        }
                    }
                }
                return result;
            case ONBOARDING:
                if (repository != null) {
                    LiveData data = ((GuideListLiveData) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = CollectionsKt.listOf(new WidgetContent.OnboardingItem(items));
                        }
                    }
                }
                return result;
            case TRANSPORTS:
                if (repository != null) {
                    LiveData data = ((TransportViewModel) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (PublicTransport item : (Iterable<PublicTransport>) items) {
                                result.add(new WidgetContent.PublicTransportItem(item));
                            }
                        }
                    }
                }
                return result;
            case WHAT_NOW:
                if (repository != null) {
                    LiveData data = ((NavigationMenuViewModel) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (WhatNow item : (Iterable<WhatNow>) items) {
                                result.add(new WidgetContent.WhatNowItem(item));
                            }
                        }
                    }
                }
                return result;
            case PARKING_COUNTS:
                if (repository != null) {
                    LiveData data = ((ParkingSpotCountRepository) repository).getLiveData();
                    if (data != null) {
                        // Parking counts hold a single ParkingSpots value instead of a list,
                        // wrapped in one item.
                        ParkingSpots spots = (ParkingSpots) data.getValue();
                        if (spots != null) {
                            result = CollectionsKt.listOf(new WidgetContent.ParkingItem(spots));
                        }
                    }
                }
                return result;
            case PARKING_USER_RESERVATIONS:
                if (repository != null) {
                    LiveData data = ((ParkingReservationListViewModel) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (ParkingReservation item : (Iterable<ParkingReservation>) items) {
                                result.add(new WidgetContent.ParkingReservationItem(item));
                            }
                        }
                    }
                }
                return result;
            case RESTAURANTS:
                if (repository != null) {
                    LiveData data = ((CanteenFilterSource) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Canteen item : (Iterable<Canteen>) items) {
                                result.add(new WidgetContent.CanteenItem(item));
                            }
                        }
                    }
                }
                return result;
            case ABOUT_DOCUMENTS:
                if (repository != null) {
                    LiveData data = ((DocumentListLiveData) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Document item : (Iterable<Document>) items) {
                                result.add(new WidgetContent.DocumentItem(item));
                            }
                        }
                    }
                }
                return result;
            case GALLERY:
                if (repository != null) {
                    LiveData data = ((GalleryListLiveData) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = CollectionsKt.listOf(new WidgetContent.GalleryItem(items));
                        }
                    }
                }
                return result;
            case ABOUT_CONTACTS:
                if (repository != null) {
                    LiveData data = ((ContactListLiveData) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Contact item : (Iterable<Contact>) items) {
                                result.add(new WidgetContent.ContactItem(item));
                            }
                        }
                    }
                }
                return result;
            case NEIGHBORHOOD_RETAILERS:
                if (repository != null) {
                    LiveData data = ((RetailerService) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Place item : (Iterable<Place>) items) {
                                result.add(new WidgetContent.PlaceItem(item));
                            }
                        }
                    }
                }
                return result;
            case INVITATIONS:
                if (repository != null) {
                    LiveData data = ((GuestInviteCache) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (GuestSelection item : (Iterable<GuestSelection>) items) {
                                result.add(new WidgetContent.InvitationItem(item));
                            }
                        }
                    }
                }
                return result;
            case PROFILE:
                if (repository != null) {
                    // PROFILE reads the signed-in user LiveData rather than getLiveData, and
                    // yields one item while a user is present.
                    LiveData data = ((SignedInUserStore) repository).getUserLiveData();
                    if (data != null) {
                        User user = (User) data.getValue();
                        if (user != null) {
                            result = CollectionsKt.listOf(new WidgetContent.ProfileItem(user));
                        }
                    }
                }
                return result;
            case ABOUT_GUIDES:
                if (repository != null) {
                    LiveData data = ((PagedGuideListLiveData) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = CollectionsKt.listOf(new WidgetContent.GuideItem(items));
                        }
                    }
                }
                return result;
            case NEWS:
                if (repository != null) {
                    LiveData data = ((StreamListLoader) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (ForumListItem item : (Iterable<ForumListItem>) items) {
                                result.add(new WidgetContent.NewsItem(item));
                            }
                        }
                    }
                }
                return result;
            case FORUM:
                if (repository != null) {
                    LiveData data = ((StreamListLoader) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (ForumListItem item : (Iterable<ForumListItem>) items) {
                                result.add(new WidgetContent.ForumFeedItem(item));
                            }
                        }
                    }
                }
                return result;
            case MARKET:
                if (repository != null) {
                    LiveData data = ((StreamListLoader) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (ForumListItem item : (Iterable<ForumListItem>) items) {
                                result.add(new WidgetContent.MarketItem(item));
                            }
                        }
                    }
                }
                return result;
            case SPECIAL_OFFERS:
                if (repository != null) {
                    LiveData data = ((StreamListLoader) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (ForumListItem item : (Iterable<ForumListItem>) items) {
                                result.add(new WidgetContent.SpecialOffersItem(item));
                            }
                        }
                    }
                }
                return result;
            // ABOUT_BUILDINGS and ABOUT_APP read the same About value from the shared source and
            // differ only in the item class that wraps it.
            case ABOUT_BUILDINGS:
                if (repository != null) {
                    LiveData data = ((AboutLiveData) repository).getLiveData();
                    if (data != null) {
                        About about = (About) data.getValue();
                        if (about != null) {
                            result = CollectionsKt.listOf(new WidgetContent.AboutBuildingItem(about));
                        }
                    }
                }
                return result;
            case ABOUT_APP:
                if (repository != null) {
                    LiveData data = ((AboutLiveData) repository).getLiveData();
                    if (data != null) {
                        About about = (About) data.getValue();
                        if (about != null) {
                            result = CollectionsKt.listOf(new WidgetContent.AboutAppItem(about));
                        }
                    }
                }
                return result;
            case BOOKING_ASSETS:
                if (repository != null) {
                    LiveData data = ((BookingAssetRepository) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (BookingAsset item : (Iterable<BookingAsset>) items) {
                                result.add(new WidgetContent.BookingAssetItem(item));
                            }
                        }
                    }
                }
                return result;
            case BOOKINGS:
                if (repository != null) {
                    LiveData data = ((BookingApiLoader) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (Booking item : (Iterable<Booking>) items) {
                                result.add(new WidgetContent.BookingItem(item));
                            }
                        }
                    }
                }
                return result;
            // These placeholder types always yield one fixed item; their mapped sources are not
            // read by these cases.
            case PENDING_USER:
                return CollectionsKt.listOf(new WidgetContent.PendingUserItem());
            case NOT_SIGNED_USER:
                return CollectionsKt.listOf(new WidgetContent.NotSignedUserItem());
            case AMENITIES_EMPTY:
                return CollectionsKt.listOf(new WidgetContent.AmenitiesEmptyItem());
            // Only messages whose state is the Warning or Info indicator become items; for
            // example, one warning, one info and one message in another state give two items.
            // Unlike most cases, missing data yields an empty list rather than null.
            case MESSAGE:
                if (repository != null) {
                    LiveData data = ((AccessStatusViewModel) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            ArrayList messages = new ArrayList<>();
                            for (ParkingMessage message : (Iterable<ParkingMessage>) items) {
                                WidgetContent.MessageItem messageItem;
                                if (CollectionsKt.listOf(new StatusIndicator[]{StatusIndicator.WarningIndicator.INSTANCE,
                                        StatusIndicator.InfoIndicator.INSTANCE}).contains(message.getState())) {
                                    messageItem = new WidgetContent.MessageItem(message);
                                } else {
                                    messageItem = null;
                                }
                                if (messageItem != null) {
                                    messages.add(messageItem);
                                }
                            }
                            return messages;
                        }
                    }
                }
                return CollectionsKt.emptyList();
            // Same filter as MESSAGE, applied to the badge-toggle source.
            case SINGLE_BADGE_TOGGLE:
                if (repository != null) {
                    LiveData data = ((CachedListViewModel) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            ArrayList toggles = new ArrayList<>();
                            for (ParkingMessage message : (Iterable<ParkingMessage>) items) {
                                WidgetContent.MessageItem toggleItem;
                                if (CollectionsKt.listOf(new StatusIndicator[]{StatusIndicator.WarningIndicator.INSTANCE,
                                        StatusIndicator.InfoIndicator.INSTANCE}).contains(message.getState())) {
                                    // Each Warning or Info message is kept with its choices, which
                                    // the widget lists.
                                    toggleItem = new WidgetContent.MessageItem(message);
                                } else {
                                    toggleItem = null;
                                }
                                if (toggleItem != null) {
                                    toggles.add(toggleItem);
                                }
                            }
                            return toggles;
                        }
                    }
                }
                return CollectionsKt.emptyList();
            // Keeps blocks whose trimmed category equals the widget's trimmed custom name, so a
            // category " Lobby " matches the custom name "Lobby". rebuildWidgets creates one such
            // widget per distinct category, so each block lands in the widget for its own
            // category.
            case CONTENT_BLOCK:
                if (repository != null) {
                    LiveData data = ((ContentBlockDashboardRepository) repository).getLiveData();
                    if (data != null) {
                        List items = (List) data.getValue();
                        if (items != null) {
                            ArrayList matchingBlocks = new ArrayList<>();
                            for (Object block : (Iterable) items) {
                                String category = ((ContentBlock) block).getCategory();
                                String trimmedCategory = category != null ? StringsKt.trim(category).toString() : null;
                                String customName = widget.getCustomName();
                                // Intrinsics.areEqual treats two nulls as equal, so a widget
                                // without a custom name collects the blocks without a category.
                                if (Intrinsics.areEqual(trimmedCategory,
                                        customName != null ? StringsKt.trim(customName).toString() : null)) {
                                    matchingBlocks.add(block);
                                }
                            }
                            // Blocks of other categories are skipped; with none matching, the
                            // result is an empty list and the widget is dropped during the
                            // rebuild.
                            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingBlocks, 10));
                            for (ContentBlock block : (ArrayList<ContentBlock>) matchingBlocks) {
                                result.add(new WidgetContent.ContentBlockItem(block));
                            }
                        }
                    }
                }
                return result;
            default:
                // A WidgetType with no case above throws here, so a new type needs a case in this
                // switch as well as an entry in repositoriesByType if it reads data.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Rebuilds the published widget map from the stored configuration and the sources' current
     * values, then clears the loading flag. It collects content-block categories, filters the
     * configured widgets, replaces configured CONTENT_BLOCK widgets with one per category, loads
     * content, drops empty ones, adjusts the access widget's order, adds the amenities placeholder
     * if needed, and sorts. It sets LiveData values with setValue, so it has to run on the main
     * thread.
     */
    private final void rebuildWidgets() {
        List contentBlocks = (List) this.contentBlockRepository.getLiveData().getValue();
        WidgetItem cybeRo = null;
        List categories;
        // Null block data yields no category widgets at all, while blocks with a null category are
        // skipped one by one.
        if (contentBlocks != null) {
            ArrayList categoryNames = new ArrayList<>();
            for (ContentBlock block : (Iterable<ContentBlock>) contentBlocks) {
                String category = block.getCategory();
                String trimmedCategory;
                if (category != null) {
                    trimmedCategory = StringsKt.trim(category).toString();
                } else {
                    trimmedCategory = null;
                }
                if (trimmedCategory != null) {
                    categoryNames.add(trimmedCategory);
                }
            }
            categories = this.distinctStrings(categoryNames);
        } else {
            categories = null;
        }

        List visibleWidgets = this.filterVisibleWidgets(this.dashboardWidgets);
        // A null from the filter is read as an empty list, so the rebuild still publishes a map.
        Iterable visibleItems = (Iterable) (visibleWidgets == null ? CollectionsKt.emptyList() : visibleWidgets);
        Collection nonContentWidgets = new ArrayList<>();
        for (Object widget : visibleItems) {
            // Configured CONTENT_BLOCK entries never show themselves; content blocks appear only
            // through the per-category widgets created below.
            if (((WidgetItem) widget).getWidgetType() != WidgetType.CONTENT_BLOCK) {
                nonContentWidgets.add(widget);
            }
        }

        // Copied into a mutable list so the category widgets can be appended after the configured
        // ones, before sorting.
        List allWidgets = CollectionsKt.toMutableList(nonContentWidgets);
        Collection contentBlockWidgets;
        // Category widgets come from the block data, not the configuration, so they are added even
        // when the filter hid every configured widget.
        if (categories != null) {
            contentBlockWidgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) categories, 10));
            int index = 0;
            for (Object category : (Iterable) categories) {
                int nextIndex = index + 1;
                // Guards the running index against wrapping past Integer.MAX_VALUE into negative
                // values.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each category gets a horizontal CONTENT_BLOCK widget named after it, with -10 -
                // index as the third argument, so categories ["News", "Events"] give -10 and -11.
                contentBlockWidgets.add(new WidgetItem(WidgetType.CONTENT_BLOCK, LayoutStyle.HORIZONTAL, -10 - index, 0,
                        false, (String) category));
                index = nextIndex;
            }
        } else {
            contentBlockWidgets = (Collection) CollectionsKt.emptyList();
        }

        allWidgets.addAll(contentBlockWidgets);
        // Pairs keep the order of allWidgets: configured widgets first, then one per category.
        ArrayList widgetsWithContent = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) allWidgets, 10));
        for (WidgetItem widget : (Iterable<WidgetItem>) allWidgets) {
            // Content is read right away from whatever the sources hold; a null result becomes an
            // empty list so the drop step below can judge it.
            List content = this.loadWidgetData(widget);
            if (content == null) {
                content = CollectionsKt.emptyList();
            }
            widgetsWithContent.add(TuplesKt.to(widget, content));
        }

        // Widgets without content are dropped, except for the listed types.
        Collection shownWidgets = new ArrayList<>();
        for (Object element : widgetsWithContent) {
            Pair pair = (Pair) element;
            WidgetItem widgetItem = (WidgetItem) pair.component1();
            // A type outside the list, such as MESSAGE with no warning or info messages,
            // disappears; the listed ones stay and show with empty content.
            if (((Collection) (List) pair.component2()).isEmpty() && !CollectionsKt.listOf(new WidgetType[]{
                    WidgetType.INVITATIONS, WidgetType.RESERVATIONS_ACTIVE, WidgetType.BOOKINGS,
                    WidgetType.PARKING_USER_RESERVATIONS, WidgetType.FORUM, WidgetType.POLLS})
                    .contains(widgetItem.getWidgetType())) {
                continue;
            }
            shownWidgets.add(element);
        }

        // Keys are the WidgetItem objects, so two equal items collapse into one entry with the
        // later pair's content; the map is mutable so the placeholder can be added.
        Map widgetMap = MapsKt.toMutableMap(MapsKt.toMap(shownWidgets));
        Map.Entry accessEntry = null;
        for (Object entry : widgetMap.entrySet()) {
            // Only on the MAINBOARD tab, the first ACCESS widget's order is replaced by the access
            // source's priority, which moves it within the sorted result.
            if (((WidgetItem) ((Map.Entry) entry).getKey()).getWidgetType() == WidgetType.ACCESS
                    && this.dashboardType == ScreenTab.MAINBOARD) {
                accessEntry = (Map.Entry) entry;
                break;
            }
        }
        if (accessEntry != null) {
            cybeRo = (WidgetItem) accessEntry.getKey();
        }
        if (cybeRo != null) {
            // setOrder changes the same WidgetItem object held in dashboardWidgets, so the new
            // order persists across later rebuilds.
            cybeRo.setOrder(this.accessRepository.getPriority());
        }

        // Added after the empty-content drop, so on the AMENITIES tab with nothing left this
        // placeholder always shows, with Integer.MIN_VALUE as its third argument.
        if (widgetMap.entrySet().isEmpty() && this.dashboardType == ScreenTab.AMENITIES) {
            widgetMap.put(new WidgetItem(WidgetType.AMENITIES_EMPTY, LayoutStyle.VERTICAL_FULL, Integer.MIN_VALUE, 0,
                    false, null), CollectionsKt.emptyList());
        }

        // The comparator puts larger orders first; sortedWith is stable, so widgets of equal order
        // keep the sequence they had in the map, and toMap keeps the sorted sequence.
        Map sortedWidgets = MapsKt.toMap((Iterable) CollectionsKt.sortedWith((Iterable) MapsKt.toList(widgetMap),
                new WidgetPriorityComparator()));
        // The map is published before loading turns FALSE, so an observer of loading that reads
        // getWidgets sees the new map.
        this.getWidgets().setValue(sortedWidgets);
        this.loading.setValue(Boolean.FALSE);
    }

    /**
     * Removes repeated strings while keeping each one's first position, so ["A", "B", "A"] gives
     * ["A", "B"], because LinkedHashMap keeps the original insertion slot when a key is put again.
     */
    private final List distinctStrings(List strings) {
        Map unique = new LinkedHashMap<>();
        for (String value : (List<String>) strings) {
            unique.put(value, value);
        }
        return new ArrayList<>(unique.values());
    }

    /**
     * Exposed as the mediator itself; observing it is what activates the settings and permission
     * sources added in the constructor.
     */
    public MediatorLiveData getWidgets() {
        return this.widgets;
    }

    public final MutableLiveData getLoading() {
        return this.loading;
    }

    /**
     * Attaches the shared observer to every mapped source's loading LiveData for owner; LiveData
     * delivers each current value once owner is started, so onLoadingChanged may rebuild right
     * away. Sources mapped to several types are registered again with the same observer and owner,
     * which LiveData accepts without effect.
     */
    public final void startObserving(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        // Any exception, such as LiveData refusing the same observer under a different owner,
        // stops the loop and is only printed, so the sources after the failing one stay
        // unobserved.
        try {
            for (DataViewModel repository : (Collection<DataViewModel>) this.repositoriesByType.values()) {
                DashboardSources.loadingState(repository).observe(owner, this.observer);
            }
        } catch (Exception exception) {
            System.out.println(exception);
        }
    }

    /**
     * removeObservers drops every observer that owner holds on these LiveData, not only the shared
     * one.
     */
    public final void stopObserving(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        for (DataViewModel repository : (Collection<DataViewModel>) this.repositoriesByType.values()) {
            DashboardSources.loadingState(repository).removeObservers(owner);
        }
    }

    /**
     * Entry point for a new configuration; dashboardWidgets must be mutable when the lunch-menu
     * flag is on, since a missing lunch menu is inserted into the caller's list itself. With
     * visible widgets it only triggers retries and leaves the rebuild to onLoadingChanged; with
     * none it rebuilds at once.
     */
    public final void updateWidgets(List dashboardWidgets) {
        Intrinsics.checkNotNullParameter(dashboardWidgets, "dashboardWidgets");
        // The flag is read on every call, so turning it on later adds the lunch menu on the next
        // new configuration or settings or permission change.
        boolean lunchMenusAlwaysVisible = this.appStateRepository.isEnabled(FeatureFlag.LUNCH_MENUS_ALWAYS_VISIBLE_ENABLED);
        Unit refreshed = null;
        if (lunchMenusAlwaysVisible) {
            Object lunchMenuWidget = null;
            for (Object widget : (Iterable) dashboardWidgets) {
                if (((WidgetItem) widget).getWidgetType() == WidgetType.LUNCHMENU) {
                    lunchMenuWidget = widget;
                    break;
                }
            }

            if (lunchMenuWidget == null) {
                // Inserts at position min(2, size): with five widgets the lunch menu becomes the
                // third, with one it goes last, and with none it is the only one.
                dashboardWidgets.add(Math.min(2, dashboardWidgets.size()),
                        new WidgetItem(WidgetType.LUNCHMENU, LayoutStyle.HORIZONTAL, 0, 0, false, null));
            }
        }

        // Stored before filtering so the settings and permission callbacks and onLoadingChanged
        // work on this same list.
        this.dashboardWidgets = dashboardWidgets;
        List visibleWidgets = this.filterVisibleWidgets(dashboardWidgets);
        if (visibleWidgets != null) {
            for (WidgetItem widget : (List<WidgetItem>) visibleWidgets) {
                DataViewModel repository = (DataViewModel) this.repositoriesByType.get(widget.getWidgetType());
                if (repository != null) {
                    // Each visible widget's source is asked to retry; types without a source are
                    // skipped, and a source shared by several visible types is retried once per
                    // type.
                    repository.retry();
                }
            }
            refreshed = Unit.INSTANCE;
        }

        // With nothing visible no retry starts and the observer may never fire, so the map is
        // rebuilt here from current values; only category widgets or, on AMENITIES with none, the
        // placeholder can then appear.
        if (refreshed == null) {
            this.rebuildWidgets();
        }
    }

    /**
     * Runs for every loading change of any observed source, and rebuilds only on a change to FALSE
     * while no configured type's source is still loading and a non-empty configuration exists. For
     * example, with three sources loading, the first two FALSE reports are skipped because the
     * third still shows TRUE, and the third one triggers the rebuild; later FALSE reports rebuild
     * again.
     */
    private static final void onLoadingChanged(DashboardViewModel3 viewModel, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (Intrinsics.areEqual(isLoading, Boolean.FALSE) && viewModel.noWidgetsLoaded()) {
            List widgetItems = viewModel.dashboardWidgets;
            // An empty or missing configuration is not rebuilt here, so the published map keeps
            // its previous value.
            if (widgetItems != null && !((Collection) widgetItems).isEmpty()) {
                viewModel.rebuildWidgets();
            }
        }
    }

    /**
     * Takes one source per widget kind plus the user, app-state, settings and access sources;
     * every argument is required to be non-null.
     */
    public DashboardViewModel3(ScreenTab dashboardType, SignedInUserStore signedInUserRepository, AppStateRepository appStateRepository, AccessListViewModel accessRepository, StreamListLoader forumListRepository, StreamListLoader newsListRepository, StreamListLoader postListRepository, StreamListLoader marketListRepository, StreamListLoader offersListRepository, CanteenFilterSource restaurantListDashboardRepository, CanteenFilterSource lunchMenuListDashboardRepository, NeighboursCompaniesLoader companyListRepository, ContentBlockDashboardRepository contentBlockDashboardRepository, SettingsRepository settingsRepository, EventListSource eventListDashboardRepository, PollListRepository pollListDashboardRepository, ReservationListViewModel myReservationListRepository, ParkingReservationListViewModel parkingUserReservationListRepository, ReservationProductListViewModelDefault reservationProductListDashboardRepository, MetricListRepository metricsRepository, GuideListLiveData onboardingGuidesRepository, PagedGuideListLiveData guidesRepository, TransportViewModel publicTransportRepository, NavigationMenuViewModel whatNowDashboardRepository, ParkingSpotCountRepository parkingDashboardRepository, AccessStatusViewModel accessMessageListRepository, CachedListViewModel singleBadgeMessageRepository, GuestInviteCache myInvitationListRepository, DocumentListLiveData documentsRepository, GalleryListLiveData galleryRepository, AboutLiveData aboutRepository, ContactListLiveData contactsRepository, RetailerService placesRepository, ParkingCardListRepository parkingRepository, BookingAssetRepository bookingAssetListDashboardRepository, BookingApiLoader bookingListDashboardRepository, PlaceholderRepository fakeRepository) {
        Intrinsics.checkNotNullParameter(dashboardType, "dashboardType");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        Intrinsics.checkNotNullParameter(appStateRepository, "appStateRepository");
        Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
        Intrinsics.checkNotNullParameter(forumListRepository, "forumListRepository");
        Intrinsics.checkNotNullParameter(newsListRepository, "newsListRepository");
        Intrinsics.checkNotNullParameter(postListRepository, "postListRepository");
        Intrinsics.checkNotNullParameter(marketListRepository, "marketListRepository");
        Intrinsics.checkNotNullParameter(offersListRepository, "offersListRepository");
        Intrinsics.checkNotNullParameter(restaurantListDashboardRepository, "restaurantListDashboardRepository");
        Intrinsics.checkNotNullParameter(lunchMenuListDashboardRepository, "lunchMenuListDashboardRepository");
        Intrinsics.checkNotNullParameter(companyListRepository, "companyListRepository");
        Intrinsics.checkNotNullParameter(contentBlockDashboardRepository, "contentBlockDashboardRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(eventListDashboardRepository, "eventListDashboardRepository");
        Intrinsics.checkNotNullParameter(pollListDashboardRepository, "pollListDashboardRepository");
        Intrinsics.checkNotNullParameter(myReservationListRepository, "myReservationListRepository");
        Intrinsics.checkNotNullParameter(parkingUserReservationListRepository, "parkingUserReservationListRepository");
        Intrinsics.checkNotNullParameter(reservationProductListDashboardRepository, "reservationProductListDashboardRepository");
        Intrinsics.checkNotNullParameter(metricsRepository, "metricsRepository");
        Intrinsics.checkNotNullParameter(onboardingGuidesRepository, "onboardingGuidesRepository");
        Intrinsics.checkNotNullParameter(guidesRepository, "guidesRepository");
        Intrinsics.checkNotNullParameter(publicTransportRepository, "publicTransportRepository");
        Intrinsics.checkNotNullParameter(whatNowDashboardRepository, "whatNowDashboardRepository");
        Intrinsics.checkNotNullParameter(parkingDashboardRepository, "parkingDashboardRepository");
        Intrinsics.checkNotNullParameter(accessMessageListRepository, "accessMessageListRepository");
        Intrinsics.checkNotNullParameter(singleBadgeMessageRepository, "singleBadgeMessageRepository");
        Intrinsics.checkNotNullParameter(myInvitationListRepository, "myInvitationListRepository");
        Intrinsics.checkNotNullParameter(documentsRepository, "documentsRepository");
        Intrinsics.checkNotNullParameter(galleryRepository, "galleryRepository");
        Intrinsics.checkNotNullParameter(aboutRepository, "aboutRepository");
        Intrinsics.checkNotNullParameter(contactsRepository, "contactsRepository");
        Intrinsics.checkNotNullParameter(placesRepository, "placesRepository");
        Intrinsics.checkNotNullParameter(parkingRepository, "parkingRepository");
        Intrinsics.checkNotNullParameter(bookingAssetListDashboardRepository, "bookingAssetListDashboardRepository");
        Intrinsics.checkNotNullParameter(bookingListDashboardRepository, "bookingListDashboardRepository");
        Intrinsics.checkNotNullParameter(fakeRepository, "fakeRepository");
        this.dashboardType = dashboardType;
        this.userRepository = signedInUserRepository;
        this.appStateRepository = appStateRepository;
        this.accessRepository = accessRepository;
        this.contentBlockRepository = contentBlockDashboardRepository;
        this.widgets = new MediatorLiveData();
        // Several types share one source: ABOUT_BUILDINGS, ABOUT_APP and AMENITIES_EMPTY use
        // aboutRepository, PENDING_USER and NOT_SIGNED_USER use fakeRepository, and PROFILE uses
        // the signed-in user store. The class mapped to each type must match the cast in
        // loadWidgetData.
        this.repositoriesByType = MapsKt.mapOf(new Pair[]{TuplesKt.to(WidgetType.ACCESS, accessRepository), TuplesKt.to(WidgetType.COMMUNITY, forumListRepository), TuplesKt.to(WidgetType.EVENTS, eventListDashboardRepository), TuplesKt.to(WidgetType.LUNCHMENU, lunchMenuListDashboardRepository), TuplesKt.to(WidgetType.POLLS, pollListDashboardRepository), TuplesKt.to(WidgetType.RESERVATIONS_ACTIVE, myReservationListRepository), TuplesKt.to(WidgetType.RESERVATION_PRODUCTS, reservationProductListDashboardRepository), TuplesKt.to(WidgetType.COMPANIES, companyListRepository), TuplesKt.to(WidgetType.METRICS, metricsRepository), TuplesKt.to(WidgetType.ONBOARDING, onboardingGuidesRepository), TuplesKt.to(WidgetType.TRANSPORTS, publicTransportRepository), TuplesKt.to(WidgetType.WHAT_NOW, whatNowDashboardRepository), TuplesKt.to(WidgetType.PARKING_COUNTS, parkingDashboardRepository), TuplesKt.to(WidgetType.PARKING_USER_RESERVATIONS, parkingUserReservationListRepository), TuplesKt.to(WidgetType.RESTAURANTS, restaurantListDashboardRepository), TuplesKt.to(WidgetType.ABOUT_DOCUMENTS, documentsRepository), TuplesKt.to(WidgetType.GALLERY, galleryRepository), TuplesKt.to(WidgetType.ABOUT_CONTACTS, contactsRepository), TuplesKt.to(WidgetType.NEIGHBORHOOD_RETAILERS, placesRepository), TuplesKt.to(WidgetType.INVITATIONS, myInvitationListRepository), TuplesKt.to(WidgetType.PROFILE, signedInUserRepository), TuplesKt.to(WidgetType.ABOUT_GUIDES, guidesRepository), TuplesKt.to(WidgetType.NEWS, newsListRepository), TuplesKt.to(WidgetType.FORUM, postListRepository), TuplesKt.to(WidgetType.MARKET, marketListRepository), TuplesKt.to(WidgetType.SPECIAL_OFFERS, offersListRepository), TuplesKt.to(WidgetType.ABOUT_BUILDINGS, aboutRepository), TuplesKt.to(WidgetType.ABOUT_APP, aboutRepository), TuplesKt.to(WidgetType.PENDING_USER, fakeRepository), TuplesKt.to(WidgetType.NOT_SIGNED_USER, fakeRepository), TuplesKt.to(WidgetType.AMENITIES_EMPTY, aboutRepository), TuplesKt.to(WidgetType.CONTENT_BLOCK, contentBlockDashboardRepository), TuplesKt.to(WidgetType.MESSAGE, accessMessageListRepository), TuplesKt.to(WidgetType.SINGLE_BADGE_TOGGLE, singleBadgeMessageRepository), TuplesKt.to(WidgetType.LICENSE_PLATE, parkingRepository), TuplesKt.to(WidgetType.BOOKING_ASSETS, bookingAssetListDashboardRepository), TuplesKt.to(WidgetType.BOOKINGS, bookingListDashboardRepository)});
        // The settings LiveData is held directly, so filterVisibleWidgets always sees its latest
        // value, and it also drives the first mediator source below.
        this.settings = settingsRepository.getValueState();
        // The building's settings and the signed-in user's permissions may each arrive after the
        // dashboard: the widgets they gate (and the sources that read them as they load) are then
        // loaded again and shown.
        this.widgets.addSource(Transformations.distinctUntilChanged(this.settings), value -> {
            // The stored list is passed back in, so a lunch menu inserted before is found and not
            // added twice.
            if (this.dashboardWidgets != null) updateWidgets(this.dashboardWidgets);
        });
        // Only the permissions object is compared, so user updates that keep equal permissions do
        // not rerun updateWidgets, while a null user maps to null permissions and signing out does
        // rerun it.
        this.widgets.addSource(Transformations.distinctUntilChanged(Transformations.map(signedInUserRepository.getUserLiveData(),
                (User user) -> user == null ? null : user.getPermissions())), value -> {
            if (this.dashboardWidgets != null) updateWidgets(this.dashboardWidgets);
        });
        // Assigned after the sources above, which cannot fire yet because the mediator has no
        // observers while the constructor runs.
        this.loading = new MutableLiveData(Boolean.TRUE);
        // One lambda kept in a field so the same observer instance is attached to, and recognised
        // by, every loading LiveData.
        this.observer = value -> onLoadingChanged(this, (Boolean) value);
    }
}
