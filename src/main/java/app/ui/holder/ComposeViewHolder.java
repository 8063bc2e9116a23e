/*
 * Wraps a ComposeView item and, on each bind, replaces its composable content with one built from
 * the data list by SingleBadgeComposables.previewLambda.
 */
package app.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.dashboard2.WidgetItem;

public final class ComposeViewHolder extends BaseViewHolder {

    private final ComposeView composeView;
    public static final int viewType = ComposeView.$stable;

    public ComposeViewHolder(@NonNull View item) {
        super(item);
        // The item is cast directly, so construction throws ClassCastException unless the inflated
        // root view is itself a ComposeView.
        this.composeView = (ComposeView) item;
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {
        // The content shows the data's choices; the widget argument is not used.
        this.composeView.setContent(SingleBadgeComposables.INSTANCE.previewLambda(data));
    }

}
