package extensions

/** Degrees Celsius in Fahrenheit, rounded down. */
fun Int.toFahrenheit(): Int = this * 9 / 5 + 32
