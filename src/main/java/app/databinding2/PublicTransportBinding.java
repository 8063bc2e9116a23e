/*
 * Abstract holder for the transport layout. The constructor passes the binding component, root
 * view and observed-field count to ViewDataBinding and keeps the card, list and message text as
 * public final fields, and a subclass sets the view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel;

public abstract class PublicTransportBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final RecyclerView recyclerView;

  public final TextView messageText;

  protected PublicTransportViewModel model;

  protected PublicTransportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, RecyclerView recyclerView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }

}
