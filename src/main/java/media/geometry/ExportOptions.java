/*
 * Bundles the settings for writing a bitmap out: target width and height, Bitmap.CompressFormat
 * and quality, output path and file name, and the callback to notify. Every field is set in the
 * constructor and exposed only through getters, so an instance does not change after it is built.
 */
package media.geometry;

import android.graphics.Bitmap;

public class ExportOptions {

    private int width;
    private int height;
    private Bitmap.CompressFormat format;
    private int quality;
    private String outputPath;
    private String fileName;
    private ExportCallback callback;

    public ExportOptions(int width, int height, Bitmap.CompressFormat format, int quality,
                         String outputPath, String fileName, ExportCallback callback) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.outputPath = outputPath;
        this.fileName = fileName;
        this.callback = callback;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public ExportCallback getCallback() {
        return callback;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
