/*
 * Re-exports colour ids from R under shorter names. The class is abstract and holds only static
 * fields, so callers read the constants directly and never create an instance. Each value is only
 * an id and must be turned into a colour through the app's Resources before use.
 */
package res;

import com.mitanix.swp.R;

/**
 * Colour resources of the screens and dialogs.
 */
public abstract class Colors {
    public static final int PRIMARY = R.color.PRIMARY;
    public static final int TEXT = R.color.TEXT;
    public static final int accent = R.color.accent;
    /**
     * The three access colours pair by name with the access entries in Icons and Strings.
     */
    public static final int accessOther = R.color.accessOther;
    public static final int accessPermitted = R.color.accessPermitted;
    public static final int accessRestricted = R.color.accessRestricted;
    public static final int access_background = R.color.access_background;
    public static final int dialogBackground = R.color.dialogBackground;
    public static final int dividerColor = R.color.dividerColor;
    public static final int markdownAccent = R.color.markdownAccent;
    public static final int onAccent = R.color.onAccent;
    public static final int skeletonShimmer = R.color.skeletonShimmer;
    public static final int snackbarBackground = R.color.snackbarBackground;
    public static final int snackbarText = R.color.snackbarText;
}
