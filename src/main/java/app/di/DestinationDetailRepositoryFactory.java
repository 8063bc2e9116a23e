/*
 * Creates a DestinationRiskListRepository, not a detail type, from a caller-supplied String and
 * the scope's AccountSource. It returns a new instance on every invoke.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import account.AccountSource;
import destination.DestinationRiskListRepository;
import kotlin.jvm.functions.Function2;

final class DestinationDetailRepositoryFactory extends Lambda implements Function2 {
    public static final DestinationDetailRepositoryFactory INSTANCE = new DestinationDetailRepositoryFactory();

    DestinationDetailRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final DestinationRiskListRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // The list and settings singles share this AccountSource, but unlike them this one also
        // requires parameter 0 as a String. Calling it without parameters throws from elementAt.
        return new DestinationRiskListRepository((String) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)), (AccountSource) scope.get(Reflection.getOrCreateKotlinClass(AccountSource.class), null, null));
    }
}
