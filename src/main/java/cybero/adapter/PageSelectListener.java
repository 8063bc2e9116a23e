/*
 * Page-change callback for a row's menu layout, invoked with a menu id as a Number. It stores that
 * id as the view model's last menu id and then redraws the layout with the current menu list and
 * the id just stored.
 */
package cybero.adapter;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

final class PageSelectListener extends Lambda implements Function1 {
    final LunchMenuAdapter.LunchMenuViewHolder $holder;
    final Lazy $viewModel$delegate;

    PageSelectListener(LunchMenuAdapter.LunchMenuViewHolder holder, Lazy lazy) {
        super(1);
        this.$holder = holder;
        this.$viewModel$delegate = lazy;
    }

    public final void selectPage(long j) {
        LunchMenuAdapter.access$getViewModel(this.$viewModel$delegate).setLastMenuId(j);
        // getValue can be null, and a null list is passed on as is.
        this.$holder.getMenuLayout().showLunchMenus(
                (List) LunchMenuAdapter.access$getViewModel(this.$viewModel$delegate).getLunchMenus().getValue(),
                LunchMenuAdapter.access$getViewModel(this.$viewModel$delegate).getLastMenuId()
        );
    }

    @Override
    public Object invoke(Object obj) {
        selectPage(((Number) obj).longValue());
        return Unit.INSTANCE;
    }
}
