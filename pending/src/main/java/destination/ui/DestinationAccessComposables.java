/*
 * Holds the access screen's composable lambdas as static fields. Each field wraps one singleton
 * lambda class in a composable lambda instance whose key matches that lambda's trace key. Getters
 * expose the first four.
 */
package destination.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DestinationAccessComposables {
    public static final DestinationAccessComposables INSTANCE = new DestinationAccessComposables();

    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1525913705, false, DestinationAccessButtonLambda1.instance);

    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(454062370, false, DestinationAccessButtonLambda2.instance);

    public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1441483508, false, DestinationAccessButtonLambda3.instance);

    /**
     * This is the content lambda that DestinationAccessSnackbarLambda fetches through getLambda4
     * and nests inside its layout.
     */
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(1510044285, false, DestinationAccessContentLambda.instance);

    /**
     * It has no getter, so it is reachable only through this static field.
     */
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(559343892, false, DestinationAccessSnackbarLambda.instance);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }
}
