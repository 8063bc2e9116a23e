/*
 * Holds the two composable lambdas of this badge as static fields. Each is built by b_2.c from a
 * key and a lambda singleton, and the preview lambda renders the content lambda through this
 * holder.
 */
package app.ui.holder;

import kotlin.jvm.functions.Function2;

import w0.b_2;

public final class SingleBadgeComposables {
    public static final SingleBadgeComposables INSTANCE = new SingleBadgeComposables();

    public static Function2 contentLambda = b_2.c(1999829214, false, SingleBadgeContent.INSTANCE);

    public static Function2 previewLambda = b_2.c(-1121771192, false, SingleBadgePreview.INSTANCE);

    public final Function2 getContentLambda() {
        return contentLambda;
    }

    public final Function2 getPreviewLambda() {
        return previewLambda;
    }
}
