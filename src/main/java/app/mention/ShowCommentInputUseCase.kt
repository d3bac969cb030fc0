package app.mention

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

/** Opens the comment input of the post detail screen, on the main thread. */
class ShowCommentInputUseCase(
    private val commentInputStateStore: CommentInputStateStore,
    override val scope: ScreenStateDispatcher
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> =
        Single.fromCallable { commentInputStateStore.showCommentInput() }
            .subscribeOn(AndroidSchedulers.mainThread())
}
