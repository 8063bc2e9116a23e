/*
 * Names four drawable ids from R, so the fact rows can pick an icon without referring to R
 * directly.
 */
package res;

import com.mitanix.swp.R;

/**
 * Icons of the building facts on the about screens.
 */
public abstract class IconResources {
    public static final int arrowUp = R.drawable.ic_fact_arrow_up;
    public static final int stairs = R.drawable.ic_fact_stairs;
    public static final int doubleArrow = R.drawable.ic_fact_double_arrow;
    public static final int tenantFigure = R.drawable.ic_fact_tenant_figure;
}
