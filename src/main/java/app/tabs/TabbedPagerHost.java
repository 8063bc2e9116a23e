/*
 * Describes a host that owns a ViewPager2, its adapter and an optional TabLayout, and supplies
 * static helpers that wire them together. setupPager turns updating off when state is being
 * restored, configures the pager, sets the adapter and attaches tab titles through a
 * TabLayoutMediator. For fragment-backed hosts it also holds the enter transition until the pager
 * has jumped to the host's current item. registerPageCallback removes the page callback that
 * setupPager registered.
 */
package app.tabs;

import android.os.Bundle;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public interface TabbedPagerHost {

    ViewPager2 getPager();

    FragmentStateAdapter getAdapter();

    TabLayout getTabLayout();

    boolean isFragmentBacked();

    boolean isUserInputEnabled();

    int getCurrentItem();

    ViewPager2.OnPageChangeCallback getPageCallback();

    void setUpdating(boolean updating);

    String getTabTitle(int index);

    abstract class TabbedPagerHelper {
        public static void setupPager(TabbedPagerHost host, Fragment fragment, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(fragment, "$receiver");

            // Updating is switched off only when restoring saved state; it is switched back on at
            // the end in every case.
            if (savedInstanceState != null) {
                host.setUpdating(false);
            }

            TabLayout tabs = host.getTabLayout();
            if (tabs != null) {
                tabs.setSmoothScrollingEnabled(false);
            }

            // Postponing pairs with startPostponedEnterTransition in the pre-draw task, which is
            // scheduled only when a pager exists.
            if (host.isFragmentBacked()) {
                fragment.postponeEnterTransition();
            }

            ViewPager2 pager = host.getPager();
            if (pager != null) {
                // With saving disabled, the pager does not restore its own state; fragment-backed
                // hosts take the page from getCurrentItem instead.
                pager.setSaveEnabled(false);
                pager.setUserInputEnabled(host.isUserInputEnabled());
                pager.registerOnPageChangeCallback(host.getPageCallback());
                try {
                    pager.setAdapter(host.getAdapter());
                } catch (IllegalArgumentException ignored) {
                    // An adapter that cannot be set is ignored.
                }

                if (host.isFragmentBacked()) {
                    Runnable postTask = new Runnable() {
                        @Override
                        public final void run() {
                            pager.setCurrentItem(host.getCurrentItem(), false);
                            fragment.startPostponedEnterTransition();
                        }
                    };
                    // Runs once, just before the pager's next draw, so the jump to the host's page
                    // happens without animation before the transition starts.
                    OneShotPreDrawListener.add(pager, postTask);
                }

                TabLayout tabLayout = host.getTabLayout();
                if (tabLayout != null) {
                    attachTabMediator(host, pager, tabLayout);
                }
            }

            // Reached on every path, so updating is always true after setup.
            host.setUpdating(true);
        }

        /**
         * Unregisters whatever getPageCallback returns now; removal only works if that is the same
         * instance registered in setupPager.
         */
        public static void registerPageCallback(TabbedPagerHost host, Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "$receiver");

            ViewPager2 pager = host.getPager();
            if (pager != null) {
                pager.unregisterOnPageChangeCallback(host.getPageCallback());
            }
        }

        private static void attachTabMediator(TabbedPagerHost host, ViewPager2 pager, TabLayout tabLayout) {
            new TabLayoutMediator(
                tabLayout,
                pager,
                (tab, position) -> bindTabTitle(host, tab, position))
                    .attach();
        }

        /**
         * Always returns null, and bindTabTitle shows a null title as an empty label.
         */
        public static String defaultTabTitle(TabbedPagerHost host, int index) {
            return null;
        }

        private static void bindTabTitle(TabbedPagerHost host, TabLayout.Tab tab, int position) {
            String title = host.getTabTitle(position);
            // A null title becomes an empty string, so the tab never keeps stale text.
            tab.setText(title != null ? title : "");
        }
    }
}
