package app.di;

import Bh.a_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import record.LongIdRecord;
import app.canteen.api.CanteenApi;
import app.canteen2.PagedCanteenSource;

import kotlin.jvm.functions.Function2;

/**
 * Factory for LongIdRecord; the Long parameter 0 is the only per-request input, while CanteenApi
 * and PagedCanteenSource come from the scope and are resolved in that order.
 */
final class LongIdRecordDefinition extends Lambda implements Function2 {
    public static final LongIdRecordDefinition INSTANCE = new LongIdRecordDefinition();

    LongIdRecordDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final LongIdRecord create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        long longValue = ((Number) parametersHolder.a(0, Reflection.b(Long.class))).longValue();
        return new LongIdRecord(longValue, (CanteenApi) scope.e(Reflection.b(CanteenApi.class), null, null), (PagedCanteenSource) scope.e(Reflection.b(PagedCanteenSource.class), null, null));
    }
}
