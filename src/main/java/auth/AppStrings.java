/*
 * Gathers the string and drawable resource ids that the sign-in and code screens' bindings read,
 * as static constants.
 */
package auth;

import com.mitanix.swp.R;

/**
 * The strings that the sign-in bindings show.
 */
public abstract class AppStrings {

	public static final int submitLabel = R.string.sign_in_submit;
	/**
	 * Points at the code_sent_to format string.
	 */
	public static final int CODE_SCREEN_AGREEMENT_FORMAT = R.string.code_sent_to;
	public static final int unverifiedCompanyError = R.string.building_clarification_unverified;
	public static final int termsLabel = R.string.sign_in_terms;
	public static final int privacyLabel = R.string.sign_in_privacy;
	public static final int legalFormat = R.string.sign_in_legal;
	/**
	 * logoCustom and logoDefault resolve to the same drawable, so either shows the same logo.
	 */
	public static final int logoCustom = R.drawable.ic_sign_in_logo;
	public static final int dialogButton = R.string.auth_dialog_ok;
	public static final int logoDefault = R.drawable.ic_sign_in_logo;
}
