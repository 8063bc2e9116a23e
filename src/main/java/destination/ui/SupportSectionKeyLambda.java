/*
 * Returns null for every argument and keeps no state, so the static INSTANCE is shared. Its
 * declared Void return type admits no other result.
 */
package destination.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class SupportSectionKeyLambda extends Lambda implements Function1 {
    public static final SupportSectionKeyLambda INSTANCE = new SupportSectionKeyLambda();

    public SupportSectionKeyLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
