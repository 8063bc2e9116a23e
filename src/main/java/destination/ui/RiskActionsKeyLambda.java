/*
 * Stateless function that returns null for any input, including null. INSTANCE is the one shared
 * object, created once when the class loads.
 */
package destination.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class RiskActionsKeyLambda extends Lambda implements Function1 {
    public static final RiskActionsKeyLambda INSTANCE = new RiskActionsKeyLambda();

    public RiskActionsKeyLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
