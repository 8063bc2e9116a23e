/*
 * Provides Compose scaffolding for list screens: a Material 3 large top app bar that collapses as
 * the body scrolls, an optional bottom area, and the screen content. The bottom area holds custom
 * content above full-width buttons. One scroll behavior per call is shared by the Scaffold's
 * nested-scroll modifier, the app bar and the caller's topBar slot. Scrolling in the body
 * therefore collapses the title, and the extra top bar can react to it. rememberBaseListState only
 * remembers a LazyListState for such screens.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

/** The list state of a screen built on [baseComposeLayout], kept across recompositions. */
@Composable
fun rememberBaseListState(): LazyListState = rememberLazyListState()

/**
 * Screen layout with a collapsing top bar, an optional bottom bar with buttons and the main content
 * (the Kotlin form of SwpBaseListCompose.baseComposeLayout, with the parameter names its Kotlin
 * callers use): [items] the top images (unused by the plain bar), [filters] label, enabled flag and
 * click action of each bottom button, [onSearch] content above those buttons, [onBack] shows a back
 * icon, [hasSearch] puts the content in a plain column instead of a lazy list, [hasTabs] drops the
 * horizontal padding, [topBar] is shown below the title and gets the scroll behavior.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun baseComposeLayout(
    title: String,
    items: List<*>?,
    filters: List<Triple<String, Boolean, () -> Unit>>?,
    onSearch: (@Composable () -> Unit)?,
    onBack: (() -> Unit)?,
    hasSearch: Boolean = false,
    hasTabs: Boolean = false,
    hasFilter: Boolean = false,
    topBar: (@Composable (TopAppBarScrollBehavior) -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The default state of this behavior is remembered, so the collapse offset survives
    // recomposition. The bar collapses fully when content scrolls up and expands again only once
    // the content is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The nestedScroll connection on the Scaffold carries scroll events from the body to the app
    // bar; without it the bar would never collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (onBack != null) {
                        // When onBack is null, no icon is drawn at all rather than a disabled one.
                        // The icon has no content description.
                        IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {
            if (onSearch != null || !filters.isNullOrEmpty()) {
                // The bottom area appears only when there is search content or at least one
                // button. An empty filters list with no onSearch leaves it out entirely.
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // The search slot sits above the buttons and is still laid out when filters is
                    // null.
                    onSearch?.invoke()
                    // Each Triple destructures into label, enabled and click action. For example,
                    // ("Save", false, onSave) shows a greyed Save button that ignores taps.
                    filters?.forEach { (label, enabled, onClick) ->
                        Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(label) }
                    }
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Placed first in the padded column, the caller's top bar sits under the large app bar
            // and gets the same scroll behavior.
            topBar?.invoke(scrollBehavior)
            // hasTabs removes the 16 dp side padding so tab rows can span the full width.
            // fillMaxSize applies in both branches.
            val contentModifier = Modifier.fillMaxSize().padding(horizontal = if (hasTabs) 0.dp else 16.dp)
            if (hasSearch) {
                // A plain Column does not scroll by itself, so content passed with hasSearch must
                // handle its own scrolling.
                Column(contentModifier) { content() }
            } else {
                // All the content is one lazy item, so it is composed as a whole rather than row
                // by row. It must not contain another vertically scrolling list, because a lazy
                // item gives it unbounded height.
                LazyColumn(contentModifier) { item { content() } }
            }
        }
    }
}
