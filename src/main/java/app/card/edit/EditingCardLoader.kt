package app.card.edit

import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.profile.card.ProfileKind as EditCardKind
import app.webview.MutableValue as ValueConsumer
import app.webview.value
import core.option.None
import core.option.Option
import core.option.Some
import javax.inject.Inject
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import io.reactivex.rxjava3.core.Single

class EditingCardLoader @Inject constructor(
    override val scope: UseCaseDispatcher,
    val cardDb: CardSqliteDataSource,
    val editingCardStorage: ValueConsumer<Option<EditingCardInfo>>
) : TwoArgUseCase<CardId, EditCardKind, EditingCardInfo> {
    override fun getSingle(
        cardId: CardId,
        editCardKind: EditCardKind
    ): Single<EditingCardInfo> {
        // The lookup is deferred to subscription, so the storage and database are read on
        // whichever thread subscribes.
        return Single.fromCallable<EditingCardInfo> {
            // Prefer the info already being edited, else build it from the stored card
            when (val stored = editingCardStorage.value) {
                is Some -> stored.value
                // An empty storage means no edit is in progress, so the card is read from the
                // database and converted for the given kind; a stored edit ignores both cardId and
                // editCardKind.
                None -> EditingCardInfo.fromCard(cardDb.find(cardId), editCardKind)
            }
        }.doOnSuccess {
            // The screen binds what the editing storage holds, so the loaded info goes there.
            editingCardStorage.accept(Some(it))
        }
    }
}
