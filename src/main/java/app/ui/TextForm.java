/*
 * Immutable text styling snapshot. TextFormBuilder collects text, size, color, style and typeface
 * in public mutable fields, and build() copies them into a TextForm whose getters feed
 * applyTextForm. Changing a builder after build() does not alter forms it already built.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class TextForm {
    private final CharSequence text;
    private final float textSize;
    private final int textColor;
    private final int textStyle;
    private final Typeface typeface;

    public TextForm(TextForm.TextFormBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.textStyle = builder.textStyle;
        this.typeface = builder.typeface;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getTextStyle() {
        return this.textStyle;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public static final class TextFormBuilder {
        private final Context context;
        public CharSequence text;
        public float textSize;
        public int textColor;
        public int textStyle;
        public Typeface typeface;

        /**
         * Defaults are empty text, size 12, color -1 (opaque white as an ARGB int), style 0 and no
         * typeface, so an untouched builder yields empty white text at size 12.
         */
        public TextFormBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.text = (CharSequence)"";
            this.textSize = 12.0F;
            this.textColor = -1;
        }

        public final TextForm build() {
            return new TextForm(this);
        }
    }
}
