/*
 * Builds a CustomLinkListRepository around the CustomerLinksApi taken from a Koin scope; nothing
 * else is needed.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.network.api.CustomerLinksApi;
import app.repository.CustomLinkListRepository;

import kotlin.jvm.functions.Function2;

final class CustomLinkListSingleton extends Lambda implements Function2 {
    /**
     * Shared instance; the class has no fields that could vary.
     */
    public static final CustomLinkListSingleton instance = new CustomLinkListSingleton();

    CustomLinkListSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Typed delegation; a wrong argument type ends in a ClassCastException here.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final CustomLinkListRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Looks up CustomerLinksApi by class, with no qualifier and no parameters.
        return new CustomLinkListRepository((CustomerLinksApi) scope.get(Reflection.getOrCreateKotlinClass(CustomerLinksApi.class), null, null));
    }
}
