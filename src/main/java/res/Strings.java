package res;

import com.mitanix.swp.R;

/**
 * String resources of the travel destination screens.
 */
public abstract class Strings {
    public static final int accessOther = R.string.accessOther;
    public static final int accessPermitted = R.string.accessPermitted;
    public static final int accessRestricted = R.string.accessRestricted;
}
