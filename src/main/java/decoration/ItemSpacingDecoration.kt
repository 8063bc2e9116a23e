/*
 * Adds spacing only below items, taking its size from the list top-padding dimension and reading
 * it once at construction.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import res.Dimens

/** Puts the list's default spacing below every item but the last. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(Dimens.listPaddingTop)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, seen for a view being removed, gets no spacing. With three items, positions
        // 0 and 1 get bottom spacing and position 2 does not.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = spacing
    }
}
