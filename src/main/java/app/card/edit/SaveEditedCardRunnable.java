/*
 * Writes edited card info back as a Card inside one database transaction, saving the card and its
 * person row together. It then notifies card listeners and posts an Updated event for the card's
 * person. Runs as an RxJava Action whose three inputs are fixed at construction.
 */
package app.card.edit;

import app.cardconvert.EditingCardInfoConverter;
import app.database.SqlDatabase;

import kotlin.jvm.internal.Intrinsics;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardEvent;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.person.PersonId;

public final class SaveEditedCardRunnable implements io.reactivex.rxjava3.functions.Action {
    public final EditingCardInfoUpdater owner;
    public final EditingCardInfo editingCardInfo;
    public final CardId cardId;

    @Override
    public final void run() {
        EditingCardInfoUpdater updater = this.owner;
        EditingCardInfo editingCardInfo = this.editingCardInfo;
        CardId cardId = this.cardId;
        Intrinsics.checkNotNullParameter(updater, "this$0");
        Intrinsics.checkNotNullParameter(editingCardInfo, "$editingCardInfo");
        Intrinsics.checkNotNullParameter(cardId, "$cardId");
        Card toCard = EditingCardInfoConverter.toCard(editingCardInfo, cardId);
        SqlDatabase transactionManager = updater.cardInfoMapper.getDatabase();
        try {
            transactionManager.beginTransaction();
            CardSqliteDataSource.store.update(transactionManager, toCard);
            // Unlike the index-based card save, the person row is saved for every card, whatever
            // its display count.
            PersonDao.saveFromCard(transactionManager, toCard);
            transactionManager.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if a step throws; the exception then propagates and the
            // notifications below do not run.
            transactionManager.endTransaction();
        }
        // Fired only after the transaction ends without an exception.
        updater.cardDb.notifyUpdated(toCard.cardKind, toCard.cardId);
        updater.editingDb.post(new CardEvent.Updated(new PersonId(toCard.personId)));
    }

    public SaveEditedCardRunnable(EditingCardInfoUpdater owner, EditingCardInfo editingCardInfo, CardId cardId) {
        this.owner = owner;
        this.editingCardInfo = editingCardInfo;
        this.cardId = cardId;
    }
}
