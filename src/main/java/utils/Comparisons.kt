/*
 * Reads a != b as a.isNot(b), so equals decides; null.isNot(null) is false.
 */
package utils

fun <T> T.isNot(other: T): Boolean = this != other
