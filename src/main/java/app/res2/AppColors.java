/*
 * Re-exports the app's colour resource ids. Every field resolves to the R.color entry named app_
 * followed by the field's own name: BACKGROUND is R.color.app_BACKGROUND and sheet_background is
 * R.color.app_sheet_background. Field names keep the resource's exact spelling, whether upper
 * case, camel case or snake case. A field added here must therefore match its app_ resource
 * exactly, or the reference will not compile.
 */
package app.res2;

import com.mitanix.swp.R;

/**
 * Colour resources of the cards, sheets, indicators and states (the screens read them by these names).
 */
public abstract class AppColors {
    /**
     * The fields are in ASCII order, upper-case names first and then lower-case ones, from
     * BACKGROUND to warning, which makes a colour quick to find by name.
     */
    public static final int BACKGROUND = R.color.app_BACKGROUND;
    public static final int COLOR_EMPTY = R.color.app_COLOR_EMPTY;
    public static final int COLOR_LOW = R.color.app_COLOR_LOW;
    public static final int COLOR_OK = R.color.app_COLOR_OK;
    public static final int IMAGE_PLACEHOLDER = R.color.app_IMAGE_PLACEHOLDER;
    public static final int appsNotGrantedColor = R.color.app_appsNotGrantedColor;
    public static final int backgroundColor = R.color.app_backgroundColor;
    public static final int cardContainer = R.color.app_cardContainer;
    public static final int cardError = R.color.app_cardError;
    public static final int cardReady = R.color.app_cardReady;
    public static final int cardSuspended = R.color.app_cardSuspended;
    public static final int colorPrimary = R.color.app_colorPrimary;
    public static final int colorSecondary = R.color.app_colorSecondary;
    public static final int dialogBackground = R.color.app_dialogBackground;
    public static final int error = R.color.app_error;
    public static final int headerIconTint = R.color.app_headerIconTint;
    public static final int highlight = R.color.app_highlight;
    public static final int indicatorColor = R.color.app_indicatorColor;
    public static final int info = R.color.app_info;
    public static final int loadingContentColor = R.color.app_loadingContentColor;
    public static final int logoBackground = R.color.app_logoBackground;
    public static final int notGrantedColor = R.color.app_notGrantedColor;
    public static final int parkingBackgroundColor = R.color.app_parkingBackgroundColor;
    public static final int plasticBackgroundColor = R.color.app_plasticBackgroundColor;
    public static final int plasticTextColor = R.color.app_plasticTextColor;
    public static final int previewCardColor = R.color.app_previewCardColor;
    public static final int primary = R.color.app_primary;
    public static final int sheet_background = R.color.app_sheet_background;
    public static final int sliderTrack = R.color.app_sliderTrack;
    public static final int textColor = R.color.app_textColor;
    public static final int virtualCardBackground = R.color.app_virtualCardBackground;
    public static final int virtualCardPrimary = R.color.app_virtualCardPrimary;
    public static final int warning = R.color.app_warning;
}
