/*
 * Maps the sign-in, sign-up and onboarding screens and dialogs to their layout resource ids,
 * several of them under two names.
 */
package auth;

import com.mitanix.swp.R;

/**
 * The layout ids of the sign-in and onboarding screens.
 */
public abstract class BindingIds {

	public static final int buildingClarification = R.layout.building_clarification_fragment;
	/**
	 * Same layout as CODE_VERIFICATION_FRAGMENT; either name inflates it.
	 */
	public static final int codeVerification = R.layout.code_verification_fragment;
	public static final int CODE_VERIFICATION_FRAGMENT = R.layout.code_verification_fragment;
	/**
	 * Same layout as FORBIDDEN_EMAIL_FRAGMENT.
	 */
	public static final int forbiddenEmail = R.layout.forbidden_email_fragment;
	public static final int FORBIDDEN_EMAIL_FRAGMENT = R.layout.forbidden_email_fragment;
	public static final int privacyPolicy = R.layout.privacy_policy_fragment;
	public static final int qrCode = R.layout.qr_code_dialog_fragment;
	public static final int signInFragment = R.layout.sign_in_fragment;
	public static final int signInFragmentContent = R.layout.sign_in_fragment_content;
	/**
	 * signUpFragment and signUp both resolve to sign_up_fragment.
	 */
	public static final int signUpFragment = R.layout.sign_up_fragment;
	public static final int signUp = R.layout.sign_up_fragment;
	public static final int signUpSuccess = R.layout.sign_up_success_fragment;
	public static final int termsAndConditions = R.layout.terms_and_conditions_fragment;
	public static final int webViewDialog = R.layout.web_view_dialog_fragment;
	/**
	 * Layout of one item in the auth dropdowns.
	 */
	public static final int dropdownItem = R.layout.item_auth_dropdown;
}
