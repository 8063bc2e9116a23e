/*
 * Draws a horizontal slide-to-unlock control in Jetpack Compose and reports when the thumb reaches
 * the end anchor. slideToUnlock passes sliderView a Start/End anchor pair and a content lambda.
 * That lambda stacks the track background, three fading hint labels and the thumb. sliderView owns
 * the swipe state, derives a 0-to-1 progress from it, and maps each reached anchor to haptic
 * feedback plus an optional callback. track measures its width, turns the anchor list into pixel
 * offsets and applies the swipe modifier; its first positive width sets hasSwiped, and only then
 * does sliderView move the state to the initial anchor.
 */
package app.ui.loading

import S.s_2
import app.res2.AppColors
import app.res2.StringIds
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import g0.h_2
import g0.m_2
import g0.o_2
import g0.p_2
import kotlin.math.roundToInt

private val thumbColor = Color(0xFF111111)
private val trackColor = Color(0xFFFFDB00)

// Hint text color: white at low progress, fully transparent from 35 % on
private fun offsetColor(progress: Float): Color {
    // Dividing by 0.35 spreads the fade over the first 35 % of progress. For example, progress
    // 0.175 gives t = 0.5, which is half-transparent white, and any value of 0.35 or more clamps
    // to t = 1.
    val t = (progress / 0.35f).coerceIn(0f, 1f)
    return lerp(Color.White, Color.White.copy(alpha = 0f), t)
}

// ── Derived progress (0 → 1) of drag ──
private fun progressOf(swipe: m_2): Float =
    if (swipe.b() == SliderAnchor.Start) {
        // When b() equals Start, the result is 0 if b() equals c() and a() otherwise. The other
        // branch mirrors this: it gives 1 when they match and 1 - a() otherwise, so a() = 0.3
        // yields 0.7.
        if (swipe.b() == swipe.c()) 0f else swipe.a()
    } else {
        if (swipe.b() == swipe.c()) 1f else 1f - swipe.a()
    }

// ── Slide-to-unlock: track, three labels and a thumb; swipe right to unlock ──
@Composable
fun slideToUnlock(
    isUnlocked: Boolean,
    onUnlockRequested: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only onAnchor3Swipped is wired, so reaching End is the only event that calls
    // onUnlockRequested. The height passed here is the same DefaultWidth size that thumb uses, so
    // track subtracts exactly the thumb's width when placing End.
    sliderView(
        isUnlocked = isUnlocked,
        initialAnchor = if (isUnlocked) SliderAnchor.End else SliderAnchor.Start,
        modifier = modifier,
        anchorList = listOf(SliderAnchor.Start, SliderAnchor.End),
        height = DefaultWidth.instance.size,
        onAnchor3Swipped = onUnlockRequested
    ) { progress, swipe ->
        // Track background
        Box(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .background(colorResource(AppColors.sliderTrack), RoundedCornerShape(16.dp))
        )

        // Left label — fades in towards the end of the swipe
        Hint(stringResource(StringIds.sliderStartLabel).uppercase(), progress, true, Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp))
        // Center label — fades out as progress increases
        Hint("> > >", progress, false, Modifier.align(Alignment.Center))
        // Right label — fades out as progress increases
        Hint(stringResource(StringIds.sliderEndLabel).uppercase(), progress, false, Modifier.align(Alignment.CenterEnd).padding(horizontal = 16.dp))

        // Thumb drawn separately so it renders in front of text labels
        thumb(isUnlocked, Modifier.offset { IntOffset(swipe.u().value.roundToInt(), 0) })
    }
}

@Composable
private fun Hint(text: String, progress: Float, isVisible: Boolean, modifier: Modifier = Modifier) {
    // The left label passes isVisible = true, so it receives 1 - progress and stays white near the
    // end of the swipe. At progress 0.9 its input is 0.1, giving t ≈ 0.29; at progress 0.65 or
    // below it is fully transparent. The other two labels are gone by progress 0.35.
    val alphaPercent = remember(progress) { derivedStateOf { offsetColor(if (isVisible) 1f - progress else progress) } }
    Text(text, modifier, color = alphaPercent.value, style = MaterialTheme.typography.bodyLarge)
}

