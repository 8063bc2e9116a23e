/*
 * Builds the items of a lazy column from a list of risks: invoke casts its argument to the scope
 * and calls itemList. itemList passes the scope the list size, a key function over the list, and a
 * content object holding the list and the click callback.
 */
package destination.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import W.v_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class RiskListContent extends Lambda implements Function1 {
    final List val$risks;
    final Function1 val$onRiskClick;
    RiskListContent(List list, Function1 onRiskClick) {
        super(1);
        val$risks = list;
        val$onRiskClick = onRiskClick;
    }

    public final void itemList(v_2 columnScope) {
        // Fails fast with an exception naming the receiver if the scope is null.
        Intrinsics.checkNotNullParameter(columnScope, "$this$LazyColumn");

        List risks = val$risks;
        Function1 onRiskClick = val$onRiskClick;
        columnScope.f(risks.size(), null, new RiskItemKeyFunction(risks),
                w0.b_2.c(-1091073711, true,
                        new RiskItemContent(risks, risks, onRiskClick)));
    }

    @Override
    public Object invoke(Object p1) {
        return o(p1);
    }

    public Object o(Object o) {
        itemList((v_2) o);
        return Unit.INSTANCE;
    }
}
