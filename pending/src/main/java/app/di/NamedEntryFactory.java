package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.account.AccountSource;
import app.destination.DestinationTransportationListRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds a DestinationTransportationListRepository per request; the caller must pass one String
 * parameter at index 0, and AccountSource comes from the scope.
 */
final class NamedEntryFactory extends Lambda implements Function2 {
    public static final NamedEntryFactory instance = new NamedEntryFactory();

    NamedEntryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final DestinationTransportationListRepository invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parameters, "<name for destructuring parameter 0>");
        // Index 0 must hold a String or this cast fails; no other parameter is read.
        String argument = (String) parameters.a(0, Reflection.b(String.class));
        return new DestinationTransportationListRepository(argument, (AccountSource) scope.e(Reflection.b(AccountSource.class), null, null));
    }
}
