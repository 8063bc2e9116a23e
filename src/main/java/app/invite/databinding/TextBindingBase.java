/*
 * Holds a layout's TextView as a public final field and passes the remaining constructor arguments
 * to ViewDataBinding unchanged.
 */
package app.invite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView textView;

    protected TextBindingBase(Object object, View view, int fieldID, TextView textView) {
        super(object, view, fieldID);
        this.textView = textView;
    }
}
