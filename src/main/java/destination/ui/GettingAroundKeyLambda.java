/*
 * Key function that ignores its argument and always returns null. It holds no state, so the single
 * static INSTANCE can serve every caller.
 */
package destination.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class GettingAroundKeyLambda extends Lambda implements Function1 {
    public static final GettingAroundKeyLambda INSTANCE = new GettingAroundKeyLambda();

    public GettingAroundKeyLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
