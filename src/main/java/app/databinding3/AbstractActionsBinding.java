/*
 * Holds the two included action-row bindings and their LinearLayout container, each assigned once
 * after the ViewDataBinding base is built with the given local field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.card.ActionsBinding;

public abstract class AbstractActionsBinding extends ViewDataBinding {

    @NonNull
    public final ActionsBinding actionOne;

    @NonNull
    public final ActionsBinding actionTwo;

    @NonNull
    public final LinearLayout contentLayout;

    protected AbstractActionsBinding(Object bindingComponent, View root, int localFieldCount,
                                     ActionsBinding actionOne, ActionsBinding actionTwo, LinearLayout contentLayout) {

        super(bindingComponent, root, localFieldCount);
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.contentLayout = contentLayout;
    }
}
