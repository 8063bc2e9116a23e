package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import account.AccountSource;
import destination.DestinationDetailRepository;
import kotlin.jvm.functions.Function2;

final class DestinationDetailRepositoryFactory extends Lambda implements Function2 {
    public static final DestinationDetailRepositoryFactory INSTANCE = new DestinationDetailRepositoryFactory();

    DestinationDetailRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final DestinationDetailRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 must be a String. Each request builds a new instance, because this
        // definition is a factory.
        return new DestinationDetailRepository((String) parametersHolder.a(0, Reflection.b(String.class)), (AccountSource) scope.e(Reflection.b(AccountSource.class), null, null));
    }
}
