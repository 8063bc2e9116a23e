/*
 * Applies a TextForm to a TextView: its text, its size in scaled pixels (unit 2 is
 * TypedValue.COMPLEX_UNIT_SP), its color, and then either its typeface or its style.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewFormsKt {

    public static final void applyTextForm(TextView view, TextForm textForm) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(textForm, "textForm");
        view.setText(textForm.getText());
        view.setTextSize(2, textForm.getTextSize());
        view.setTextColor(textForm.getTextColor());
        Unit it;
        // A non-null typeface replaces the view's typeface and textStyle is ignored. Only when the
        // typeface is null is textStyle applied on top of the view's current typeface.
        if (textForm.getTypeface() != null) {
            Typeface typeface = textForm.getTypeface();
            view.setTypeface(typeface);
            it = Unit.INSTANCE;
        } else {
            it = null;
        }

        if (it == null) {
            view.setTypeface(view.getTypeface(), textForm.getTextStyle());
        }

    }
}
