/*
 * Supplies a new PlaceholderRepository with no constructor arguments and no lookups in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dashboard.PlaceholderRepository;
import kotlin.jvm.functions.Function2;

final class PlaceholderRepositorySingle extends Lambda implements Function2 {
    public static final PlaceholderRepositorySingle INSTANCE = new PlaceholderRepositorySingle();

    PlaceholderRepositorySingle() {
        super(2);
    }

    /**
     * Casts both arguments and forwards them; the typed overload below does the work.
     */
    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    /**
     * Both checks throw on a null argument even though neither argument is used afterwards.
     */
    public final PlaceholderRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new PlaceholderRepository();
    }
}
