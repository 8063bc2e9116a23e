/*
 * Builds a transition that hands a request's target, content, size resolver and timing settings to
 * the key, sending success and error requests to separate callbacks. The nested factory creates a
 * fade only for successful requests not served from the memory cache, deferring every other
 * request to the default factory.
 */
package app.transition

import app.source.DataSource
import app.params.TransitionParams
import app.request.ErrorRequest
import app.request.Request
import app.request.SuccessRequest

class FadeTransition @JvmOverloads constructor(
    private val key: NotificationConfigRepository,
    private val request: Request,
    internal val durationMillis: Int = 100,
    internal val crossFade: Boolean = false,
) : Transition {

    /**
     * Fails at construction, so durationMillis is positive whenever startTransition runs.
     */
    init {
        if (durationMillis <= 0) {
            throw IllegalArgumentException("durationMillis must be > 0.")
        }
    }

    override fun startTransition() {
        // preferExactIntrinsicSize is false only for a cached SuccessRequest; an error request or
        // an uncached success sets it true.
        val params = TransitionParams(
            target = key.target(),
            request = request.content(),
            sizeResolver = request.config().sizeResolver(),
            durationMillis = durationMillis,
            preferExactIntrinsicSize = request !is SuccessRequest || !request.isCached(),
            crossFade = crossFade,
        )
        // A request of neither type matches no branch and triggers no callback.
        when (request) {
            is SuccessRequest -> key.onSuccess(params)
            is ErrorRequest -> key.onError(params)
        }
    }

    class Factory @JvmOverloads constructor(
        private val durationMillis: Int = 100,
        private val crossFade: Boolean = false,
    ) : Transition.Factory {

        init {
            if (durationMillis <= 0) {
                throw IllegalArgumentException("durationMillis must be > 0.")
            }
        }

        override fun createTransition(
            key: NotificationConfigRepository,
            request: Request,
        ): Transition {
            // Example: an ErrorRequest, or a SuccessRequest whose data came from MEMORY_CACHE,
            // gets the default transition instead of a fade.
            if (request !is SuccessRequest) return Transition.Factory.DEFAULT.createTransition(key, request)
            if (request.dataSource() == DataSource.MEMORY_CACHE) return Transition.Factory.DEFAULT.createTransition(key, request)
            return FadeTransition(key, request, durationMillis, crossFade)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                durationMillis == other.durationMillis &&
                crossFade == other.crossFade
        }

        /**
         * Combines the same two fields equals compares, so equal factories hash alike.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + crossFade.hashCode()
            return result
        }
    }
}
