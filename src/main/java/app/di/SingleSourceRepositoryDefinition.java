/*
 * Builds a LocationRepository on top of the calling scope's MainApi. invoke casts Koin's receiver
 * and parameter holder and forwards them to create.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.network.api.MainApi;
import app.repository.LocationRepository;

import kotlin.jvm.functions.Function2;

final class SingleSourceRepositoryDefinition extends Lambda implements Function2 {
    public static final SingleSourceRepositoryDefinition INSTANCE = new SingleSourceRepositoryDefinition();

    SingleSourceRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final LocationRepository create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // MainApi is fetched with no qualifier and no parameters, so the default binding is used
        // and Koin throws if there is none. The parameter holder is never read.
        return new LocationRepository((MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null));
    }
}
