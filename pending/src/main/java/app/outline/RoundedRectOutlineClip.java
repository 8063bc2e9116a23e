/*
 * Clips a view to a rounded rectangle taken from the inherited shape and bounds. updateClip
 * recomputes the corner radius, then checks whether the shape is one round rect, either as it is
 * or after pushing one edge of the bounds outward so only the rounded side stays in view. The
 * outline provider then reports that rectangle and radius. Because the inset step rewrites both
 * bounds and radius, it has to run after the radius is computed.
 */
package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

class RoundedRectOutlineClip extends OutlineClip {

    /**
     * Radius reported to the outline; set from the shape's cornerSize and then possibly replaced
     * by applyInsetClip.
     */
    private float radius = 0f;
    /**
     * True when a round-rect outline was found, directly or through an inset.
     */
    private boolean hasInset = false;

    RoundedRectOutlineClip(View view) {
        super();
        setupOutlineProvider(view);
    }

    @Override
    void updateClip(View view) {
        radius = computeRadius();
        // applyInsetClip runs only when canClipRect returns false, so the radius from the line
        // above is kept for shapes that are already round rects.
        hasInset = canClipRect() || applyInsetClip();
        view.setClipToOutline(!usesOutlineClip());
        if (usesOutlineClip()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    boolean usesOutlineClip() {
        // Outline clipping is used when no round-rect form was found, or whenever forceClip is
        // set.
        return !hasInset || forceClip;
    }

    private float computeRadius() {
        if (shape != null && bounds != null) {
            return shape.cornerSize.getCornerSize(bounds);
        } else {
            return 0f;
        }
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // With no shape or empty bounds, the outline is left unset.
                if (shape == null || bounds.isEmpty()) {
                    return;
                }

                // Bounds are truncated to ints, while the radius keeps its float value.
                outline.setRoundRect(
                        (int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, radius);
            }
        });
    }

    private boolean canClipRect() {
        if (!bounds.isEmpty() && shape != null) {
            return shape.isRoundRect(bounds);
        }

        return false;
    }

    /**
     * Needs bounds, a shape, insetEnabled and four rounded corners, and the shape must not already
     * be a round rect; on success it changes bounds and radius as a side effect.
     */
    private boolean applyInsetClip() {
        if (bounds.isEmpty() || shape == null || !insetEnabled || shape.isRoundRect(bounds)) {
            return false;
        }

        boolean isRoundedShape = hasRoundedCorners(shape);
        if (!isRoundedShape) {
            // The rect is only adjusted for rounded corners.
            return false;
        }

        float topLeftRadius = shape.getTopLeftCornerSize().getCornerSize(bounds);
        float topRightRadius = shape.getTopRightCornerSize().getCornerSize(bounds);
        float bottomLeftRadius = shape.getBottomLeftCornerSize().getCornerSize(bounds);
        float bottomRightRadius = shape.getBottomRightCornerSize().getCornerSize(bounds);

        // Example: TL 0, BL 0, TR 12, BR 12 on bounds 0 to 100 wide. Left becomes -12 and radius
        // becomes 12, so the left curves sit outside the view and only the right corners show.
        if (topLeftRadius == 0f && bottomLeftRadius == 0f && topRightRadius == bottomRightRadius) {
            // Right side is rounded, so extend the left edge past the view to hide its curve.
            bounds.set(
                    bounds.left - topRightRadius, bounds.top, bounds.right, bounds.bottom);
            radius = topRightRadius;
            return true;
        }

        if (topLeftRadius == 0f && topRightRadius == 0f && bottomLeftRadius == bottomRightRadius) {
            // Bottom side is rounded, so extend the top edge past the view to hide its curve.
            bounds.set(
                    bounds.left, bounds.top - bottomLeftRadius, bounds.right, bounds.bottom);
            radius = bottomLeftRadius;
            return true;
        }

        if (topRightRadius == 0f && bottomRightRadius == 0f && topLeftRadius == bottomLeftRadius) {
            // Left side is rounded, so extend the right edge past the view to hide its curve.
            bounds.set(
                    bounds.left, bounds.top, bounds.right + topLeftRadius, bounds.bottom);
            radius = topLeftRadius;
            return true;
        }

        if (bottomLeftRadius == 0f && bottomRightRadius == 0f && topLeftRadius == topRightRadius) {
            // Top side is rounded, so extend the bottom edge past the view to hide its curve.
            bounds.set(
                    bounds.left, bounds.top, bounds.right, bounds.bottom + topLeftRadius);
            radius = topLeftRadius;
            return true;
        }

        // Any other pattern, such as three nonzero corners, returns false and leaves bounds and
        // radius unchanged.
        return false;
    }

    /**
     * Every corner must use RoundedCornerTreatment; if any corner uses another treatment, the
     * inset path is skipped.
     */
    private static boolean hasRoundedCorners(ShapeModel shape) {
        return shape.getTopLeftCorner() instanceof RoundedCornerTreatment
                && shape.getTopRightCorner() instanceof RoundedCornerTreatment
                && shape.getBottomLeftCorner() instanceof RoundedCornerTreatment
                && shape.getBottomRightCorner() instanceof RoundedCornerTreatment;
    }

}
