/*
 * Exposes the gallery row's photo view id as a constant for lookup by id.
 */
package app.ids;

import com.mitanix.swp.R;

/**
 * The photo view of a gallery list row.
 */
public abstract class PhotoIds {
    public static final int PHOTO = R.id.PHOTO;
}
