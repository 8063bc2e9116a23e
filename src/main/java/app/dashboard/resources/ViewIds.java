/*
 * Re-exports six R.id values as static ints under the same names, so callers can name these views
 * through this class.
 */
package app.dashboard.resources;

import com.mitanix.swp.R;

/**
 * Views of the canteen module's lunch menu view that its binding holds by id.
 */
public abstract class ViewIds {
    public static final int container = R.id.container;
    public static final int image = R.id.image;
    public static final int recyclerView = R.id.recyclerView;
    public static final int title = R.id.title;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondaryButton = R.id.secondaryButton;
}
