/*
 * Four string resources are aliased under row-neutral names: headerTitle is the phone label,
 * detailTitle e-mail, contactTitle facebook and footerTitle website.
 */
package app.about;

import com.mitanix.swp.R;

/**
 * Labels of the retailer detail's contact rows (phone, e-mail, facebook, website).
 */
public abstract class StringIds {
    public static final int headerTitle = R.string.retailer_action_phone;
    public static final int detailTitle = R.string.retailer_action_email;
    public static final int contactTitle = R.string.retailer_action_facebook;
    public static final int footerTitle = R.string.retailer_action_website;
}
