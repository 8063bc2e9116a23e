/*
 * Helpers for Android views: pressed-state feedback, slide and circular-reveal animations, blur
 * fades, chip building, currency formatting, RecyclerView dividers, margins, a clickable trailing
 * phrase and swipe-refresh colours. The functions keep no shared state and work only on the view,
 * fragment or context they are given. Every hide is deferred to a posted runnable or an animator
 * callback, so it happens after the motion. The JvmName annotation exposes these functions to Java
 * as static methods of a class named ViewAnimations.
 */
@file:JvmName("ViewAnimations")

package app.ui.animation

import app.config.FeatureFlags
import extensions.hide
import extensions.makeInvisible
import extensions.show
import res.Colors
import res.Dimens
import res.StyleRes
import theme.getThemeColor
import app.report.decoration.DividerItemDecoration
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.mitanix.baseapp.ui.view.view.realtimeblurview.RealtimeBlurView
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.hypot

/**
 * Fires the click listener first, then fakes the pressed highlight. The button stays pressed for
 * delay ms (300 by default) until the posted runnable clears it, and each invalidate redraws the
 * new state.
 */
fun ImageButton.simulateClick(delay: Long = 300L) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}

/**
 * Moves the view down by 1.2 times its height, so a 200 px view ends 240 px lower; fillAfter keeps
 * it there. The hide runs after its own fixed 500 ms delay on the calling thread's Looper,
 * whatever the duration argument is.
 */
fun View.slideDown(duration: Long = 500L) {
    val anim: Animation = TranslateAnimation(
        0F,
        0F, 0F, this.height * 1.2f
    )
    anim.duration = duration
    anim.fillAfter = true
    this.startAnimation(anim)

    Handler().postDelayed({
        this.hide()
    }, 500)
}

/**
 * Shows the view first so the motion is visible, then slides it up from one height below over 500
 * ms. If the height is still 0 before layout, the view does not move.
 */
fun View.slideUp() {
    this.show()
    val anim: Animation = TranslateAnimation(
        0F,
        0F, this.height.toFloat(), 0F
    )
    anim.duration = 500L
    anim.fillAfter = true
    this.startAnimation(anim)
}

/**
 * Builds a checkable chip whose tag carries paramField, so a caller can map the chip back to its
 * field. The icon, background and text colour lists put selected before enabled, so a selected
 * chip, which is also enabled, matches its own colours first; accent and onAccent swap between the
 * two states.
 */
fun createChip(context: Context, paramField: Any?, chipName: String, isChecked: Boolean = false): Chip {
    val chip = Chip(context)
    chip.setTextAppearanceResource(StyleRes.chipText)
    chip.tag = paramField
    chip.text = chipName
    chip.isCheckable = true
    chip.isCheckedIconVisible = false
    chip.isChecked = isChecked
    chip.chipMinHeight = context.resources.getDimension(Dimens.chipMinHeight)
    chip.chipEndPadding = context.resources.getDimension(Dimens.defaultSpacing)
    chip.chipStartPadding = context.resources.getDimension(Dimens.defaultSpacing)

    val chipIconTint = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_enabled)
    )

    val intColorCode = intArrayOf(context.getColor(Colors.onAccent), context.getColor(Colors.accent))
    chip.chipIconTint = ColorStateList(chipIconTint, intColorCode)

    val chipBackgroundStates = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_enabled)
    )

    val chipBackgroundColors = intArrayOf(
        context.getColor(Colors.accent),
        context.getColor(Colors.onAccent)
    )

    chip.chipBackgroundColor = ColorStateList(chipBackgroundStates, chipBackgroundColors)

    val textColorStates = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_enabled)
    )

    val textColors = intArrayOf(
        context.getColor(Colors.onAccent),
        context.getColor(Colors.accent)
    )

    chip.setTextColor(ColorStateList(textColorStates, textColors))

    return chip
}

/**
 * Tapping the chip body calls onEditIconClicked, and tapping the close icon calls
 * onCloseIconClicked.
 */
fun createActionChip(
    context: Context,
    @Suppress("unused") field: String?,
    value: String?,
    @Suppress("unused") fieldText: String?,
    onEditIconClicked: () -> Unit,
    onCloseIconClicked: () -> Unit
): Chip {
    val chip = Chip(context)
    chip.setTextAppearanceResource(StyleRes.chipText)
    chip.text = value
    chip.setTextColor(chip.context.getThemeColor(Colors.onAccent))
    chip.chipMinHeight = context.resources.getDimension(Dimens.chipMinHeight)
    chip.chipStartPadding = context.resources.getDimension(Dimens.actionChipPadding)
    chip.chipEndPadding = context.resources.getDimension(Dimens.actionChipPadding)
    chip.isCloseIconVisible = true
    chip.closeIconTint = ColorStateList.valueOf(context.getColor(Colors.onAccent))

    chip.chipBackgroundColor = context.getColorStateList(Colors.accent)

    chip.setOnClickListener { onEditIconClicked() }
    chip.setOnCloseIconClickListener { onCloseIconClicked() }

    return chip
}

/**
 * Takes symbol placement and separators from the default locale but the currency from
 * FeatureFlags.currencyCode(). Currency.getInstance throws IllegalArgumentException for an unknown
 * code.
 */
