/*
 * Maps a j1.d_2 to java.util.Locale; the cast throws unless a() returns a j1.a_2.
 */
package textlocale

import java.util.Locale

fun javaLocaleOf(locale: j1.d_2): Locale = (locale.a() as j1.a_2).b()
