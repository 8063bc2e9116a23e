/*
 * Builds a PreCallElevatorsUseCase over the ProfileApi resolved from the scope. Caller parameters
 * are checked for null and then ignored.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.profile.ProfileApi;
import app.profile.usecase.PreCallElevatorsUseCase;
import kotlin.jvm.functions.Function2;

final class PreCallElevatorsUseCaseSingle extends Lambda implements Function2 {
    public static final PreCallElevatorsUseCaseSingle INSTANCE = new PreCallElevatorsUseCaseSingle();

    PreCallElevatorsUseCaseSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final PreCallElevatorsUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The ProfileApi lookup uses no qualifier, so it takes the default definition. Without
        // one, get throws and the use case is not built.
        return new PreCallElevatorsUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null));
    }
}
