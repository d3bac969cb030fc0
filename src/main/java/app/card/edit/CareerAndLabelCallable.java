/*
 * Bundles six small jobs behind one Callable and picks one by index. The constructor keeps two
 * untyped operands, and call() casts them to what the chosen branch needs, so an index must be
 * paired with operands of matching types or the cast fails. Branch 0 replaces the career start
 * date in an editor's stored EditingCardInfo. Branch 1 turns a list of card ids into the matching
 * Card rows. The remaining branches hand their second operand to a fetch, a storage update, a
 * setter or a room refresh on the first. Every branch but 1 returns Unit.INSTANCE.
 */
package app.card.edit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import card.view.CardRepository;
import app.cardsource.CardDataSource;
import app.chat.ChatRoomTask;
import core.option.Some;
import app.label.LabelByIdCacheFetcher;
import app.scroll.ScrollStateStore;
import app.scroll3.ScrollState;
import onboarding.settings.CareerFromDateSaveTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.label.LabelId;
import net.dorviria.domain.onboarding.CareerDate;

public final class CareerAndLabelCallable implements Callable {
    /**
     * Branch selector read by call(). Values 0 to 4 pick their own case, and any other value runs
     * the room refresh in the default branch.
     */
    public final int index;
    /**
     * Owner object of the chosen job; its expected type differs per branch.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object call() {
        // Each branch first checks both operands for null, so a missing operand throws before any
        // storage or repository is touched.
        switch (this.index) {
            case 0:
                {
                    CareerDateFromEditor editor = (CareerDateFromEditor) this.first;
                    CareerDate careerDateFrom = (CareerDate) this.second;
                    Intrinsics.checkNotNullParameter(editor, "this$0");
                    Intrinsics.checkNotNullParameter(careerDateFrom, "$careerDateFrom");
                    // Reads the editor's current optional value. The not-null check below throws
                    // if the storage holds nothing, so an editing card must be loaded before this
                    // branch runs.
                    Object current = editor.storage.getValue().getOrNull();
                    Intrinsics.checkNotNull(current);
                    // Makes a copy that carries the new start date and keeps the other fields of
                    // the current info. The update below then replaces the stored value instead of
                    // mutating it.
                    EditingCardInfo copy = EditingCardInfo.copy((EditingCardInfo) current, careerDateFrom, null, 393215);
                    editor.storage.update(new Some<>(copy));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SaveTaltaTiaUseCase useCase = (SaveTaltaTiaUseCase) this.first;
                    Iterable cardIds = (List) this.second;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(cardIds, "$cardIds");
                    CardDataSource cardDataSource = useCase.taltaTiaMapper;
                    Objects.requireNonNull(cardDataSource);
                    // The output list follows the order of cardIds, and ids with no matching card
                    // are dropped. Example: ids 5, 9, 5 checked against cards 5 and 7 give card 5,
                    // card 5.
                    ArrayList result = new ArrayList<>();
                    Iterator cardIdIterator = cardIds.iterator();
                    while (cardIdIterator.hasNext()) {
                        CardId cardId = (CardId) cardIdIterator.next();
                        // The card list is fetched again and scanned linearly for every id, so the
                        // work grows with ids times cards. The first match wins.
                        Iterator cardIterator = ((ArrayList) ((CardRepository) cardDataSource.cardRepository).getCards()).iterator();
                        Card found = null;
                        while (cardIterator.hasNext()) {
                            Card candidate = (Card) cardIterator.next();
                            boolean matches = false;
                            if (candidate.cardId == cardId.value) {
                                matches = true;
                            }
                            if (!matches) continue;
                            found = candidate;
                            break;
                        }
                        Card card = found;
                        // No match for this id, so it is skipped instead of adding null.
                        if (card == null) continue;
                        result.add(card);
                    }
                    return result;
                }
            case 2:
                {
                    LabelByIdCacheFetcher fetcher = (LabelByIdCacheFetcher) this.first;
                    LabelId labelId = (LabelId) this.second;
                    Intrinsics.checkNotNullParameter(fetcher, "this$0");
                    Intrinsics.checkNotNullParameter(labelId, "$labelId");
                    // Only triggers the fetch; the label data itself is not returned, just Unit.
                    fetcher.repository.fetchByLabel(labelId);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ScrollStateStore store = (ScrollStateStore) this.first;
                    ScrollState scrollState = (ScrollState) this.second;
                    Intrinsics.checkNotNullParameter(store, "this$0");
                    Intrinsics.checkNotNullParameter(scrollState, "$scrollState");
                    // Replaces the stored scroll state as a whole with the captured one.
                    store.storage.update(scrollState);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    CareerFromDateSaveTask task = (CareerFromDateSaveTask) this.first;
                    CareerDate from = (CareerDate) this.second;
                    Intrinsics.checkNotNullParameter(task, "this$0");
                    Intrinsics.checkNotNullParameter(from, "$from");
                    task.store.setCareerFrom(from);
                    return Unit.INSTANCE;
                }
            // Catches every index other than 0 to 4.
            default:
                {
                    ChatRoomTask roomTask = (ChatRoomTask) this.first;
                    RoomId roomId = (RoomId) this.second;
                    Intrinsics.checkNotNullParameter(roomTask, "this$0");
                    Intrinsics.checkNotNullParameter(roomId, "$roomId");
                    roomTask.repository.refresh(roomId);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Argument order is first operand, second operand, then branch index.
     */
    public CareerAndLabelCallable(Object obj, Object obj2, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }
}
