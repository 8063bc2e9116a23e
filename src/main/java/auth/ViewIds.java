/*
 * Lists the view ids that the sign-in and onboarding bindings look up: first in camel case, then
 * in a second, upper-case set. Some names share an id.
 */
package auth;

import com.mitanix.swp.R;

/**
 * The ids of the views that the sign-in and onboarding bindings look up.
 */
public abstract class ViewIds {

	public static final int appBar = R.id.appBar;
	public static final int bodyText = R.id.bodyText;
	public static final int codeDescriptionText = R.id.codeDescriptionText;
	public static final int codeEmailText = R.id.codeEmailText;
	public static final int codeInput = R.id.codeInput;
	public static final int codeInstructionText = R.id.codeInstructionText;
	public static final int codeRowLayout = R.id.codeRowLayout;
	public static final int codeTitleText = R.id.codeTitleText;
	public static final int collapsingToolbar = R.id.collapsingToolbar;
	public static final int composeContainer = R.id.composeContainer;
	public static final int contentScroll = R.id.contentScroll;
	public static final int divider = R.id.divider;
	public static final int emailInput = R.id.emailInput;
	public static final int emailLayout = R.id.emailLayout;
	/**
	 * Three dropdown and input-layout pairs, numbered first to third.
	 */
	public static final int firstDropdown = R.id.firstDropdown;
	public static final int firstInputLayout = R.id.firstInputLayout;
	public static final int headerImage = R.id.headerImage;
	/**
	 * helperText resolves to the legalText view.
	 */
	public static final int helperText = R.id.legalText;
	public static final int iconImage = R.id.iconImage;
	public static final int infoText = R.id.infoText;
	/**
	 * inputLayout and emailLayout are the same id, so both find the email field's layout.
	 */
	public static final int inputLayout = R.id.emailLayout;
	public static final int logoImage = R.id.logoImage;
	public static final int nameLayout = R.id.nameLayout;
	public static final int resendText = R.id.resendText;
	public static final int scrollView = R.id.scrollView;
	public static final int secondDropdown = R.id.secondDropdown;
	public static final int secondInputLayout = R.id.secondInputLayout;
	public static final int submitButton = R.id.submitButton;
	public static final int subtitleText = R.id.subtitleText;
	public static final int thirdDropdown = R.id.thirdDropdown;
	public static final int thirdInputLayout = R.id.thirdInputLayout;
	public static final int timerLayout = R.id.timerLayout;
	public static final int titleText = R.id.titleText;
	public static final int toolbar = R.id.toolbar;
	public static final int dropdownText = R.id.dropdownText;

	/**
	 * Upper-case names: APP_BAR, SCROLL_VIEW, TITLE_TEXT and TOOLBAR repeat ids above;
	 * composeView, messageText and termsTitleText appear only here.
	 */
	public static final int APP_BAR = R.id.appBar;
	public static final int COMPOSE_VIEW = R.id.composeView;
	public static final int MESSAGE_TEXT = R.id.messageText;
	public static final int SCROLL_VIEW = R.id.scrollView;
	public static final int TERMS_TITLE_TEXT = R.id.termsTitleText;
	public static final int TITLE_TEXT = R.id.titleText;
	public static final int TOOLBAR = R.id.toolbar;
}
