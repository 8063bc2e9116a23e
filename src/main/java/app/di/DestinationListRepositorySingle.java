/*
 * Builds a DestinationListRepository around the scope's default AccountSource. The parameters
 * argument is only null-checked.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import account.AccountSource;
import destination.DestinationListRepository;
import kotlin.jvm.functions.Function2;

final class DestinationListRepositorySingle extends Lambda implements Function2 {
    public static final DestinationListRepositorySingle INSTANCE = new DestinationListRepositorySingle();

    DestinationListRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    /**
     * This is the typed entry point. Both checks run before the lookup, so a null argument fails
     * without touching the scope.
     */
    public final DestinationListRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This has the same shape as DestinationSettingsRepositorySingle: both take only
        // AccountSource and differ only in the type they construct.
        return new DestinationListRepository((AccountSource) scope.get(Reflection.getOrCreateKotlinClass(AccountSource.class), null, null));
    }
}
