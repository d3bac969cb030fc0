/*
 * Callable that fills the owner's current job id list once. When that list is empty, it takes
 * every card from the owner's paging card repository and keeps those whose job status is
 * CURRENT_JOB. It then wraps each card id in a CardId, stores the result and returns Unit.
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
 * Fills the current job card id list from the card repository on first use (the id list that the
 * career screen's drag-and-drop reorders).
 */
public final class CurrentJobCardsCallable implements Callable {

    @Override
    public final Object call() {
        CurrentJobCardIdsLoader this$0 = this.owner;
        int currentPage = this.offset;
        int pageSize = this.limit;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A list that already holds ids is left as is, so later calls do nothing and any order set
        // on it is kept.
        if (this$0.currentJobCardIdRepository.getCards().isEmpty()) {
            CardList cardList = this$0.currentJobCardIdRepository;
            Iterable cards = this$0.paging.cardRepository.getCards();
            ArrayList currentJobCards = new ArrayList();
            Iterator it = cards.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((Card) next).getJobStatus() == JobType.CURRENT_JOB) {
                    currentJobCards.add(next);
                }
            }
            // Capacity hint only: collectionSizeOrDefault gives the size of a Collection, so three
            // matching cards give a list sized three.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentJobCards, 10));
            Iterator it2 = currentJobCards.iterator();
            while (it2.hasNext()) {
                arrayList.add(new CardId(((Card) it2.next()).getCardId()));
            }
            cardList.setCards(arrayList);
        }
        return kotlin.Unit.INSTANCE;
    }
    public CurrentJobCardsCallable(CurrentJobCardIdsLoader currentJobCardIdsLoader, int offset, int limit) {
        this.owner = currentJobCardIdsLoader;
        this.offset = offset;
        this.limit = limit;
    }
    public final CurrentJobCardIdsLoader owner;
    public final int offset;
    public final int limit;
}
