/*
 * Defines three access states. Each one bundles a color, a title and an icon resource ID from the
 * res classes, so a UI can style a status from one value through the three getters.
 */
package access.status;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;

import res.Colors;
import res.Icons;
import res.Strings;

public enum AccessStatus {
   /**
    * Each constant's arguments follow the constructor's order: color, then title, then icon.
    */
   permitted(Colors.accessPermitted, Strings.accessPermitted, Icons.accessPermitted),
   restricted(Colors.accessRestricted, Strings.accessRestricted, Icons.accessRestricted),
   other(Colors.accessOther, Strings.accessOther, Icons.accessOther);

   /**
    *  Color resource ID
    */
   private final int colorResId;

   /**
    *  Title resource ID
    */
   private final int titleResId;

   /**
    *  Icon resource ID
    */
   private final int iconResId;

   /**
    * Stores the three IDs as given, with no check that they name real resources.
    */
   private AccessStatus(int colorResId, int titleResId, int iconResId) {
        this.colorResId = colorResId;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

   public final int getColorResId() {
        return this.colorResId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

   /**
    * Builds the Kotlin entries list from values() once, when the enum class loads.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries((Enum[])values());
}
