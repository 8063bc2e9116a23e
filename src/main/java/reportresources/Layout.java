/*
 * Exposes the create-report and report-success fragment layout ids under the layouts' own names.
 */
package reportresources;

import com.mitanix.swp.R;

/**
 * The layouts of the report screens.
 */
public abstract class Layout {

	public static final int create_report_fragment = R.layout.create_report_fragment;
	public static final int create_report_success_fragment = R.layout.create_report_success_fragment;
}
