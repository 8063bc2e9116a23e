/*
 * Adapter whose rows are lunch-menu widgets, one per item in the base adapter's list. Every bind
 * first detaches the holder's previous LiveData observers. It then creates a fresh lazy
 * LunchMenuViewModel parameterised with the item at that position and wires the LunchMenuLayout
 * callbacks to NavigationActions. It observes the selected canteen, the menu list and the upload
 * results, using a lifecycle owner supplied at bind time. Each bind also stores, keyed by
 * position, a function that logs a widget impression to FirebaseAnalytics, which is resolved
 * lazily through Koin. Helper classes in the package reach private state through the static
 * access$ methods.
 */
package cybero.adapter;

import analytics.WidgetAnalyticsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_canteen.domain.entity.LunchMenu;
import com.mitanix.component_canteen.ui.view.LunchMenuLayout;

import app.dashboard2.WidgetContent;

import events.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.ScreenTab;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import org.koin.mp.KoinPlatformTools;

import properties.EventCategory;
import properties.EventSource;
import properties.EventType;

import resources.DashboardBindingIds;
import resources.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.canteen3.LunchMenuViewModel;

public final class LunchMenuAdapter extends BaseListAdapter {
    /**
     * Supplies the analytics screen name for impression events.
     */
    private final ScreenTab dashboardType;
    /**
     * Called afresh for every observe, so each binding uses whatever owner the callback returns at
     * that moment.
     */
    private final Function0 lifecycleOwnerCallback;
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final NavigationActions onActionClickListener;
    /**
     * Holds FirebaseAnalytics, resolved on first use through getAnalytics.
     */
    private final Lazy analytics2;

