package app.navigation2;

import app.model.NavigationItem;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentNavigator;

import app.store.SingleEventLiveData;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SpreadBuilder;

/**
 * Basisklasse für Navigation.
 *
 * <p>
 * Stellt ein [SingleEventLiveData]-Objekt mit Navigationsereignissen bereit.
 * </p>
 */
public abstract class BaseNavigator {
    private final SingleEventLiveData events = new SingleEventLiveData();

    /**
     * Calls navigateEvent, replacing the arguments whose bit is set in the mask by null.
     */
    public static void navigateEvent$default(BaseNavigator navigator, int destinationId, Bundle bundle, FragmentNavigator.Extras navOptions, int defaultsMask, Object marker) {
        // A non-null marker means a super call with defaults, which this path cannot serve.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateEvent");
        }
        // Bit 2 stands for the bundle and bit 4 for the extras; bit 1, the destination, has no
        // default and is always passed through.
        navigator.navigateEvent(destinationId, (defaultsMask & 2) != 0 ? null : bundle, (defaultsMask & 4) != 0 ? null : navOptions);
    }

    /**
     * @return [SingleEventLiveData] with navigation events.
     */
    public final SingleEventLiveData getEvents() {
        return events;
    }

    /**
     * Sends a navigation event to the observers.
     *
     * @param destinationId The destinationId to navigate to.
     * @param bundle        The bundle to pass to the destination.
     *                      (optional)
     * @param navOptions    The navigator extras to use for the navigation.
     *                      (optional)
     */
    public final void navigateEvent(int destinationId, Bundle bundle, FragmentNavigator.Extras navOptions) {
        // Every call emits one Triple of destination, bundle and extras; observers read it in that
        // order.
        this.events.setValue(new Triple(destinationId, bundle, navOptions));
    }

    /**
     * Navigiere zu einem ausgewählten Listen-Element.
     *
     * <p>
     * Übergibt automatisch den Listennamen und die Position des Elements sowie seine Extras an das Ziel.
     * </p>
     *
     * @param destinationId Die ID des Ziels.
     * @param selectedItem   Das ausgewählte Listen-Element mit Extras.
     * @param identifier     Zusätzliche benutzerdefinierte Parameter.
     */
    public final void navigateToSelectedItem(int destinationId, NavigationItem selectedItem, Pair<String, ? extends Object>... identifier) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(identifier, "identifier");

        // Capacity 3 is only a size hint; the spread adds identifier.size() entries plus the two
        // fixed pairs.
        SpreadBuilder bundleBuilder = new SpreadBuilder(3);
        bundleBuilder.addSpread(identifier);
        // Added after the caller's pairs, so a caller pair with key "listName" or
        // "listItemPosition" is overridden by the item's own value.
        bundleBuilder.add(TuplesKt.to("listName", selectedItem.getLabel()));
        bundleBuilder.add(TuplesKt.to("listItemPosition", selectedItem.getPosition()));

        navigateEvent(destinationId, BundleKt.bundleOf(
                (Pair[]) bundleBuilder.toArray(new Pair[bundleBuilder.size()])),
                selectedItem.getExtras());
    }
}
