/*
 * Shared zero-argument lambda whose invoke runs an empty method and returns Unit, so passing it as
 * a callback does nothing.
 */
package solrobex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyLambda1 extends Lambda implements Function0 {
    public static final EmptyLambda1 instance = new EmptyLambda1();

    EmptyLambda1() {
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
