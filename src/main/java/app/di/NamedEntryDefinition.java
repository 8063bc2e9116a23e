/*
 * Creates a CustomLinksRepository from a caller-supplied name and a CustomerLinksApi fetched from
 * the Koin scope. invoke casts the raw arguments and forwards them to create.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.network.api.CustomerLinksApi;
import app.repository.CustomLinksRepository;

import kotlin.jvm.functions.Function2;

final class NamedEntryDefinition extends Lambda implements Function2 {
    public static final NamedEntryDefinition instance = new NamedEntryDefinition();

    NamedEntryDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final CustomLinksRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The name must be the first parameter. For parametersOf("x") the repository is built with
        // name x, and a non-String element fails with ClassCastException at this cast.
        String name = (String)params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        return new CustomLinksRepository(name, (CustomerLinksApi)scope.get(Reflection.getOrCreateKotlinClass(CustomerLinksApi.class), null, null));
    }
}
