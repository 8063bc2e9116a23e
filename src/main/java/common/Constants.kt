package common

/** Shared fixed values of the screens. */
object Constants {
    /** The title of a map marker whose place has no name. */
    const val defaultMarkerTitle = "Destination"
}
