package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import lang.Unit;

import lazy.LazyListScope;

import support.Intrinsics;
import support.Lambda;

/**
 * Builds the lazy list with exactly one item, so the whole body is one entry and is not
 * virtualized.
 */
final class LazyColumnContent extends Lambda implements Function1 {
    final Function2 val$content;

    LazyColumnContent(Function2 function2) {
        super(1);
        this.val$content = function2;
    }

    public final void addItems(LazyListScope listScope) {
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        // The mask 3 leaves key and content type at their defaults.
        LazyListScope.item(listScope, null, null, ComposableLambdas.composableLambdaInstance(-2015167746, true, new LazyItemContent(this.val$content)), 3, null);
    }

    @Override
    public Object o(Object p1) {
        this.addItems((LazyListScope) p1);
        return Unit.INSTANCE;
    }
}