    public LunchMenuAdapter(ScreenTab dashboardType, Function0 lifecycleOwnerCallback, RecyclerView.RecycledViewPool outerRecycledViewPool, NavigationActions onActionClickListener) {
        super();
        Intrinsics.checkNotNullParameter(dashboardType, "dashboardType");
        Intrinsics.checkNotNullParameter(lifecycleOwnerCallback, "lifecycleOwnerCallback");
        Intrinsics.checkNotNullParameter(outerRecycledViewPool, "outerRecycledViewPool");
        Intrinsics.checkNotNullParameter(onActionClickListener, "onActionClickListener");
        this.dashboardType = dashboardType;
        this.lifecycleOwnerCallback = lifecycleOwnerCallback;
        this.recycledViewPool = outerRecycledViewPool;
        this.onActionClickListener = onActionClickListener;
        // The adapter itself is passed as the KoinComponent, so the lookup uses its Koin instance,
        // with no qualifier and no parameters.
        this.analytics2 = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AnalyticsLazy(this, null, null));
    }

    /**
     * These static accessors let the helper classes in this package read private fields and call
     * the private getters.
     */
    public static final ScreenTab access$getDashboardType$p(LunchMenuAdapter adapter) {
        return adapter.dashboardType;
    }

    public static final FirebaseAnalytics access$getAnalytics(LunchMenuAdapter adapter) {
        return adapter.getAnalytics();
    }

    public static final NavigationActions access$getOnActionClickListener$p(LunchMenuAdapter adapter) {
        return adapter.onActionClickListener;
    }

    public static final LunchMenuViewModel access$getViewModel(Lazy viewModel$delegate) {
        return getViewModel(viewModel$delegate);
    }

    private final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) this.analytics2.getValue();
    }

    /**
     * Each call goes through the given lazy, so the first call on a bind's delegate performs the
     * Koin lookup and later calls reuse that instance.
     */
    private static final LunchMenuViewModel getViewModel(Lazy viewModel$delegate) {
        return (LunchMenuViewModel) viewModel$delegate.getValue();
    }

    /**
     * Records the LiveData and observer pair so the holder's next bind can detach exactly this
     * observer.
     */
    private static void observeForHolder(LunchMenuViewHolder holder, LiveData data, LifecycleOwner owner, Observer observer) {
        data.observe(owner, observer);
        holder.boundObservers.add(TuplesKt.to(data, observer));
    }

    /**
     * Each bind builds a new lazy view model and new observers; the observers from the holder's
     * previous bind are removed first.
     */
    public void onBindViewHolder(final LunchMenuViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // Detaching first stops observers from an earlier bind, which hold that bind's view model,
        // from writing into this recycled holder's layout.
        for (Pair<LiveData, Observer> bound : holder.boundObservers) {
            bound.getFirst().removeObserver(bound.getSecond());
        }
        // Cleared so the list holds only the observers added below.
        holder.boundObservers.clear();
        // Koin calls this when building the view model; it reads the item list at that moment and
        // puts the item at position into a bundle under "canteenItem".
        final class ViewModelParameters extends Lambda implements Function0 {
            ViewModelParameters() {
                super(0);
            }

            @Override
            public final ParametersHolder invoke() {
                Object[] params = new Object[1];
                Pair[] pairs = new Pair[1];
                List items = LunchMenuAdapter.this.getItems();
                // getOrNull gives null for an out-of-range position, e.g. position 4 in a 3-item
                // list, and a null list also yields null.
                pairs[0] = TuplesKt.to("canteenItem", items != null ? (Serializable) CollectionsKt.getOrNull(items, position) : null);
                params[0] = BundleKt.bundleOf(pairs);
                return ParametersHolderKt.parametersOf(params);
            }
        }
        ViewModelParameters parameters = new ViewModelParameters();
        // The view model is built only when first read; the getViewModel call below does that
        // during this bind, with this bind's position captured.
        final Lazy viewModel = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ViewModelLazy(this, null, parameters));
        // Forwards a chosen image, together with all images of its menu, to NavigationActions,
        // tagged with the CanteenItem widget class.
        final class ImageClickListener extends Lambda implements Function2 {
            ImageClickListener() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                onImageClick((LunchMenu) obj, (Image) obj2);
                return Unit.INSTANCE;
            }

            public final void onImageClick(LunchMenu lunchMenu, Image selectedImage) {
                Intrinsics.checkNotNullParameter(lunchMenu, "lunchMenu");
                Intrinsics.checkNotNullParameter(selectedImage, "selectedImage");
                LunchMenuAdapter.access$getOnActionClickListener$p(LunchMenuAdapter.this).onWidgetImagePicked(WidgetContent.CanteenItem.class, selectedImage, lunchMenu.getImages());
            }
        }
        // Asks NavigationActions to capture a photo and passes a PhotoUriHandler that will attach
        // the resulting Uri to this menu through this bind's view model.
        final class TakePhotoListener extends Lambda implements Function1 {
            TakePhotoListener() {
                super(1);
            }

            public final void onTakePhoto(LunchMenu lunchMenu) {
                Intrinsics.checkNotNullParameter(lunchMenu, "lunchMenu");
                LunchMenuAdapter.access$getOnActionClickListener$p(LunchMenuAdapter.this).onPhotoCaptureRequested(new PhotoUriHandler(lunchMenu, viewModel));
            }

            @Override
            public Object invoke(Object obj) {
                onTakePhoto((LunchMenu) obj);
                return Unit.INSTANCE;
            }
        }
        // Hands a tapped web URL straight to NavigationActions.
        final class WebUrlListener extends Lambda implements Function1 {
            WebUrlListener() {
                super(1);
            }

            public final void openWebUrl(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LunchMenuAdapter.access$getOnActionClickListener$p(LunchMenuAdapter.this).onWebUrlOpened(it);
            }

            @Override
            public Object invoke(Object obj) {
                openWebUrl((String) obj);
                return Unit.INSTANCE;
            }
        }
        // Layout callbacks are wired before the observers below attach, because a LiveData can
        // deliver its current value to a new observer at once when the owner is active.
        holder.getMenuLayout().setupLunchMenuList(new PageSelectListener(holder, viewModel), new ImageClickListener(), new TakePhotoListener(), new RetryClickHandler(viewModel), new WebUrlListener(), 5);
        // The selected canteen feeds LunchMenuBinder, which fills in the title, the canteen id and
        // the action buttons.
        LiveData canteenData = getViewModel(viewModel).getSelectedMenu();
        LifecycleOwner canteenOwner = (LifecycleOwner) this.lifecycleOwnerCallback.invoke();
        LunchMenuBinder canteenBinder = new LunchMenuBinder(holder, viewModel);
        observeForHolder(holder, canteenData, canteenOwner, new ObserverWrapper(canteenBinder));
        // The menu list feeds MenuListBinder, which redraws using the view model's last selected
        // menu id.
        LiveData menuData = getViewModel(viewModel).getLunchMenus();
        LifecycleOwner menuOwner = (LifecycleOwner) this.lifecycleOwnerCallback.invoke();
        MenuListBinder menuBinder = new MenuListBinder(holder, viewModel);
        observeForHolder(holder, menuData, menuOwner, new ObserverWrapper(menuBinder));
        // The upload results, a map, feed UploadingImagesBinder.
        LiveData uploadingData = getViewModel(viewModel).getUploadResults();
        LifecycleOwner uploadingOwner = (LifecycleOwner) this.lifecycleOwnerCallback.invoke();
        UploadingImagesBinder uploadingBinder = new UploadingImagesBinder(holder);
        observeForHolder(holder, uploadingData, uploadingOwner, new ObserverWrapper(uploadingBinder));
        // The stored function is keyed by adapter position and logs a WidgetShown impression each
        // time it is invoked.
        Integer key = position;
        getBindings().put(key, new Function0() {
            public void logView() {
                FirebaseAnalytics analytics = LunchMenuAdapter.access$getAnalytics(LunchMenuAdapter.this);
                AnalyticsEvent.WidgetShown event = AnalyticsEvent.WidgetShown.INSTANCE;
                // LunchMenuBinder is what sets the canteen id; when getCanteenId returns null, the
                // event carries a null item id.
                Long canteenId = holder.getMenuLayout().getCanteenId();
                WidgetAnalyticsKt.logAction(analytics, event, canteenId != null ? canteenId.toString() : null, EventCategory.LunchMenu.INSTANCE, EventType.Impression.INSTANCE,
                        EventSource.Widget.INSTANCE, LunchMenuAdapter.access$getDashboardType$p(LunchMenuAdapter.this).getAnalyticsScreen(), null);
                holder.getMenuLayout().requestLayout();
            }

            @Override
            public Object invoke() {
                logView();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public LunchMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed for layout params; attachToRoot is false because RecyclerView adds
        // the view itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(DashboardBindingIds.item_lunch_menu, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return new LunchMenuViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        List items = getItems();
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((LunchMenuViewHolder) holder, position);
    }

    public static final class LunchMenuViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView titleView;
        private final LunchMenuLayout menuLayout;
        /**
         * Observers attached during this holder's last bind, kept so the next bind can remove
         * them.
         */
        private final List<Pair<LiveData, Observer>> boundObservers = new ArrayList<>();

        public LunchMenuViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            View nameView = view.findViewById(ViewIds.canteen_name);
            Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
            this.titleView = (TextView) nameView;
            View layoutView = view.findViewById(ViewIds.lunch_menu_layout);
            Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
            this.menuLayout = (LunchMenuLayout) layoutView;
        }

        public final LunchMenuLayout getMenuLayout() {
            return this.menuLayout;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