// ── Generic slider builder: track drawn once, content drawn on top ──
@Composable
fun sliderView(
    isUnlocked: Boolean,
    initialAnchor: SliderAnchor,
    modifier: Modifier,
    anchorList: List<SliderAnchor>,
    height: Dp? = null,
    onAnchor1Swipped: (() -> Unit)? = null,
    onAnchor2Swipped: (() -> Unit)? = null,
    onAnchor3Swipped: (() -> Unit)? = null,
    content: @Composable BoxScope.(progress: Float, swipe: p_2) -> Unit,
) {
    val haptic = LocalHapticFeedback.current

    // Swipe state; reaching an anchor gives haptic feedback and runs its callback
    val swipe = o_2.g(initialAnchor) { newAnchor ->
        onAnchor1Swipped?.let { if (newAnchor == SliderAnchor.Start) { haptic.performHapticFeedback(HapticFeedbackType.LongPress); it.invoke() } }
        // Each callback is checked only against its own anchor, so at most one of them fires for a
        // given newAnchor, always right after a LongPress haptic. A null callback also skips the
        // haptic.
        onAnchor2Swipped?.let { if (newAnchor == SliderAnchor.Center) { haptic.performHapticFeedback(HapticFeedbackType.LongPress); it.invoke() } }
        onAnchor3Swipped?.let { if (newAnchor == SliderAnchor.End) { haptic.performHapticFeedback(HapticFeedbackType.LongPress); it.invoke() } }
        true
    }
    val progress by remember { derivedStateOf { progressOf(swipe.v()) } }
    // Starts false and becomes true only through track's onScrollApp, after the first positive
    // width measurement.
    val hasSwiped = remember { mutableStateOf(false) }

    // Move to the initial anchor once the track has been measured
    LaunchedEffect(isUnlocked, hasSwiped.value) {
        // initialAnchor follows isUnlocked in slideToUnlock, so a change of isUnlocked reruns this
        // effect and moves the state to the new anchor, but only once hasSwiped is true.
        if (hasSwiped.value) swipe.J(initialAnchor)
    }

    // Dragging is only enabled while locked
    val enabled = !isUnlocked

    track(
        swipe = swipe,
        anchor = anchorList,
        height = height,
        enabled = enabled,
        modifier = modifier,
        onScrollApp = { hasSwiped.value = true },
    ) {
        content(progress, swipe)
    }
}

@Composable
private fun thumb(isUnlocked: Boolean, modifier: Modifier = Modifier) {
    // Thumb — fully opaque, drawn in front of text, tracks the drag
    Box(
        modifier.size(DefaultWidth.instance.size).background(Color.White, RoundedCornerShape(12.dp))
    ) {
        // When unlocked, the thumb shows AnimatedLoadingIndicator in place of its text label.
        if (isUnlocked) {
            AnimatedLoadingIndicator()
        } else {

            Text(stringResource(StringIds.thumbLabel).uppercase(), Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.bodyLarge, color = Color.Black)
        }
    }
}

// ── Generic track builder: swipeable + height + content ──
@Composable
private fun track(
    swipe: p_2,
    anchor: List<SliderAnchor>,
    height: Dp? = null,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onScrollApp: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val width = remember { mutableIntStateOf(0) }

    // Runs on each width change; it calls onScrollApp only once the width is positive.
    LaunchedEffect(width.intValue) { if (width.intValue > 0) { onScrollApp?.invoke() } }

    val thumbPadding = 0.dp
    val rightDist = remember(width.intValue) {
        // The thumb width in px is 2 × thumbPadding plus height, or width divided by the anchor
        // count when height is null. For example, width 1000 px with height 56.dp at density 2.5
        // gives thumbW 140 and rightDist 860. A non-positive result, such as before measurement,
        // falls back to 200f.
        val thumbW = with(density) { (2 * thumbPadding + (height ?: (width.intValue / anchor.size).toDp())).toPx() }
        (width.intValue - thumbW).takeIf { it > 0 } ?: 200f
    }
    val centerDist = remember(width.intValue) {
        // Uses the same thumb width, measured from the track's midpoint: 1000 px and thumbW 140
        // give 360. A non-positive result falls back to 100f.
        val thumbW = with(density) { (2 * thumbPadding + (height ?: (width.intValue / anchor.size).toDp())).toPx() }
        (width.intValue / 2f - thumbW).takeIf { it > 0 } ?: 100f
    }

    // Keys are pixel offsets and values are anchors; slideToUnlock's pair gives {0f → Start,
    // rightDist → End}.
    val anchors = anchor.associate { a ->
        when (a) {
            SliderAnchor.Start -> 0f to a
            SliderAnchor.End -> rightDist to a
            SliderAnchor.Center -> centerDist to a
        }
    }

    Box(
        o_2.i(
            modifier.onSizeChanged { width.intValue = it.width }.height(64.dp).fillMaxWidth(),
            swipe, anchors, s_2.Horizontal, enabled,
            thresholds = { from, _ ->
                if (from == SliderAnchor.Start) h_2(0.8f) else h_2(1f - 0.8f)
            },
            velocityThreshold = SwipeVelocity.instance.threshold,
        )
    ) {
        content()
    }

}
