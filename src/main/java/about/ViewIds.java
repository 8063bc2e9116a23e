/*
 * Exposes the layout ids of a guide's detail views as named constants in this package; each field
 * takes the matching R.id value.
 */
package about;

import com.mitanix.swp.R;

/**
 * Views of a guide's detail that its binding holds without binding expressions.
 */
public abstract class ViewIds {
    public static final int homeImage = R.id.homeImage;
    public static final int summaryScrollView = R.id.summaryScrollView;
    public static final int introContainer = R.id.introContainer;
    public static final int itemMessageContainer = R.id.itemMessageContainer;
    public static final int textView3 = R.id.textView3;
    public static final int bottomImage = R.id.bottomImage;
}
