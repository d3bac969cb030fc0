/*
 * Bundles many small callbacks into one final class: each shared instance carries an int id, and
 * each interface method either ignores that id or switches on it to pick a behaviour, with any id
 * matched by no case taking that method's default branch. Callers pick a constant and pass it
 * wherever a single-argument transform, predicate, two-argument combiner, six-argument combiner or
 * interpolator is expected. The id-1 transform runs a raw query and hands the resulting cursor to
 * MultiHandler.TO_TRANSPORT_CONTEXTS, so the two classes together read transport contexts.
 * Instances hold only their final id, so the constants carry no per-call state.
 */
package androidx.constraintlayout.core.state;

import android.database.sqlite.SQLiteDatabase;

import api.client.ApiException;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.CodedOutputStream;

import io.reactivex.rxjava3.functions.Function6;
import functions.Predicate2;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import lang.Unit;

import net.dorviria.component.chat.ui.members.ChatMembersActivity;
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity;
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity;
import net.dorviria.component.myPage.ui.MyPageFragment;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;

import persistence.SQLiteEventStore;

import app.dispatch5.UseCase;

/**
 * Shared implementation of several small callbacks; {@link #id} selects the behaviour of each instance.
 */
public final class MultiFunction implements Interpolator, SQLiteEventStore.Function, transport.Transformer, Predicate2, functions.BiFunction, functions.BiPredicate, Function6 {
    /**
     * Each constant fixes one id; ids 0, 2, 19, 23, 27, 28 and 29 match no case in any switch
     * here, so those instances run the default branch of whichever method is called.
     */
    public static final MultiFunction DEFAULT_ZERO = new MultiFunction(0);
    public static final MultiFunction TRANSPORT_CONTEXTS_QUERY = new MultiFunction(1);
    public static final MultiFunction DEFAULT_TWO = new MultiFunction(2);
    public static final MultiFunction IS_TRUE = new MultiFunction(4);
    public static final MultiFunction IS_SET = new MultiFunction(5);
    public static final MultiFunction CHAT_MEMBERS_FILTER = new MultiFunction(6);
    public static final MultiFunction IS_INITIAL_LOAD = new MultiFunction(7);
    public static final MultiFunction CHAT_ROOM_NAME_FILTER = new MultiFunction(8);
    public static final MultiFunction UNIT_COMBINER = new MultiFunction(9);
    public static final MultiFunction IS_EDIT_DRAFT = new MultiFunction(10);
    public static final MultiFunction IS_POST_USE_CASE = new MultiFunction(11);
    public static final MultiFunction LEAD_GENERATION_FILTER = new MultiFunction(12);
    public static final MultiFunction LATEST_CARD_CONFIRM_FILTER = new MultiFunction(13);
    public static final MultiFunction MY_PAGE_FILTER = new MultiFunction(14);
    public static final MultiFunction COMPANY_CONNECTION_FILTER = new MultiFunction(15);
    public static final MultiFunction EVENT_DETAIL_FILTER = new MultiFunction(16);
    public static final MultiFunction LINK_REQUEST_FILTER = new MultiFunction(17);
    public static final MultiFunction POST_DETAIL_FILTER = new MultiFunction(18);
    public static final MultiFunction DEFAULT_NINETEEN = new MultiFunction(19);
    public static final MultiFunction QUICK_SCANNED_CARD_FILTER = new MultiFunction(20);
    public static final MultiFunction IS_NOTICE_COMMENT = new MultiFunction(21);
    public static final MultiFunction IS_SKILL_VIEW_COUNT_KEY = new MultiFunction(22);
    public static final MultiFunction DEFAULT_TWENTY_THREE = new MultiFunction(23);
    public static final MultiFunction HAS_VALUE = new MultiFunction(24);
    public static final MultiFunction IS_SOME = new MultiFunction(25);
    public static final MultiFunction IS_ALARM_SET_KEY = new MultiFunction(26);
    public static final MultiFunction DEFAULT_TWENTY_SEVEN = new MultiFunction(27);
    public static final MultiFunction DEFAULT_TWENTY_EIGHT = new MultiFunction(28);
    public static final MultiFunction DEFAULT_TWENTY_NINE = new MultiFunction(29);
    /**
     * Read by the switches on every call; because it is final and set only in the constructor, an
     * instance's behaviour never changes.
     */
    public final int id;

