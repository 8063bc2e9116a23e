/*
 * Builds the dashboard for one screen tab and decides where the access widget appears. getItem
 * fetches the dashboard through DashboardApi and maps it with mapItem. addItemsForType then adds
 * tab-specific widgets, each only if no widget of that type exists yet. accessState is derived
 * from the access list LiveData by combining feature flags, settings, the signed-in user and the
 * list itself. A permanent no-op observer keeps that state computed so getItem can read its
 * current value, and getCacheDuration reports a five-second interval.
 */
package app.dashboard;

import app.config.FeatureFlags;
import app.dashboard.api.DashboardApi;
import app.dashboard.dispatch.DashboardDispatcher;
import app.dashboard2.Dashboard;
import app.dashboard2.WidgetItem;
import widget.WidgetType;
import app.model.ScreenTab;
import app.model.UserStatus;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;
import app.store.SingleItemViewModel;
import app.ui.layout.LayoutStyle;

import access.cards.AccessListViewModel;
import access.timing.UtilsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import api.result.ApiResponseHandler;

import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.feature_dashboard.data.json.response.GetDashboardResponseJson;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DashboardViewModel2 extends SingleItemViewModel {
    private final AppStateRepository appStateRepository;
    /**
     * Mapped from the access list; its value at the time getItem runs decides whether the ACCESS
     * widget is added.
     */
    private final LiveData<DashboardDisplayMode> accessState;
    private final AccessListViewModel accessRepository;
    private final DashboardApi dashboardApi;
    private final ScreenTab dashboardType;
    private final SettingsRepository settingsRepository;
    private final SignedInUserStore signInUserRepository;

    public DashboardViewModel2(
            ScreenTab dashboardType,
            DashboardApi dashboardApi,
            SignedInUserStore signInUserRepository,
            AppStateRepository appStateRepository,
            SettingsRepository settingsRepository,
            AccessListViewModel accessRepository
    ) {
        super(DashboardDispatcher.DISPATCHER);
        Intrinsics.checkNotNullParameter(dashboardType, "dashboardType");
        Intrinsics.checkNotNullParameter(dashboardApi, "dashboardApi");
        Intrinsics.checkNotNullParameter(signInUserRepository, "signInUserRepository");
        Intrinsics.checkNotNullParameter(appStateRepository, "appStateRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
        this.dashboardType = dashboardType;
        this.dashboardApi = dashboardApi;
        this.signInUserRepository = signInUserRepository;
        this.appStateRepository = appStateRepository;
        this.settingsRepository = settingsRepository;
        this.accessRepository = accessRepository;
        // Derives where the access widget is shown from flags, settings, the user and the access list.
        final class DisplayModeMapper extends Lambda implements Function1 {
            DisplayModeMapper() {
                super(1);
            }

            /**
             * Every path returns a mode. It is NONE when the global flag is off, when settings are
             * absent or access is disabled in them, when there is no signed-in user, when the
             * user's hasAccess is not true, or when the access list is loaded but empty. Otherwise
             * the widgets flag picks IN_DASHBOARD over ABOVE_DASHBOARD.
             */
            public final DashboardDisplayMode toDisplayMode(List cards) {
                DashboardDisplayMode dashboardDisplayMode;
                User user;
                List list;
                if (!FeatureFlags.INSTANCE.isEnabled()) {
                    return DashboardDisplayMode.NONE;
                }
                Settings settings = (Settings) access$getSettingsRepository$p(DashboardViewModel2.this).getValueState().getValue();
                boolean accessEnabled = false;
                if (settings != null && settings.isAccessEnabled()) {
                    accessEnabled = true;
                }
                // The list is re-read from the access repository's LiveData. A null list, not
                // loaded yet, counts as non-empty, so a user with access gets a visible mode
                // before the list arrives.
                if (accessEnabled && (user = (User) access$getSignInUserRepository$p(DashboardViewModel2.this).getUser().getValue()) != null && Intrinsics.areEqual(user.getHasAccess(), Boolean.TRUE) && ((list = (List) access$getAccessRepository$p(DashboardViewModel2.this).getLiveData().getValue()) == null
                        || !list.isEmpty())) {
                    // Example: with access enabled, hasAccess true and two cards loaded, the mode
                    // is IN_DASHBOARD if dashboard widgets are enabled and ABOVE_DASHBOARD if they
                    // are not.
                    dashboardDisplayMode = FeatureFlags.INSTANCE.isDashboardWidgetsEnabled() ? DashboardDisplayMode.IN_DASHBOARD : DashboardDisplayMode.ABOVE_DASHBOARD;
                } else {
                    dashboardDisplayMode = DashboardDisplayMode.NONE;
                }
                return dashboardDisplayMode;
            }

            @Override
            public Object invoke(Object o) {
                return toDisplayMode((List) o);
            }
        }
        // Transformations.map recomputes only while the resulting LiveData has an active observer,
        // hence the forever observer below.
        LiveData<DashboardDisplayMode> mappedState = Transformations.map(accessRepository.getLiveData(), new DisplayModeMapper());
        this.accessState = mappedState;
        // Returned by getCacheDuration: five seconds converted with secondsToMillis.
        this.refreshInterval = UtilsKt.secondsToMillis(5);
        // The callback does nothing. Observing forever keeps mappedState active so
        // accessState.getValue() follows the access list, and no code here removes the observer.
        mappedState.observeForever(new LiveDataObserverWrapper(NoOpDisplayModeCallback.INSTANCE));
    }

    /**
     * Where the access widget goes: above the widget list, as a widget inside it, or nowhere.
     */
    public enum DashboardDisplayMode {
        ABOVE_DASHBOARD,
        IN_DASHBOARD,
        NONE
    }
    private final long refreshInterval;

    public static final AccessListViewModel access$getAccessRepository$p(DashboardViewModel2 dashboardViewModel2) {
        return dashboardViewModel2.accessRepository;
    }

    public static final SettingsRepository access$getSettingsRepository$p(DashboardViewModel2 dashboardViewModel2) {
        return dashboardViewModel2.settingsRepository;
    }

    public static final SignedInUserStore access$getSignInUserRepository$p(DashboardViewModel2 dashboardViewModel2) {
        return dashboardViewModel2.signInUserRepository;
    }

    /**
     * Adds at most one prompt, and only when dashboard widgets are enabled. A state that is not
     * authenticated gets NOT_SIGNED_USER, and an authenticated state equal to
     * MANUAL_VERIFICATION_WAITING gets PENDING_USER. Other states add nothing.
     */
    private final void addSignInPrompt(Dashboard dashboard) {
        if (!FeatureFlags.INSTANCE.isDashboardWidgetsEnabled()) {
            return;
        }
        if (!this.appStateRepository.currentState().getAuthState().isAuthenticated()) {
            addItemIfAbsent(
                    dashboard,
                    new WidgetItem(WidgetType.NOT_SIGNED_USER, LayoutStyle.HORIZONTAL, Integer.MIN_VALUE, 0, false, null)
            );
        } else if (this.appStateRepository.currentState().getAuthState() == UserStatus.MANUAL_VERIFICATION_WAITING) {
            addItemIfAbsent(
                    dashboard,
                    new WidgetItem(WidgetType.PENDING_USER, LayoutStyle.HORIZONTAL, Integer.MIN_VALUE, 0, false, null)
            );
        }
    }

    /**
     * Deduplicates by widget type only: if any widget already has item's type, item is dropped
     * even when its layout or other arguments differ. Otherwise the widgets are copied into a new
     * mutable list with item appended, and that list replaces the dashboard's widgets.
     */
    private final void addItemIfAbsent(Dashboard dashboard, WidgetItem item) {
        Object match = null;
        Iterator it = ((Iterable) dashboard.getWidgets()).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((WidgetItem) next).getWidgetType() == item.getWidgetType()) {
                    match = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (match == null) {
            List mutableList = CollectionsKt.toMutableList((Collection) dashboard.getWidgets());
            mutableList.add(item);
            dashboard.setWidgets(mutableList);
        }
    }

    /**
     * Tabs other than AMENITIES, PROFILE and MAINBOARD get no extra widgets. Order matters in each
     * case, because every add goes through addItemIfAbsent and later checks see earlier additions.
     */
    private final void addItemsForType(Dashboard dashboard) {
        switch (this.dashboardType) {
            case AMENITIES:
                addSignInPrompt(dashboard);
                // Checked after the sign-in prompt and before BOOKING_ASSETS. An empty dashboard
                // for a signed-out user first gets NOT_SIGNED_USER, is then no longer empty, and
                // so never gets AMENITIES_EMPTY.
                if (dashboard.getWidgets().isEmpty()) {
                    addItemIfAbsent(dashboard, new WidgetItem(WidgetType.AMENITIES_EMPTY, LayoutStyle.VERTICAL_FULL, Integer.MIN_VALUE, 0, false, null));
                }
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.BOOKING_ASSETS, LayoutStyle.HORIZONTAL, 0, 0, false, null));
                return;
            case PROFILE: {
                // Any ACCESS widget from the server is removed first, so its presence depends only
                // on accessState; addItemIfAbsent would otherwise keep the old one.
                List mutableList = CollectionsKt.toMutableList((Collection) dashboard.getWidgets());
                Object match = null;
                Iterator it = mutableList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object item = it.next();
                        if (((WidgetItem) item).getWidgetType() == WidgetType.ACCESS) {
                            match = item;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                WidgetItem existing = (WidgetItem) match;
                if (existing != null) {
                    mutableList.remove(existing);
                }
                dashboard.setWidgets(mutableList);
                // Any mode other than NONE, including ABOVE_DASHBOARD, adds ACCESS here. Only when
                // the mode is NONE does the license-plate widget take its place, and then only if
                // parking is enabled in settings.
                if (this.accessState.getValue() != DashboardDisplayMode.NONE) {
                    addItemIfAbsent(dashboard, new WidgetItem(WidgetType.ACCESS, LayoutStyle.HORIZONTAL, Integer.MAX_VALUE, 0, false, null));
                } else {
                    Settings settings = (Settings) this.settingsRepository.getValueState().getValue();
                    if (settings != null && settings.isParkingEnabled()) {
                        addItemIfAbsent(
                                dashboard,
                                new WidgetItem(WidgetType.LICENSE_PLATE, LayoutStyle.HORIZONTAL, Integer.MAX_VALUE, 0, false, null)
                        );
                    }
                }
                // These adds run whatever accessState holds. Each is skipped if the server already
                // sent a widget of that type, and the server's item then stays with its own
                // arguments.
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.SINGLE_BADGE_TOGGLE, LayoutStyle.HORIZONTAL, 1073741823, 0, false, null));
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.MESSAGE, LayoutStyle.HORIZONTAL, 715827882, 0, false, null));
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.INVITATIONS, LayoutStyle.HORIZONTAL, 536870911, 0, false, null));
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.RESERVATIONS_ACTIVE, LayoutStyle.HORIZONTAL, 429496729, 0, false, null));
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.BOOKINGS, LayoutStyle.HORIZONTAL, 0, 0, false, null));
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.PARKING_USER_RESERVATIONS, LayoutStyle.HORIZONTAL, 357913941, 0, false, null));
                return;
            }
            case MAINBOARD: {
                // Same ACCESS removal as in PROFILE, but here only IN_DASHBOARD adds it back;
                // ABOVE_DASHBOARD and NONE leave the list without ACCESS.
                List mutableList = CollectionsKt.toMutableList((Collection) dashboard.getWidgets());
                Iterator it = mutableList.iterator();
                Object match = null;
                while (true) {
                    if (it.hasNext()) {
                        Object item = it.next();
                        if (((WidgetItem) item).getWidgetType() == WidgetType.ACCESS) {
                            match = item;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                WidgetItem existing = (WidgetItem) match;
                if (existing != null) {
                    mutableList.remove(existing);
                }
                dashboard.setWidgets(mutableList);
                if (this.accessState.getValue() == DashboardDisplayMode.IN_DASHBOARD) {
                    addItemIfAbsent(dashboard, new WidgetItem(WidgetType.ACCESS, LayoutStyle.HORIZONTAL, Integer.MAX_VALUE, 0, false, null));
                }
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.SINGLE_BADGE_TOGGLE, LayoutStyle.HORIZONTAL, 1073741823, 0, false, null));
                addItemIfAbsent(dashboard, new WidgetItem(WidgetType.MESSAGE, LayoutStyle.HORIZONTAL, 715827882, 0, false, null));
                // Unlike in AMENITIES, the sign-in prompt is added last here, after the badge and
                // message widgets.
                addSignInPrompt(dashboard);
                return;
            }
            default:
                break;
        }
    }

    @Override
    public Dashboard getItem() {
        // If the callback never runs or mapItem returns null, this empty Dashboard is the one that
        // receives the tab widgets.
        final Ref.ObjectRef api = new Ref.ObjectRef();
        api.element = new Dashboard();
        final class DashboardResponseCallback extends Lambda implements Function1 {
            DashboardResponseCallback() {
                super(1);
            }

            public final void onDashboardLoaded(GetDashboardResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                Dashboard mapped = (Dashboard) DashboardViewModel2.this.mapItem(response.getDashboard());
                if (mapped != null) {
                    api.element = mapped;
                }
            }

            @Override
            public Object invoke(Object o) {
                onDashboardLoaded((GetDashboardResponseJson) o);
                return Unit.INSTANCE;
            }
        }
        ApiResponseHandler.handleSuccessOnly(
                this.dashboardApi.getDashboard(this.dashboardType.getApiType()),
                new DashboardResponseCallback()
        );
        Dashboard dashboard = (Dashboard) api.element;
        // Runs after the response is handled, so the fetched widgets are already present when the
        // added widgets are deduplicated against them.
        addItemsForType(dashboard);
        return dashboard;
    }

    public final LiveData<DashboardDisplayMode> getAccessState() {
        return this.accessState;
    }

    public final ScreenTab getDashboardType() {
        return this.dashboardType;
    }

    @Override
    public long getCacheDuration() {
        return this.refreshInterval;
    }
}
