package destination.ui

import androidx.constraintlayout.compose.ConstrainScope

// Links start and bottom to the parent
object BottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // No top link, so the item rests on the parent's bottom edge.
            start.linkTo(parent.start); bottom.linkTo(parent.bottom)
        }
    }
}
