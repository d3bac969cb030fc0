/*
 * Tracks whether the user is typing an at-sign mention in a text field, and requests matching
 * candidates. InputWatcher wraps text, selection and batch-edit callbacks into Event objects and
 * hands them to StateMachine. StateMachine derives the next State from the current one and the
 * event, calls processEvent for side effects, then stores the result in state. In BEGIN an
 * empty-query search runs. In INPUT the text from the last at sign to the end of the change
 * becomes the query. Results come back through the callback classes, and notifyCandidates posts
 * them to candidatesListener on the main looper. Falling back to NEUTRAL posts an empty list.
 */
package app.mention2

import android.os.Handler
import android.os.Looper
import android.text.Editable
import pr.AsyncMentionSearcher
import pr.MentionCandidate
import pr.PersonSource

class MentionTracker(searchablePersonStorage: PersonSource) {

    /**
     * Written only by StateMachine, after processEvent returns or when it throws.
     */
    var state: State = State.NEUTRAL
    /**
     * Holds IntRange(selStart, selEnd) from the latest SELECTION_CHANGED event; INPUT treats first
     * != last as a non-collapsed selection and clears candidates instead of searching.
     */
    var selection: IntRange = IntRange(0, 0)
    /**
     * Callers attach this watcher to the text field; each event it builds passes through
     * StateMachine, which updates this tracker.
     */
    val inputWatcher = InputWatcher(StateMachine(this))
    private val searcher = AsyncMentionSearcher(searchablePersonStorage, emptyList())
    private val handler = Handler(Looper.getMainLooper())
    private var lastEvent: Event? = null
    
    /**
     * If null when notifyCandidates runs, that candidate list is dropped.
     */
    var candidatesListener: ((List<MentionCandidate>) -> Unit)? = null

    interface EventListener {
        fun onEvent(event: Event)
    }

    enum class State {

        /** Waiting a mention start. */
        NEUTRAL,

        /** An at sign has just been typed. */
        BEGIN,

        /** Inputting mention name. */
        INPUT,
    }

    enum class EventType {

        /** From TextWatcher.beforeTextChanged. */
        BEFORE_TEXT_CHANGED,

        /** From TextWatcher.onTextChanged, dispatched on afterTextChanged. */
        TEXT_CHANGED,

        /** Issued on a selection change. */
        SELECTION_CHANGED,
    }


    class InputWatcher(private val listener: EventListener) : MentionInputWatcher {

        // For measuring a modified char sequence region.
        // Have to hold this variable between onTextChanged() and afterTextChanged().
        private var pendingTextEvent: TextChangedEvent? = null

        /**
         * Raised by onBeginBatch and lowered by onEndBatch; while above zero, selection changes do
         * not reset the mention to NEUTRAL.
         */
        var batchDepth: Int = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            dispatch(TextChangedEvent(EventType.BEFORE_TEXT_CHANGED, s, start, count, after))
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
            // Held back because the editable is attached only in afterTextChanged, once the edit
            // has been applied.
            pendingTextEvent = TextChangedEvent(EventType.TEXT_CHANGED, s, start, before, after)
        }

        override fun afterTextChanged(s: Editable?) {
            pendingTextEvent?.let {
                val event = it.apply { editable = s }
                dispatch(event)
            }
        }

        override fun onSelectionChanged(selStart: Int, selEnd: Int) {
            dispatch(SelectionChangedEvent(EventType.SELECTION_CHANGED, selStart, selEnd))
        }

        override fun onBeginBatch() {
            batchDepth++
        }

        override fun onEndBatch() {
            batchDepth--
        }

