/*
 * Bundles many small stream mapping functions into one class. Each shared static instance carries
 * a kind number, and apply switches on it to pick the mapping. Most kinds cast their input,
 * discard it, and emit Unit, a fixed Boolean or None. A few read the value: they scan linked
 * accounts, turn exchange errors into a pending status, or pull out a field. Any throwable raised
 * inside apply, checked or not, leaves it unchanged through sneakyThrow.
 */
package app.mapping2;

import com.fasterxml.jackson.databind.JsonNode;

import app.model.CountRecord;
import io.realm.RealmModel;

import java.util.List;

import net.dorviria.common.domain.usecase.onlineExchange.OnlineExchangeException;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;

import api.client.ApiException;
import app.items.ItemList;
import app.requirement.company.EventDetail;
import io.reactivex.rxjava3.functions.Function;
import app.post.item.OGPInfo;
import core.option.None;
import core.option.Option;
import app.person.detail2.PersonDetailHeader;
import realm.ObjectChange;
import app.userstatus.SocialAccount;
import app.userstatus.UserStatus;
import app.card.UnreadBadgeCountsMappingKt;
import kotlin.Unit;
import kotlin.Pair;
import app.webview.WebViewEventSource;

public final class CaseMapper implements Function {
    /**
     * These instances hold no state other than kind, so each one can be shared by any number of
     * streams.
     */
    public static final CaseMapper toJsonValue = new CaseMapper(0);
    public static final CaseMapper listToEmptyCheck = new CaseMapper(1);
    public static final CaseMapper jsonToEmpty = new CaseMapper(2);
    public static final CaseMapper emptyOrNull = new CaseMapper(3);
    public static final CaseMapper throwableToFalse = new CaseMapper(4);
    public static final CaseMapper listToEmpty = new CaseMapper(5);
    public static final CaseMapper throwableToEmpty = new CaseMapper(6);
    public static final CaseMapper listToEmptyList = new CaseMapper(7);
    public static final CaseMapper anyActiveDorviRia = new CaseMapper(8);
    public static final CaseMapper exchangeStatusFromError = new CaseMapper(9);
    public static final CaseMapper rethrowNotFound = new CaseMapper(10);
    public static final CaseMapper booleanTrue = new CaseMapper(11);
    public static final CaseMapper jsonToEmptyOne = new CaseMapper(12);
    public static final CaseMapper jsonToEmptyTwo = new CaseMapper(13);
    public static final CaseMapper jsonToEmptyThree = new CaseMapper(14);
    public static final CaseMapper stringFromField = new CaseMapper(15);
    public static final CaseMapper jsonToEmptyFour = new CaseMapper(16);
    public static final CaseMapper jsonToEmptyFive = new CaseMapper(17);
    public static final CaseMapper mainActivityPath = new CaseMapper(18);
    public static final CaseMapper changePasswordPath = new CaseMapper(19);
    public static final CaseMapper eventDetailPath = new CaseMapper(20);
    public static final CaseMapper eventDetailCategory = new CaseMapper(21);
    public static final CaseMapper jsonToEmptySix = new CaseMapper(22);
    public static final CaseMapper jsonToEmptySeven = new CaseMapper(23);
    public static final CaseMapper personDetailHeaderName = new CaseMapper(24);
    public static final CaseMapper booleanEmpty = new CaseMapper(25);
    public static final CaseMapper bookingFromCase = new CaseMapper(26);
    public static final CaseMapper cardFromCase = new CaseMapper(27);
    public static final CaseMapper firstCardFromPerson = new CaseMapper(28);
    public static final CaseMapper pairSecondToApiClient = new CaseMapper(29);

    /**
     * Set once in the constructor and never changed. It alone selects the branch in apply, so two
     * instances with the same kind behave the same.
     */
    public final int kind;

