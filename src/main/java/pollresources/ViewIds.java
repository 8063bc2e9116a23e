package pollresources;

import com.mitanix.swp.R;

/**
 * Views of the poll list rows.
 */
public abstract class ViewIds {
    public static final int question = R.id.question;
    public static final int status = R.id.status;
    public static final int title = R.id.title;
    public static final int count = R.id.count;
}
