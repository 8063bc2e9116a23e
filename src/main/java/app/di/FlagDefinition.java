/*
 * Creates a CanteenFilterSource from a caller-supplied boolean and a CanteenApi fetched from the
 * Koin scope. invoke casts the raw arguments and forwards them to create.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.canteen.api.CanteenApi;
import app.canteen2.CanteenFilterSource;

import kotlin.jvm.functions.Function2;

final class FlagDefinition extends Lambda implements Function2 {
    public static final FlagDefinition instance = new FlagDefinition();

    FlagDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final CanteenFilterSource create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The first parameter must be a Boolean. It is unboxed here, so a null element throws
        // NullPointerException before the API is fetched.
        boolean flag = (Boolean)params.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class));
        // The flag is passed first and the API second, matching the constructor's parameter order.
        return new CanteenFilterSource(flag, (CanteenApi)scope.get(Reflection.getOrCreateKotlinClass(CanteenApi.class), null, null));
    }
}
