/*
 * Flips a shared boolean state on each invocation, so repeated calls alternate it between true and
 * false.
 */
package destination.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

final class ExpandToggleAction extends Lambda implements Function0 {
    final MutableState<Boolean> $isExpandedState;

    ExpandToggleAction(MutableState<Boolean> $isExpandedState) {
        super(0);
        this.$isExpandedState = $isExpandedState;
    }

    public final void toggle() {
        // Reads the current value and writes its negation; a null stored value would fail when
        // unboxed.
        this.$isExpandedState.setValue(!this.$isExpandedState.getValue());
    }

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }
}
