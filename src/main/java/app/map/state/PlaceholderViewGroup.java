/*
 * An Android ViewGroup that draws nothing and places nothing. dispatchDraw and onLayout are both
 * empty, so any child views added to it are never positioned and never drawn.
 */
package app.map.state;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

final class PlaceholderViewGroup extends ViewGroup {
    public PlaceholderViewGroup(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.ViewGroup
    protected void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    @Override // android.view.ViewGroup
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
