/*
 * Initializer for a Kotlin lazy. When invoked, it fetches FirebaseAnalytics from the root scope of
 * the given component's Koin instance, using the stored qualifier and parameters function.
 * LunchMenuAdapter passes both as null, so the instance is looked up on first access to the lazy
 * rather than at construction.
 */
package cybero.adapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

public final class AnalyticsLazy extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsLazy(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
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
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), qualifier, parameters);
    }
}
