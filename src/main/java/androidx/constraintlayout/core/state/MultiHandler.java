/*
 * Another set of id-selected callbacks built like MultiFunction: a final int id chosen at
 * construction steers the switch in each interface method, and ids matched by no case take that
 * method's default branch. It supplies the cursor side of the transport-context read, turning the
 * rows of MultiFunction's id-1 query into TransportContext objects. It also provides predicates
 * over use-case events, form input and screen states, Boolean and pair combiners, a six-part
 * result assembler and a continuation that completes with null. Only the final id is stored, so
 * the shared constants carry no per-call state.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.util.Base64;

import app.chat3.MessageSendRepository;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import io.reactivex.rxjava3.functions.Function6;
import functions.Predicate2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment;
import net.dorviria.component.createPost.ui.CreatePostActivity;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;

import persistence.SQLiteEventStore;

import home.card.RegionDisplay;

import runtime.TransportContext;

import screen.ScreenState;

import app.dispatch5.UseCase;

/**
 * Shared implementation of several small callbacks; {@link #id} selects the behaviour of each instance.
 */
public final class MultiHandler implements Interpolator, SQLiteEventStore.Function, transport.Transformer, tasks.SuccessContinuation, functions.BiFunction, Function6, Predicate2 {
    /**
     * Ids 0, 3, 4, 7, 27 and 29 match no case in any switch here, so those instances run the
     * default branch of whichever method is called.
     */
    public static final MultiHandler DEFAULT_ZERO = new MultiHandler(0);
    public static final MultiHandler HAS_ROWS = new MultiHandler(1);
    public static final MultiHandler TO_TRANSPORT_CONTEXTS = new MultiHandler(2);
    public static final MultiHandler DEFAULT_THREE = new MultiHandler(3);
    public static final MultiHandler DEFAULT_FOUR = new MultiHandler(4);
    public static final MultiHandler UNIT_COMBINER = new MultiHandler(6);
    public static final MultiHandler DEFAULT_SEVEN = new MultiHandler(7);
    public static final MultiHandler COMPANY_DETAIL_FILTER = new MultiHandler(8);
    public static final MultiHandler COMPANY_ACCOUNT_FILTER = new MultiHandler(9);
    public static final MultiHandler NODE_LIST_PAIR = new MultiHandler(10);
    public static final MultiHandler CREATE_POST_FILTER = new MultiHandler(11);
    public static final MultiHandler IS_RESOLVED_STATE = new MultiHandler(12);
    public static final MultiHandler LEAD_GENERATION_COMBINER = new MultiHandler(13);
    public static final MultiHandler MAIN_DISPLAY_FILTER = new MultiHandler(14);
    public static final MultiHandler IS_NON_PREMIUM_WITH_VALUE = new MultiHandler(15);
    public static final MultiHandler BOTH_TRUE = new MultiHandler(16);
    public static final MultiHandler IS_NOT_EMPTY = new MultiHandler(17);
    public static final MultiHandler OTHER_SETTINGS_FILTER = new MultiHandler(18);
    public static final MultiHandler MY_SKILL_VIEW_FILTER = new MultiHandler(19);
    public static final MultiHandler ALL_TRUE = new MultiHandler(20);
    public static final MultiHandler EDIT_CARD_INFO_FILTER = new MultiHandler(21);
    public static final MultiHandler MEMO_EDIT_FILTER = new MultiHandler(22);
    public static final MultiHandler BOOLEAN_PAIR = new MultiHandler(23);
    public static final MultiHandler SCANNED_CARD_DETAIL_FILTER = new MultiHandler(24);
    public static final MultiHandler IS_UPLOAD_CARD_COMPLETED = new MultiHandler(25);
    public static final MultiHandler UPLOAD_PROFILE_CARD_FILTER = new MultiHandler(26);
    public static final MultiHandler DEFAULT_TWENTY_SEVEN = new MultiHandler(27);
    public static final MultiHandler IS_DISPLAY_CARD_CONDITION_KEY = new MultiHandler(28);
    public static final MultiHandler DEFAULT_TWENTY_NINE = new MultiHandler(29);
    /**
     * Read by the switches on every call; it is final, so each instance keeps one behaviour for
     * its lifetime.
     */
    public final int id;

