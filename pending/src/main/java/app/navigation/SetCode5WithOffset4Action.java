package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.f_2;

/**
 * Singleton lambda: sets code 5, then offset 4 with the trailing argument 2, unlike offset 0.
 */
final class SetCode5WithOffset4Action extends Lambda implements Function1 {
    public static final SetCode5WithOffset4Action INSTANCE = new SetCode5WithOffset4Action();

    SetCode5WithOffset4Action() {
        super(1);
    }

    public final void configureAction(f_2 action) {
        action.c(5);
        // Nonzero offsets in these files always pass 2 here; only offset 0 passes 3.
        AppNavGraph.setOffset(action, 4, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        configureAction((f_2) value);
        return Unit.INSTANCE;
    }
}
