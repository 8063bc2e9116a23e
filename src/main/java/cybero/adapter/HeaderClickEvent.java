/*
 * An immutable value for a click on a widget header: the widget type, an item id of any type that
 * may be null, and whether the more button was hit, with equality and hashing over all three
 * fields.
 */
package cybero.adapter;

import widget.WidgetType;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderClickEvent {
    private final WidgetType widgetType;
    private final Object itemId;
    private final boolean isMoreButton;

    public HeaderClickEvent(WidgetType widgetType, Object itemId, boolean isMoreButton) {
        this.widgetType = widgetType;
        this.itemId = itemId;
        this.isMoreButton = isMoreButton;
    }

    public final WidgetType getWidgetType() {
        return widgetType;
    }

    public final Object getItemId() {
        return itemId;
    }

    public final boolean isMoreButton() {
        return isMoreButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderClickEvent)) {
            return false;
        }
        HeaderClickEvent other = (HeaderClickEvent) o;
        // Widget types are compared by reference, not with equals().
        if (widgetType != other.widgetType) {
            return false;
        }
        // This check is null-safe, so two null item ids count as equal.
        if (!Intrinsics.areEqual(itemId, other.itemId)) {
            return false;
        }
        return isMoreButton == other.isMoreButton;
    }

    @Override
    public int hashCode() {
        // widgetType is read without a null check, so an event built with a null type throws
        // NullPointerException here. A null itemId adds 0 to the hash.
        int result = widgetType.hashCode() * 31;
        return (result + (itemId == null ? 0 : itemId.hashCode())) * 31 + Boolean.hashCode(isMoreButton);
    }

    @Override
    public String toString() {
        // The text starts with OnHeaderClickListener rather than the class name.
        return "OnHeaderClickListener(widgetType=" + widgetType + ", itemId=" + itemId + ", isMoreButton=" + isMoreButton + ")";
    }
}
