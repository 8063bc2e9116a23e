/*
 * Models menu entries that each expose an icon resource, a title and a key. CustomLinkItem takes
 * these from a CustomLink. TextItem takes a string resource id or literal text, plus a click
 * callback.
 */
package app.ui.menu

import app.App
import app.model.CustomLink
import java.util.UUID

sealed class MenuItem2 {
    abstract val iconRes: Int
    abstract val title: String
    abstract val key: String

    class CustomLinkItem(
        val link: CustomLink
    ): MenuItem2() {
        override val title: String = link.label ?: ""
        override val iconRes: Int = link.iconRes
        /**
         * Without a link uuid, each new item gets a fresh random key, so the key is not stable
         * across rebuilds.
         */
        override val key: String = link.uuid ?: UUID.randomUUID().toString()
    }

    class TextItem(
        private val text: Any,
        override val iconRes: Int,
        val onClickListener: () -> Unit
    ): MenuItem2() {
        /**
         * An Int is resolved as a string resource through App.instance. Any other non-String value
         * fails the cast.
         */
        override val title: String = if (text is Int) {
            App.instance.getString(text)
        } else {
            text as String
        }
        override val key: String = UUID.randomUUID().toString()
    }
}
