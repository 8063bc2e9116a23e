/*
 * Turns a photo's uri string into a File that the app can read.
 */
package util

import android.content.Context
import android.net.Uri
import java.io.File

object CompanyMapper {

    /**
     * The file behind a photo uri: a file uri (or plain path) is that file; other uris (content://)
     * are copied into a file in the app's cache directory.
     */
    @JvmStatic
    fun fileFromUri(context: Context, uriString: String): File {
        val uri = Uri.parse(uriString)
        // A string with no scheme, such as a bare path, counts as a file; when uri.path is null,
        // the whole string is used as the path.
        if (uri.scheme == null || uri.scheme == "file") {
            return File(uri.path ?: uriString)
        }
        // Each call makes a new, uniquely named upload*.jpg, whatever the content's real type. The
        // !! throws when the resolver gives no stream.
        val file = File.createTempFile("upload", ".jpg", context.cacheDir)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
