package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.result.handleWithFailure
import app.poll2.Poll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import poll.PollApi
import poll.mapper.PollMapper

/**
 * The polls list (poll screen and dashboard block): [load] fetches it from the polls API off the
 * main thread; [getPolls] / [getLiveData] hold the last list fetched, [progress] is true meanwhile.
 */
class PollListRepository(private val pollApi: PollApi) {

    private val polls = MutableLiveData<List<Poll>>()
    val progress = MutableLiveData(false)

    fun getPolls(): LiveData<List<Poll>> = polls

    fun getLiveData(): LiveData<List<Poll>> = polls

    fun load() {
        progress.value = true
        scope.launch {
            pollApi.listPolls(LIMIT).handleWithFailure(
                success = { response ->
                    response.body()?.let { body -> polls.postValue(body.polls.map { PollMapper.INSTANCE.toEntity(it) }) }
                },
                error = {},
                failure = {}
            )
            progress.postValue(false)
        }
    }

    private companion object {
        const val LIMIT = 100
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
