package app.chat.members

import android.content.Context
import app.cards2.CardListUseCase
import app.chat4.ChatMemberSelectionItemsObservable
import app.persons2.PersonCardsUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.chat.ui.members.select.ChatMemmberSearchAdapter

/**
 * AutoDisposable is delegated to an AutoDisposeDelegate built from the adapter.
 */
class ChatMemberSelectionPresenter(
        @JvmField val context: Context,
        val adapter: ChatMemmberSearchAdapter,
        private val contactStore: CardListUseCase,
        @JvmField val analytics: PersonCardsUseCase,
        private val chatMemberSelectionItemStore: ChatMemberSelectionItemsObservable
) : AutoDisposable by AutoDisposeDelegate(adapter) {

    /** The members picked so far; the screen draws one chip per item. */
    @JvmField val selectionItemStore: ChatMemberSelectionItemsObservable = chatMemberSelectionItemStore

    /** Subscriptions the screen ties to this presenter; they end when the presenter is disposed. */
    val selectionSubscriptions: AutoDisposable get() = this

    /** Runs the member search for the text typed in the search field. */
    fun onQueryTextChanged(query: CharSequence) {
        contactStore.execute(query.toString())
    }
}
