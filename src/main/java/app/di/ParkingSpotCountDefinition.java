/*
 * Builds a ParkingSpotCountRepository from a ParkingApi and a SignedInUserStore, both resolved
 * from the Koin scope. invoke casts the raw arguments and forwards them to create.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.api.ParkingApi;
import app.repository.SignedInUserStore;
import access.cards.ParkingSpotCountRepository;

import kotlin.jvm.functions.Function2;

final class ParkingSpotCountDefinition extends Lambda implements Function2 {
    public static final ParkingSpotCountDefinition instance = new ParkingSpotCountDefinition();

    ParkingSpotCountDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final ParkingSpotCountRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Java evaluates arguments left to right, so the API is fetched before the user store. If
        // either lookup throws, no repository is created. The order must match the constructor's
        // parameters.
        return new ParkingSpotCountRepository((ParkingApi)scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (SignedInUserStore)scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
