/*
 * Fixed set of four fact icons, each pairing a text name with an int resource id taken from
 * IconResources.
 */
package app.content;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;

import res.IconResources;

public enum FactIcon {
    ARROW_UP("arrow_up", IconResources.arrowUp),
    STAIRS("stairs", IconResources.stairs),
    DOUBLE_ARROW("double_arrow", IconResources.doubleArrow),
    TENANT_FIGURE("tenant_figure", IconResources.tenantFigure);

    /**
     * Built once from values(), which lists the four constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String iconName;
    private final int iconRes;

    FactIcon(String iconName, int iconRes) {
        this.iconName = iconName;
        this.iconRes = iconRes;
    }
    
    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getIconName() {
        return this.iconName;
    }

}
