/*
 * Sorts (WidgetItem, content) pairs by each item's getOrder value, largest first; the dashboard
 * view model orders its published widget map with it.
 */
package app.dashboard;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import app.dashboard2.WidgetItem;

public final class WidgetPriorityComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Higher order first.
        return ComparisonsKt.compareValues(((WidgetItem) ((Pair) second).getFirst()).getOrder(),
                ((WidgetItem) ((Pair) first).getFirst()).getOrder());
    }
}
