/*
 * Holds a crop mapping as a source rectangle, a target rectangle and separate horizontal and
 * vertical scale factors. The values are set once in the constructor and are only read afterwards
 * through getters.
 */
package media.geometry;

import android.graphics.RectF;

public class CropRegion {
    private RectF sourceRect;
    private RectF targetRect;
    private float scaleX;
    private float scaleY;

    public CropRegion(RectF sourceRect, RectF targetRect, float scaleX, float scaleY) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
    
    public RectF getSourceRect() {
        return sourceRect;
    }

    public float getScaleY() {
        return scaleY;
    }

    public RectF getTargetRect() {
        return targetRect;
    }

    public float getScaleX() {
        return scaleX;
    }
}
