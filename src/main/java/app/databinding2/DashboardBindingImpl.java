/*
 * Drives two dashboard views from a DashboardViewModel. The mode in its reservations LiveData
 * shows or hides viewPager, and its showProgress LiveData enables or disables the swipe-refresh
 * container. setViewModel, the two LiveData callbacks and invalidateAll set bits in mDirtyFlags
 * under a lock. executeBindings snapshots and clears them, re-registers the LiveData it reads in
 * slots 0 and 1, and updates only the view whose mask matched. The other views are only located
 * for the base class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_dashboard.ui.view.snowfall.SnowfallView;
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel;

import app.dashboard.DashboardViewModel2;

import databinding.BR;
import res.ViewIds;

public class DashboardBindingImpl extends DashboardBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found by id rather than by binding tag, each given a fixed slot from 2 to 15 in the
     * 16-element binding array; indices 0 and 1 hold the tagged swipeRefresh and viewPager.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.root, 2);
        sViewsWithIds.put(ViewIds.bannerImg, 3);
        sViewsWithIds.put(ViewIds.imgProfile, 4);
        sViewsWithIds.put(ViewIds.snowfallView, 5);
        sViewsWithIds.put(ViewIds.appBarLayout, 6);
        sViewsWithIds.put(ViewIds.collapsingToolbar, 7);
        sViewsWithIds.put(ViewIds.toolbar, 8);
        sViewsWithIds.put(ViewIds.rightToolbarAction, 9);
        sViewsWithIds.put(ViewIds.tvName, 10);
        sViewsWithIds.put(ViewIds.tvScanningStatus, 11);
        sViewsWithIds.put(ViewIds.iconImg, 12);
        sViewsWithIds.put(ViewIds.leftToolbarAction, 13);
        sViewsWithIds.put(ViewIds.cardView, 14);
        sViewsWithIds.put(ViewIds.vpBroadcasts, 15);
    }

    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observable slots 0 and 1. viewPager comes from tagged
        // index 1 and vpBroadcasts from id slot 15; only viewPager is bound in executeBindings.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[6]
            , (ViewPager2) bindings[1]
            , (MaterialCardView) bindings[14]
            , (CollapsingToolbarLayout) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[9]
            , (SnowfallView) bindings[5]
            , (CoordinatorLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            , (Toolbar) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ViewPager2) bindings[15]
            );
        // Only the two tagged views have their binding tags cleared.
        this.viewPager.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 marks slot 0, 0x2 slot 1, 0x4 setViewModel and 0x8 invalidateAll. The -1 start is
     * replaced by the constructor's invalidateAll, and every access happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * Slot 0 maps to bit 0x1 and slot 1 to bit 0x2; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeFeatureData((LiveData) object, fieldId);
        case 1 :
            return onChangeRefreshData((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 1 holds the showProgress LiveData that executeBindings registers.
     */
    private boolean onChangeRefreshData(LiveData RefreshData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds getReservationsLiveData(); a whole-object change (BR._all) marks 0x1, which is
     * in mask 0xd for viewPager's visibility. Any other field id is ignored.
     */
    private boolean onChangeFeatureData(LiveData FeatureData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; other ids return false, and a value that is not a
     * DashboardViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both read masks (0xd and 0xe), so a new model re-fetches and re-registers both
     * LiveData sources on the next pass. A null model unregisters them, hides viewPager and
     * disables swipe refresh.
     */
    public void setViewModel(DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the bits under the lock, then computes values before any view is
     * touched. For example, a showProgress change sets only 0x2, so 0xf matches, 0xd does not and
     * 0xe does, and only swipeRefresh.setEnabled runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int VpBroadcastsAndroidViewVISIBLEViewGONE = 0;
        LiveData<?> ViewModelFeatureDataGetValue = null;
        DashboardViewModel2.DashboardDisplayMode ViewModelFeatureDataGetValueMode = null;
        boolean ViewModelFeatureDataGetValueAboveDashboardDashboard_2DashboardDisplayModeViewModel = false;
        LiveData<?> ViewModelRefreshDataGetValue = null;
        DashboardViewModel viewModel = this.viewModel;
        boolean ViewModelRefreshDataGetValue2 = false;
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reservationsLiveData
                        ViewModelFeatureDataGetValue = viewModel.getReservationsLiveData();
                    }
                    updateLiveDataRegistration(0, ViewModelFeatureDataGetValue);


                    // The value must be a DashboardDisplayMode or null; anything else fails the
                    // cast.
                    if (ViewModelFeatureDataGetValue != null) {
                        // read viewModel.reservationsLiveData.getValue()
                        ViewModelFeatureDataGetValueMode = (DashboardViewModel2.DashboardDisplayMode) ViewModelFeatureDataGetValue.getValue();
                    }


                    // read viewModel.reservationsLiveData.getValue() == DashboardViewModel2.DashboardDisplayMode.ABOVE_DASHBOARD
                    ViewModelFeatureDataGetValueAboveDashboardDashboard_2DashboardDisplayModeViewModel = ViewModelFeatureDataGetValueMode == DashboardViewModel2.DashboardDisplayMode.ABOVE_DASHBOARD;
                // Only ABOVE_DASHBOARD makes viewPager VISIBLE; any other mode, or a null value,
                // gives GONE. The branch bit (0x20 or 0x10) goes into the local copy only.
                if((dirtyFlags & 0xdL) != 0) {
                    if(ViewModelFeatureDataGetValueAboveDashboardDashboard_2DashboardDisplayModeViewModel) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.reservationsLiveData.getValue() == DashboardViewModel2.DashboardDisplayMode.ABOVE_DASHBOARD ? View.VISIBLE : View.GONE
                    VpBroadcastsAndroidViewVISIBLEViewGONE = ((ViewModelFeatureDataGetValueAboveDashboardDashboard_2DashboardDisplayModeViewModel) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        ViewModelRefreshDataGetValue = viewModel.getShowProgress();
                    }
                    // Re-registering moves the slot-1 observer to the current LiveData, or drops
                    // it when the model is null.
                    updateLiveDataRegistration(1, ViewModelRefreshDataGetValue);


                    // read viewModel.showProgress.getValue()
                    ViewModelRefreshDataGetValue2 = safeUnbox(ViewModelRefreshDataGetValue != null ? (Boolean) ViewModelRefreshDataGetValue.getValue() : null);
            }
        }
        // viewPager's visibility changes only when reservations, a new model or invalidateAll
        // marked it.
        if ((dirtyFlags & 0xdL) != 0) {

            this.viewPager.setVisibility(VpBroadcastsAndroidViewVISIBLEViewGONE);
        }
        // The container is enabled exactly when showProgress holds true; a missing model, LiveData
        // or value unboxes to false and disables it.
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefresh.setEnabled(ViewModelRefreshDataGetValue2);
        }
    }
    /**
     * Only this binding's own bits count, since this layout has no included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns 0x8, which lies in 0xf, 0xd and 0xe, so the next pass reads and applies both values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
