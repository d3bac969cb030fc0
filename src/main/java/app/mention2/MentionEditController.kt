/*
 * Keeps a MentionableMessage model, a list of plain-string and resolved-mention elements, in step
 * with the text of a mention edit field. Edits reported to textListener are mapped onto the
 * committed message element by element, and selections are widened so that a mention is never
 * partly selected. When a candidate is picked, onCandidateSelected builds a deep-copied pending
 * message, rewrites the field's text, and then commits the copy. While committed and pending are
 * different instances, the watcher ignores text changes. Each commit or in-place edit is emitted
 * through a relay, and getValue returns the active message.
 */
package app.mention2

import android.text.Editable
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.inputmethod.BaseInputConnection
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import pr.HalfOpenRange
import pr.InclusiveRange
import pr.MentionCandidate
import pr.MentionResolution
import pr.MentionSpanDecorator
import pr.PersonPlaceHolderResolver
import pr.Stringifier
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionString
import net.dorviria.domain.mention.MentionableMessage
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
class MentionEditController(
    private val decorator: MentionSpanDecorator,
    private val mentionEditView: MentionEditView,
    private val mentionCandidatesView: MentionCandidatesView,
    mentionStringifier: Stringifier,
    private val stateMachine: MentionTracker
) : MentionCandidatesAdapter.CandidateActions,
    ValueSource<MentionableMessage> {

    /**
     * Model that the field's text is tracked against. Text watcher callbacks mutate it in place,
     * and commitMessage swaps in a new instance.
     */
    private var committedMessage = MentionableMessage()
    /**
     * Starts as the same instance as committedMessage. It differs only from the deep copy made in
     * onCandidateSelected until commitMessage makes both the same again.
     */
    private var pendingMessage = committedMessage
    private var formatter = PersonPlaceHolderResolver(mentionStringifier)

    /**
     * 生成時点で有効なMentionableMessage。
     * */
    private val activeMessage = selectActiveMessage()
    /**
     * Relay that carries each committed message to current subscribers; as a relay it never sends
     * a terminal event.
     */
    private val messageSubject = PublishRelay.create<MentionableMessage>()

    val textListener = object : MentionInputWatcher {

        override fun onSelectionChanged(selStart: Int, selEnd: Int) {
            val selection = HalfOpenRange(selStart, selEnd)
            // 選択範囲がメンションにかかる場合は、メンション全体を含むように広げる
            var expandedSelection = selection
            // Only resolved mentions that intersect the selection widen it. For a mention at 5
            // until 10, a selection 3 until 7 becomes 3 until 10.
            for (element in committedMessage.findElementsInRange(selection, overlap = false)) {
                val mentionRange = committedMessage.rangeOf(element)?.toHalfOpenRange() ?: continue
                if (selection.intersect(mentionRange) != null && element is MentionResolution) {
                    if (mentionRange.start < expandedSelection.start) {
                        expandedSelection = HalfOpenRange(mentionRange.start, expandedSelection.endExclusive)
                    }
                    if (mentionRange.endExclusive > expandedSelection.endExclusive) {
                        expandedSelection = HalfOpenRange(expandedSelection.start, mentionRange.endExclusive)
                    }
                }
            }
            // The new selection is posted rather than set inside this callback. When it is
            // reported back it already covers whole mentions, so it stays unchanged and the
            // widening stops.
            if (expandedSelection != selection) {
                mentionEditView.post {
                    mentionEditView.setSelection(expandedSelection.start, expandedSelection.endExclusive)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            val rangeBeforeEnd = start + count
            val rangeAfterEnd = start + after
            // Runs only when characters are both removed and added (count and after both
            // non-zero), as when a word is replaced. Pure insertions and pure deletions leave
            // spans alone.
            if (s is Spannable && start != rangeBeforeEnd && start != rangeAfterEnd) {
                val composingRange = HalfOpenRange(
                    BaseInputConnection.getComposingSpanStart(s),
                    BaseInputConnection.getComposingSpanEnd(s)
                )
                val spans = s.getSpans(start, rangeBeforeEnd, BackgroundColorSpan::class.java)
                for (span in spans) {
                    val spanStart = s.getSpanStart(span)
                    val spanEnd = s.getSpanEnd(span)
                    // A span matching the composing region exactly is skipped, leaving the
                    // highlight over the composing text in place.
                    if (HalfOpenRange(spanStart, spanEnd) == composingRange) continue
                    // 変更範囲と重なる背景色のスパンを取り除く
                    val overlap = IntRange(start, rangeBeforeEnd) intersect IntRange(spanStart, spanEnd)
                    val overlapStart = overlap.minOrNull()
                    val overlapEnd = overlap.maxOrNull()
                    val overlapRange = if (overlapStart != null && overlapEnd != null) {
                        HalfOpenRange(overlapStart, overlapEnd)
                    } else {
                        null
                    }
                    if (overlapRange != null && overlapRange.isNotEmpty()) {
                        s.removeSpan(span)
                    }
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Changes made while a candidate replacement is pending come from onCandidateSelected
            // and are already in the pending copy, so they are not applied again.
            if (hasPendingChanges() || s == null) return

            // A non-empty replacement means existing characters were removed or replaced and takes
            // the deletion path. Otherwise text was only inserted at start.
            val replacement = HalfOpenRange(IntRange(start, start + before))
            val insertion = s.subSequence(start, start + count)
            if (replacement.isNotEmpty()) {
                // 削除
                val replacementRange = InclusiveRange(replacement.start, replacement.endExclusive - 1)
                // The committed message is not yet updated, so the removed range is matched
                // against element ranges of the text as it was before the change.
                val foundElements = committedMessage.findElementsInRange(replacement, overlap = false)

                // The list must hold at least one element, since last() throws on an empty list.
                // By default, new text goes right after the last element touched.
                val lastFoundElement = foundElements.last()
                var insertionIndex = committedMessage.indexOfElement(lastFoundElement) + 1
                val elementsToRemove = mutableListOf<MentionElement>()

                foundElements.forEach { element ->
                    val elementRange = committedMessage.rangeOf(element)
                    // Only an empty string element may lack a range. Any other element without one
                    // fails the check with IllegalStateException.
                    if (elementRange == null) {
                        check(element !is MentionString || element.text.isEmpty()) { "Non-empty element must have a range." }
                        return@forEach
                    }
                    when {
                        // An element lying wholly inside the removed range is dropped. If it is
                        // the last one touched, the insertion slot moves back by one so the
                        // inserted text takes its place after removal.
                        replacementRange.start <= elementRange.start && elementRange.endInclusive <= replacementRange.endInclusive -> {
                            elementsToRemove.add(element)
                            // 最後の要素を削除する場合は、挿入位置を一つ前にずらす。
                            if (element === lastFoundElement) {
                                insertionIndex--
                            }
                        }
                        element is MentionString -> {
                            val bothInclusive = elementRange intersect replacementRange
                            if (bothInclusive == null) return@forEach
                            when {
                                // 削除範囲が要素の内側にある場合。要素の中で置き換え、別で挿入はしない
                                elementRange.start < bothInclusive.start && elementRange.endInclusive > bothInclusive.endInclusive -> {
                                    // Offsets are made relative to the element. For 'hello' at
                                    // 10..14 with 12..12 replaced by 'y', the range is 2 until 3
                                    // and the text becomes 'heylo'. Setting insertionIndex to -1
                                    // stops a second insertion below.
                                    val rangeInElement = bothInclusive.shift(elementRange.start).toHalfOpenRange()
                                    element.text = element.text.replaceRange(
                                        rangeInElement.start,
                                        rangeInElement.endExclusive,
                                        insertion
                                    )
                                    insertionIndex = -1
                                }
                                // 要素の末尾が削除範囲に含まれている場合
                                elementRange.start < bothInclusive.start -> {
                                    // Only the element's tail is cut. The inserted text is still
                                    // added after the last element touched.
                                    element.text = removeRange(
                                        element.text,
                                        bothInclusive.shift(elementRange.start)
                                    )
                                    return@forEach
                                }
                                // 要素の先頭が削除範囲に含まれている場合
                                elementRange.endInclusive > bothInclusive.endInclusive -> {
                                    // The surviving tail follows the removed head, so when this is
                                    // the last element the inserted text goes before it.
                                    if (element === lastFoundElement) {
                                        insertionIndex--
                                    }
                                    element.text = removeRange(
                                        element.text,
                                        bothInclusive.shift(elementRange.start)
                                    )
                                    return@forEach
                                }
                            }
                        }
                        element is MentionResolution -> {
                            val bothInclusive = elementRange intersect replacementRange
                            if (bothInclusive == null) {
                                return@forEach
                            }
                            // Works out where the surviving part of the mention sits in the
                            // changed text. A tail moves to the start of the removed range: for a
                            // mention at 10..19 with 10..13 removed, it is 10..15 (length 19 - 13
                            // = 6).
                            val remainingRange: InclusiveRange? = when {
                                // 要素の先頭が削除範囲に含まれていない場合
                                elementRange.start < bothInclusive.start -> {
                                    val elementOffset = elementRange.start
                                    InclusiveRange(
                                            elementOffset,
                                            bothInclusive.start - 1)
                                }
                                // 要素の末尾が削除範囲に含まれていない場合
                                elementRange.endInclusive > bothInclusive.endInclusive -> {
                                    val newOffset = bothInclusive.start
                                    val endOffset = elementRange.endInclusive
                                    val newLength = endOffset - bothInclusive.endInclusive
                                    val newInclusiveEnd = newOffset + newLength - 1
                                    InclusiveRange(newOffset, newInclusiveEnd)
                                }
                                // 要素全体が削除範囲に含まれている場合
                                else -> {
                                    null
                                }
                            }

                            // A partly deleted mention does not stay a mention. Its leftover
                            // characters become a plain string element placed before it, and the
                            // mention is removed. The leftover text is deleted from the field only
                            // after this callback returns, so that later deletion removes text the
                            // model already holds as a string.
                            if (remainingRange != null) {
                                val halfOpenRangeForMentionDeletion = remainingRange.toHalfOpenRange()
                                // メンションの残りの部分はテキストとして削除する
                                mentionEditView.post {
                                    mentionEditView.getText()?.delete(
                                            halfOpenRangeForMentionDeletion.start,
                                            halfOpenRangeForMentionDeletion.endExclusive
                                    )
                                }
                                committedMessage.insertElement(
                                        committedMessage.indexOfElement(element),
                                        MentionString(s.subSequence(
                                                halfOpenRangeForMentionDeletion.start,
                                                halfOpenRangeForMentionDeletion.endExclusive
                                        )))
                                elementsToRemove.add(element)
                            }
                        }
                        else -> return@forEach
                    }
                }

                // Removals wait until after the loop so that removed elements keep their ranges
                // while later ones are examined.
                for (element in elementsToRemove) {
                    committedMessage.elements.remove(element)
                }

                // insertionIndex is -1 when the text was already spliced into a string element.
                if (insertion.isNotEmpty() && insertionIndex >= 0) {
                    committedMessage.insertElement(insertionIndex, MentionString(insertion))
                }
                notifyMessageChanged()
            } else {
                // 挿入
                val foundElements = committedMessage.findElementsInRange(replacement, overlap = true)
                // With no element at the insertion point, the text is appended as a new string
                // element at the end.
                if (foundElements.isEmpty()) {
                    committedMessage.insertElement(committedMessage.elements.lastIndex + 1, MentionString(insertion))
                    notifyMessageChanged()
                    return
                }

                // A touching string element is preferred over a mention, so text typed next to a
                // mention joins the adjacent string.
                val stringElement = foundElements.mapNotNull { it as? MentionString }.firstOrNull()
                if (stringElement != null) {
                    val elementRange = committedMessage.rangeOf(stringElement)
                    if (elementRange != null) {
                        val elementOffset = elementRange.start
                        // For 'abc' at 5..7 and 'X' inserted at 6, both offsets are 1 and the
                        // element becomes 'aXbc'.
                        val replacementStartOffset = replacement.start - elementOffset
                        val replacementEndOffset = replacement.endExclusive - elementOffset
                        stringElement.text = stringElement.text.replaceRange(
                            replacementStartOffset,
                            replacementEndOffset,
                            insertion
                        )
                    } else if (stringElement.text.isEmpty()) {
                        // 空の要素はレンジを持たないので、挿入されたテキストで置き換える。
                        stringElement.text = insertion
                    }
                } else {
                    // Only mentions touch the insertion point here, so the last of them decides
                    // placement.
                    val mentionElement = foundElements.mapNotNull { (it as? MentionResolution)?.element<MentionElement>() }.last()
                    val mentionIndex = committedMessage.indexOfElement(mentionElement)
                    val mentionRange = committedMessage.rangeOf(mentionElement)?.toHalfOpenRange()
                    // メンションの前後どちらに接しているかで挿入位置を決める
                    val insertionIndex: Int? = when {
                        // Text typed at a mention's start goes before it, and text at its end goes
                        // after it. Text inside a mention, or next to a mention without a range,
                        // adds nothing to the model.
                        mentionRange == null -> null
                        replacement.contains(mentionRange.start) -> mentionIndex // 前方重複
                        replacement.contains(mentionRange.endExclusive) -> mentionIndex + 1 // 後方重複
                        else -> null
                    }
                    if (insertionIndex != null) {
                        committedMessage.insertElement(insertionIndex, MentionString(insertion))
                    }
                }
                notifyMessageChanged()
            }
        }

        override fun onBeginBatch() {
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun onEndBatch() {
        }
    }

    /**
     * Replaces the at-sign and the text typed after it, up to the cursor, with the chosen person
     * mention, in both the field and the model. Only a collapsed cursor in non-empty text is
     * handled. Every exit, including early returns and exceptions, resets the tracker to NEUTRAL
     * in finally.
     */
    override fun onCandidateSelected(
        adapter: MentionCandidatesAdapter,
        candidate: MentionCandidate
    ) {
        try {
            mentionCandidatesView.clear()

            val selection = stateMachine.selection
            val start = selection.start
            val end = selection.last
            if (start != end) {
                return
            }

            val text = mentionEditView.getText() ?: return
            if (text.isEmpty()) {
                return
            }

            // Searches back from the cursor for the nearest at-sign, so the replaced range runs
            // from that sign to the cursor.
            val index = text.lastIndexOfAny(MentionTracker.AT_SIGNS, start)
            val replacement = HalfOpenRange(index, end)

            // From here until commitMessage the pending copy differs from the committed one, so
            // text watcher calls caused by the replacement below return early.
            pendingMessage = committedMessage.deepCopy()

            val element = pendingMessage.findElementsInRange(replacement, overlap = false).last()
            val insertionIndex = pendingMessage.indexOfElement(element) + 1
            var elementAfterReplacement: CharSequence? = null

            if (element is MentionString) {
                val elementRange = pendingMessage.rangeOf(element)
                if (elementRange != null) {
                    val elementOffset = elementRange.start
                    val startOffsetInElement = index - elementOffset
                    val endOffsetInElement = end - elementOffset
                    // Splits the string element around the replaced range. For 'hi @al there' with
                    // the sign at 3 and the cursor at 6, 'hi ' stays and ' there' is re-added
                    // after the mention.
                    val elementBeforeReplacement = element.text.subSequence(0, startOffsetInElement)
                    elementAfterReplacement = element.text.subSequence(endOffsetInElement, element.text.length)
                    element.text = elementBeforeReplacement
                }
            }

            // The cast expects the resolver to turn a candidate placeholder into a MentionPerson;
            // any other result throws ClassCastException.
            val mention = formatter.resolve(MentionPlaceHolder(candidate.mention)) as MentionPerson
            pendingMessage.insertElement(insertionIndex, mention)

            if (elementAfterReplacement != null && elementAfterReplacement.isNotEmpty()) {
                pendingMessage.insertElement(
                        insertionIndex + 1,
                        MentionString(elementAfterReplacement))
            }

            // 変換中のテキストを確定させてから置き換える。
            mentionEditView.finishComposingText()
            // The input method is also restarted before the text is changed underneath it.
            mentionEditView.restartInput()
            // The field gets the decorated spannable form of the mention in place of the at-sign
            // through the cursor.
            text.replace(index, end, decorator.decorate(mention, mention.toSpannable()))

            // Committing makes pending and committed the same instance again and emits it to
            // observers.
            commitMessage(pendingMessage)
        } finally {
            stateMachine.state = MentionTracker.State.NEUTRAL
        }
    }

    /** 変更されたMentionableMessageを流す。購読時には現在のMentionableMessageから始まる。 */
    override fun observeChanges(): Observable<MentionableMessage> =
        ObservableHide(messageSubject).startWithItem(selectActiveMessage())

    /**
     * The pending copy is returned only while a candidate replacement is in progress.
     */
    fun selectActiveMessage(): MentionableMessage =
        if (hasPendingChanges()) pendingMessage else committedMessage

    override fun getValue(): MentionableMessage = selectActiveMessage()

    /**
     * Removes an inclusive range from a sequence. For 'abcdef' and 1..2, the half-open range is 1
     * until 3 and the result is 'adef'. An empty range returns the whole sequence, and an end
     * before the start throws.
     */
    private fun removeRange(
        sequence: CharSequence,
        rangeToRemove: InclusiveRange
    ): CharSequence {
        val range = rangeToRemove.toHalfOpenRange()
        val startIndex: Int = range.start
        val endIndex: Int = range.endExclusive

        if (endIndex < startIndex) {
            throw IndexOutOfBoundsException("End index ($endIndex) is less than start index ($startIndex).")
        }

        return when {
            endIndex == startIndex -> sequence.subSequence(0, sequence.length)
            else -> {
                val rangeLength = endIndex - startIndex
                val length: Int = sequence.length - rangeLength
                StringBuilder(length).apply {
                    append(sequence, 0, startIndex)
                    append(sequence, endIndex, sequence.length)
                }
            }
        }
    }

    private fun commitMessage(message: MentionableMessage) {
        committedMessage = message
        notifyMessageChanged()
    }

    /**
     * Replaces the message wholesale and is refused while a candidate replacement is pending.
     * Afterwards pending and committed are the same instance, so no changes are pending.
     */
    fun setPendingMessage(message: MentionableMessage) {
        if (hasPendingChanges()) {
            throw UnsupportedOperationException(
                "Cannot set mentionable message until mention is determined.")
        }
        commitMessage(message)
        pendingMessage = message
    }

    /**
     * Identity, not equality, is compared, so a deep copy counts as pending even when its content
     * is equal.
     */
    private fun hasPendingChanges(): Boolean = committedMessage !== pendingMessage

    /**
     * Observers always receive the committed message, never the pending copy.
     */
    private fun notifyMessageChanged() {
        messageSubject.accept(committedMessage)
    }

}
