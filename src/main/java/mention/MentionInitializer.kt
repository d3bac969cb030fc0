package mention

import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed3.PostComposer
import app.mention2.MentionEditTextView
import app.mentionedit.MentionCandidatesRenderer
import app.mentionedit.MentionCandidatesViewBinder
import createpost2.CompositeTextWatcher
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.ContentAreaScrollView
import net.dorviria.ui.utils.DividerItemDecoration
import net.eightapp.R

/**
 * Mentions in a composer's edit text (the event share composer): typing "@" searches the card
 * persons of [composer] and lists them under the text; a picked candidate becomes a mention of the
 * composer's message (composer.mentionController, the message that is sent). The same wiring as the
 * post composer (app.sharedpost.CreatePostView).
 */
class MentionInitializer(val composer: PostComposer) {

    /** Connects [editText] and the candidate list [mentionCandidates] (inside [contentArea]). */
    fun initialize(editText: MentionableEditText, mentionCandidates: RecyclerView, contentArea: ContentAreaScrollView) {
        val context = editText.context
        val mentionCandidatesViewBinder = MentionCandidatesViewBinder(context)
        val mentionCandidatesActions = composer.mentionController
        val mentionCandidateAdapter = MentionCandidatesAdapter(mentionCandidatesActions)

        // The mention state machine sees every edit first, then the candidate actions.
        val mentionInputStateMachine = composer.personSearch
        editText.addTextChangedListener(
            CompositeTextWatcher(
                listOf<TextWatcher>(mentionInputStateMachine.inputWatcher, mentionCandidatesActions.textListener)
            )
        )
        editText.addOnSelectionChangeListener(mentionInputStateMachine.inputWatcher::onSelectionChanged)
        editText.addOnSelectionChangeListener(mentionCandidatesActions.textListener::onSelectionChanged)
        editText.addOnBatchEditListener(mentionInputStateMachine.inputWatcher)
        composer.mentionCache.delegate = MentionEditTextView(editText)

        // The candidate list follows the composer's candidates, starting with the current ones.
        val mentionCandidatesStore = composer.persons
        mentionCandidatesViewBinder.disposables += mentionCandidatesStore.observeChanges()
            .startWithItem(mentionCandidatesStore.getValue())
            .subscribe(
                MentionCandidatesRenderer(
                    mentionCandidates,
                    contentArea,
                    mentionCandidateAdapter,
                    mentionCandidatesViewBinder,
                    editText
                )
            )
        mentionCandidates.adapter = mentionCandidateAdapter
        mentionCandidates.layoutManager = LinearLayoutManager(context)
        mentionCandidates.setHasFixedSize(false)
        val candidateDivider = ContextCompat.getDrawable(context, R.drawable.mention_candidate_divider)
        mentionCandidates.addItemDecoration(DividerItemDecoration(context, candidateDivider, 12))
    }
}
