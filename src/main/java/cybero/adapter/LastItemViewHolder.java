/*
 * A list row that delegates all its binding to an ItemAdapter.ItemViewHolder built on the same
 * view.
 */
package cybero.adapter;

import android.view.View;

import adapter.BaseItemViewHolder;

/**
 * The last content block row of a list: the same row in the last row's layout.
 */
public final class LastItemViewHolder extends BaseItemViewHolder {
    private final ItemAdapter.ItemViewHolder row;

    public LastItemViewHolder(View view) {
        super(view);
        // The inner holder wraps the same view this holder owns, so its bindings change this row.
        row = new ItemAdapter.ItemViewHolder(view);
    }

    @Override
    public void bind(Object data) {
        // Binding is passed on unchanged to the inner row.
        row.bind(data);
    }
}
