package eventload

import io.reactivex.rxjava3.core.Completable

/**
 * Reloads the events shown in the home feed;
 * app.feed.post.PostIdStateUseCase runs it with the other home sections when the home screen refreshes.
 * The graph that builds the home screen supplies the implementation.
 */
interface EventLoader {
    fun load(): Completable
}
