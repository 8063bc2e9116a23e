/*
 * List iterator over an ItemList that starts at index i and reads each element through items.get.
 */
package app.metrics;

final class ItemPageIterator extends IndexedListIterator {
    private final ItemList items;

    ItemPageIterator(ItemList items, int i) {
        super(items.size(), i);
        this.items = items;
    }

    @Override
    protected final Object elementAt(int i) {
        return this.items.get(i);
    }
}
