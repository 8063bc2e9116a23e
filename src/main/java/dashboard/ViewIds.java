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
}
