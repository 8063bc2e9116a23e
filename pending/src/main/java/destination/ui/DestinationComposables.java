/*
 * Holds five shared composable lambdas, each built once at class load by wrapping the singleton
 * INSTANCE of one content class with composableLambdaInstance, so every caller reuses the same
 * lambda object. Four take a Composer and flags; contentLambda4 takes a RowScope first. The
 * getters return the first four fields.
 */
package destination.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda singletons used by the destination list screen.
public final class DestinationComposables {
    public static final DestinationComposables INSTANCE = new DestinationComposables();
    /**
     * The integer key given here equals the one the wrapped content passes to traceEventStart, so
     * keep the two in step if either changes.
     */
    public static Function2 contentLambda1 = ComposableLambdaKt.composableLambdaInstance(-1747187673, false, Lambda1Content.INSTANCE);
    public static Function2 contentLambda2 = ComposableLambdaKt.composableLambdaInstance(1669204937, false, Lambda2Content.INSTANCE);
    public static Function2 contentLambda3 = ComposableLambdaKt.composableLambdaInstance(1707867695, false, Lambda3Content.INSTANCE);
    public static Function3 contentLambda4 = ComposableLambdaKt.composableLambdaInstance(-471397169, false, Lambda4Content.INSTANCE);
    public static Function2 contentLambda5 = ComposableLambdaKt.composableLambdaInstance(-1469239712, false, Lambda5Content.INSTANCE);

    public final Function2 getContentLambda1() {
        return contentLambda1;
    }

    public final Function2 getContentLambda2() {
        return contentLambda2;
    }

    public final Function2 getContentLambda3() {
        return contentLambda3;
    }

    public final Function3 getContentLambda4() {
        return contentLambda4;
    }
}
