/*
 * Click callback for a row's menu layout that asks the row's view model, through its lazy
 * delegate, to navigate to the selected menu.
 */
package cybero.adapter;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Unit;

final class RetryClickHandler extends Lambda implements Function0 {
    final Lazy $viewModel$delegate;

    RetryClickHandler(Lazy lazy) {
        super(0);
        this.$viewModel$delegate = lazy;
    }

    public final void onClick() {
        LunchMenuAdapter.access$getViewModel(this.$viewModel$delegate).navigateToSelectedMenu();
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
