/*
 * Forwards four contact card titles and one count text from R. The ordinals in actionFirstTitle to
 * actionFourthTitle do not follow the order of actionOne to actionFive in NeighboursBindingIds, so
 * equal ordinals do not mean the same contact kind.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Texts of a content block's contact cards: e-mail, Facebook, phone and website.
 */
public abstract class Strings {
    public static final int actionFirstTitle = R.string.content_block_email;
    public static final int actionSecondTitle = R.string.content_block_facebook;
    public static final int actionThirdTitle = R.string.content_block_phone;
    public static final int actionFourthTitle = R.string.content_block_website;
    // The reservation product row of the dashboard's widget.
    public static final int availableAssetCount = R.string.available_asset_count;
}
