package app.mentionedit

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.component.createPost.ui.ContentAreaScrollView
import pr.MentionCandidate

/**
 * Shows the mention candidates under the message: the list is filled with each new set of candidates, shown while
 * there are any and hidden otherwise; once shown, the content area scrolls so that the message's caret line stays
 * above the list.
 */
class MentionCandidatesRenderer(
    private val candidatesView: RecyclerView,
    private val contentArea: ContentAreaScrollView,
    private val adapter: MentionCandidatesAdapter,
    private val viewBinder: MentionCandidatesViewBinder,
    private val editText: EditText
) : Consumer<List<MentionCandidate>> {

    override fun accept(candidates: List<MentionCandidate>) {
        adapter.setCandidates(candidates)
        candidatesView.visibility = if (candidates.isEmpty()) View.GONE else View.VISIBLE
        if (candidates.isNotEmpty()) {
            val layout = editText.layout ?: return
            val line = layout.getLineForOffset(editText.selectionStart.coerceAtLeast(0))
            contentArea.post { contentArea.smoothScrollTo(0, editText.top + layout.getLineTop(line)) }
        }
    }
}
