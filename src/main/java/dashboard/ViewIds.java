package dashboard;

import com.mitanix.swp.R;

/**
 * Views of the dashboard widgets' "more" cells (ImageGridHolder): the widget icon and three
 * preview images.
 */
public abstract class ViewIds {
    public static final int imgIcon = R.id.imgIcon;
    public static final int imgFirst = R.id.imgFirst;
    public static final int imgSecond = R.id.imgSecond;
    public static final int imgThird = R.id.imgThird;
}
