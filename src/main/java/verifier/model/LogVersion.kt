/*
 * Maps numeric log version codes to enum entries; fromCode checks each entry in turn and returns
 * UNKNOWN_VERSION for any unlisted code.
 */
package verifier.model

enum class LogVersion(val code: Int) {
    V1(0),
    UNKNOWN_VERSION(256),/* Returned when an unknown version is encountered. */;

    companion object {
        fun fromCode(code: Int): LogVersion {
            val values = values()
            for (LogVersion in values) {
                if (LogVersion.code == code) return LogVersion
            }
            return UNKNOWN_VERSION
        }
    }
}
