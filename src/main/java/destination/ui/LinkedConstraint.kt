package destination.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Links start to the end of the given reference, top and bottom to the parent
class LinkedConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // No margin here, so this item sits flush against the end of the reference.
            start.linkTo(reference.end)
            // Height wraps its content and is centred between parent top and bottom.
            top.linkTo(parent.top); bottom.linkTo(parent.bottom); height = Dimension.wrapContent
        }
    }

}
