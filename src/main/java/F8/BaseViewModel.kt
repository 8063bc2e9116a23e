/*
 * Runs action for each input on one coroutine scope shared by all instances and backed by the IO
 * dispatcher. Each instance keeps a count of runs in progress, seen only through a LiveData flag.
 * execute raises the count before launching. When action returns or throws, the decrement is
 * posted to the main looper, so the flag turns false only after every overlapping run has ended.
 * Outputs are posted to the main looper too. state, progress and progressData all return the same
 * LiveData.
 */
package F8

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A use case: [action] does the work for one input (on a background thread, as the network calls it
 * makes block) and hands its result to the caller's callback on the main thread. [state] is true
 * while an execution runs.
 */
abstract class BaseViewModel<INPUT, OUTPUT> {

    abstract val action: (INPUT, (OUTPUT) -> Unit) -> Unit

    private val running = MutableLiveData(false)
    private var executions = 0

    val state: LiveData<Boolean> get() = running

    fun progress(): LiveData<Boolean> = running

    fun progressData(): LiveData<Boolean> = running

    fun execute(input: INPUT, callback: (OUTPUT) -> Unit) {
        setRunning(+1)
        scope.launch {
            try {
                action(input) { output -> mainHandler.post { callback(output) } }
            } finally {
                mainHandler.post { setRunning(-1) }
            }
        }
    }

    operator fun invoke(input: INPUT, callback: (OUTPUT) -> Unit) = execute(input, callback)

    private fun setRunning(delta: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { setRunning(delta) }
            return
        }
        // Two overlapping runs take executions from 0 to 1 to 2 (true). The first to finish brings
        // it to 1 (still true), and the second to 0 (false).
        executions += delta
        running.value = executions > 0
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

/** A use case of the company checks; runs like [BaseViewModel]. */
abstract class CompanyUseCaseRunner<INPUT, OUTPUT> : BaseViewModel<INPUT, OUTPUT>()
