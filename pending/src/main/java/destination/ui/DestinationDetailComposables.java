/*
 * Holds the detail screen's two composable lambdas, each wrapping a singleton lambda class under
 * the key it traces with. Only the first has a getter; the second is read from its static field.
 */
package destination.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DestinationDetailComposables {
    public static final DestinationDetailComposables INSTANCE = new DestinationDetailComposables();

    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(1526736904, false, DestinationDetailCardLambda1.instance);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1889435270, false, DestinationDetailContentLambda2.instance);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
