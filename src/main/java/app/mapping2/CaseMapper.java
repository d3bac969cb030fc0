package app.mapping2;

import com.fasterxml.jackson.databind.JsonNode;

import app.model.CountRecord;
import io.realm.z0_2;

import java.util.List;

import net.dorviria.common.domain.usecase.onlineExchange.OnlineExchangeException;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;

import api.client.ApiException;
import bookings.BookingList;
import app.client.NearbyClient;
import app.requirement.company.EventDetail;
import exchange.ExchangeResponse;
import io.reactivex.rxjava3.functions.Function;
import internal.Checks;
import modules.PersonCards;
import app.post.item.OgpInfo;
import core.option.None;
import core.option.Option;
import app.person.detail2.PersonDetailHeader;
import realmchanges.RealmObjectChange;
import app.userstatus.SocialAccount;
import app.userstatus.UserStatus;
import util.DataExtensions;
import kotlin.Unit;
import values.ValuePair;
import app.webview.WebViewEventSource;

/**
 * One map function whose behaviour is picked by kind; each shared instance fixes a kind, and any
 * kind above 28 takes the default branch.
 */
public final class CaseMapper implements Function {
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

    public final int kind;

    public CaseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        try {
            switch (kind) {
                case 0:
                    {
                        // The casts give the input type each kind expects; a wrong input fails
                        // with ClassCastException.
                        JsonNode node = (JsonNode) o;
                        ExchangeResponse.Companion companion = ExchangeResponse.Companion;
                        return companion.fromJson(node);
                    }
                case 1:
                    {
                        List list = (List) o;
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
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
                        Throwable e = (Throwable) o;
                        return Boolean.FALSE;
                    }
                case 5:
                    // Ignores the input entirely, so null is accepted here.
                    return Unit.INSTANCE;
                case 6:
                    {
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
                        // Returns on the first account that is both the Eight type and active; an
                        // empty list yields false.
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
                        // Each known exchange failure maps to its own status, and any other
                        // throwable falls back to the Other status.
                        return Checks.areEqual(e, OnlineExchangeException.MyQrCode.INSTANCE)
                                ? OnlineCytaTiaStatus.Failure.MyQrCode.INSTANCE
                                : Checks.areEqual(e, OnlineExchangeException.InvalidQrCode.INSTANCE)
                                ? OnlineCytaTiaStatus.Failure.InvalidQrCode.INSTANCE
                                : Checks.areEqual(e, OnlineExchangeException.Other.INSTANCE)
                                ? OnlineCytaTiaStatus.Failure.Other.INSTANCE
                                : OnlineCytaTiaStatus.Failure.Other.INSTANCE;
                    }
                case 10:
                    {
                        Throwable e = (Throwable) o;
                        // Only an ApiException with status 404 becomes None; every other error is
                        // rethrown unchanged.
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
                        String imageUrl = ((OgpInfo) o).imageUrl;
                        // Fails when the image URL is null, instead of passing null on.
                        Checks.checkNotNullValue(imageUrl);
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
                case 18:
                    return MainActivity.getPremiumStatus((UserStatus) o);
                case 19:
                    return SettingChangePasswordActivity.isNewPasswordNotEmpty((String) o);
                case 20:
                    return EventDetailActivity.getPageTitle((EventDetail) o);
                case 21:
                    return EventDetailActivity.getBackdropState((WebViewEventSource.WebViewEvent.CategoryChanged) o);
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
                    return ((PersonDetailHeader) o).name;
                case 25:
                    {
                        Boolean value = (Boolean) o;
                        return Unit.INSTANCE;
                    }
                case 26:
                    return ((BookingList.Entry) o).get(1);
                case 27:
                    {
                        z0_2 changedObject = ((RealmObjectChange) o).changedObject;
                        return DataExtensions.toEntity((CountRecord) changedObject);
                    }
                case 28:
                    return PersonCards.firstCard((Option) o);
                default:
                    {
                        ValuePair pair = (ValuePair) o;
                        NearbyClient.Companion companion = NearbyClient.Companion;
                        return (com.google.android.gms.common.api.c_2) pair.first;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping so callers see the original checked or unchecked
            // throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
