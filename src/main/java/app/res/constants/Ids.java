/*
 * Re-exports four ids from R.id as plain int fields, each under its resource's own name.
 */
package app.res.constants;

import com.mitanix.swp.R;

/** The view ids of the event detail layout (fragment_event_detail) that its binding maps. */
public abstract class Ids {
    public static final int secondaryContainer = R.id.secondaryContainer;
    public static final int scrollContent = R.id.scrollContent;
    public static final int constraintContainer = R.id.constraintContainer;
    public static final int labelText = R.id.labelText;
}
