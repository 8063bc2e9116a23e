/*
 * Zero-argument retry callback that resets the shared result reference to null, so getList returns
 * null after this path instead of a list.
 */
package stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class StreamRetryHandler extends Lambda implements Function0 {

    final Ref.ObjectRef result;

    StreamRetryHandler(Ref.ObjectRef result) {
        super(0);
        this.result = result;
    }

    public final void handle() {
        this.result.element = null;
    }

    @Override
    public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }
}
