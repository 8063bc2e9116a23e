/*
 * Observer callback for a row's lunch-menu list: it redraws the menu layout with the emitted list
 * and the last menu id that PageSelectListener stores on the view model.
 */
package cybero.adapter;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

final class MenuListBinder extends Lambda implements Function1 {
    final LunchMenuAdapter.LunchMenuViewHolder $holder;
    final Lazy $viewModel$delegate;

    MenuListBinder(LunchMenuAdapter.LunchMenuViewHolder holder, Lazy lazy) {
        super(1);
        this.$holder = holder;
        this.$viewModel$delegate = lazy;
    }

    public final void invoke(List list) {
        this.$holder.getMenuLayout().showLunchMenus(list, LunchMenuAdapter.access$getViewModel(this.$viewModel$delegate).getLastMenuId());
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }
}
