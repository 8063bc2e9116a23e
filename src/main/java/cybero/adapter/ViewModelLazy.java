/*
 * Initializer for the lazy view model in each LunchMenuAdapter bind. When invoked, it asks the
 * component's Koin root scope for LunchMenuViewModel, passing the qualifier and the parameters
 * function. Koin builds the constructor parameters from that function; here they are the bundle
 * holding the row's item.
 */
package cybero.adapter;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import app.canteen3.LunchMenuViewModel;

/**
 * Resolves LunchMenuViewModel from the Koin root scope, not an Android ViewModel store, so it is
 * not tied to a screen's lifecycle.
 */
public final class ViewModelLazy extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public ViewModelLazy(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LunchMenuViewModel.class), qualifier, parameters);
    }
}
