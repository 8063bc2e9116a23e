/*
 * Collects the R.id values the dashboard's widget holders look up, so the message widget's
 * background, text, action button and close icon are named in one place next to the grid cell's
 * views.
 */
package dashboard;

import com.mitanix.swp.R;

/**
 * Views of the dashboard's message widget (ActionWidgetHolder).
 */
public abstract class ViewIds {
    public static final int layoutBackground = R.id.layoutBackground;
    public static final int txtMessage = R.id.txtMessage;
    public static final int btnAction = R.id.btnAction;
    public static final int imgCloseButton = R.id.imgCloseButton;
    // Views of the dashboard widgets' "more" cells (ImageGridHolder): the widget icon and three preview images.
    public static final int imgIcon = R.id.imgIcon;
    public static final int imgFirst = R.id.imgFirst;
    public static final int imgSecond = R.id.imgSecond;
    public static final int imgThird = R.id.imgThird;
}