    public CaseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        try {
            switch (kind) {
                case 1:
                    {
                        // The cast is kept so that an input of the wrong type fails here with
                        // ClassCastException. The list contents are never read, so Unit is
                        // returned whatever the size, empty included.
                        List list = (List) o;
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        // The JSON cases 2, 12 to 14, 16, 17, 22 and 23 all follow this pattern.
                        // The node is only cast, never read, so a response body shrinks to a bare
                        // completion signal.
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        Unit unit = (Unit) o;
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        // Any error is swallowed and reported as false, so the stream goes on with
                        // a value instead of ending in an error.
                        Throwable e = (Throwable) o;
                        return Boolean.FALSE;
                    }
                case 5:
                    // This is the only case with no cast, so it accepts input of any type, null
                    // included.
                    return Unit.INSTANCE;
                case 6:
                    {
                        // Works like case 4 but emits Unit, so any failure becomes a normal
                        // completion value.
                        Throwable e = (Throwable) o;
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        List list = (List) o;
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        // True when an active Eight account is linked.
                        List accounts = (List) o;
                        // Returns on the first match. An empty list yields false.
                        for (Object item : accounts) {
                            SocialAccount account = (SocialAccount) item;
                            if (account.type == SocialAccount.SocialAccountType.EIGHT
                                    && account.status == SocialAccount.Status.ACTIVE) {
                                return true;
                            }
                        }
                        return false;
                    }
                case 9:
                    {
                        Throwable e = (Throwable) o;
                        // Errors are compared by identity with singleton instances. MyQrCode maps
                        // to Waiting and InvalidQrCode to Processing. Other and any unrecognised
                        // throwable both map to Failed, so this case never rethrows.
                        return e == OnlineExchangeException.MyQrCode.INSTANCE
                                ? OnlineCytaTiaStatus.Pending.Waiting.INSTANCE
                                : e == OnlineExchangeException.InvalidQrCode.INSTANCE
                                ? OnlineCytaTiaStatus.Pending.Processing.INSTANCE
                                : e == OnlineExchangeException.Other.INSTANCE
                                ? OnlineCytaTiaStatus.Pending.Failed.INSTANCE
                                : OnlineCytaTiaStatus.Pending.Failed.INSTANCE;
                    }
                case 10:
                    {
                        Throwable e = (Throwable) o;
                        // Only an ApiException with status 404 becomes None. A 500 ApiException,
                        // or any other kind of throwable, is rethrown unchanged through the catch
                        // below.
                        if (!(e instanceof ApiException) || !((ApiException) e).isStatus(404)) {
                            throw e;
                        }
                        return None.INSTANCE;
                    }
                case 11:
                    {
                        Unit unit = (Unit) o;
                        return Boolean.TRUE;
                    }
                case 12:
                    {
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        String imageUrl = ((OGPInfo) o).getImageURL();
                        // Throws NullPointerException when the preview has no image URL, so the
                        // stream fails instead of emitting null.
                        java.util.Objects.requireNonNull(imageUrl);
                        return imageUrl;
                    }
                case 16:
                    {
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 23:
                    {
                        JsonNode node = (JsonNode) o;
                        return Unit.INSTANCE;
                    }
                case 24:
                    return ((PersonDetailHeader) o).getName();
                case 25:
                    {
                        Boolean value = (Boolean) o;
                        return Unit.INSTANCE;
                    }
                case 26:
                    return ((ItemList.Change) o).offsetBy(1);
                case 27:
                    {
                        RealmModel changedObject = ((ObjectChange) o).object;
                        // The object inside the change must be a CountRecord. The mapping helper
                        // then converts it into unread badge counts.
                        return UnreadBadgeCountsMappingKt.toUnreadBadgeCounts((CountRecord) changedObject);
                    }
                default:
                    {
                        Pair pair = (Pair) o;
                        // The first element of the Pair is discarded.
                        return pair.getSecond();
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so a checked exception, such as
            // the one rethrown by case 10, reaches the subscriber with its own type. The throw
            // keyword lets the method type-check, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at runtime and no wrapping takes place.
        throw (T) thrown;
    }
}
