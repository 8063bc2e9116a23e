/*
 * With no list type given, the config uses DEFAULT; as a data class, two configs with the same
 * type are equal.
 */
package theme

/** The dashboard header of this build: how the sites are listed in it. */
data class HeaderConfig(val siteListType: SiteListType = SiteListType.DEFAULT) {
    enum class SiteListType {
        DEFAULT,
        SIMPLE,
        CUSTOM,
    }
}
