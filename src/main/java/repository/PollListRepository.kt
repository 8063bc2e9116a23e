/*
 * Paged list view model for polls whose getList fetches them in one request of up to LIMIT items,
 * with no guest list.
 */
package repository

import androidx.lifecycle.LiveData
import app.poll2.Poll
import app.store.PagedListViewModel
import poll.PollApi
import poll.mapper.PollMapper

/**
 * The polls list (poll screen and dashboard block): [load] fetches it again from the polls API off
 * the main thread; [getPolls] holds the last list fetched (null while none came, or offline).
 */
class PollListRepository(private val pollApi: PollApi) : PagedListViewModel<Any?, Poll>(null) {

    fun getPolls(): LiveData<MutableList<Poll>?> = liveData

    fun load() = retry()

    /**
     * A thrown exception, an unsuccessful status or a null body all end as null rather than an
     * empty list; otherwise each poll is mapped to an entity.
     */
    override fun getList(): MutableList<Poll>? = runCatching {
        pollApi.listPolls(LIMIT).execute().takeIf { it.isSuccessful }?.body()
    }.getOrNull()?.polls?.map { PollMapper.INSTANCE.toEntity(it) }?.toMutableList()

    override fun getGuests(): MutableList<Poll>? = null

    private companion object {
        const val LIMIT = 100
    }
}
