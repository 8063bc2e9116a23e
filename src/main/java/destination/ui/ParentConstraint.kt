package destination.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Links start, top and bottom to the parent and wraps the height
object ParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Height wraps its content while top and bottom both link to the parent, so the item
            // is centred vertically.
            start.linkTo(parent.start); top.linkTo(parent.top); bottom.linkTo(parent.bottom); height = Dimension.wrapContent
        }
    }
}
