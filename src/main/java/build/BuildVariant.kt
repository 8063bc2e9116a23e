package build

/** The kind of build this is. */
object BuildVariant {
    /** Debug builds that carry the developer utilities; this build is not one. */
    @JvmStatic
    fun isDebugWithUtilities(): Boolean = false
}
