/*
 * ATTRIBUTES is an array id, read through Resources.obtainTypedArray.
 */
package res;

import com.mitanix.swp.R;

/**
 * Typed arrays the drawables read: the background colours of letter tiles.
 */
public abstract class Styleables {
    public static final int ATTRIBUTES = R.array.letter_tile_colors;
}
