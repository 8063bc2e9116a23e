/*
 * Applies a caller-chosen inclusive flag to a PopUpToBuilder; unlike the singleton blocks, each
 * instance carries its own flag, fixed at construction.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.PopUpToBuilder;

final class PopUpToBlock extends Lambda implements Function1 {
    /**
     * Final, so every configure call writes the value given to the constructor.
     */
    final boolean inclusive;

    PopUpToBlock(boolean inclusive) {
        super(1);
        this.inclusive = inclusive;
    }

    public final void configure(PopUpToBuilder $this$popUpTo) {
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.setInclusive(inclusive);
    }

    @Override
    public Object invoke(Object p1) {
        configure((PopUpToBuilder) p1);
        return Unit.INSTANCE;
    }
}