    /**
     * Casts each argument to Unit and rejects nulls through the Kotlin intrinsics check, which
     * throws on null, then returns the single Unit instance regardless of id, so the result only
     * marks that all six sources produced a value.
     */
    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        Unit firstUnit = (Unit) first;
        Unit secondUnit = (Unit) second;
        Unit thirdUnit = (Unit) third;
        Unit fourthUnit = (Unit) fourth;
        Unit fifthUnit = (Unit) fifth;
        Unit sixthUnit = (Unit) sixth;
        Intrinsics.checkNotNullParameter(firstUnit, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(secondUnit, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(thirdUnit, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(fourthUnit, "<anonymous parameter 3>");
        Intrinsics.checkNotNullParameter(fifthUnit, "<anonymous parameter 4>");
        Intrinsics.checkNotNullParameter(sixthUnit, "<anonymous parameter 5>");
        return Unit.INSTANCE;
    }

    /**
     * Id 1 reads transport contexts from a database; every other id serializes the input message
     * into a byte array.
     */
    @Override
    public final Object apply(Object input) {
        switch (id) {
            case 1:
                {
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    transport.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    // The join keeps only contexts referenced by some events.context_id, and
                    // DISTINCT drops repeats when a context has several events; the column order
                    // matters because the cursor mapper reads indexes 1, 2 and 3 as backend name,
                    // priority and extras.
                    return (List) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]), MultiHandler.TO_TRANSPORT_CONTEXTS);
                }
            default:
                {
                    proto.ProtoMessage message = (proto.ProtoMessage) input;
                    Objects.requireNonNull(message);
                    try {
                        int size = message.getSerializedSize();
                        // The buffer is sized exactly to the serialized length, e.g. a 12-byte
                        // message gets a 12-byte array and an encoder whose limit is 12.
                        byte[] bytes = new byte[size];
                        Logger logger = CodedOutputStream.logger;
                        CodedOutputStream.ArrayEncoder encoder = new CodedOutputStream.ArrayEncoder(bytes, size);
                        message.writeTo(encoder);
                        // The encoder must have filled the whole buffer.
                        if (encoder.limit - encoder.position != 0) {
                            // With a limit of 12, a write that stops after 10 bytes leaves 2
                            // unfilled and lands here instead of returning a partly filled array.
                            throw new IllegalStateException("Did not write as much data as expected.");
                        }
                        return bytes;
                    } catch (IOException e) {
                        // An IOException from writeTo is rethrown as an unchecked exception whose
                        // message names the byte-array target, keeping the original as its cause.
                        throw new RuntimeException(message.getSerializingExceptionMessage("byte array"), e);
                    }
                }
        }
    }

    /**
     * Id 7 tests for the initial load, id 9 merges two Unit signals, and any other id passes
     * through the Boolean second argument.
     */
    @Override
    public final Object apply(Object first, Object second) {
        switch (id) {
            case 7:
                {
                    paging.ListState.ListChange change = (paging.ListState.ListChange) first;
                    app.model.Loader.LoadState loadingStatus = (app.model.Loader.LoadState) second;
                    Intrinsics.checkNotNullParameter(change, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(loadingStatus, "loadingStatus");
                    // Only the INITIAL load state yields true; the list change is checked for null
                    // but otherwise not read.
                    return loadingStatus == app.model.Loader.LoadState.INITIAL;
                }
            case 9:
                {
                    Unit firstUnit = (Unit) first;
                    Unit secondUnit = (Unit) second;
                    // Neither argument is checked or read; any two values collapse to the single
                    // Unit instance.
                    return Unit.INSTANCE;
                }
            default:
                {
                    Unit unit = (Unit) first;
                    // Unboxing throws NullPointerException on a null Boolean, before the null
                    // check on the first argument runs.
                    boolean booleanValue = (Boolean) second;
                    Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 0>");
                    return booleanValue;
                }
        }
    }

    /**
     * The local result starts true, so each ternary below returns false only on its stated
     * mismatch and true otherwise.
     */
    @Override
    public final boolean test(Object input) {
        int id = this.id;
        boolean result = true;
        switch (id) {
            case 4:
                {
                    Boolean value = (Boolean) input;
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    // Returns the Boolean itself once the intrinsics check has rejected null.
                    return value;
                }
            case 5:
                {
                    settings.SettingState state = (settings.SettingState) input;
                    Date date = time.DateDefaults.DEFAULT_DATE;
                    // Every setting state except UNSET passes.
                    return state == settings.SettingState.UNSET ? false : result;
                }
            // The delegating cases cast the input to the event type the named screen class expects
            // and forward it to that class's static check; input of another type throws
            // ClassCastException.
            case 6:
                return ChatMembersActivity.isLeaveEvent((UseCase.UseCaseEvent) input);
            case 8:
                return EditChatRoomNameActivity.isUpdateEvent((UseCase.UseCaseEvent) input);
            case 10:
                // Matches only the EditDraft subtype; a null state gives false, as instanceof does
                // for null.
                return (createpost.PostEditor.PostState) input instanceof createpost.PostEditor.PostState.Draft.EditDraft;
            case 11:
                // True for any event whose use case is a PostUseCase, whatever stage the event
                // reports.
                return ((UseCase.UseCaseEvent) input).getUseCase() instanceof post.PostUseCase;
            case 12:
                return LeadGenerationOptionApplyActivity.isResultState((UseCase.UseCaseEvent) input);
            case 13:
                return LatestDorviRiaConfirmActivity.isAcceptedState((UseCase.UseCaseEvent) input);
            case 14:
                return MyPageFragment.isLoadedEvent((UseCase.UseCaseEvent) input);
            case 15:
                return ZaldaVikSettingSelectorActivity.isSelectionResult((UseCase.UseCaseEvent) input);
            case 16:
                return EventDetailActivity.isPageLoaded((app.webview.WebViewEventSource.WebViewEvent) input);
            case 17:
                return LinkRequestWithEmailActivity.isSuccessEvent((UseCase.UseCaseEvent) input);
            case 18:
                return PostDetailActivity.isDeletedError((UseCase.UseCaseEvent) input);
            case 20:
                return QuickFenbeRaListActivity.isDismissEvent((UseCase.UseCaseEvent) input);
            case 21:
                // True only for the NOTICE_COMMENT kind.
                return (notice.Notice.Kind) input != notice.Notice.Kind.NOTICE_COMMENT ? false : result;
            case 22:
                {
                    lang.Pair pair = (lang.Pair) input;
                    reflect.KProperty<Object>[] properties = skill.SkillPreferences.$$delegatedProperties;
                    // Compares only the pair's first element with the skill-view display count
                    // key; the second element is not read.
                    return Intrinsics.areEqual(pair.first, "KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT");
                }
            case 24:
                // True when the data result carries a non-null value.
                return ((usecase.UseCaseResult.Data) input).value == null ? false : result;
            case 25:
                // True only for Some; any other option, or null, gives false.
                return (core.option.Option) input instanceof core.option.Some;
            case 26:
                return Intrinsics.areEqual(((lang.Pair) input).first, "KEY_IS_ALARM_SET");
            default:
                // Ids 0, 1, 2, 7, 9, 19, 23, 27, 28 and 29 land here and compare the pair's first
                // element with the name of the room-members-list shared key; non-Pair input throws
                // ClassCastException.
                return Intrinsics.areEqual(((lang.Pair) input).first, app.preferences.SharedKey.SHARED_KEY_CHECK_ROOM_MEMBERS_LIST.name());
        }
    }

    public MultiFunction(int id) {
        this.id = id;
    }

    /**
     * Returns false only when the error is an ApiException reporting status 400; any other error,
     * including exceptions outside ApiException, gives true, and the attempt count is cast but
     * never read.
     */
    @Override
    public final boolean test(Object first, Object second) {
        Integer attempt = (Integer) first;
        Throwable error = (Throwable) second;
        return !(error instanceof ApiException) || !((ApiException) error).isStatus(400);
    }

    /**
     * Delegates to Transition.c for every id.
     */
    @Override
    public final float getInterpolation(float f) {
        return Transition.c(f);
    }
}
