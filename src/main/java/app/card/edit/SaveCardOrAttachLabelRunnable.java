/*
 * Runs one of two write jobs as an RxJava Action, chosen by index. Branch 0 converts edited card
 * info into a Card and stores it inside one database transaction. Only after the transaction
 * closes does it notify card listeners and post an Updated event for the card's person. The
 * default branch asks a repository to attach a label to a person.
 */
package app.card.edit;

import app.cardconvert.EditingCardInfoConverter;
import app.database.SqlDatabase;
import app.labelattach.PersonLabelAttacher;

import kotlin.jvm.internal.Intrinsics;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardEvent;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.label.LabelId;
import net.dorviria.domain.person.PersonId;

public final class SaveCardOrAttachLabelRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int index;
    public final Object owner;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                {
                    CardEditUseCase useCase = (CardEditUseCase) this.owner;
                    EditingCardInfo editingCardInfo = (EditingCardInfo) this.second;
                    CardId cardId = (CardId) this.third;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(editingCardInfo, "$editingCardInfo");
                    Intrinsics.checkNotNullParameter(cardId, "$cardId");
                    Card toCard = EditingCardInfoConverter.toCard(editingCardInfo, cardId);
                    SqlDatabase transactionManager = useCase.profileRepository.getDatabase();
                    try {
                        transactionManager.beginTransaction();
                        CardSqliteDataSource.store.update(transactionManager, toCard);
                        // The person row is saved from the card only when cardDisplayNum is 1;
                        // other values update the card alone.
                        if (toCard.cardDisplayNum == 1) {
                            PersonDao.saveFromCard(transactionManager, toCard);
                        }
                        // Invalidation happens inside the transaction, before it is marked
                        // successful.
                        useCase.cardDao.invalidate();
                        transactionManager.setTransactionSuccessful();
                    } finally {
                        // Runs even when a step above throws, so the transaction is ended either
                        // way. The exception then propagates, and the notifications below are
                        // skipped.
                        transactionManager.endTransaction();
                    }
                    // Notifications follow the transaction, so listeners only hear about a write
                    // that finished without throwing.
                    useCase.editDao.notifyUpdated(toCard.cardKind, toCard.cardId);
                    useCase.cardDao.post(new CardEvent.Updated(new PersonId(toCard.personId)));
                    return;
                }
            default:
                {
                    PersonLabelAttacher attacher = (PersonLabelAttacher) this.owner;
                    LabelId labelId = (LabelId) this.second;
                    PersonId personId = (PersonId) this.third;
                    Intrinsics.checkNotNullParameter(attacher, "this$0");
                    Intrinsics.checkNotNullParameter(labelId, "$labelId");
                    Intrinsics.checkNotNullParameter(personId, "$personId");
                    // Attaching is left entirely to the repository.
                    attacher.repository.attachLabel(labelId, personId);
                    return;
                }
        }
    }

    public SaveCardOrAttachLabelRunnable(Object owner, Object second, Object third, int i) {
        this.index = i;
        this.owner = owner;
        this.second = second;
        this.third = third;
    }
}
