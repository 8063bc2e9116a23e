package app.resources;

import com.mitanix.swp.R;

/**
 * Views of the dashboard widgets' forum cards (ContentCardViewHolder) and invitation rows
 * (DateRangeViewHolder).
 */
public abstract class ViewIds {
    public static final int txt_type = R.id.txt_type;
    public static final int txt_title = R.id.txt_title;
    public static final int txt_subtitle = R.id.txt_subtitle;
    public static final int img_cover = R.id.img_cover;
    public static final int img_type_icon = R.id.img_type_icon;
    public static final int img_tag = R.id.img_tag;
}
