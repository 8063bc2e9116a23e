package layout.ids;

/**
 * Compile-time constants are inlined into callers, so a change needs them recompiled.
 */
public abstract class CanteenLayoutConstants {
    public static final int layoutFirst = 2131558461;
    public static final int layoutSecond = 2131558462;
    public static final int layoutThird = 2131558464;
    // The lunch menu view, as the canteen module's binding mapper looks it up.
    public static final int canteen_lunch_menu_view = com.mitanix.swp.R.layout.canteen_lunch_menu_view;
}
