package destination.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Links start to the end of the first reference when a label is set, else of the second one
class ConditionalConstraint (
    private val label: String?,
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // A null label links to the second reference, so the row stays 8dp after whichever
            // item is present.
            start.linkTo(if (label==null) second.end else first.end, margin = 8.dp); top.linkTo(parent.top); bottom.linkTo(parent.bottom)
        }
    }

}
