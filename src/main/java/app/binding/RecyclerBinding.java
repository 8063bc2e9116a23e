/*
 * Declares view handles for a list screen: a header text, a list and a count text. It also holds
 * the item model whose state drives the list, and subclasses store that item and schedule rebinds
 * in setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import model.ItemModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final TextView headerText;
    public final RecyclerView recyclerView;
    public final TextView countText;
    /**
     * Read by the subclass during binding; it is null until a setter assigns it.
     */
    protected ItemModel item;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headerText, RecyclerView recyclerView, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }

    public abstract void setItem(ItemModel item);

}
