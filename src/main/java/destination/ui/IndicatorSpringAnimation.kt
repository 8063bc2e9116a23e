/*
 * Animates a Dp value toward a target with a non-bouncy spring whose stiffness depends on the
 * direction of travel.
 */
package destination.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class IndicatorSpringAnimation(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val target: Float
) {
    suspend fun animateAsync() {
        // Rising values use stiffness 1000 and so move fast, while falling or equal ones use the
        // very low stiffness: 0 toward 48 is fast, and 48 toward 0 is slow.
        val isSelecting = animatable.value.value < target
        val spec = if (isSelecting) {
            spring<Dp>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 1000f)
        } else {
            spring<Dp>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessVeryLow)
        }
        // Suspends until the animation finishes or is cancelled.
        animatable.animateTo(targetValue = target.dp, animationSpec = spec)
    }
}
