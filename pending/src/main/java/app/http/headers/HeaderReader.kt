package app.http.headers

import Eg.u_2
import Tg.g_2

/** Reads header lines from a source, enforcing a cumulative byte budget. */
internal class HeaderReader(private val source: g_2) {
  // Limit the total size of the header lines read.
  private var headerLimit = HEADER_LIMIT.toLong()

  /**
   * Reading stops at the first empty line, which is not added to the result.
   */
  fun readHeaders(): u_2 {
    val result = u_2.a_2()
    while (true) {
      val line = readLine()
      if (line.isNotEmpty()) {
        result.c(line)
      } else {
        break
      }
    }
    return result.f()
  }

  /**
   * The budget of 262144 characters is shared by every line this instance reads.
   */
  fun readLine(): String {
    val line = source.s0(headerLimit)
    headerLimit -= line.length
    return line
  }

  companion object {
    const val HEADER_LIMIT = 256 * 1024
  }
}
