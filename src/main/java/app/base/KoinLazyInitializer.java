/*
 * Supplies a BaseNavigator from Koin when invoked. It takes the Koin scope of the stored
 * ComponentCallbacks and asks it for BaseNavigator using the stored qualifier and parameter
 * function. BaseActivity wraps it in a lazy, so the lookup runs on first access rather than at
 * construction.
 */
package app.base;

import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;

import app.navigation2.BaseNavigator;

import kotlin.jvm.functions.Function0;

public final class KoinLazyInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 function;


    public KoinLazyInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 function) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.function = function;
    }

    public final Object invoke() {
        ComponentCallbacks source = this.callbacks;
        Qualifier requestedQualifier = this.qualifier;
        Function0 parameters = this.function;
        // The requested type is always BaseNavigator, whatever the callbacks object is.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(source).get(Reflection.getOrCreateKotlinClass(BaseNavigator.class), requestedQualifier, parameters);
    }
}
