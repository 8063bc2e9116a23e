package app.map.state;

import Pe.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

/**
 * Lays out no children and draws nothing, so it only reserves space in the hierarchy.
 */
final class PlaceholderViewGroup extends ViewGroup {
    public PlaceholderViewGroup(Context context) {
        super(context);
        Intrinsics.h(context, "context");
    }

    @Override // android.view.ViewGroup
    protected void dispatchDraw(Canvas canvas) {
        Intrinsics.h(canvas, "canvas");
    }

    @Override // android.view.ViewGroup
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
