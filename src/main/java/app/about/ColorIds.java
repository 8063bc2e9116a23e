/*
 * Four colour resources are aliased under row-neutral names: colorHeader is the phone colour,
 * colorDetail e-mail, colorContact facebook and colorFooter website.
 */
package app.about;

import com.mitanix.swp.R;

/**
 * Icon colours of the retailer detail's contact rows (phone, e-mail, facebook, website).
 */
public abstract class ColorIds {
    public static final int colorHeader = R.color.retailer_action_phone;
    public static final int colorDetail = R.color.retailer_action_email;
    public static final int colorContact = R.color.retailer_action_facebook;
    public static final int colorFooter = R.color.retailer_action_website;
}
