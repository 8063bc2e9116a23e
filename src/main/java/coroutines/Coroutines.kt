package coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs [block] off the main thread (blocking loads) for as long as the fragment lives. */
fun Fragment.launchIO(block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope.launch(Dispatchers.IO, block = block)
