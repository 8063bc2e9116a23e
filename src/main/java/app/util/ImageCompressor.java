/*
 * Compresses the image behind a URI string into a JPEG in the same directory as the original and
 * carries selected EXIF tags over to it. compressImage resolves the URI to a file path, reads the
 * source EXIF from a content stream to decide which side to bound, compresses with the Compressor
 * library, then copies the tags into the new file through copyExifTags. A missing source file
 * throws. An IOException returns the compressed file if one was already written, otherwise the
 * original file.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class ImageCompressor {
    /**
     * Shared stateless instance; the constructor is private so this is the only one.
     */
    public static final ImageCompressor INSTANCE = new ImageCompressor();

    private ImageCompressor() {
    }

    /**
     * Copies only the listed tags that the source actually has; saveAttributes rewrites the target
     * file, so the target must be opened from a file path, as compressImage does.
     */
    private final void copyExifTags(ExifInterface sourceExif, ExifInterface targetExif) throws IOException {
        String[] attributesToCopy = {
            "DateTime", "DateTimeDigitized", "ExposureTime", "Flash", "FocalLength", "GPSAltitude",
            "GPSAltitudeRef", "GPSDateStamp", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef",
            "GPSProcessingMethod", "GPSTimeStamp", "Make", "Model", "SubSecTime", "WhiteBalance"
        };

        for (String attribute : attributesToCopy) {
            String value = sourceExif.getAttribute(attribute);
            if (value != null) {
                targetExif.setAttribute(attribute, value);
            }
        }
        targetExif.saveAttributes();
    }

    public final File compressImage(Context context, String fileUriString) throws Throwable {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileUriString, "fileUriString");
        FilePathResolver resolver = FilePathResolver.INSTANCE;
        Uri fileUri = Uri.parse(fileUriString);
        Intrinsics.checkNotNullExpressionValue(fileUri, "parse(...)");
        // checkNotNull throws if the resolver finds no path for the URI.
        String filePath = resolver.getPath(context, fileUri);
        Intrinsics.checkNotNull(filePath);
        File file = new File(filePath);
        if (!file.exists()) {
            throw new Throwable("file not exist");
        }
        InputStream inputStream = null;
        File compressedFile = null;
        try {
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.parse(fileUriString));
                Intrinsics.checkNotNull(inputStream);
                ExifInterface sourceExif = new ExifInterface(inputStream);
                // Tags that are missing read as 0, so an image with no size tags takes the square
                // branch and has both sides bounded.
                int imageWidth = sourceExif.getAttributeInt("ImageWidth", 0);
                int imageLength = sourceExif.getAttributeInt("ImageLength", 0);
                // Output goes beside the source at JPEG quality 90.
                Compressor compressor = new Compressor(context).setQuality(90).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(file.getParent());
                // Bound the longer side to 1920, both sides for square images
                if (imageWidth > imageLength) {
                    // For example, a 4000x3000 image has only its width bounded to 1920.
                    compressor.setMaxWidth(1920);
                } else if (imageLength > imageWidth) {
                    compressor.setMaxHeight(1920);
                } else {
                    compressor.setMaxWidth(1920);
                    compressor.setMaxHeight(1920);
                }
                // A random UUID name keeps the source from being overwritten.
                compressedFile = compressor.compressToFile(file, UUID.randomUUID() + ".jpg");
                copyExifTags(sourceExif, new ExifInterface(compressedFile.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ImageFileCompressUtil", e.toString());
                if (inputStream != null) {
                    inputStream.close();
                }
                return compressedFile != null ? compressedFile : file;
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        // Success path: the stream is closed here because neither catch block ran.
        inputStream.close();
        return compressedFile != null ? compressedFile : file;
    }
}
