/*
 * Immutable place category with an id, required name, optional description and required PlaceIcon,
 * with value equality and hashing.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceCategory {
    private final String description;
    private final PlaceIcon icon;
    private final long id;
    private final String name;

    /**
     * Name and icon are null-checked and throw if null, so hashCode can call their hashCode
     * without guards; description may be null.
     */
    public PlaceCategory(long id, String name, String description, PlaceIcon icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.id = id;
        this.name = name;
        this.description = description;
        this.icon = icon;
    }

    public final PlaceIcon getIcon() {
        return this.icon;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceCategory)) {
            return false;
        }
        PlaceCategory placeCategories = (PlaceCategory) other;
        // The icon is compared by reference with ==, not with equals.
        return this.id == placeCategories.id &&
                Intrinsics.areEqual(this.name, placeCategories.name) &&
                Intrinsics.areEqual(this.description, placeCategories.description) &&
                this.icon == placeCategories.icon;
    }

    /**
     * With id 3, name "a" and a null description, the value is (3*31 + 97)*31 + 0 = 5890; the
     * result is then 5890*31 plus the icon's hash.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.id);
        int hashCode2 = (((hashCode * 31) + this.name.hashCode()) * 31) + (this.description == null ? 0 : this.description.hashCode());
        return (((hashCode2) * 31) + this.icon.hashCode());
    }

    public String toString() {
        long j = this.id;
        String str = this.name;
        String str2 = this.description;
        PlaceIcon placeIcon = this.icon;
        return "PlaceCategory(id=" + j + ", name=" + str + ", description=" + str2 + ", icon=" + placeIcon + ")";
    }
}
