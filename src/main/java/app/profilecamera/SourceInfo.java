/*
 * Immutable value holding a source image's width, height and flip flag. DetectedFaces,
 * DetectedObjects and DetectedPose read only the flag, to mirror x positions. Two instances with
 * the same three fields are equal and hash alike.
 */
package app.profilecamera;

public final class SourceInfo {
    private final int height;
    private final boolean isImageFlipped;
    private final int width;

    /**
     * No range checks are made: zero or negative sizes are stored as given.
     */
    public SourceInfo(int width, int height, boolean isImageFlipped) {
        this.width = width;
        this.height = height;
        this.isImageFlipped = isImageFlipped;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean isImageFlipped() {
        return this.isImageFlipped;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceInfo)) {
            return false;
        }
        SourceInfo sourceInfo = (SourceInfo) other;
        if (this.width != sourceInfo.width) {
            return false;
        }
        if (this.height != sourceInfo.height) {
            return false;
        }
        return this.isImageFlipped == sourceInfo.isImageFlipped;
    }

    @Override
    public int hashCode() {
        // Example: width 640, height 480, flipped true gives (640*31+480)*31 + 1231 = 20320*31 +
        // 1231 = 631151.
        return (Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Boolean.hashCode(this.isImageFlipped);
    }

    @Override
    public String toString() {
        // Prints all three fields, in the form SourceInfo(width=640, height=480,
        // isImageFlipped=true).
        return "SourceInfo(width=" + this.width + ", height=" + this.height + ", isImageFlipped=" + this.isImageFlipped + ")";
    }
}
