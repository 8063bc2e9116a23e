/*
 * Shows a single time label in a list row, choosing "today", "yesterday", a relative form within
 * the last week, or a full date otherwise. Instances come from create, which inflates the layout.
 */
package app.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.work.formatDate
import app.work.formatRelative
import app.work.isToday
import app.work.isWithinLastWeek
import app.work.isYesterday
import resources.ForumBindingIds
import com.mitanix.swp.R
import resources.ViewIds
import org.joda.time.DateTime

class RelativeTimeViewHolder(private val rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    private val timeView = itemView.findViewById<TextView>(ViewIds.text_time)

    fun bindTime(time: DateTime?) {
        // The branches are tested in order, so a time that is both today and within the last week
        // shows "today". A null time clears the label.
        timeView.text = when {
            time == null -> null
            time.isToday -> timeView.context.getString(R.string.today)
            time.isYesterday -> timeView.context.getString(R.string.yesterday)
            time.isWithinLastWeek -> time.formatRelative()
            else -> time.formatDate()
        }
    }

    companion object {

        fun create(parent: ViewGroup): RelativeTimeViewHolder {
            // attachToRoot is false because RecyclerView adds the view to its parent itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(ForumBindingIds.item_relative_time, parent, false)
            return RelativeTimeViewHolder(view)
        }
    }
}
