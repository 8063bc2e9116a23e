/*
 * Provides the measurements used to lay out text that carries EllipsisSpan markers: the spans
 * found in the text, the extra top and bottom padding for glyphs that reach past the line metrics,
 * the widest negative margins, and font metrics for an empty last line. Padding and margins come
 * back as one Long built by packSpacing. A zero result on both sides is returned as the shared
 * ZERO_SPACING constant rather than being packed again.
 */
package app.text2

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.span.EllipsisSpan
import kotlin.math.absoluteValue

/**
 * Single shared instance; getSpanHolder hands every caller this same object.
 */
private val HOLDER = SpanHolder()
/**
 * Precomputed packed value for zero on both sides, returned by the padding and margin helpers when
 * there is nothing to add.
 */
private val ZERO_SPACING = packSpacing(0, 0)

// Maps a direction code to its heuristic; unknown codes fall back to FIRSTSTRONG_LTR.
fun toTextDirection(mode: Int): TextDirectionHeuristic = when (mode) {
    0 -> TextDirectionHeuristics.LTR
    1 -> TextDirectionHeuristics.RTL
    2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
    4 -> TextDirectionHeuristics.ANYRTL_LTR
    5 -> TextDirectionHeuristics.LOCALE
    else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
}

// Packs start into the high 32 bits and end into the low 32 bits.
fun packSpacing(start: Int, end: Int): Long = SpacingCodec.pack(
    (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL),
)

/**
 * Returns an empty array when the text is not Spanned or has no EllipsisSpan.
 */
fun getLineSpans(params: TextLayoutParams): Array<EllipsisSpan> = collectSpans(params)

/**
 * True only when the layout reports at least one ellipsized character on that line.
 */
fun hasEllipsis(layout: Layout, lineIndex: Int) = layout.getEllipsisCount(lineIndex) > 0

fun computePadding(params: TextLayoutParams): Long = computeLinePadding(params)

fun computeMarginSpacing(params: TextLayoutParams, spans: Array<out EllipsisSpan>): Long =
    computeMargins(params, spans)

fun getSpanHolder(): SpanHolder = HOLDER

fun getEllipsisFontMetrics(
    params: TextLayoutParams,
    paint: TextPaint,
    directionHeuristic: TextDirectionHeuristic,
    spans: Array<out EllipsisSpan>,
): Paint.FontMetricsInt? = buildEllipsisMetrics(params, paint, directionHeuristic, spans)

/**
 * Returns null unless the last line is empty (its start equals its end) and at least one span
 * exists. Otherwise it lays out a single zero-width space and copies that line's ascent, descent,
 * top and bottom.
 */
private fun buildEllipsisMetrics(
    params: TextLayoutParams,
    textPaint: TextPaint,
    directionHeuristic: TextDirectionHeuristic,
    spans: Array<out EllipsisSpan>,
): Paint.FontMetricsInt? {
    val lastLine = params.lineCount - 1
    val shouldInject = params.layout.getLineStart(lastLine) == params.layout.getLineEnd(lastLine)
    if (!shouldInject || spans.isEmpty()) return null
    // Measure an empty last line through a zero-width space carrying the first span.
    val ellipsis = SpannableString("\u200B")
    val template = spans.first()
    // The first span's RTL flag is kept only when the layout has one line; for lineCount 3 with
    // isRtl true, lastLine is 2, so false is passed.
    val span = template.createSpan(0, ellipsis.length, if (lastLine != 0 && template.isRtl) false else template.isRtl)
    ellipsis.setSpan(span, 0, ellipsis.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val lastLayout = StaticLayoutFactory.build(
        source = ellipsis,
        paint = textPaint,
        width = Int.MAX_VALUE,
        textDir = directionHeuristic,
        start = 0,
        end = ellipsis.length,
        includePad = params.includePad,
        fallbackLineSpacing = params.fallbackLineSpacing,
    )
    val fmi = Paint.FontMetricsInt().apply {
        ascent = lastLayout.getLineAscent(0)
        descent = lastLayout.getLineDescent(0)
        top = lastLayout.getLineTop(0)
        bottom = lastLayout.getLineBottom(0)
    }
    return fmi
}

/**
 * Pads each edge by how far the glyph bounds reach past the line metrics; with ascent -20 and a
 * first-line bounds.top of -24, the top padding is 4.
 */
private fun computeLinePadding(params: TextLayoutParams): Long {
    if (params.includePad || params.ellipsisDisabled) return ZERO_SPACING
    val paint = params.layout.paint
    val text = params.layout.text
    var bounds = TextBoundsMeasurer.measure(
        paint,
        text,
        params.layout.getLineStart(0),
        params.layout.getLineEnd(0),
    )
    val ascent = params.layout.getLineAscent(0)
    // When the glyphs stay inside the ascent, the layout's own topPadding is used instead.
    val topPadding = if (bounds.top < ascent) ascent - bounds.top else params.layout.topPadding
    // With a single line, the first-line bounds are reused for the bottom check.
    if (params.lineCount != 1) {
        val last = params.lineCount - 1
        bounds = TextBoundsMeasurer.measure(
            paint,
            text,
            params.layout.getLineStart(last),
            params.layout.getLineEnd(last),
        )
    }
    val descent = params.layout.getLineDescent(params.lineCount - 1)
    val bottomPadding =
        if (bounds.bottom > descent) bounds.bottom - descent else params.layout.bottomPadding
    return if (topPadding == 0 && bottomPadding == 0) ZERO_SPACING else packSpacing(topPadding, bottomPadding)
}

private fun computeMargins(params: TextLayoutParams, spans: Array<out EllipsisSpan>): Long {
    // Largest magnitude of the negative margins on each side.
    var (start, end) = 0 to 0
    // Margins of zero or above are ignored; start margins of -4 and -10 give a start of 10.
    spans.forEach { span ->
        if (span.marginStart < 0) start = start.coerceAtLeast(span.marginStart.absoluteValue)
        if (span.marginEnd < 0) end = end.coerceAtLeast(span.marginEnd.absoluteValue)
    }
    return if (start == 0 && end == 0) ZERO_SPACING else packSpacing(start, end)
}

private fun collectSpans(params: TextLayoutParams): Array<EllipsisSpan> {
    if (params.text !is Spanned) return emptyArray()
    val spanned = params.text as Spanned
    // Searches the whole text, so spans on every line are returned together.
    val spans = spanned.getSpans(0, params.text.length, EllipsisSpan::class.java)
    return if (spans.isEmpty()) emptyArray() else spans
}
