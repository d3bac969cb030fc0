package di.providers

import app.dispatch5.ScreenStateDispatcher
import app.actionlog.ActionLogger
import app.mention.CommentInputStateStore
import app.mention.PostCommentActions
import app.mention.ShowCommentInputUseCase
import app.post.item.PostItemSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.UseCase
import app.mention2.MentionSpanStyler
import app.mention2.MentionTracker
import app.post.action.PostMentionCreator
import createpost2.CompositeTextWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.domain.mention.MentionableMessage
import net.eightapp.R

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
) : AutoDisposable by AutoDisposeDelegate() {

    /**
     * Binds the comment input of the screen's content view: the comment field (post_comment_edit)
     * feeds the mention editor (typing "@" lists the matching persons in mention_candidates; a pick
     * becomes a mention), the send button (post_comment_send) posts the written message through
     * the comment actions, and once the post has gone through the field is emptied. The keyboard's
     * state is kept in the screen (commentInputState).
     */
    fun bind(root: View) {
        val editText = root.findViewById<MentionableEditText>(R.id.post_comment_edit)
        val candidates = root.findViewById<RecyclerView>(R.id.mention_candidates)
        val tracker = mentionEditor.mentionStateMachine
        val controller = mentionEditor.actions
        // A message kept over a recreation (MentionEditor.restoreState) is shown again before the
        // field's edits are followed, so its text and the message stay in step.
        val restored = mentionEditor.currentMessage
        if (restored.toString().isNotEmpty()) {
            editText.setText(restored.renderWith(MentionSpanStyler(root.context)))
        }
        editText.addTextChangedListener(CompositeTextWatcher(listOf(tracker.inputWatcher, controller.textListener)))
        editText.addOnSelectionChangeListener(tracker.inputWatcher::onSelectionChanged)
        editText.addOnSelectionChangeListener(controller.textListener::onSelectionChanged)
        editText.addOnBatchEditListener(tracker.inputWatcher)
        candidates.layoutManager = LinearLayoutManager(root.context)
        candidates.adapter = mentionEditor.candidatesAdapter
        tracker.candidatesListener = MentionCandidatesListener(candidates, mentionEditor)
        messageActions.bindCommentInputState().autoDispose()

        root.findViewById<View>(R.id.post_comment_send).setOnClickListener {
            val message = mentionEditor.currentMessage
            if (message.toString().isNotBlank()) {
                postDetailActions.sendComment(message.deepCopy())
            }
        }
        contentStore.stateFlow()
            .filter { it.useCase is PostMentionCreator && it is UseCase.UseCaseEvent.Success<*> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                editText.text?.clear()
                controller.setPendingMessage(MentionableMessage())
                tracker.state = MentionTracker.State.NEUTRAL
            }
            .autoDispose()
    }
}
