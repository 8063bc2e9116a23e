/*
 * Stand-in for Play services' open-source licences screen (play-services-oss-licenses is not
 * served to this build): an activity that shows its title and no licence list.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle;

    /** The title the licences screen shows (set before it starts). */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        // An unset title leaves the text empty; the library shows its own default title then.
        title.setText(activityTitle);
        setContentView(title);
    }
}
