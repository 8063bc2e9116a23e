/*
 * A window of length elements into a parent ItemList, starting at offset. Reads, bounds and
 * sub-slices all shift by offset onto the parent, and the window shares the parent's backing
 * array.
 */
package app.metrics;

final class SubItemPage extends ItemList {
    final ItemList parent;
    final transient int offset;
    final transient int length;

    SubItemPage(ItemList parent, int i, int i2) {
        this.parent = parent;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // With offset 2 and length 3, get(1) reads parent index 3, while get(3) fails the length
        // check first.
        IndexChecks.checkElementIndex(i, this.length, "index");
        return this.parent.get(i + this.offset);
    }

    @Override
    final int arrayEnd() {
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final ItemList subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        ItemList list = this.parent;
        int start = this.offset;
        // Delegates to the parent, so subList(1, 3) on that view becomes parent.subList(3, 5).
        return list.subList(i + start, i2 + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
