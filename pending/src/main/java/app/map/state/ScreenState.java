/*
 * Holds the state a map screen shows and the callbacks it can call, each in its own Compose
 * MutableState, so composables that read a value through a getter see later changes made through
 * the setters. setState rejects null, while each callback setter accepts null.
 */
package app.map.state;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import o0.Q0_2;

public final class ScreenState {

    /**
     * Kept as an untyped MutableState, so getState's cast requires that only a MapState is ever
     * stored here.
     */
    private final MutableState state = Q0_2.j(MapStateDefaults.INSTANCE, null, 2, null);
    /**
     * The getters cast these values: onSelectItem, onNavigate, onChange and onToggle hold
     * one-argument callbacks, while onDismiss and onRetry hold no-argument ones.
     */
    private final MutableState onSelectItem = Q0_2.j(null, null, 2, null);
    private final MutableState onNavigate = Q0_2.j(null, null, 2, null);
    private final MutableState onDismiss = Q0_2.j(null, null, 2, null);
    private final MutableState onRetry = Q0_2.j(null, null, 2, null);
    private final MutableState onChange = Q0_2.j(null, null, 2, null);
    private final MutableState onToggle = Q0_2.j(null, null, 2, null);

    public final MapState getState() {
        return (MapState) state.getValue();
    }

    public final Function1 getOnSelectItem() {
        return (Function1) onSelectItem.getValue();
    }

    public final Function0 getOnDismiss() {
        return (Function0) onDismiss.getValue();
    }

    public final Function1 getOnNavigate() {
        return (Function1) onNavigate.getValue();
    }

    public final Function0 getOnRetry() {
        return (Function0) onRetry.getValue();
    }

    public final Function1 getOnChange() {
        return (Function1) onChange.getValue();
    }

    public final Function1 getOnToggle() {
        return (Function1) onToggle.getValue();
    }

    public final void setState(MapState mapState) {
        // The Kotlin intrinsic throws on null before the stored state is touched, so the previous
        // state survives a rejected call.
        Intrinsics.checkNotNullParameter(mapState, "<set-?>");
        state.setValue(mapState);
    }

    public final void setOnSelectItem(Function1 lambda) {
        // No null check here: passing null clears the callback, and readers of the getter must
        // allow for that.
        onSelectItem.setValue(lambda);
    }

    public final void setOnDismiss(Function0 lambda) {
        onDismiss.setValue(lambda);
    }

    public final void setOnNavigate(Function1 lambda) {
        onNavigate.setValue(lambda);
    }

    public final void setOnRetry(Function0 lambda) {
        onRetry.setValue(lambda);
    }

    public final void setOnChange(Function1 lambda) {
        onChange.setValue(lambda);
    }

    public final void setOnToggle(Function1 lambda) {
        onToggle.setValue(lambda);
    }
}