        private fun dispatch(event: Event) {
            listener.onEvent(event)
        }
    }

    /**
     * Computes the next State for each event, lets processEvent run searches or clear candidates,
     * and stores the state that processEvent returns.
     */
    class StateMachine(private var stateMachine: MentionTracker) : EventListener {

        override fun onEvent(event: Event) {
            val previousState = stateMachine.state
            val newState: State = if (event.type == EventType.BEFORE_TEXT_CHANGED) {
                val textEvent = (event as TextChangedEvent)
                val s = textEvent.s ?: ""
                val start = textEvent.start
                // Here before holds beforeTextChanged's count, the number of chars about to be
                // replaced, clipped to the text length.
                val end = minOf((textEvent.start + textEvent.before), s.length)

                val sub = if (start < end) s.subSequence(start, end) else ""
                // Replacing or deleting a range that holds an at sign ends the mention; e.g. s =
                // "hi @bo" with start 3 and before 1 gives sub "@" and NEUTRAL.
                if (sub.indexOfAny(AT_SIGNS) == -1) {
                    previousState
                } else {
                    State.NEUTRAL
                }
            } else {
                // A selection move outside any batch edit cancels the mention; inside a batch it
                // falls through to the per-state rules.
                if (event.type == EventType.SELECTION_CHANGED && stateMachine.inputWatcher.batchDepth <= 0) {
                    State.NEUTRAL
                } else when (stateMachine.state) {
                    State.NEUTRAL -> {
                        if (event.type != EventType.TEXT_CHANGED) {
                            previousState
                        } else {
                            val textEvent = event as TextChangedEvent
                            val beginMention = stateMachine.getInsertedText(textEvent)?.lastOrNull()
                                ?.let { ch -> AT_SIGNS.contains(ch) } == true
                            // An at sign as the last inserted char gives BEGIN; inserted text with
                            // an at sign elsewhere, such as a pasted "@bob", goes straight to
                            // INPUT.
                            when {
                                beginMention -> State.BEGIN
                                stateMachine.getInsertedText(textEvent)?.indexOfAny(AT_SIGNS) ?: -1 >= 0 -> State.INPUT
                                else -> previousState
                            }
                        }
                    }
                    State.BEGIN -> when {
                        event.type == EventType.SELECTION_CHANGED -> previousState
                        // A text change after BEGIN continues only if an at sign still precedes it
                        // on the same line.
                        stateMachine.canContinueMention(event) -> State.INPUT
                        else -> State.NEUTRAL
                    }
                    State.INPUT -> when {
                        event.type == EventType.SELECTION_CHANGED -> previousState
                        !stateMachine.canContinueMention(event) -> State.NEUTRAL
                        else -> State.INPUT
                    }
                }
            }
            // If processEvent throws, newState is stored before rethrowing, so the computed
            // transition is kept.
            val result = try {
                stateMachine.processEvent(stateMachine, event, newState)
            } catch (e: Throwable) {
                stateMachine.state = newState
                throw e
            }
            stateMachine.state = result
        }
    }

    /**
     * Returns the chars a TEXT_CHANGED event inserted, read from its editable and clipped to its
     * length; gives null for pure deletions, a missing editable or an empty range. E.g. editable
     * "hi @" with start 3 and after 1 gives "@".
     */
    private fun getInsertedText(event: TextChangedEvent): CharSequence? {
        if (event.type != EventType.TEXT_CHANGED) {
            return null
        }
        if (event.after <= 0) {
            return null
        }
        val s = event.editable ?: return null
        val start = event.start
        val end = minOf(start + event.after, s.length)
        return if (end > start) s.subSequence(start, end) else null
    }

    /**
     * True when a backward scan from the last changed char meets an at sign before a line break.
     * Events that are not TextChangedEvent pass.
     */
    private fun canContinueMention(event: Event): Boolean {
        if (event is TextChangedEvent) {
            val text = event.editable ?: return false
            // This is the last inserted char, or for a pure deletion (after 0) the char just
            // before the deleted range.
            val start = (event.start + event.after) - 1
            if (start < 0) {
                return false
            }
            // E.g. "hi @bo" after typing 'o' at 5: the scan from 5 finds '@' at 3 and the mention
            // continues; a line break between them would end it.
            val atSignIndex = text.lastIndexOfAny(AT_SIGNS + LINE_BREAKS, start)
            if (atSignIndex == -1) {
                return false
            }
            if (text[atSignIndex] in LINE_BREAKS) {
                return false
            }
        }
        return true
    }

    /** Runs the side effects of [event] for [newState] and returns the state to keep. */
    private fun processEvent(tracker: MentionTracker, event: Event, newState: State): State {
        var result = newState
        when (event.type) {
            EventType.TEXT_CHANGED -> {
                if (event !is TextChangedEvent) {
                    throw ClassCastException("'event' must be an instance of TextChangedEvent.")
                }
                val textEvent = event as TextChangedEvent
                when (result) {
                    State.NEUTRAL -> {}
                    State.BEGIN -> {
                        // Results reach notifyCandidates through FirstCandidatesCallback.
                        tracker.searcher.search("", 0, FirstCandidatesCallback(tracker))
                    }
                    State.INPUT -> {
                        val selection = tracker.selection
                        if (selection.first != selection.last) {
                            tracker.notifyCandidates(emptyList())
                        } else {
                            val text = textEvent.editable
                            if (text != null) {
                                val changeEnd = textEvent.start + textEvent.after
                                // The search starts at the last inserted char, before changeEnd;
                                // the range check below discards an index at or past end.
                                val atSignIndex = text.lastIndexOfAny(AT_SIGNS, changeEnd - 1)
                                // E.g. "hi @bo" with start 5 and after 1 gives changeEnd 6,
                                // atSignIndex 3, the substring "@bo" and the query "bo".
                                val end = minOf(text.length, changeEnd)
                                if (atSignIndex in 0 until end) {
                                    // Drop the leading at sign to get the name query.
                                    var query = text.subSequence(atSignIndex, end).toString()
                                    for (index in AT_SIGNS.indices) {
                                        query = query.removePrefix(AT_SIGNS[index].toString())
                                    }
                                    tracker.searcher.search(query, 0, ReplacementCandidatesCallback(tracker))
                                }
                            }
                        }
                        result = State.INPUT
                    }
                }
            }
            EventType.SELECTION_CHANGED -> {
                if (event !is SelectionChangedEvent) {
                    throw ClassCastException("'event' must be an instance of SelectionChangedEvent.")
                }
                val selectionEvent = event as SelectionChangedEvent
                // The selection is recorded on every SELECTION_CHANGED event, whatever state
                // results.
                tracker.selection = IntRange(selectionEvent.selStart, selectionEvent.selEnd)
            }
            EventType.BEFORE_TEXT_CHANGED -> {
                if (event !is TextChangedEvent) {
                    throw ClassCastException("'event' must be an instance of TextChangedEvent.")
                }
            }
        }

        tracker.lastEvent = event

        if (event.type == EventType.SELECTION_CHANGED) {
            tracker.inputWatcher.batchDepth
        }

        // tracker.state still holds the previous state here, because StateMachine assigns the
        // result only after this returns; candidates are therefore cleared on the step that leaves
        // BEGIN or INPUT.
        if (result == State.NEUTRAL && tracker.state != State.NEUTRAL) {
            tracker.notifyCandidates(emptyList())
        }

        return result
    }

    /**
     * Captures the listener at call time and posts to the main looper, so the listener runs on the
     * main thread whatever thread called this.
     */
    fun notifyCandidates(candidates: List<MentionCandidate>) {
        val listener = candidatesListener
        if (listener != null) {
            handler.post {
                listener.invoke(candidates)
            }
        }
    }

    sealed interface Event {
        val type: EventType
    }

    /**
     * Serves both beforeTextChanged, where before is the count about to be replaced, and
     * onTextChanged, where before is the count already replaced.
     */
    data class TextChangedEvent(
        override val type: EventType,
        val s: CharSequence?,
        val start: Int,
        val before: Int,
        val after: Int,
    ) : Event {

        /**
         * Set in afterTextChanged for TEXT_CHANGED events; stays null on BEFORE_TEXT_CHANGED
         * events.
         */
        var editable: Editable? = null

    }

    data class SelectionChangedEvent(
        override val type: EventType,
        val selStart: Int,
        val selEnd: Int,
    ) : Event


    companion object {
        /**
         * Covers the ASCII and fullwidth at signs; either one starts a mention.
         */
        val AT_SIGNS = charArrayOf('@', '＠')
        /**
         * In canContinueMention, a line break between the change and the last at sign ends the
         * mention.
         */
        private val LINE_BREAKS = charArrayOf('\n', '\r')
    }
}
