/*
 * Fills the lazy list that baseComposeLayout uses when list content is off: it adds exactly one
 * item to the LazyListScope, and that item's body is a LazyItemContent running val$content.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class LazyColumnContent extends Lambda implements Function1 {
    final Function2 val$content;

    LazyColumnContent(Function2 function2) {
        super(1);
        this.val$content = function2;
    }

    public final void addItems(LazyListScope listScope) {
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        // Instance key -2015167746 matches the key LazyItemContent passes to traceEventStart; the
        // null key and content type leave the item unkeyed.
        listScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2015167746, true, new LazyItemContent(this.val$content)));
    }

    @Override
    public Object invoke(Object p1) {
        this.addItems((LazyListScope) p1);
        return Unit.INSTANCE;
    }
}
