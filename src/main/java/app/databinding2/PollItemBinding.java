/*
 * Abstract holder for a poll item layout. The constructor passes the binding component, root view
 * and observed-field count to ViewDataBinding and keeps six child views as public final fields, so
 * callers can reach them directly; the poll model field is filled by a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel;

public abstract class PollItemBinding extends ViewDataBinding {
  public final Button voteButton;

  public final MaterialCardView cardView;

  public final LinearLayout optionsLayout;

  public final RecyclerView optionsList;

  public final TextView questionText;

  public final TextView resultText;

  /**
   * Null until a subclass's setModel stores a model here.
   */
  protected PollItemViewModel model;

  /**
   * Views are stored in the order received, so a subclass must pass each one in the position
   * matching its parameter.
   */
  protected PollItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button voteButton, MaterialCardView cardView, LinearLayout optionsLayout,
      RecyclerView optionsList, TextView questionText, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteButton = voteButton;
    this.cardView = cardView;
    this.optionsLayout = optionsLayout;
    this.optionsList = optionsList;
    this.questionText = questionText;
    this.resultText = resultText;
  }

}
