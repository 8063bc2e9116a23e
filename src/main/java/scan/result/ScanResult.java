package scan.result;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.google.mlkit.vision.common.internal.CommonConvertUtils;

import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Wraps a scanned barcode and keeps its bounding box and corner points, moved into view
 * coordinates when a matrix is given.
 */
public class ScanResult {
    /** The original barcode object. */
    private final BarcodeSource barcode;

    /**
     * An axis-aligned rectangle that surrounds the barcode. If this instance was created with a nonnull Matrix, then the bounding box
     * is transformed to match the transformation of the barcode content.
     */
    @Nullable
    private final Rect boundingBox;

    /**
     * Corner points of the barcode. If this instance was created with a nonnull Matrix, then the
     * corner points are transformed to match the transformation of the barcode content.
     */
    @Nullable
    private final Point[] cornerPoints;

    /**
     * A null matrix keeps the barcode's own geometry. A null box or null corner array stays null
     * and is never transformed.
     */
    public ScanResult(BarcodeSource barcode, @Nullable Matrix matrixTransformation) {
        this.barcode = Preconditions.checkNotNull(barcode);

        Rect boundingBox = barcode.getBoundingBox();
        if (boundingBox != null && matrixTransformation != null) {
            // Transforms the rect returned by the barcode in place, so the stored box is that same
            // object after the transform.
            CommonConvertUtils.transformRect(boundingBox, matrixTransformation);
        }
        this.boundingBox = boundingBox;

        Point[] cornerPoints = barcode.getCornerPoints();
        if (cornerPoints != null && matrixTransformation != null) {
            CommonConvertUtils.transformPointArray(cornerPoints, matrixTransformation);
        }
        this.cornerPoints = cornerPoints;
    }

    public Point[] getCornerPoints() {
        return cornerPoints;
    }

    /**
     * Example: 0 gives -1, 8192 gives -1, and 256 is returned as is. Negative formats pass through
     * unchanged.
     */
    public int getFormat() {
        int format = barcode.getFormat();
        // Formats above 4096 and a zero format are reported as -1
        if(format <= 4096) {
            if(format == 0) {
                return -1;
            }
        } else {
            format = -1;
        }

        return format;
    }

    public String getRawValue() {
        return barcode.getRawValue();
    }

    public int getValueType() {
        return barcode.getValueType();
    }
}
