/*
 * Hands the activity's current comment input state to its show-comment-input use case, as a
 * function object.
 */
package net.dorviria.component.postDetail.ui.postDetail

/**
 * コメント入力画面を表示する
 */
object ShowCommentInputAction : (PostDetailActivity) -> Unit {
    override fun invoke(activity: PostDetailActivity) {
        activity.showCommentInputUseCase.execute(activity.commentInputState)
    }
}
