package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.f_2;

/**
 * Singleton lambda targeting bookmarksFree, followed by offset 12 through AppNavGraph.
 */
final class SetResourceOffset12Action extends Lambda implements Function1 {
    public static final SetResourceOffset12Action INSTANCE = new SetResourceOffset12Action();

    SetResourceOffset12Action() {
        super(1);
    }

    public final void configureAction(f_2 action) {
        action.c(R.id.bookmarksFree);
        // A nonzero offset, so the trailing argument is 2 rather than the 3 paired with offset 0.
        AppNavGraph.setOffset(action, 12, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        configureAction((f_2) value);
        return Unit.INSTANCE;
    }
}
