package di.providers

import app.dispatch5.ScreenStateDispatcher
import app.actionlog.ActionLogger
import app.mention.CommentInputStateStore
import app.mention.PostCommentActions
import app.mention.ShowCommentInputUseCase
import app.post.item.PostItemSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Groups the post-detail collaborators; AutoDisposable is delegated, so disposal is handled by
 * AutoDisposeDelegate.
 */
class PostDetailSubscriptions(
    val personActions: ShowCommentInputUseCase,
    val messageActions: CommentInputStateStore,
    val postItemStore: PostItemSource,
    val mentionEditor: MentionEditor,
    val postDetailActions: PostCommentActions,
    val contentStore: ScreenStateDispatcher,
    val imageStore: ActionLogger
) : AutoDisposable by AutoDisposeDelegate()
