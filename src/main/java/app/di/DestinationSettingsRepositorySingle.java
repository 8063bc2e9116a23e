/*
 * Creates a DestinationSettingsRepository from the AccountSource resolved in the scope, without
 * using caller parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import account.AccountSource;
import destination.DestinationSettingsRepository;
import kotlin.jvm.functions.Function2;

final class DestinationSettingsRepositorySingle extends Lambda implements Function2 {
    public static final DestinationSettingsRepositorySingle INSTANCE = new DestinationSettingsRepositorySingle();

    DestinationSettingsRepositorySingle() {
        super(2);
    }

    /**
     * This bridges Function2 by casting the two Object arguments to Scope and ParametersHolder, so
     * other argument types throw ClassCastException.
     */
    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final DestinationSettingsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The null qualifier and null parameters select the default AccountSource.
        return new DestinationSettingsRepository((AccountSource) scope.get(Reflection.getOrCreateKotlinClass(AccountSource.class), null, null));
    }
}
