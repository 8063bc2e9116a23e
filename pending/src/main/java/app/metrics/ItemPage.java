/*
 * Immutable page of items assembled from an ItemPageBuilder. The constructor copies five values
 * out through the builder's static accessors, and the getters then expose them unchanged. equals
 * and hashCode cover the same five fields, so two pages built from equal values compare equal and
 * hash alike.
 */
package app.metrics;

import util.ObjectUtil;

public final class ItemPage {
    private final ItemPosition cursor;
    private final PageEntry firstEntry;
    private final ItemList items;
    private final ItemPosition lastEntry;
    private final PageOptions options;

    /**
     * Reads each value from the builder exactly once, so the page holds whatever the builder held
     * at construction time.
     */
    ItemPage(ItemPageBuilder builder, ItemPageMarker marker) {
        this.firstEntry = ItemPageBuilder.getFirstEntry(builder);
        this.cursor = ItemPageBuilder.getCursor(builder);
        this.lastEntry = ItemPageBuilder.getLastEntry(builder);
        this.items = ItemPageBuilder.getItems(builder);
        this.options = ItemPageBuilder.getOptions(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemPage)) {
            return false;
        }
        ItemPage itemPage = (ItemPage) obj;
        // Pages are equal only when all five fields match pairwise. A subclass instance cannot
        // occur here because the class is final.
        return ObjectUtil.equal(this.firstEntry, itemPage.firstEntry) && ObjectUtil.equal(this.cursor, itemPage.cursor) && ObjectUtil.equal(this.lastEntry, itemPage.lastEntry) && ObjectUtil.equal(this.items, itemPage.items) && ObjectUtil.equal(this.options, itemPage.options);
    }

    public final ItemPosition getCursor() {
        return this.cursor;
    }

    public final PageEntry getFirstEntry() {
        return this.firstEntry;
    }

    public final ItemList getItems() {
        return this.items;
    }

    public final ItemPosition getLastEntry() {
        return this.lastEntry;
    }

    public final PageOptions getOptions() {
        return this.options;
    }

    @Override
    public final int hashCode() {
        return ObjectUtil.hashOf(this.firstEntry, this.cursor, this.lastEntry, this.items, this.options);
    }
}
