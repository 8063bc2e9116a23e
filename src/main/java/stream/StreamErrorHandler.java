/*
 * Failure callback for a stream list request: given an ApiError, it stores an empty list in the
 * result reference it shares with the loader, so the loader returns an empty page rather than
 * null.
 */
package stream;

import com.mitanix.base.domain.entity.ApiError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class StreamErrorHandler extends Lambda implements Function1 {

    final Ref.ObjectRef result;

    StreamErrorHandler(Ref.ObjectRef result) {
        super(1);
        this.result = result;
    }

    public final void handle(ApiError it) {
        // A null error throws here before the result is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        this.result.element = CollectionsKt.emptyList();
    }

    @Override
    public Object invoke(Object p1) {
        handle((ApiError) p1);
        return Unit.INSTANCE;

    }
}
