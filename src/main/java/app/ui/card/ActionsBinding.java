package app.ui.card;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.swp.R;

/**
 * The binding of layout/layout_detail_action (as the data binding compiler writes it): one action
 * of a detail screen, its icon and its title.
 */
public class ActionsBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final TextView actionTitle;

    public ActionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.actionIcon = root.findViewById(R.id.actionIcon);
        this.actionTitle = root.findViewById(R.id.actionTitle);
        root.setTag(null);
        setRootTag(root);
    }

    public void setIcon(Drawable icon) {
        actionIcon.setImageDrawable(icon);
    }

    public void setTitle(String title) {
        actionTitle.setText(title);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
