/*
 * Supplies an AdditionalInfoRepository built with no dependencies; the scope and the parameter
 * holder are read only by the null checks.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import info.AdditionalInfoRepository;

import kotlin.jvm.functions.Function2;

final class EmptyStoreDefinition extends Lambda implements Function2 {
    public static final EmptyStoreDefinition INSTANCE = new EmptyStoreDefinition();

    EmptyStoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final AdditionalInfoRepository create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call returns a new object; whether Koin reuses it depends on how this lambda is
        // registered.
        return new AdditionalInfoRepository();
    }
}
