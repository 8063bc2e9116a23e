/*
 * Builds a LunchMenuSource for a long passed by the caller, backed by the scope's CanteenApi.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.canteen.api.CanteenApi;
import app.canteen2.LunchMenuSource;

import kotlin.jvm.functions.Function2;

final class LongIdKeyDefinition extends Lambda implements Function2 {
    public static final LongIdKeyDefinition INSTANCE = new LongIdKeyDefinition();

    LongIdKeyDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final LunchMenuSource create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Position 0 must be present and non-null because it is unboxed to a primitive long.
        // elementAt throws on an empty holder, and extra parameters are ignored.
        long longValue = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        // CanteenApi comes from the default binding; Koin throws if none is bound.
        return new LunchMenuSource(longValue, (CanteenApi) scope.get(Reflection.getOrCreateKotlinClass(CanteenApi.class), null, null));
    }
}
