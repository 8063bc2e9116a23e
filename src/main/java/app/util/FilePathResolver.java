/*
 * Turns an Android Uri into a file system path string where it can. For document Uris, an external
 * storage id on the primary volume becomes a path under the external storage directory. Download
 * and media ids instead become content Uris that queryDataPath resolves by reading the _data
 * column of the first matching row. Non-document Uris are handled by scheme, and any case not
 * matched returns null.
 */
package app.util;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.ListIterator;

public final class FilePathResolver {
    public static final FilePathResolver INSTANCE = new FilePathResolver();

    private FilePathResolver() {
    }

    /**
     * Returns the _data value from the first row. A null or empty cursor gives null, and a missing
     * column makes getColumnIndexOrThrow throw. The finally block closes the cursor on every path,
     * including the early return.
     */
    private final String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNull(uri);
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Each of these checks compares only the Uri authority with a fixed string; a null authority
     * never matches.
     */
    private final boolean isDownloadsDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority());
    }

    private final boolean isExternalStorageDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority());
    }

    private final boolean isGooglePhotosUri(Uri uri) {
        return Intrinsics.areEqual("com.google.android.apps.photos.content", uri.getAuthority());
    }

    private final boolean isMediaDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority());
    }

    public final String getPath(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        boolean isDocument = DocumentsContract.isDocumentUri(context, uri);
        Uri contentUri = null;
        if (isDocument) {
            if (isExternalStorageDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNull(documentId);
                // Kotlin's Regex.split with limit 0 keeps trailing empty strings, unlike Java's
                // String.split, so the block below removes them. For example, 'primary:' splits to
                // ['primary', ''] and is trimmed to ['primary'].
                List<String> parts = new Regex(":").split(documentId, 0);
                List<String> trimmedParts;
                // drop trailing empty segments
                dropTrailingEmpty:
                {
                    if (!parts.isEmpty()) {
                        ListIterator<String> iterator = parts.listIterator(parts.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                // After previous() returns the element at index i, nextIndex() is
                                // i. So take(i + 1) keeps everything up to and including the last
                                // non-empty segment.
                                trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break dropTrailingEmpty;
                            }
                        }
                    }
                    trimmedParts = CollectionsKt.emptyList();
                }
                String[] segments = trimmedParts.toArray(new String[0]);
                // Example: id 'primary:DCIM/a.jpg' gives segments ['primary', 'DCIM/a.jpg'] and
                // the external storage directory followed by '/DCIM/a.jpg'. A bare 'primary' gives
                // the directory itself, and ids on any other volume fall through to the final
                // null.
                if (StringsKt.equals("primary", segments[0], true)) {
                    return Environment.getExternalStorageDirectory().toString() + (segments.length > 1 ? "/" + segments[1] : "");
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    String downloadDocumentId = DocumentsContract.getDocumentId(uri);
                    Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                    // The download document id must be numeric. Any other id is not handled and
                    // gives null.
                    Long downloadId;
                    try {
                        downloadId = Long.valueOf(downloadDocumentId);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Intrinsics.checkNotNullExpressionValue(downloadId, "valueOf(...)");
                    // The numeric id becomes the last path segment, so id 12 gives the
                    // public_downloads Uri with /12 appended. That Uri is queried without a
                    // selection.
                    Uri downloadUri = ContentUris.withAppendedId(downloadsUri, downloadId.longValue());
                    Intrinsics.checkNotNullExpressionValue(downloadUri, "withAppendedId(...)");
                    return queryDataPath(context, downloadUri, null, null);
                }
                if (isMediaDocument(uri)) {
                    String mediaDocumentId = DocumentsContract.getDocumentId(uri);
                    Intrinsics.checkNotNull(mediaDocumentId);
                    List<String> parts = new Regex(":").split(mediaDocumentId, 0);
                    List<String> trimmedParts;
                    // drop trailing empty segments
                    dropTrailingEmpty:
                    {
                        if (!parts.isEmpty()) {
                            ListIterator<String> iterator = parts.listIterator(parts.size());
                            while (iterator.hasPrevious()) {
                                if (iterator.previous().length() != 0) {
                                    trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                    break dropTrailingEmpty;
                                }
                            }
                        }
                        trimmedParts = CollectionsKt.emptyList();
                    }
                    String[] mediaSegments = trimmedParts.toArray(new String[0]);
                    String type = mediaSegments[0];
                    // Hash codes are compared first and each branch then confirms with equals, so
                    // only the exact strings audio, image and video select a table. Any other type
                    // leaves contentUri null.
                    int hashCode = type.hashCode();
                    if (hashCode != 93166550) {
                        if (hashCode != 100313435) {
                            if (hashCode == 112202875 && type.equals("video")) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            }
                        } else if (type.equals("image")) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        }
                    } else if (type.equals("audio")) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri == null) {
                        return null;
                    }
                    // The second segment is bound as the _id value. For example, 'image:42'
                    // queries the images table with _id=? bound to 42.
                    return queryDataPath(context, contentUri, "_id=?", new String[]{mediaSegments[1]});
                }
            }
        } else {
            // A Uri without a scheme makes checkNotNull throw. Content is tested before file, and
            // both comparisons ignore case.
            String scheme = uri.getScheme();
            Intrinsics.checkNotNull(scheme);
            if (StringsKt.equals("content", scheme, true)) {
                // For the authority matched by isGooglePhotosUri, the last path segment is
                // returned as is, without a query.
                return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : queryDataPath(context, uri, null, null);
            }
            String scheme2 = uri.getScheme();
            Intrinsics.checkNotNull(scheme2);
            if (StringsKt.equals("file", scheme2, true)) {
                // File Uris already carry the path, so no query is made; any other scheme reaches
                // the final null.
                return uri.getPath();
            }
        }
        return null;
    }
}
