/*
 * Forwards the metrics detail fragment's layout id from R under the name the metrics code reads.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Layouts of the metrics screens that have a data binding.
 */
public abstract class MetricsBindingIds {
    public static final int layoutMetricsDetail = R.layout.metrics_detail_fragment;
}
