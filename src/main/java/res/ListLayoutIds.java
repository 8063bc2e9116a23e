/*
 * galleryList is a string id, so it is read with getString rather than inflated.
 */
package res;

import com.mitanix.swp.R;

/**
 * Titles of the about gallery list screen.
 */
public abstract class ListLayoutIds {
    public static final int galleryList = R.string.gallery_list_title;
}
