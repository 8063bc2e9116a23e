/*
 * Drives the about tab end to end against the stub backend through an AppRun, and defines three
 * helpers the other dashboard tests share: showWidget finds a dashboard widget by its type in the
 * adapter's list, awaitTexts waits for texts on the top screen, and tapIn clicks the nearest
 * clickable ancestor of a text. The test walks from card to screen and back, so each step relies
 * on the previous back() having returned to the about tab. assertOpensTheFile then fetches a
 * document's link from the backend to check that the file is really served.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.shell.AppRun
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import widget.WidgetType

/**
 * The shown dashboard page's widget of this type, once the page holds it (with [shown] among its
 * texts); the page's list is laid out whole, as a long phone would show it.
 */
fun AppRun.showWidget(type: WidgetType, vararg shown: String): View {
    // The screen is either the dashboard page itself or a host whose child fragments hold it;
    // first() throws if neither holds one.
    val page = screen as? MainboardFragment ?: screen.childFragmentManager.fragments.filterIsInstance<MainboardFragment>().first()
    val list = page.requireView().findViewById<RecyclerView>(R.id.mainboardList)
    var widget: View? = null
    // Re-read on every poll because the adapter's list can change while data loads. It is empty
    // when the adapter is not a DashboardAdapter, so indexOf gives -1 and no holder is found.
    val types = { (list.adapter as? DashboardAdapter)?.currentList?.map { it.first.widgetType } ?: emptyList() }
    try {
        await("widget $type") {
            // Measuring and laying out 9000 px tall with exact specs makes the RecyclerView bind
            // every row at once, so a widget far down the list has a view holder without any
            // scrolling.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 9000)
            // indexOf finds the first widget of this type. A result of -1 yields a null holder,
            // and the poll keeps waiting.
            widget = list.findViewHolderForAdapterPosition(types().indexOf(type))?.itemView
            // With no shown texts, containsAll of an empty list is true, so any bound widget of
            // the type passes.
            widget?.all()?.mapNotNull { (it as? TextView)?.text?.toString()?.trim() }?.containsAll(shown.toList()) == true
        }
    } catch (e: IllegalStateException) {
        // await signals its timeout with the IllegalStateException caught here. The rethrown
        // AssertionError lists the types present, which tells a missing widget apart from one that
        // lacks the text.
        throw AssertionError("no $type showing ${shown.toList()} among ${types()}")
    }
    // This is non-null because await only returns once its condition has found a widget.
    return widget!!
}

/**
 * Depth-first, parent before its children, so the result holds the view itself and every
 * descendant.
 */
private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** Waits until the top screen shows these texts. */
fun AppRun.awaitTexts(vararg shown: String) = try {
    // Texts are trimmed before comparing, so padding in the layout's strings does not matter;
    // otherwise the shown texts must match exactly.
    await("texts") { texts().map { it.trim() }.containsAll(shown.toList()) }
} catch (e: IllegalStateException) {
    throw AssertionError("${shown.toList()} not among ${texts()}")
}

/** Taps the text shown in the widget (the nearest clickable view that holds it). */
fun AppRun.tapIn(widget: View, text: String) {
    // first throws NoSuchElementException when no visible TextView holds exactly this text. Hidden
    // copies, such as those on off-screen pages, are skipped.
    var target: View? = widget.all().first { it is TextView && it.isShown && it.text.toString() == text }
    // Walks up the parents until one is clickable, which reaches a click listener set on a card
    // rather than on its label.
    while (target != null && !target.isClickable) target = target.parent as? View
    // performClick returns false when no listener handled the click, so the check fails with the
    // text; the !! fails if no ancestor was clickable.
    check(target!!.performClick()) { "nothing took the tap on $text" }
    // Lets the click's posted work, such as navigation, run before the caller checks the
    // destination.
    idle()
}

