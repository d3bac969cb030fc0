/*
 * Callable that seeds the owner's past job id list on first use. If the list is empty, it walks
 * all cards from the owner's paging card repository and keeps those with job status PAST_JOB, in
 * repository order. It maps each to a CardId, stores them and returns Unit.
 */
package app.domain.usecase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import app.profile.card.JobType;
import card.view.CardRepository;
import career.cards.CardList;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.card.CardId;

/**
 * Fills the past job card id list from the card repository on first use (the id list that the
 * career screen's drag-and-drop reorders).
 */
public final class PastJobCardsCallable implements Callable {

    @Override
    public final Object call() {
        PastJobCardIdsLoader this$0 = this.owner;
        int currentPage = this.offset;
        int pageSize = this.limit;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Nothing happens once the list holds ids, so repeated calls keep whatever order it has;
        // with no past job cards it is set to an empty list and the next call scans again.
        if (this$0.pastJobCardIdRepository.getCards().isEmpty()) {
            CardList cardList = this$0.pastJobCardIdRepository;
            Iterable cards = this$0.paging.cardRepository.getCards();
            ArrayList pastJobCards = new ArrayList();
            Iterator it = cards.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((Card) next).getJobStatus() == JobType.PAST_JOB) {
                    pastJobCards.add(next);
                }
            }
            // Sizes the list to the filtered count, since pastJobCards is a Collection.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pastJobCards, 10));
            Iterator it2 = pastJobCards.iterator();
            while (it2.hasNext()) {
                arrayList.add(new CardId(((Card) it2.next()).getCardId()));
            }
            cardList.setCards(arrayList);
        }
        return kotlin.Unit.INSTANCE;
    }
    public PastJobCardsCallable(PastJobCardIdsLoader pastJobCardIdsLoader, int offset, int limit) {
        this.owner = pastJobCardIdsLoader;
        this.offset = offset;
        this.limit = limit;
    }
    public final PastJobCardIdsLoader owner;
    public final int offset;
    public final int limit;
}
