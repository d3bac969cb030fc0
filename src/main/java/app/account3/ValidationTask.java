/*
 * Runs one of two deferred tasks, chosen by kind and fed by four untyped slots whose meaning
 * depends on that kind. Kind 0 checks sign-up input, the email first and then the password pair.
 * It either returns Unit or throws AuthorizeValidationException carrying the first error found.
 * Every other kind updates the invitation check count and the checked-card marks for an add-all,
 * single-delete or delete-all operation, and returns the checked-card store's result or Unit.
 */
package app.account3;

import app.account.settings.AuthorizeError;
import app.account.settings.EmailValidator;

import app.dispatch.UpdateFenbeRaUseCase;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.setting.AuthorizeValidationException;

import scan.InvitationCheckStatus;
import scan.InvitationCheckStatusStore;
import scan.QuickFenbeRa;
import scan.ScanMode;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationTask implements Callable {
    /**
     * Selects the branch in call: 0 runs sign-up validation, and any other value runs the
     * invitation update.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override // java.util.concurrent.Callable
    public final Object call() throws AuthorizeValidationException {
        switch (this.kind) {
            case 0: {
                SignUpUseCase signUpUseCase = (SignUpUseCase) this.first;
                String email = (String) this.second;
                String password = (String) this.third;
                String passwordCheck = (String) this.fourth;
                Intrinsics.checkNotNullParameter(signUpUseCase, "this$0");
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(password, "$password");
                Intrinsics.checkNotNullParameter(passwordCheck, "$passwordCheck");
                Objects.requireNonNull(signUpUseCase.emailValidator);
                // Empty address is reported before a malformed one
                AuthorizeError error = (AuthorizeError) (email.length() == 0
                        ? new core.option.Some<>(AuthorizeError.MAIL_ADDRESS_EMPTY)
                        : !EmailValidator.PATTERN.matcher(email).matches()
                                ? new core.option.Some<>(AuthorizeError.MAIL_ADDRESS_FORMAT_INVALID)
                                : core.option.None.INSTANCE).getOrNull();
                // The passwords are only checked when the email passed, so at most one error is
                // thrown; an empty email with any passwords yields only MAIL_ADDRESS_EMPTY.
                if (error == null) {
                    error = (AuthorizeError) signUpUseCase.passwordValidator.validate(password, passwordCheck).getOrNull();
                }
                if (error != null) {
                    throw new AuthorizeValidationException(error);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The slots here are operation type, scan mode, use case and card id, in that
                // order; a wrong type fails with ClassCastException when call runs, not at
                // construction.
                UpdateFenbeRaUseCase.OperationType operationType = (UpdateFenbeRaUseCase.OperationType) this.first;
                ScanMode cardScanType = (ScanMode) this.second;
                UpdateFenbeRaUseCase useCase = (UpdateFenbeRaUseCase) this.third;
                core.option.Option cardId = (core.option.Option) this.fourth;
                Intrinsics.checkNotNullParameter(operationType, "$operationType");
                Intrinsics.checkNotNullParameter(cardScanType, "$cardScanType");
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                Intrinsics.checkNotNullParameter(cardId, "$cardId");
                Object result;
                switch (operationType) {
                    case ADD_ALL: {
                        int size;
                        // The total stored for ADD_ALL depends on the scan mode. Quick mode counts
                        // stored quick cards not yet completed, so five stored with two completed
                        // gives 3. Sequential and international quick modes count the Friend-kind
                        // cards in the card DAO.
                        switch (cardScanType) {
                            case QUICK: {
                                Object cards = useCase.quickFenbeRaStore.get();
                                Intrinsics.checkNotNullExpressionValue(cards, "quickFenbeRaStore.get()");
                                Iterable iterable = (Iterable) cards;
                                ArrayList list = new ArrayList<>();
                                for (Object card : iterable) {
                                    if (!((QuickFenbeRa) card).completed) {
                                        list.add(card);
                                    }
                                }
                                size = list.size();
                                break;
                            }
                            case SEQUENTIAL:
                            case QUICK_INTERNATIONAL:
                                size = useCase.cardDao.get().findByKind(Card.Kind.Friend).size();
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // The status is written before setChecked runs, so it is already updated
                        // even if that later call throws.
                        useCase.invitationCheckStatusStore.put(new InvitationCheckStatus(size, true));
                        result = useCase.checkedCardStore.setChecked(core.option.None.INSTANCE, Boolean.TRUE);
                        break;
                    }
                    case DELETE: {
                        InvitationCheckStatusStore store = useCase.invitationCheckStatusStore;
                        InvitationCheckStatus status = store.get();
                        // Decrements the count but never below zero: 3 becomes 2 and keeps
                        // allChecked, while 1 becomes 0 and 0 stays 0, both forcing allChecked to
                        // false.
                        int max = Math.max(status.count - 1, 0);
                        boolean allChecked = max > 0 ? status.allChecked : false;
                        store.put(new InvitationCheckStatus(max, allChecked));
                        // Only a present card id is unchecked; with None only the status changes
                        // and Unit is returned.
                        result = cardId instanceof core.option.Some ? useCase.checkedCardStore.setChecked(cardId, Boolean.FALSE) : kotlin.Unit.INSTANCE;
                        break;
                    }
                    case DELETE_ALL:
                        // Clears the status store first, then unchecks through the None card id.
                        useCase.invitationCheckStatusStore.clear();
                        result = useCase.checkedCardStore.setChecked(core.option.None.INSTANCE, Boolean.FALSE);
                        break;
                    // Any other operation type throws NoWhenBranchMatchedException.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return result;
            }
        }
    }

    /**
     * Argument order differs from field order: kind comes last, and the four objects are stored
     * untyped, so nothing is checked until call.
     */
    public ValidationTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
