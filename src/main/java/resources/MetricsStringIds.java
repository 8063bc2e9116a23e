/*
 * Forwards one string id from R, metrics_year, under the name s_year.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Texts of the metrics screens that their view model fills in.
 */
public abstract class MetricsStringIds {
    public static final int s_year = R.string.metrics_year;
}
