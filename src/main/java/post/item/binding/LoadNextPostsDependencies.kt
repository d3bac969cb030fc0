package post.item.binding

import app.dispatch5.ScreenUseCase
import app.post.item.PostItemListener

/**
 * Holds the use case for loading the next page together with the impression logger.
 */
class LoadNextPostsDependencies(
    val loadNextPostsUseCase: ScreenUseCase,
    val impressionLogger: PostItemListener,
)
