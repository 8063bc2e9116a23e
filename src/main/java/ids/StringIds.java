/*
 * Constant aliases of string resource ids, usable wherever a plain int is needed.
 */
package ids;

import com.mitanix.swp.R;

/** Texts of the forum detail binding: the status label and the four contact options. */
public abstract class StringIds {
    /**
     * Alternate is the forum_offer_used text and default is the forum_market_ended one; the other
     * four follow the option order, one to four.
     */
    public static final int authorTextAlternate = R.string.forum_offer_used;
    public static final int authorTextDefault = R.string.forum_market_ended;
    public static final int optionOneLabel = R.string.forum_detail_phone;
    public static final int optionTwoLabel = R.string.forum_detail_email;
    public static final int optionThreeLabel = R.string.forum_detail_facebook;
    public static final int optionFourLabel = R.string.forum_detail_website;
}
