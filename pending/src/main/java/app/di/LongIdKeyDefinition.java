package app.di;

import Bh.a_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.canteen.api.CanteenApi;
import app.canteen2.LunchMenuSource;

import kotlin.jvm.functions.Function2;

/**
 * Factory for LunchMenuSource; every request needs a Long id as parameter 0 and gets a new
 * instance that uses the scope's CanteenApi.
 */
final class LongIdKeyDefinition extends Lambda implements Function2 {
    public static final LongIdKeyDefinition INSTANCE = new LongIdKeyDefinition();

    LongIdKeyDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final LunchMenuSource create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        long longValue = ((Number) parametersHolder.a(0, Reflection.b(Long.class))).longValue();
        return new LunchMenuSource(longValue, (CanteenApi) scope.e(Reflection.b(CanteenApi.class), null, null));
    }
}
