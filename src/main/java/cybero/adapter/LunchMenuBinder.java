/*
 * Observer callback for the selected canteen of one bound row. It stores the canteen id on the
 * menu layout, where impression logging later reads it. It shows the canteen name as a title that
 * calls navigateToSelectedMenu when tapped. It also updates the action buttons from the canteen's
 * order link, table-reservation link and phone.
 */
package cybero.adapter;

import android.view.View;
import android.widget.TextView;

import app.model.opening.Canteen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

final class LunchMenuBinder extends Lambda implements Function1 {
    final LunchMenuAdapter.LunchMenuViewHolder $holder;
    final Lazy $viewModel$delegate;

    LunchMenuBinder(LunchMenuAdapter.LunchMenuViewHolder holder, Lazy lazy) {
        super(1);
        this.$holder = holder;
        this.$viewModel$delegate = lazy;
    }

    private static final void retryOnClick(Lazy $viewModel$delegate, View view) {
        Intrinsics.checkNotNullParameter($viewModel$delegate, "$viewModel$delegate");
        LunchMenuAdapter.access$getViewModel($viewModel$delegate).navigateToSelectedMenu();
    }

    public final void invoke(Canteen canteen) {
        this.$holder.getMenuLayout().setCanteenId(canteen.getId());
        TextView titleView = this.$holder.getTitleView();
        Lazy viewModelDelegate = this.$viewModel$delegate;
        titleView.setText(canteen.getName());
        // Each emission replaces the title's listener, which reaches the view model through the
        // bind's lazy delegate.
        titleView.setOnClickListener(view -> retryOnClick(viewModelDelegate, view));
        this.$holder.getMenuLayout().updateActionButtons(canteen.getLinkOrders(), canteen.getLinkTableReservation(), canteen.getPhone());
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Canteen) obj);
        return Unit.INSTANCE;
    }
}
