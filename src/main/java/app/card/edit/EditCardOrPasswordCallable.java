/*
 * Two unrelated jobs share one Callable, chosen by index, with three stored operands. Branch 0
 * loads a profile or friend card from the card database and converts it into an EditingCardInfo,
 * which it places in the loader's storage. The default branch runs the password validator on a
 * password and its confirmation and returns whatever the validator produces.
 */
package app.card.edit;

import java.util.concurrent.Callable;

import core.option.Some;
import app.account2.ChangePasswordUseCase;
import app.person2.PhoneNumberKind;
import app.profile.card.ProfileKind;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.onboarding.CareerDate;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.person.PhoneNumber;

public final class EditCardOrPasswordCallable implements Callable {
    public final int index;
    public final Object first;
    public final Object second;
    /**
     * Third operand; depending on the branch it is a CardId or the confirmation string.
     */
    public final Object third;

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                {
                    ProfileKind editCardKind = (ProfileKind) this.first;
                    EditingCardLoader loader = (EditingCardLoader) this.second;
                    CardId cardId = (CardId) this.third;
                    Intrinsics.checkNotNullParameter(editCardKind, "$editCardKind");
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    Intrinsics.checkNotNullParameter(cardId, "$cardId");
                    Card.CardKind cardKind;
                    // MY_PROFILE reads the Profile card and FRIEND reads the Friend card. Any
                    // other ProfileKind throws NoWhenBranchMatchedException.
                    switch (editCardKind) {
                        case MY_PROFILE:
                            cardKind = Card.CardKind.Profile;
                            break;
                        case FRIEND:
                            cardKind = Card.CardKind.Friend;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    Card card = loader.cardDb.getCard(cardId.value, cardKind);
                    // A missing card stops the load with IllegalStateException and leaves the
                    // storage unchanged.
                    if (card == null) {
                        throw new IllegalStateException("card must not be null");
                    }
                    // The constructor takes its fields by position, so this order decides which
                    // column lands in which field. The phone slots are company, department, an
                    // empty COMPANY number, direct line, fax tagged COMPANY, and mobile. Both
                    // career dates go through CareerDate.Companion.fromDate.
                    EditingCardInfo editingCardInfo = new EditingCardInfo(new PersonId(card.personId), card.fullName,
                            card.fullNameReading, card.companyName, card.companyNameReading, card.department,
                            card.title, card.email, new PhoneNumber(PhoneNumberKind.COMPANY, card.companyPhoneNumber),
                            new PhoneNumber(PhoneNumberKind.DEPARTMENT, card.departmentNumber),
                            new PhoneNumber(PhoneNumberKind.COMPANY, ""),
                            new PhoneNumber(PhoneNumberKind.DIRECT, card.directLineNumber),
                            new PhoneNumber(PhoneNumberKind.COMPANY, card.companyFaxNumber),
                            new PhoneNumber(PhoneNumberKind.MOBILE, card.mobilePhoneNumber), card.postalCode,
                            card.address, card.url, CareerDate.Companion.fromDate(sd.b0_2.e(card.careerDateFrom)),
                            CareerDate.Companion.fromDate(sd.b0_2.e(card.careerDateTo)));
                    // Publishes the loaded card as a present value, replacing whatever the storage
                    // held.
                    loader.editingCardStorage.update(new Some<>(editingCardInfo));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ChangePasswordUseCase useCase = (ChangePasswordUseCase) this.first;
                    String password = (String) this.second;
                    String passwordConfirmation = (String) this.third;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(password, "$password");
                    Intrinsics.checkNotNullParameter(passwordConfirmation, "$passwordConfirmation");
                    // The validation result becomes the Callable's return value; nothing is
                    // stored.
                    return useCase.passwordValidator.validate(password, passwordConfirmation);
                }
        }
    }

    public EditCardOrPasswordCallable(Object obj, Object obj2, Object obj3, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
