/*
 * Builds a DeviceBlacklistViewModel from a name fixed at construction, plus an AccessApi and an
 * AccessStatusViewModel resolved from the Koin scope. invoke casts the raw arguments and forwards
 * them to create.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.api.AccessApi;
import access.cards.AccessStatusViewModel;
import access.cards.DeviceBlacklistViewModel;

import kotlin.jvm.functions.Function2;

final class NamedSourceDefinition extends Lambda implements Function2 {
    /**
     * Set once per definition object, so each name needs its own NamedSourceDefinition instance,
     * and every object that instance creates gets that same name.
     */
    final String name;

    NamedSourceDefinition(String name) {
        super(2);
        this.name = name;
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final DeviceBlacklistViewModel create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new DeviceBlacklistViewModel(this.name, (AccessApi)scope.get(Reflection.getOrCreateKotlinClass(AccessApi.class), null, null), (AccessStatusViewModel)scope.get(Reflection.getOrCreateKotlinClass(AccessStatusViewModel.class), null, null));
    }
}
