/*
 * Builds a LongIdRecord from a long supplied by the caller and the scope's CanteenApi, the same
 * inputs LongIdKeyDefinition uses for LunchMenuSource.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.LongIdRecord;
import app.canteen.api.CanteenApi;

import kotlin.jvm.functions.Function2;

final class LongIdRecordDefinition extends Lambda implements Function2 {
    public static final LongIdRecordDefinition INSTANCE = new LongIdRecordDefinition();

    LongIdRecordDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final LongIdRecord create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // The long comes from position 0 and is unboxed, so the caller must pass it first and it
        // must not be null. An empty holder makes elementAt throw.
        long longValue = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        // This resolves through the default CanteenApi binding; Koin throws when nothing is bound.
        return new LongIdRecord(longValue, (CanteenApi) scope.get(Reflection.getOrCreateKotlinClass(CanteenApi.class), null, null));
    }
}
