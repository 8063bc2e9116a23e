/*
 * Drawable ids of the three access levels; they pair by name with the access colours in Colors and
 * the texts in Strings.
 */
package res;

import com.mitanix.swp.R;

/**
 * Icon resources of the travel destination screens.
 */
public abstract class Icons {
    public static final int accessOther = R.drawable.ic_access_other;
    public static final int accessPermitted = R.drawable.ic_access_permitted;
    public static final int accessRestricted = R.drawable.ic_access_restricted;
}