/**
 * From the about tab: the building's card (37), a guide's card (39) and the guides
 * (38), the gallery (69) and its pictures, the app's cards (the about-app page 36 and its terms,
 * feedback) and the documents.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTabTest {

    /**
     * Each numbered destination is awaited before the next tap, and each back() returns to the
     * about tab for the next widget. Widgets are looked up again after every return rather than
     * kept.
     */
    @Test
    fun aboutTabOpensTheBuildingAGuideTheGalleryAndTheAppPage() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tap(R.id.bottom_navigation_about)
        app.awaitDestination(2131362485)
        app.showWidget(WidgetType.ABOUT_BUILDINGS).findViewById<View>(R.id.cardAbout).performClick()
        app.awaitDestination(37)
        app.awaitTexts("Jana Novakova")
        // The building's gallery pages through its two pictures.
        val gallery = app.screen.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The pager's adapter fills in after the data loads, hence the wait for exactly two items.
        app.await("the building's pictures") { gallery.adapter?.itemCount == 2 }
        app.back()

        // A guide's card opens the guide, loaded by its id.
        app.tapIn(app.showWidget(WidgetType.ABOUT_GUIDES), "Welcome to the building")
        app.awaitDestination(39)
        // The guide's screen is checked through the request its load sends to the stub backend for
        // guides/1.
        app.await("the guide") { app.backend.requests.contains("GET guides/1") }
        // Its document opens its file.
        app.scrollTo("floor-plan.pdf")
        app.tap("floor-plan.pdf")
        // nextStartedActivity takes the activity the tap started; it is null if none was started.
        assertOpensTheFile(app, shadowOf(app.activity).nextStartedActivity, "floor-plan.pdf")
        app.back()
        app.tapIn(app.showWidget(WidgetType.ABOUT_GUIDES), "Guides")
        app.awaitDestination(38)
        app.awaitTexts("Welcome to the building", "Waste sorting")
        app.back()

        // The gallery lists the building's three pictures (and its footer) at once; a picture opens in the gallery dialog.
        app.showWidget(WidgetType.GALLERY).findViewById<View>(R.id.img_gallery).performClick()
        app.awaitDestination(69)
        val pictures = app.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Four items are the three pictures plus the footer. childCount above one means rows were
        // laid out, so the first child can be clicked.
        app.await("the pictures") { pictures.adapter?.itemCount == 4 && pictures.childCount > 1 }
        pictures.getChildAt(0).performClick()
        app.idle()
        assertTrue(app.screen is GalleryDialogFragment)
        app.back()
        // Going back from the dialog leaves the gallery screen in place.
        assertEquals(69, app.destination)
        app.back()

        // The app's first card opens the about-app page with the developer and the version.
        app.showWidget(WidgetType.ABOUT_APP).findViewById<View>(R.id.cardActionOne).performClick()
        app.awaitDestination(36)
        app.await("the developer") { app.texts().any { it.startsWith("Developed by") && "Example Apps Ltd" in it } }
        val version = app.texts().single { it.startsWith("Version") }
        assertTrue(version, version.startsWith("Version 1.0 (") && "1970" !in version)
        assertTrue(app.texts().containsAll(listOf("Terms and conditions", "Privacy policy", "Legal notice")))
        app.tap(R.id.cardTerms)
        app.awaitDestination(6)
        // The accepted terms show, with no offline notice.
        app.await("the terms") { app.texts().any { "care for others" in it } }
        // The message carries all the texts, so a failure shows what the terms screen did display.
        assertFalse(app.texts().toString(), "You are offline" in app.texts())
        app.back()
        // Two backs: from the terms to the about-app page, then to the about tab.
        app.back()

        // The second writes feedback to the building's support; a document opens its file.
        app.showWidget(WidgetType.ABOUT_APP).findViewById<View>(R.id.cardActionTwo).performClick()
        // The feedback card starts a mail intent at once, so there is no navigation to wait for.
        assertEquals("mailto:support@example.com", shadowOf(app.activity).nextStartedActivity.dataString)
        app.tapIn(app.showWidget(WidgetType.ABOUT_DOCUMENTS), "Fire safety")
        assertOpensTheFile(app, shadowOf(app.activity).nextStartedActivity, "fire-safety.pdf")
    }

    /** The document's view intent links to it at the backend's address, which answers with the file. */
    private fun assertOpensTheFile(app: AppRun, intent: Intent, name: String) {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link is the backend's base url plus documents/ and the name, so it points at the
        // stub server running in the test.
        assertEquals(app.backend.url() + "documents/" + name, intent.dataString)
        // This is a real HTTP request to the stub backend.
        val file = URL(intent.dataString).openConnection() as HttpURLConnection
        assertEquals(200, file.responseCode)
        assertEquals("application/pdf", file.contentType)
        // The body is checked to begin with the PDF header text.
        assertTrue(file.inputStream.use { it.readBytes() }.decodeToString().startsWith("%PDF"))
    }
}
