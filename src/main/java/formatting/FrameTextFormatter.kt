package formatting

import android.content.Context

/** The text of a reservation's time frames as a row shows it. */
object FrameTextFormatter {
    /** The frame text with its first letter in capitals of the context's language. */
    @JvmStatic
    fun format(frame: String, context: Context): String =
        frame.replaceFirstChar { it.titlecase(context.resources.configuration.locales[0]) }
}
