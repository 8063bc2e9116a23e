/*
 * Builds a DestinationTransportationListRepository from a String that the caller supplies as the
 * first parameter, plus an AccountSource from the Koin scope. Unlike the builders that ignore
 * their parameters, this one needs a holder with a String at index 0. For example, a holder built
 * from one String value s yields a repository constructed with s and the scope's AccountSource.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import account.AccountSource;
import destination.DestinationTransportationListRepository;

import kotlin.jvm.functions.Function2;

final class NamedEntryFactory extends Lambda implements Function2 {
    /**
     * Stateless shared instance; data that changes per call arrives only through the parameters.
     */
    public static final NamedEntryFactory instance = new NamedEntryFactory();

    NamedEntryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final DestinationTransportationListRepository invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // Reads index 0 and casts it to String; a holder without that element, or with another
        // type there, fails at this point.
        String argument = (String) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        return new DestinationTransportationListRepository(argument, (AccountSource) scope.get(Reflection.getOrCreateKotlinClass(AccountSource.class), null, null));
    }
}