    /**
     * Ignores id and gathers six separately produced parts into one Results object in argument
     * order, throwing on the first null argument before anything is built.
     */
    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        JsonNode cardsNode = (JsonNode) first;
        JsonNode socialNode = (JsonNode) second;
        core.option.Option photoUrl = (core.option.Option) third;
        JsonNode memoNode = (JsonNode) fourth;
        JsonNode exchangeNode = (JsonNode) fifth;
        JsonNode tagNode = (JsonNode) sixth;
        Intrinsics.checkNotNullParameter(cardsNode, "cardsNode");
        Intrinsics.checkNotNullParameter(socialNode, "socialNode");
        Intrinsics.checkNotNullParameter(photoUrl, "photoUrl");
        Intrinsics.checkNotNullParameter(memoNode, "memoNode");
        Intrinsics.checkNotNullParameter(exchangeNode, "exchangeNode");
        Intrinsics.checkNotNullParameter(tagNode, "tagNode");
        return new app.person4.PersonDetailSyncer.Results(cardsNode, socialNode, photoUrl, memoNode, exchangeNode, tagNode);
    }

    /**
     * Id 1 checks a cursor for rows, id 2 maps a transport-context cursor to a list, and any other
     * id forwards a crash report to DataTransportCrashlyticsReportSender.a.
     */
    @Override
    public final Object apply(Object input) {
        int id = this.id;
        boolean result = true;
        switch (id) {
            case 1:
                {
                    Cursor cursor = (Cursor) input;
                    transport.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    // True when the cursor holds at least one row; a count of 0 gives false.
                    return cursor.getCount() <= 0 ? false : result;
                }
            case 2:
                {
                    Cursor cursor = (Cursor) input;
                    transport.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    ArrayList list = new ArrayList<>();
                    // moveToNext advances one row per pass from the cursor's current position and
                    // returns false past the last row, so a cursor with no rows left yields an
                    // empty list.
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        // Column 0, the _id, is skipped; indexes 1 to 3 must stay in step with the
                        // backend_name, priority, extras order of the query that built the cursor.
                        builder.setBackendName(cursor.getString(1));
                        transport.Priority priority = util.PriorityMapping.valueOf(cursor.getInt(2));
                        runtime.AutoValue_TransportContext.Builder contextBuilder = (runtime.AutoValue_TransportContext.Builder) builder;
                        // Priority and extras are written straight to the concrete builder's
                        // fields, which is why the builder is cast first; a builder of another
                        // type would throw ClassCastException.
                        contextBuilder.priority = priority;
                        String string = cursor.getString(3);
                        // A null extras column stays null; otherwise the stored text is
                        // Base64-decoded with flags 0, the default mode.
                        contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                        list.add(contextBuilder.build());
                    }
                    return list;
                }
            default:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) input);
        }
    }

    /**
     * Id 6 merges Unit signals, 10 and 23 build pairs, 13 delegates to the lead-generation screen,
     * 15, 16 and 20 compute Booleans, and any other id delegates to the second settings fragment.
     */
    @Override
    public final Object apply(Object first, Object second) {
        int id = this.id;
        boolean result = true;
        switch (id) {
            case 6:
                {
                    lang.Unit firstUnit = (lang.Unit) first;
                    lang.Unit secondUnit = (lang.Unit) second;
                    Pattern pattern = MessageSendRepository.MESSAGE_PATTERN;
                    // Neither argument is read; any two values collapse to the single Unit
                    // instance.
                    return lang.Unit.INSTANCE;
                }
            case 10:
                {
                    JsonNode node = (JsonNode) first;
                    List list = (List) second;
                    Intrinsics.checkNotNullParameter(node, "a");
                    Intrinsics.checkNotNullParameter(list, "b");
                    // Rejects a null node or list, then pairs them in argument order.
                    return new lang.Pair<>(node, list);
                }
            case 13:
                return LeadGenerationOptionApplyActivity.keepFirstState((UseCase.UseCaseEvent) first, (lang.Unit) second);
            case 15:
                {
                    core.option.Option optional = (core.option.Option) first;
                    premium.PremiumStatus status = (premium.PremiumStatus) second;
                    Objects.requireNonNull(optional);
                    // True only for a Some option with a non-premium status: Some with premium
                    // gives false, and None gives false whatever the status; a null option throws
                    // first.
                    return !(optional instanceof core.option.Some) || status.isPremium() ? false : result;
                }
            case 16:
                {
                    boolean booleanValue = (Boolean) first;
                    boolean booleanValue1 = (Boolean) second;
                    // Logical AND of the two flags, e.g. true and false gives false; unboxing a
                    // null Boolean throws NullPointerException.
                    return !booleanValue || !booleanValue1 ? false : result;
                }
            case 20:
                {
                    boolean booleanValue = (Boolean) first;
                    boolean booleanValue1 = (Boolean) second;
                    // Same AND as id 16, so both ids give identical results.
                    return !booleanValue || !booleanValue1 ? false : result;
                }
            case 23:
                {
                    boolean booleanValue = (Boolean) first;
                    boolean booleanValue1 = (Boolean) second;
                    Boolean firstValue = booleanValue;
                    Boolean secondValue = booleanValue1;
                    // Boxes the two flags back into a pair, keeping their argument order.
                    return new lang.Pair<>(firstValue, secondValue);
                }
            default:
                // Ids matched by no case above, 26 among them, pass the option and flag to
                // pairKindWithFlag and return its result.
                return UploadProfileCardSettingsSecondCurrentFragment.pairKindWithFlag((core.option.Option) first, (Boolean) second);
        }
    }

    /**
     * The local result starts false, so the id-25 ternary returns true only when both of its
     * conditions hold.
     */
    @Override
    public final boolean test(Object input) {
        int id = this.id;
        boolean result = false;
        switch (id) {
            case 8:
                return CompanyDetailActivity.isUnfollowResult((UseCase.UseCaseEvent) input);
            case 9:
                return CreateCompanyAccountDialogFragment.isCompleteSignal((Boolean) input);
            case 11:
                return CreatePostActivity.isNewPhotoAttachment((createpost.PostEditor.PostState) input);
            case 12:
                {
                    createpost.PostEditor.PostState state = (createpost.PostEditor.PostState) input;
                    Intrinsics.checkNotNullExpressionValue(state, "it");
                    // True only for the ResolvedState subtype, after the intrinsics check has
                    // rejected null.
                    return state instanceof createpost.PostEditor.PostState.ResolvedState;
                }
            case 14:
                return MainActivity.isNotDefaultDisplayType((RegionDisplay) input);
            case 17:
                // True unless the value equals the empty string, so a null value also gives true.
                return !Intrinsics.areEqual(((form.FormInput) input).value, "");
            case 18:
                return OtherSettingsFragment.isEnabled((Boolean) input);
            case 19:
                return MySkillViewActivity.unwrapBoolean((Boolean) input);
            case 21:
                return EditCardInfoActivity.isSavedEvent((UseCase.UseCaseEvent) input);
            case 22:
                return MemoEditActivity.isMemoSavedEvent((UseCase.UseCaseEvent) input);
            case 24:
                return FenbeRaDetailActivity.isFenbeRaEvent((UseCase.UseCaseEvent) input);
            case 25:
                {
                    UseCase.UseCaseEvent event = (UseCase.UseCaseEvent) input;
                    // Needs both an upload-card use case and a Completed event; a Completed event
                    // from another use case, or an upload event at any other stage, gives false.
                    return event.getUseCase() instanceof upload.UploadCardUseCase && event instanceof UseCase.UseCaseEvent.Completed ? true : result;
                }
            case 26:
                return UploadProfileCardSettingsActivity.isUploadEvent((UseCase.UseCaseEvent) input);
            case 28:
                // Matches pairs whose first element equals the name of the display-card-condition
                // list shared key.
                return Intrinsics.areEqual(((lang.Pair) input).first, app.preferences.SharedKey.SHARED_KEY_DISPLAY_CARD_CONDITION_LIST.name());
            default:
                {
                    ScreenState.Status status = (ScreenState.Status) input;
                    // Loaded, Idle, Failed and Loading return true early, and any other status
                    // passes the negated Finished check, so only a Finished status gives false; a
                    // null status also gives true, since each instanceof is false for null.
                    return status instanceof ScreenState.Status.Loaded || status instanceof ScreenState.Status.Idle || status instanceof ScreenState.Status.Failed
                            || status instanceof ScreenState.Status.Loading || !(status instanceof ScreenState.Status.Finished) ? true : result;
                }
        }
    }

    public MultiHandler(int id) {
        this.id = id;
    }

    @Override
    public final float getInterpolation(float f) {
        // Delegates to Transition.d for every id.
        return Transition.d(f);
    }

    /**
     * Casts the input to a fetch response without reading it, so a different type throws
     * ClassCastException, and returns an already completed task whose result is null.
     */
    @Override
    public final tasks.Task then(Object input) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) input;
        return tasks.Tasks.forResult(null);
    }
}
