/*
 * Presents an enum constant array as a read-only list, keeping the array by reference without
 * copying it. Lookups use the element's ordinal as the array index and then check identity, so
 * each lookup is a single array access. Example: for [A, B, C], indexOf(C) reads slot 2, finds C
 * and returns 2. An ordinal slot that holds another object, or lies out of range, counts as
 * absent. Non-enum arguments give false or -1.
 */
package app.enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    private final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        return containsElement((Enum) element);
    }

    public boolean containsElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull returns null for an out-of-range ordinal, so no exception is thrown.
        return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    @Override
    public Enum get(int index) {
        // Indices outside 0 to length-1 throw IndexOutOfBoundsException.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return indexOfElement((Enum) element);
    }

    public int indexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        return ArraysKt.getOrNull(this.entries, ordinal) != element ? -1 : ordinal;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return indexOfEnum((Enum) element);
    }

    public int indexOfEnum(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Because lookup only checks the ordinal slot, lastIndexOf returns exactly what indexOf
        // returns.
        return indexOf(element);
    }
}
