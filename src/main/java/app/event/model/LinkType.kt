/*
 * Tells views how to open an event's link, chosen from its source.
 */
package app.event.model

/** The kind of an event's link: its Facebook page, or any other web page. */
enum class LinkType {
    FACEBOOK,
    WEB
}
