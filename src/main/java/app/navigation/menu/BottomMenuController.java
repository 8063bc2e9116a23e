package app.navigation.menu;

import app.config.FeatureFlags;
import com.mitanix.swp.R;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.baseapp.domain.entity.UserPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Controller class responsible for managing the bottom navigation menu.
 *
 * This controller handles:
 * - Updating menu items based on feature flags and user permissions
 * - Limiting the number of visible items to 5
 * - Dynamic menu item configuration with icons and titles
 */
public final class BottomMenuController {

    private final BottomNavigationView bottomNavigationView;
    private List<Integer> currentItems;

    /**
     * @param bottomNavigationView The BottomNavigationView to be managed
     */
    public BottomMenuController(BottomNavigationView bottomNavigationView) {
        this.bottomNavigationView = bottomNavigationView;
        // Starts empty, so the first updateMenu that yields any item always rebuilds the menu.
        currentItems = CollectionsKt.emptyList();
    }

    /**
     * Updates the bottom navigation menu items based on feature flags and user permissions.
     *
     * @param user The currently logged-in user (can be null)
     */
    public final void updateMenu(User user) {
        // Insertion order fixes both the menu order and which items survive the five-item cap
        // below.
        List<Triple<Integer, Integer, Integer>> allItems = new ArrayList<>();
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;

        // Define all possible menu items based on feature flags and permissions
        if (featureFlags.getDashboardHome2()) {
            allItems.add(new Triple<>(R.id.bottom_navigation_home, R.drawable.ic_dashboard, R.string.menu_home));
        }

        if (featureFlags.getDashboardAmenities2()) {
            allItems.add(new Triple<>(R.id.bottom_navigation_amenities, R.drawable.ic_widget_guides_default, R.string.menu_amenities));
        }

        if (featureFlags.getDashboardDestinations2() && user != null) {
            UserPermissions permissions = user.getPermissions();
            if (permissions != null && permissions.getAppMckinseyDestinations()) {
                allItems.add(new Triple<>(R.id.bottom_navigation_destinations, R.drawable.ic_widget_restaurants_default, R.string.menu_destinations));
            }
        }

        if (featureFlags.getDashboardCentralButton2()) {
            allItems.add(new Triple<Integer, Integer, Integer>(R.id.bottom_navigation_camera, null, R.string.assistant));
        }

        // Alerts appear when their flag is on or, failing that, when the user has the destinations
        // permission.
        boolean alertsAllowed = featureFlags.getDashboardAlerts2();
        if (!alertsAllowed && user != null) {
            UserPermissions permissions = user.getPermissions();
            alertsAllowed = permissions != null && permissions.getAppMckinseyDestinations();
        }
        if (alertsAllowed) {
            allItems.add(new Triple<>(R.id.bottom_navigation_alerts, R.drawable.ic_widget_alerts_in_badges, R.string.menu_alerts));
        }

        UserPermissions permissions;
        // About shows only when its flag is on and there is no user, no permissions or no
        // destinations permission. The assignment inside the condition runs only when user is
        // non-null.
        if (featureFlags.getDashboardAbout2()
                && (user == null || (permissions = user.getPermissions()) == null || !permissions.getAppMckinseyDestinations())) {
            allItems.add(new Triple<>(R.id.bottom_navigation_about, R.drawable.ic_about, R.string.menu_about));
        }

        if (featureFlags.getDashboardProfile2()) {
            allItems.add(new Triple<>(R.id.bottom_navigation_profile, R.drawable.ic_user, R.string.menu_profile));
        }

        // Limit to maximum 5 items
        List<Triple<Integer, Integer, Integer>> visibleItems = CollectionsKt.take(allItems, 5);
        // Destinations and About exclude each other, so at most six items qualify. With all six
        // present the cap drops Profile, the last added.
        ArrayList<Integer> visibleItemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
        for (Triple<Integer, Integer, Integer> item : visibleItems) {
            visibleItemIds.add(item.getFirst());
        }

        // Only update if the menu items have changed
        if (!Intrinsics.areEqual(visibleItemIds, currentItems)) {
            // Only ids are compared, which is enough because each id always maps to the same icon
            // and title. An empty result on the first call leaves the menu untouched.
            currentItems = visibleItemIds;

            // Clear existing menu
            bottomNavigationView.getMenu().clear();

            // Add visible items to the menu
            for (Triple<Integer, Integer, Integer> item : visibleItems) {
                int id = item.component1();
                Integer icon = item.component2();
                int title = item.component3();
                // With Menu.NONE as order, items keep the insertion order of visibleItems.
                MenuItem menuItem = bottomNavigationView.getMenu().add(Menu.NONE, id, Menu.NONE, title);
                // The camera entry carries no icon, so setIcon is skipped for it.
                if (icon != null) {
                    menuItem.setIcon(icon.intValue());
                }
                // The camera button is not clickable
                menuItem.setEnabled(id != R.id.bottom_navigation_camera);
            }
        }
    }
}
