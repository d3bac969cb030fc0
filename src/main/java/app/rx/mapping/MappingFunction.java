/*
 * Holds thirty stateless Rx mapping functions in one class, with kind choosing the branch that
 * each shared VARIANT instance runs. The branches turn JSON nodes into tokens or entry statuses,
 * map API errors with given status codes to domain errors, turn conversation records into optional
 * list items, pick a bell icon from unread counts and map booleans to list changes. Any throwable
 * raised inside a branch, including a failed cast of the input, leaves apply unchanged through
 * sneakyThrow.
 */
package app.rx.mapping;

import io.reactivex.rxjava3.functions.Function;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.NoWhenBranchMatchedException;

import api.client.ApiException;

import app.exchange.token.ExchangeToken;

import app.model.ThreadRecord;

import app.job.mapping.ConversationKt;

import app.chat.list.ListItem;

import app.ui2.IconBinder;

import app.items.ItemList;

import app.dispatch5.UseCase;

import app.entry.EventEntry;

import app.rx.convert.ConversionFunction;

import badge.UnreadBadgeCounts;

import dorvavo.DorvaVo;

import io.reactivex.rxjava3.core.Single;

import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase;

public final class MappingFunction implements Function {

    /**
     * One shared instance per branch, so callers reuse these instead of constructing new ones;
     * VARIANT_29 reaches the default branch.
     */
    public static final MappingFunction VARIANT_0 = new MappingFunction(0);
    public static final MappingFunction VARIANT_1 = new MappingFunction(1);
    public static final MappingFunction VARIANT_2 = new MappingFunction(2);
    public static final MappingFunction VARIANT_3 = new MappingFunction(3);
    public static final MappingFunction VARIANT_4 = new MappingFunction(4);
    public static final MappingFunction VARIANT_5 = new MappingFunction(5);
    public static final MappingFunction VARIANT_6 = new MappingFunction(6);
    public static final MappingFunction VARIANT_7 = new MappingFunction(7);
    public static final MappingFunction VARIANT_8 = new MappingFunction(8);
    public static final MappingFunction VARIANT_9 = new MappingFunction(9);
    public static final MappingFunction VARIANT_10 = new MappingFunction(10);
    public static final MappingFunction VARIANT_11 = new MappingFunction(11);
    public static final MappingFunction VARIANT_12 = new MappingFunction(12);
    public static final MappingFunction VARIANT_13 = new MappingFunction(13);
    public static final MappingFunction VARIANT_14 = new MappingFunction(14);
    public static final MappingFunction VARIANT_15 = new MappingFunction(15);
    public static final MappingFunction VARIANT_16 = new MappingFunction(16);
    public static final MappingFunction VARIANT_17 = new MappingFunction(17);
    public static final MappingFunction VARIANT_18 = new MappingFunction(18);
    public static final MappingFunction VARIANT_19 = new MappingFunction(19);
    public static final MappingFunction VARIANT_20 = new MappingFunction(20);
    public static final MappingFunction VARIANT_21 = new MappingFunction(21);
    public static final MappingFunction VARIANT_22 = new MappingFunction(22);
    public static final MappingFunction VARIANT_23 = new MappingFunction(23);
    public static final MappingFunction VARIANT_24 = new MappingFunction(24);
    public static final MappingFunction VARIANT_25 = new MappingFunction(25);
    public static final MappingFunction VARIANT_26 = new MappingFunction(26);
    public static final MappingFunction VARIANT_27 = new MappingFunction(27);
    public static final MappingFunction VARIANT_28 = new MappingFunction(28);
    public static final MappingFunction VARIANT_29 = new MappingFunction(29);
    /**
     * Fixed at construction; any value outside 0 to 28 falls to the default branch, which expects
     * a Boolean.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object x) {
        try {
            switch (kind) {
                // Kinds 0, 2 to 5, 9 to 12, 15, 16 and 27 ignore their input and return Unit.
                case 0:
                    return kotlin.Unit.INSTANCE;

                case 1: {
                    JsonNode it = (JsonNode) x;
                    ExchangeToken.Parser parser = ExchangeToken.parser;
                    return parser.parse(it);
                }

                case 2:
                    return kotlin.Unit.INSTANCE;

                case 3:
                    return kotlin.Unit.INSTANCE;

                case 4:
                    return kotlin.Unit.INSTANCE;

                case 5:
                    return kotlin.Unit.INSTANCE;

                case 6: {
                    Throwable error = (Throwable) x;
                    // Only an ApiException with status 404 becomes EventNotFound; every other
                    // throwable is rethrown and passes through the catch below unchanged.
                    if (!(error instanceof ApiException) || !((ApiException) error).isStatus(404)) {
                        throw error;
                    }
                    // The error is returned as a failing Single rather than thrown, so the caller
                    // receives a source in place of an exception.
                    return Single.error(LoadEventDetailUseCase.EventNotFound.INSTANCE);
                }

                case 7:
                    return Boolean.FALSE;

                case 8: {
                    Throwable error = (Throwable) x;
                    // Unlike kind 6, this checks statusCode directly and never throws: a 400
                    // becomes ResignError, and any other error, including ones that are not API
                    // errors, is passed on inside a failing Completable.
                    return io.reactivex.rxjava3.core.Completable.error(error instanceof ApiException && ((ApiException) error).statusCode == 400
                            ? new ResignUseCase.ResignError() : error);
                }

                case 9:
                    return kotlin.Unit.INSTANCE;

                case 10:
                    return kotlin.Unit.INSTANCE;

                case 11:
                    return kotlin.Unit.INSTANCE;

                case 12:
                    return kotlin.Unit.INSTANCE;

                case 13:
                    return Boolean.TRUE;

                case 14: {
                    ThreadRecord it = (ThreadRecord) x;
                    // Fully loaded group and private rooms become a room item, other fully loaded rooms none.
                    Object item = null;
                    // Rooms still INITIAL or HAS_NEXT map to a divider whatever their kind; a
                    // state outside the three listed throws NoWhenBranchMatchedException.
                    switch (ConversationKt.stateOf(it)) {
                        case INITIAL:
                        case HAS_NEXT:
                            item = ListItem.Divider.INSTANCE;
                            break;

                        case ALL_LOADED:
                            switch (ConversationKt.kindOf(it)) {
                                case UNKNOWN:
                                case CORPORATION:
                                    break;

                                case GROUP:
                                case PRIVATE:
                                    item = new ListItem.RoomItem(it);
                                    break;

                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            break;

                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // item is still null when it reaches Option.of for fully loaded UNKNOWN and
                    // CORPORATION rooms.
                    return core.option.Option.of(item);
                }

                case 15:
                    return kotlin.Unit.INSTANCE;

                case 16:
                    return kotlin.Unit.INSTANCE;

                case 17: {
                    JsonNode it = (JsonNode) x;
                    // Finds the Status whose value equals the entry_status text; a text that
                    // matches no status's value throws IllegalArgumentException.
                    String value = app.card.JsonNodeExtensionsKt.getString(it, "entry_status");
                    EventEntry.Status[] statuses = EventEntry.Status.values();
                    EventEntry.Status found = null;
                    // Linear scan over all constants; if two share a value, the first match wins.
                    for (int index = 0, length = statuses.length; index < length; ++index) {
                        EventEntry.Status status = statuses[index];
                        if (kotlin.jvm.internal.Intrinsics.areEqual(value, status.getValue())) {
                            found = status;
                            break;
                        }
                    }

                    if (found == null) {
                        throw new IllegalArgumentException();
                    }

                    return found;
                }

                case 18:
                    return ((DorvaVo.Contents) x).name;

                case 19: {
                    CharSequence it = (CharSequence) x;
                    boolean notEmpty = false;
                    // Kind 19 yields true for any non-empty text and kind 25 the reverse for a
                    // String, so "" gives false here and true there.
                    if (it.length() > 0) {
                        notEmpty = true;
                    }

                    return Boolean.valueOf(notEmpty);
                }

                case 20: {
                    Throwable error = (Throwable) x;
                    // A 404 ApiException is swallowed and turns into a normal Unit result; any
                    // other throwable is rethrown.
                    if (!(error instanceof ApiException) || !((ApiException) error).isStatus(404)) {
                        throw error;
                    }
                    return kotlin.Unit.INSTANCE;
                }

                case 21:
                    // Any total above zero picks the red bell with no color; zero or a negative
                    // total picks the white bell with placeholder_blue. For example, a total of 3
                    // gives the red bell and a total of 0 gives the white one.
                    return ((UnreadBadgeCounts) x).total > 0
                            ? new IconBinder.Icon(net.eightapp.R.drawable.icon_bell_red, null)
                            : new IconBinder.Icon(net.eightapp.R.drawable.icon_bell_white,
                            Integer.valueOf(net.eightapp.R.color.placeholder_blue));

                case 22:
                    return PremiumPromoteActivity.fromSuccess((UseCase.Event.Success) x);

                case 23: {
                    CharSequence it = (CharSequence) x;
                    return it.toString();
                }

                case 24: {
                    Throwable error = (Throwable) x;
                    Single result;
                    // A 403 ApiException becomes IsImportedCardException; every other error, of
                    // any type, is passed on as it is, and both cases go out inside a failing
                    // Single.
                    if (error instanceof ApiException && ((ApiException) error).statusCode == 403) {
                        result = Single.error(new SendInvitationUseCase.IsImportedCardException());
                    } else {
                        result = Single.error(error);
                    }

                    return result;
                }

                case 25: {
                    String it = (String) x;
                    boolean empty;
                    if (it.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }

                    return Boolean.valueOf(empty);
                }

                case 26:
                    // Returns the shared Unchanged instance whatever the input is.
                    return ItemList.Change.Unchanged.INSTANCE;

                case 27:
                    return kotlin.Unit.INSTANCE;

                case 28: {
                    // Wraps the input in a Single, passes Schedulers.io() to p and returns a new
                    // SingleMap that applies ConversionFunction.CONVERT_3 to the value; the
                    // conversion does not run until that Single is subscribed.
                    Single single = Single.just((i0.b_2) x).p(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    ConversionFunction converter = ConversionFunction.CONVERT_3;
                    return new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(single, converter);
                }

                default: {
                    // Kind 29 and any unlisted kind: true inserts one item and false removes one,
                    // both with the fixed count 1, and a null input fails on unboxing.
                    Boolean hasEvent = (Boolean) x;
                    return hasEvent.booleanValue()
                            ? new ItemList.Change.ItemInserted(1)
                            : new ItemList.Change.ItemRemoved(1);
                }
            }
        } catch (Throwable thrown) {
            // apply declares no checked throwables, so sneakyThrow rethrows the original throwable
            // untouched; the throw keyword here only tells Java that the method cannot fall
            // through.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
