/*
 * Names two colour resource ids that the forum screens use for item states.
 */
package app.strings

import com.mitanix.swp.R

/** The forum's state colours: an ended market, a used special offer. */
object ColorRes {
    const val marketEnded = R.color.forum_market_ended
    const val offerUsed = R.color.forum_offer_used
}
