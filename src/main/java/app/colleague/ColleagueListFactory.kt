/*
 * Declares one factory method that builds a ColleagueListSource for a person from a card-id
 * source, a card-list flag, two read-only Boolean flows and two observers.
 */
package app.colleague

import app.person.detail2.ReadOnlyBooleanFlow
import app.webview.ValueSource
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId

interface ColleagueListFactory {
    /**
     * Bookmark and colleague inputs come as matching pairs of a flag flow and an observer.
     */
    fun create(
        targetPersonId: PersonId,
        targetCardId: ValueSource<Option<CardId>>,
        showCardList: Boolean,
        bookmarkState: ReadOnlyBooleanFlow,
        colleaguesState: ReadOnlyBooleanFlow,
        bookmarksObserver: PersonDetailObserver,
        colleaguesObserver: PersonDetailObserver,
    ): ColleagueListSource
}
