/*
 * Maps an Rx trigger carrying no data to the info state of one other person, for an exchange
 * status fixed at construction. apply() looks the person up through the repository's dao, builds
 * the info from the person's first card, and wraps it in the state class that matches the status.
 */
package exchange;

import io.reactivex.rxjava3.functions.Function;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.SQLitePerson;
import net.dorviria.domain.person.PersonId;

public final class ExchangeStatusMapper implements Function<Unit, PersonInfoState> {
    public final ExchangeLinkRepository.ExchangeStatus exchangeStatus;
    public final long otherPersonId;
    public final ExchangeLinkRepository repository;

    public ExchangeStatusMapper(ExchangeLinkRepository exchangeLinkRepository, long otherPersonId, ExchangeLinkRepository.ExchangeStatus exchangeStatus) {
        this.repository = exchangeLinkRepository;
        this.otherPersonId = otherPersonId;
        this.exchangeStatus = exchangeStatus;
    }

    @Override
    public final PersonInfoState apply(Unit unit) {
        ExchangeLinkRepository exchangeLinkRepository = this.repository;
        long otherPersonId = this.otherPersonId;
        ExchangeLinkRepository.ExchangeStatus exchangeStatus = this.exchangeStatus;
        Intrinsics.checkNotNullParameter(exchangeLinkRepository, "this$0");
        Intrinsics.checkNotNullParameter(exchangeStatus, "$exchangeStatus");
        PersonId personId = new PersonId(otherPersonId);
        SQLitePerson person = exchangeLinkRepository.dao.findPerson(otherPersonId, false);
        // A missing person row fails here with the message built from the id, before the first
        // card is read.
        Intrinsics.checkNotNull(person, new PersonIdMessage(personId).invoke());
        Card card = person.firstCard;
        // Only the first card's full name and company name go into the info; any other cards are
        // not read.
        PersonInfoState.PersonInfo personInfo = new PersonInfoState.PersonInfo(personId, card.fullName, card.companyName);
        PersonInfoState state;
        // Each of the three statuses maps to the state of the same name; any other value throws
        // NoWhenBranchMatchedException.
        switch (exchangeStatus) {
            case ALREADY_LINKED:
                state = new PersonInfoState.AlreadyLinked(personInfo);
                break;
            case EXCHANGE_NOW:
                state = new PersonInfoState.ExchangeNow(personInfo);
                break;
            case SAVE_AS_FRIEND:
                state = new PersonInfoState.SaveAsFriend(personInfo);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return state;
    }
}
