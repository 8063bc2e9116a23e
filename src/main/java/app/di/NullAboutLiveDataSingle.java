/*
 * Returns a new NullAboutLiveData that needs no dependencies. The scope and parameters are only
 * checked for null.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.about.NullAboutLiveData;
import kotlin.jvm.functions.Function2;

/**
 * It holds no state, so one shared INSTANCE serves every call. Lambda(2) records the arity of two.
 */
final class NullAboutLiveDataSingle extends Lambda implements Function2 {
    public static final NullAboutLiveDataSingle INSTANCE = new NullAboutLiveDataSingle();

    NullAboutLiveDataSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final NullAboutLiveData invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new NullAboutLiveData();
    }
}
