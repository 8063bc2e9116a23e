/*
 * Animates a Dp value toward a target the same way as IndicatorSpringAnimation, but with the
 * stiffness choice reversed.
 */
package destination.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class IndicatorSpringAnimationAlt(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val target: Float
) {
    suspend fun animateAsync() {
        // Here rising values, such as 0 toward 48, get the very low stiffness, and falling or
        // equal ones get 1000.
        val isSelecting = animatable.value.value < target
        val spec = if (isSelecting) { spring<Dp>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessVeryLow)
        } else { spring<Dp>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 1000f)
        }
        animatable.animateTo(targetValue = target.dp, animationSpec = spec)
    }
}
