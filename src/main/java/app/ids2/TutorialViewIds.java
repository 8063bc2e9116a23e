/*
 * Holds the view ids of the tutorial layouts as constants, in two groups split by a blank line;
 * each copies an R.id value.
 */
package app.ids2;

import com.mitanix.swp.R;

/**
 * The ids of the views that the two tutorial bindings look up.
 */
public abstract class TutorialViewIds {

	/**
	 * A layout that loses one of these ids fails compilation here rather than at lookup, since
	 * each field reads R.id directly.
	 */
	public static final int ILLUSTRATION = R.id.illustration;
	public static final int BLUR_VIEW = R.id.blurView;
	public static final int TOP_BAR = R.id.topBar;
	public static final int STEP_TEXT = R.id.stepText;
	public static final int NEXT_BUTTON = R.id.nextButton;
	public static final int DESCRIPTION_TEXT = R.id.descriptionText;
	public static final int BOTTOM_BAR = R.id.bottomBar;
	public static final int ROOT_LAYOUT = R.id.layoutTutorialRoot;
	public static final int DOTS_INDICATOR = R.id.dotsIndicator;
	public static final int PAGER = R.id.pager;
	public static final int TUTORIAL_TITLE_TEXT = R.id.tutorialTitleText;
	public static final int SKIP_BUTTON = R.id.skipButton;

	/**
	 * The second group uses ids separate from the first, so TITLE_TEXT and TUTORIAL_TITLE_TEXT
	 * name different views.
	 */
	public static final int IMAGE_START = R.id.imageStart;
	public static final int CONTENT_FRAME = R.id.contentFrame;
	public static final int IMAGE_END = R.id.imageEnd;
	public static final int IMAGE_MIDDLE = R.id.imageMiddle;
	public static final int DOTS_CONTAINER = R.id.dotsContainer;
	public static final int SUBTITLE_TEXT = R.id.subtitleText;
	public static final int BODY_TEXT = R.id.bodyText;
	public static final int HINT_TEXT = R.id.hintText;
	public static final int FOOTER_TEXT = R.id.footerText;
	public static final int CAPTION_TEXT = R.id.captionText;
	public static final int TITLE_TEXT = R.id.titleText;
}