fun createCurrencyFormat(): NumberFormat {
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault())

    with(FeatureFlags) {
        format.currency = Currency.getInstance(currencyCode())
        val isEuro = listOf("EUR", "USD", "GBP", "PLN").contains(currencyCode())
        // The fraction digits are set after the currency because setting a currency on a
        // DecimalFormat resets them to that currency's default. Listed codes show two decimals and
        // any other code shows none, so 12.6 prints as 13.
        val fractionDigits = if (isEuro) 2 else 0
        format.minimumFractionDigits = fractionDigits
        format.maximumFractionDigits = fractionDigits
    }

    return format
}


/**
 * Animates the blur radius from the defaultSpacing dimension down to 0 over 300 ms, then hides the
 * blur view. context!! throws if the fragment is not attached.
 */
fun Fragment.fadeOutBlur(blurView: RealtimeBlurView) {
    ValueAnimator
        .ofFloat(context!!.resources.getDimension(Dimens.defaultSpacing), 0F)
        .setDuration(300).apply {
            addUpdateListener { blurView.setBlurRadius(it.animatedValue as Float) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(anim: Animator) { blurView.hide() }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        .start()
}

/**
 * Shows the blur view as the animator starts, then raises the radius from 0 to the defaultSpacing
 * dimension over durationAnim ms; the view stays visible afterwards.
 */
fun Fragment.fadeInBlur(blurView: RealtimeBlurView, durationAnim: Long = 1200) {
    ValueAnimator
        .ofFloat(0F, context!!.resources.getDimension(Dimens.defaultSpacing))
        .setDuration(durationAnim).apply {
            addUpdateListener { blurView.setBlurRadius(it.animatedValue as Float) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(anim: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) { blurView.show()}
            })
        }
        .start()
}

/**
 * Shrinks a centred circle from the half-diagonal, which just covers the corners, down to 0, then
 * makes the view invisible. For a 200 by 100 view this gives cx 100, cy 50 and a start radius of
 * about 111.8.
 */
fun revealHide(view: View){

    view.show()

    val cx = view.width / 2
    val cy = view.height / 2
    val initialRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
    val anim =
        ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0f)

    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.makeInvisible()
        }
    })

    anim.start()
}

fun revealShow(view: View){

    view.show()

    // Width and height may not be laid out yet, so cx, cy and finalRadius may be zero; the fallback
    // path reads them again after layout.
    val cx = view.width / 2
    val cy = view.height / 2
    val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
    // Sizes can only be trusted after a finished layout with nothing pending; otherwise the reveal
    // waits for the next layout pass.
    if (view.isLaidOut && !view.isLayoutRequested) {
        val anim = ViewAnimationUtils.createCircularReveal(
            view,
            cx,
            cy,
            0F,
            finalRadius
        )
        anim.addListener(RevealEndListener(view))
        anim.start()
    } else {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself first, so the reveal runs once and not again on
                // every later resize.
                v.removeOnLayoutChangeListener(this)
                val laidCx = v.width / 2
                val laidCy = v.height / 2
                val anim = ViewAnimationUtils.createCircularReveal(
                    view, laidCx, laidCy, 0F,
                    hypot(laidCx.toDouble(), laidCy.toDouble()).toFloat()
                )
                anim.addListener(RevealEndListener(view))
                anim.start()
            }
        })
    }
}

/**
 * Removes every decoration, divider or not, always at index 0 because each removal shrinks the
 * count. It then adds one divider that follows the layout manager's orientation. The cast throws
 * unless the layout manager is a LinearLayoutManager.
 */
fun RecyclerView.resetItemDecoration(@DrawableRes divider: Int? = null) {
    // Clear current dividers
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }

    // Add desired dividers
    addItemDecoration(
        DividerItemDecoration(
            context,
            (layoutManager as LinearLayoutManager).orientation,
            divider
        )
    )
}

/**
 * The margin is truncated to whole pixels, so 12.9 becomes 12. Assigning layoutParams back
 * requests a new layout so the change appears. The cast throws if the params are not
 * MarginLayoutParams.
 */
fun setBottomMargin(view: View, bottomMargin: Float) {

    view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        this.bottomMargin = bottomMargin.toInt()
    }
}

/**
 * Appends a space and clickableText to the current text and styles that phrase as a bold,
 * accent-coloured link with no underline. Each call appends again, so a second call repeats the
 * phrase. The builder is returned so callers can add spans.
 */
fun TextView.makeClickableText(
    clickableText: String,
    onClick: () -> Unit
): SpannableStringBuilder {

    val spannableStringBuilder = SpannableStringBuilder("$text $clickableText")

    // Without LinkMovementMethod, the ClickableSpan never receives taps.
    this.movementMethod = LinkMovementMethod.getInstance()

    if (spannableStringBuilder.contains(clickableText)) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
                ds.color = context.getColor(Colors.accent)
            }

            override fun onClick(view: View) {
                onClick.invoke()
            }
        }
        spannableStringBuilder.setSpan(
            clickableSpan,
            spannableStringBuilder.indexOf(clickableText),
            spannableStringBuilder.indexOf(clickableText) + clickableText.length,
            0
        )
    }

    this.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    return spannableStringBuilder
}

/**
 * Colours the refresh spinner with the accent colour and passes each pull-to-refresh gesture to
 * onRefresh.
 */
fun SwipeRefreshLayout.setupRefresh(onRefresh: () -> Unit) {
    setColorSchemeColors(ContextCompat.getColor(context, Colors.accent))
    setOnRefreshListener { onRefresh() }
}
