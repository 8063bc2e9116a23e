/*
 * Gives the poll screens' view ids short names, covering both list-row views and detail views such
 * as collapsingToolbar, scrollView and the answer row's icon, progress and text.
 */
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
    public static final int pollText = R.id.pollText;
    public static final int collapsingToolbar = R.id.collapsingToolbar;
    public static final int answerIcon = R.id.answerIcon;
    public static final int answerProgress = R.id.answerProgress;
    public static final int answerText = R.id.answerText;
    public static final int rootLayout = R.id.rootLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int container = R.id.container;
    public static final int titleText = R.id.titleText;
    /**
     * This is the shared R.id.recyclerView, the same id profile's ViewIds uses, so it identifies a
     * view only within one inflated layout.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int descriptionText = R.id.descriptionText;
    public static final int button = R.id.button;
}
