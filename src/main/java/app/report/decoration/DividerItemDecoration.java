/*
 * Draws a tinted, semi-transparent divider under each RecyclerView row except the last, optionally
 * inset from both sides by a dimension resource. The constructor loads the theme's list divider
 * drawable once. onDraw recomputes the horizontal extent on every draw and places the drawable at
 * each child's decorated bottom edge.
 */
package app.report.decoration;

import res.Colors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, Integer insetResId) {
        super(context, orientation);
        this.insetResId = insetResId;
        this.bounds = new Rect();
        // Reads the theme's android:listDivider. The drawable may be null, and every later use
        // checks for that.
        TypedArray ta = context.obtainStyledAttributes(new int[] { android.R.attr.listDivider });
        Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
        this.divider = ta.getDrawable(0);
        Drawable drawable = this.divider;
        if (drawable != null) {
            drawable.setTint(context.getColor(Colors.dividerColor));
        }
        Drawable drawable2 = this.divider;
        if (drawable2 != null) {
            // Alpha 150 out of 255 is about 59% opaque, applied after the tint.
            drawable2.setAlpha(150);
        }
        ta.recycle();
    }

    private Drawable divider;
    private final Integer insetResId;
    private final Rect bounds;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int left;
        int right;
        c.save();

        // The canvas is clipped to the padding only when there is no inset; with an inset the
        // extent comes from the inset alone and no clipping is done.
        if (parent.getClipToPadding() && this.insetResId == null) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(),
                       right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            // Example: a width of 1080 with a 48px inset gives left 48 and right 1032.
            // getDimension returns pixels, and the cast truncates any fraction.
            left = this.insetResId != null
                   ? (int)parent.getContext().getResources().getDimension(this.insetResId.intValue())
                   : 0;
            right = parent.getWidth()
                   - (this.insetResId != null
                   ? (int)parent.getContext().getResources().getDimension(this.insetResId.intValue())
                   : 0);
        }

        int childCount = parent.getChildCount();

        // Stops one short of the last attached child, so no divider is drawn after it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.bounds);

            // Adding translationY keeps the line attached to rows while they animate.
            int bottom = this.bounds.bottom + MathKt.roundToInt(child.getTranslationY());
            int top = bottom - (this.divider != null ? this.divider.getIntrinsicHeight() : 0);

            if (this.divider != null) {
                this.divider.setBounds(left, top, right, bottom);
            }

            if (this.divider != null) {
                this.divider.draw(c);
            }
        }

        // Restoring undoes the clip so later drawing is not confined to the padding.
        c.restore();
    }
}
