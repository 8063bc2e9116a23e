package app.http.headers

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

/** Reads header lines from a source, enforcing a cumulative byte budget. */
internal class HeaderReader(private val source: BufferedSource) {
  // Limit the total size of the header lines read.
  private var headerLimit = HEADER_LIMIT.toLong()

  /**
   * Reading stops at the first empty line, which is not added to the result.
   */
  fun readHeaders(): Headers {
    val result = Headers.Builder()
    while (true) {
      val line = readLine()
      if (line.isNotEmpty()) {
        addHeaderLenient(result, line)
      } else {
        break
      }
    }
    return result.build()
  }

  /**
   * The budget of 262144 characters is shared by every line this instance reads.
   */
  fun readLine(): String {
    val line = source.readUtf8LineStrict(headerLimit)
    headerLimit -= line.length
    return line
  }

  companion object {
    const val HEADER_LIMIT = 256 * 1024
  }
}
