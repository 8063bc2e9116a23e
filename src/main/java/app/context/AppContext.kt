/*
 * Returns App.instance as a Context, so it works only once App has been created.
 */
package app.context

import android.content.Context
import app.App

/** The application context, for code that has no other context at hand. */
object AppContext {
    fun get(): Context = App.instance
}
