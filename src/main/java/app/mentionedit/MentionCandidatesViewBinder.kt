package app.mentionedit

import android.content.Context
import app.rx.dispatch.AutoDisposeDelegate

/**
 * What the mention candidate list of a composer is drawn with: its context (dividers, layout manager) and the
 * subscription that feeds it candidates.
 */
class MentionCandidatesViewBinder(val context: Context) {
    val disposables = AutoDisposeDelegate()
}
