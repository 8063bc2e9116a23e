/*
 * Two layout ids for a list adapter to inflate; FOOTER is the same shared footer layout that
 * LayoutIds.FOOTER names.
 */
package res;

import com.mitanix.swp.R;

/**
 * Rows of the canteen list: a canteen card and the footer at the list's end.
 */
public abstract class PhotoLayoutIds {
    public static final int ITEM = R.layout.item_canteen;
    public static final int FOOTER = R.layout.item_list_footer;
}
