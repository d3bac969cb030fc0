package adload

import io.reactivex.rxjava3.core.Completable

/**
 * Reloads the ads placed in the home feed (app.feed.ads.AdRepository); app.feed.post.PostIdStateUseCase runs it
 * with the other home sections and asks for a forced reload ([force] true: load even when the ads held are still
 * fresh). The ad service is not rebuilt in this project (app.ads.AdRequirementUseCase loads none); the graph that
 * builds the home screen supplies the implementation.
 */
interface AdLoader {
    fun load(force: Boolean): Completable
}
