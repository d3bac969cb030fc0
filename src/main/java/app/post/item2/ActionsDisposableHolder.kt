package app.post.item2

import app.image.glide.ImageLoader2
import postactions.PostItemActions
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Pairs post actions and an image loader with an auto-dispose scope.
 */
class ActionsDisposableHolder(
    val actions: PostItemActions,
    val eightImageLoader: ImageLoader2
) : AutoDisposable by AutoDisposeDelegate()
