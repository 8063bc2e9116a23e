/*
 * Turns blur hash strings into drawables on background coroutines and keeps up to 20 of them in an
 * LRU keyed by the string. loadBlurred checks the cache, decodes on the IO dispatcher only on a
 * miss, stores the new drawable, then passes the result to the callback. The cache is reached only
 * through the private put and get.
 */
package app.blur

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlurCache(private val context: Context) {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * sizeOf is not overridden, so the limit of 20 counts entries, not bytes.
     */
    private val cache = LruCache<String, BitmapDrawable>(20)

    private var density: Float = 1f

    private fun put(hash: String, blur: BitmapDrawable) {
        cache.put(hash, blur)
    }

    private fun get(hash: String): BitmapDrawable? {
        return cache[hash]
    }

    fun loadBlurred(blurString: String, width: Int, height: Int, response: (BitmapDrawable) -> Unit) {
        // The callback runs on a Default dispatcher thread, not the main thread.
        scope.launch {
            var bitmap = get(blurString)

            // Decoding runs off the default dispatcher only when the cache has no entry.
            withContext(Dispatchers.IO) {
                if (bitmap == null) {
                    val decoded = BlurHash.decode(
                        blurString,
                        width,
                        height,
                        density,
                        false
                    )
                    val drawable = BitmapDrawable(context.resources, decoded)
                    bitmap = drawable

                    put(blurString, drawable)
                }
            }

            // The value is never null here: it is either a cache hit or was just set in the miss
            // branch.
            response(bitmap!!)
        }
    }
}
