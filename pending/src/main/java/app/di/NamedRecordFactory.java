package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.account.AccountSource;
import app.destination.DestinationGuardrailListRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds a DestinationGuardrailListRepository per request; the caller must pass one String
 * parameter at index 0, and AccountSource comes from the scope.
 */
final class NamedRecordFactory extends Lambda implements Function2 {
    public static final NamedRecordFactory instance = new NamedRecordFactory();

    NamedRecordFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final DestinationGuardrailListRepository invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parameters, "<name for destructuring parameter 0>");
        // Index 0 must hold a String or this cast fails; no other parameter is read.
        String argument = (String) parameters.a(0, Reflection.b(String.class));
        return new DestinationGuardrailListRepository(argument, (AccountSource) scope.e(Reflection.b(AccountSource.class), null, null));
    }
}
