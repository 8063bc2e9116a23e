/*
 * Holds the shared composable lambdas of the time selector and hotdesk zone content. Each one
 * wraps a stateless singleton through composableLambdaInstance, under the same key that its body
 * passes to traceEventStart. All the fields are built when the class is first loaded. Callers then
 * read them through the getters, and the hotdesk layout and the lazy column take their content and
 * item lambdas from here.
 */
package booking.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TimeSelectorSingletons {
    public static final TimeSelectorSingletons INSTANCE = new TimeSelectorSingletons();
    /**
     * The false argument creates the lambda untracked, which fits bodies that capture no values.
     */
    public static Function2 previousDateIconLambda = ComposableLambdaKt.composableLambdaInstance(-694485782, false, PreviousDateIconLambda.INSTANCE);
    public static Function2 nextDateIconLambda = ComposableLambdaKt.composableLambdaInstance(-1837753183, false, NextDateIconLambda.INSTANCE);
    public static Function3 textButtonFirstLambda = ComposableLambdaKt.composableLambdaInstance(1997773198, false, TextButtonFirstLambda.INSTANCE);
    public static Function3 textButtonSecondLambda = ComposableLambdaKt.composableLambdaInstance(-773431476, false, TextButtonSecondLambda.INSTANCE);
    public static Function3 textLabelFirstLambda = ComposableLambdaKt.composableLambdaInstance(-1458416249, false, TextLabelFirstLambda.INSTANCE);
    public static Function3 textLabelSecondLambda = ComposableLambdaKt.composableLambdaInstance(-1272204866, false, TextLabelSecondLambda.INSTANCE);
    public static Function3 itemIntervalLambda = ComposableLambdaKt.composableLambdaInstance(-524214196, false, ItemIntervalLambda.INSTANCE);
    public static Function2 lazyColumnContentLambda = ComposableLambdaKt.composableLambdaInstance(133977696, false, LazyColumnContentLambda.INSTANCE);
    public static Function2 hotdeskZoneLambda = ComposableLambdaKt.composableLambdaInstance(2069302185, false, HotdeskZoneLambda.INSTANCE);

    /**
     * The fields are public, static and not final, so each getter returns whatever was last
     * assigned to its field.
     */
    public final Function2 getPreviousDateIconLambda() {
        return previousDateIconLambda;
    }

    public final Function2 getNextDateIconLambda() {
        return nextDateIconLambda;
    }

    public final Function3 getTextButtonFirstLambda() {
        return textButtonFirstLambda;
    }

    public final Function3 getTextButtonSecondLambda() {
        return textButtonSecondLambda;
    }

    public final Function3 getTextLabelFirstLambda() {
        return textLabelFirstLambda;
    }

    public final Function3 getTextLabelSecondLambda() {
        return textLabelSecondLambda;
    }

    public final Function3 getItemIntervalLambda() {
        return itemIntervalLambda;
    }

    public final Function2 getLazyColumnContentLambda() {
        return lazyColumnContentLambda;
    }
}
