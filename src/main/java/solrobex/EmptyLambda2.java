/*
 * Shared zero-argument lambda whose invoke calls an empty method and returns Unit, giving a
 * callback that has no effect.
 */
package solrobex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyLambda2 extends Lambda implements Function0 {
    public static final EmptyLambda2 instance = new EmptyLambda2();

    EmptyLambda2() {
        super(0);
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
