/*
 * Groups what the mention-aware comment field needs: a tracker, a stringifier, Gson, and a
 * controller and candidate adapter that are fetched on first use. The current message is always
 * read from the controller. saveState therefore stores whatever the controller holds, and
 * restoreState passes a saved message back through setPendingMessage. restoreState has to run
 * before a reader of currentMessage, such as the comment field's bind, expects to see the restored
 * text.
 */
package di.providers

import android.content.Context
import android.os.Bundle
import app.mention2.MentionEditController
import app.mention2.MentionTracker
import pr.Stringifier
import com.google.gson.Gson
import javax.inject.Provider
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.domain.mention.MentionableMessage

class MentionEditor(
    val context: Context,
    val mentionStringifier: Stringifier,
    val mentionStateMachine: MentionTracker,
    val mentionCandidatesActionsProvider: Provider<MentionEditController>,
    val mentionCandidatesAdapterProvider: Provider<MentionCandidatesAdapter>,
    val gson : Gson
) {

    /**
     * Provider.get runs once, on first read; every later read returns that same controller.
     */
    val actions: MentionEditController by lazy { mentionCandidatesActionsProvider.get() }

    val candidatesAdapter: MentionCandidatesAdapter by lazy { mentionCandidatesAdapterProvider.get() }

    /**
     * Read from the controller on every access and never cached, so a change made through
     * setPendingMessage shows up on the next read.
     */
    val currentMessage: MentionableMessage
        get() = actions.selectActiveMessage()

    /** Keeps the message being written across a recreation of the screen (from onSaveInstanceState). */
    fun saveState(outState: Bundle) {
        outState.putParcelable(STATE_MESSAGE, currentMessage)
    }

    /** Puts back the message that saveState kept; does nothing on a fresh start. */
    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle or a missing key both lead to the early return, so nothing is set.
        val message = savedInstanceState?.getParcelable<MentionableMessage>(STATE_MESSAGE) ?: return
        actions.setPendingMessage(message)
    }

    private companion object {
        const val STATE_MESSAGE = "MentionEditor.message"
    }
}
