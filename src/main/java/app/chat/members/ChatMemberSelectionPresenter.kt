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
        private val context: Context,
        private val adapter: ChatMemmberSearchAdapter,
        private val contactStore: CardListUseCase,
        private val analytics: PersonCardsUseCase,
        private val chatMemberSelectionItemStore: ChatMemberSelectionItemsObservable
) : AutoDisposable by AutoDisposeDelegate(adapter) {

}
