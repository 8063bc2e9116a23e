/*
 * Tutorial pager adapter: assigning items redraws every page, each page's title is built from its
 * feature's enum name, and its text comes from the text extension. image returns the same drawable
 * for every feature. Pages inflate with the adapter's context rather than the parent's.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.swp.R
import tutorial.TutorialFeature

/** The tutorial's pages, one for each of the site's tutorial features. */
class TutorialPagerAdapter(private val context: Context) : RecyclerView.Adapter<TutorialPagerAdapter.PageHolder>() {

    var items: List<TutorialFeature> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.pageTitle)
        val text: TextView = view.findViewById(R.id.pageText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_tutorial_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val feature = items[position]
        // TUTORIAL_ACCESS becomes ACCESS, then access, then Access. lowercase and uppercase use
        // the invariant locale, so the title is the same in every device language.
        holder.title.text = feature.name.removePrefix("TUTORIAL_").lowercase().replaceFirstChar { it.uppercase() }
        // Resolved with the adapter's context.
        holder.text.text = context.getString(feature.text)
    }

    override fun getItemCount(): Int = items.size
}

/** The page's text for the feature. */
val TutorialFeature.text: Int
    get() = when (this) {
        // The when has no else, so a new TutorialFeature constant fails to compile until it gets a
        // text here.
        TutorialFeature.TUTORIAL_ACCESS -> R.string.tutorial_access
        TutorialFeature.TUTORIAL_CANTEENS -> R.string.tutorial_canteens
        TutorialFeature.TUTORIAL_COMMUNITY -> R.string.tutorial_community
        TutorialFeature.TUTORIAL_GUESTBOOK -> R.string.tutorial_guestbook
        TutorialFeature.TUTORIAL_PARKING -> R.string.tutorial_parking
        TutorialFeature.TUTORIAL_REPORT -> R.string.tutorial_report
        TutorialFeature.TUTORIAL_RESERVATIONS -> R.string.tutorial_reservations
    }

/** The illustration shown above the feature's page (one shared illustration here). */
val TutorialFeature.image: Int
    get() = R.drawable.bg_tutorial
