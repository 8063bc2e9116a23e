/*
 * A static setText that compares the new text with the view's current text before setting it.
 */
package binding;

import android.widget.TextView;

/**
 * The text setter that the generated bindings call: the text is set only when it differs, so an
 * unchanged value does not reset the view's selection or relayout it.
 */
public abstract class BindingAdapters {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Equal characters skip the set only for non-Spanned text: a String "abc" over "abc"
        // returns, but a SpannableString "abc" is still set, since its spans may differ.
        if (text != null && text.toString().contentEquals(old) && !(text instanceof android.text.Spanned)) {
            return;
        }
        view.setText(text);
    }
}
