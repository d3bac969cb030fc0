/*
 * Packs many small Rx callbacks into one class. Each static constant stores a mode number, and
 * only test(Object) and apply(Object, Object) switch on it. test(Object, Object), apply(Object),
 * apply(Object, Object, Object), onPurchasesUpdated and execute ignore the mode and act the same
 * on every instance. Most predicate modes cast their input and hand it to a static check on a
 * screen class. The rest test a subclass, a number, or the first element of a kotlin.Pair against
 * a preference key. Any constant fits any of the implemented interfaces, so callers must use the
 * method that matches its mode.
 */
package app.functions;

import android.database.Cursor;

import com.fasterxml.jackson.databind.JsonNode;

import api.client.ApiException;

import app.dispatch.FenbeRaSaveUseCase;


import app.feed3.PostComposer;

import app.model5.RealmManager;

import app.preferences.SharedKey;

import app.rx.dispatch.DistinctPredicate;

import app.dispatch5.UseCase.UseCaseEvent;

import billing.PurchasesListener;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;

import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.MyPageFragment;
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.myPage.ui.settings.UserIdSettingActivity;
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity;
import net.dorviria.domain.mention.MentionableMessage;

public final class Predicate2 implements io.reactivex.rxjava3.functions.BiPredicate, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.BiFunction, PurchasesListener, io.reactivex.rxjava3.functions.Function3, io.reactivex.rxjava3.functions.Function, Realm.Transaction {
    /**
     * Each constant is the one shared instance for its mode number, and that number alone decides
     * which branch runs.
     */
    public static final Predicate2 HAS_VALUE = new Predicate2(1);
    public static final Predicate2 REJECT_ERROR = new Predicate2(2);
    public static final Predicate2 COMBINE_UNITS = new Predicate2(3);
    /**
     * Modes 4, 19, 20, 23 and 27 have no case in either switch, so test falls through to the
     * pair-key default and apply(a, b) falls through to
     * PersonDetailDeleteCardFragment.forwardEvent.
     */
    public static final Predicate2 INSTANCE_4 = new Predicate2(4);
    public static final Predicate2 PAIR_NODE = new Predicate2(5);
    public static final Predicate2 IS_CREATE_SUCCESS_EVENT = new Predicate2(6);
    public static final Predicate2 IS_POSITIVE = new Predicate2(7);
    public static final Predicate2 IS_FOLLOW_RESULT = new Predicate2(8);
    public static final Predicate2 KEEP_FIRST = new Predicate2(9);
    public static final Predicate2 CAN_SUBMIT = new Predicate2(10);
    public static final Predicate2 IS_POST_SOURCE = new Predicate2(11);
    public static final Predicate2 IS_TRUE = new Predicate2(12);
    public static final Predicate2 EMIT_POST_CONTRACT_SIGNAL = new Predicate2(13);
    public static final Predicate2 IS_SKILL_TAG_EVENT = new Predicate2(14);
    public static final Predicate2 HAS_ITEMS = new Predicate2(15);
    public static final Predicate2 IS_ALL_SYNC_ACTION = new Predicate2(16);
    public static final Predicate2 IS_EMAIL_CHANGE_RESULT = new Predicate2(17);
    public static final Predicate2 IS_SKILL_TAG_RESULT_SUCCESS = new Predicate2(18);
    public static final Predicate2 INSTANCE_19 = new Predicate2(19);
    public static final Predicate2 INSTANCE_20 = new Predicate2(20);
    public static final Predicate2 IS_DELETE_RESULT = new Predicate2(21);
    public static final Predicate2 IS_COMPLETE_EVENT = new Predicate2(22);
    public static final Predicate2 INSTANCE_23 = new Predicate2(23);
    public static final Predicate2 IS_SCANNED_CARD_SAVED = new Predicate2(24);
    public static final Predicate2 IS_SUCCESS = new Predicate2(25);
    public static final Predicate2 MATCHES_SETTINGS_PROFILE_CARD_SEND = new Predicate2(26);
    public static final Predicate2 INSTANCE_27 = new Predicate2(27);
    public static final Predicate2 IS_ON_BOARDING_PROFILE_CARD_STEP_KEY = new Predicate2(28);
    /**
     * Mode 29 has no explicit case; it is served by the default branch of test.
     */
    public static final Predicate2 IS_DB_CHANGE_REQUEST_STATUS_KEY = new Predicate2(29);

    // selects which of the merged lambda bodies this instance runs
    public final int mode;

    /**
     * Modes 3, 4, 5, 9, 10, 13, 19, 20, 23 and 27 have no case here and fall to the default, which
     * casts to kotlin.Pair; calling test on those instances throws ClassCastException unless the
     * argument happens to be that type.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 1:
                // A wrapper whose value is null gives false; any non-null value gives true.
                if (((DistinctPredicate) obj).value == null) {
                    return false;
                }
                return true;
            case 2:
                // The throwable is ignored; every input gives false.
                Throwable it = (Throwable) obj;
                return false;
            case 6:
                UseCaseEvent useCaseEvent = (UseCaseEvent) obj;
                return SelectChatMemberActivity.isCreateSuccessEvent(useCaseEvent);
            case 7:
                Integer it2 = (Integer) obj;
                // A null Integer throws here instead of being treated as zero.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Strictly positive only: 0 and negative counts give false, 1 gives true.
                return it2.intValue() > 0;
            case 8:
                UseCaseEvent useCaseEvent2 = (UseCaseEvent) obj;
                return CompanyDetailActivity.isFollowResult(useCaseEvent2);
            case 11:
                PostComposer.PostState it3 = (PostComposer.PostState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it3, "it");
                // Only the PostSource subtype passes; any other PostState gives false.
                return it3 instanceof PostComposer.PostState.PostSource;
            case 12:
                Boolean bool = (Boolean) obj;
                return MainActivity.isTrue(bool);
            case 14:
                UseCaseEvent useCaseEvent3 = (UseCaseEvent) obj;
                return MyPageFragment.isSkillTagEvent(useCaseEvent3);
            case 15:
                MyPageTaltaTiaAdapter it4 = (MyPageTaltaTiaAdapter) obj;
                return DraggableTaltaTiaFragment.hasItems(it4);
            case 16:
                UseCaseEvent useCaseEvent4 = (UseCaseEvent) obj;
                return OtherSettingsFragment.isAllSyncAction(useCaseEvent4);
            case 17:
                UseCaseEvent useCaseEvent5 = (UseCaseEvent) obj;
                return UserIdSettingActivity.isEmailChangeResult(useCaseEvent5);
            case 18:
                UseCaseEvent useCaseEvent6 = (UseCaseEvent) obj;
                return MySkillViewActivity.isSkillTagResultSuccess(useCaseEvent6);
            case 21:
                UseCaseEvent useCaseEvent7 = (UseCaseEvent) obj;
                return EditCardInfoActivity.isDeleteResult(useCaseEvent7);
            case 22:
                UseCaseEvent useCaseEvent8 = (UseCaseEvent) obj;
                return EditLinkRequestCommentActivity.isCompleteEvent(useCaseEvent8);
            // Both conditions are required: a success event from any other use case, or a
            // non-success from FenbeRaSaveUseCase, returns false.
            case 24:
                UseCaseEvent it5 = (UseCaseEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it5, "it");
                if (it5 instanceof UseCaseEvent.Success) {
                    if (it5.getUseCase() instanceof FenbeRaSaveUseCase) {
                        return true;
                    }
                }
                return false;
            case 25:
                UseCaseEvent it6 = (UseCaseEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it6, "it");
                // A Success from any use case passes, unlike mode 24, which also checks the use
                // case type.
                return it6 instanceof UseCaseEvent.Success;
            case 26:
                UseCaseEvent useCaseEvent9 = (UseCaseEvent) obj;
                return UploadProfileCardSettingsActivity.matchesSettingsProfileCardSend(useCaseEvent9);
            case 28:
                kotlin.Pair it7 = (kotlin.Pair) obj;
                // The key is compared with the enum constant's name string. A null first element
                // gives false, not an exception.
                return kotlin.jvm.internal.Intrinsics.areEqual(it7.getFirst(), SharedKey.SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP.name());
            default:
                kotlin.Pair it8 = (kotlin.Pair) obj;
                // Matches the first element against the literal preference key name.
                return kotlin.jvm.internal.Intrinsics.areEqual(it8.getFirst(), "KEY_IS_DB_CHANGE_REQUEST_STATUS");
        }
    }

    public Predicate2(int i) {
        this.mode = i;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        // The Integer is never read. Only an ApiException with status 400 gives false; an
        // ApiException with status 500, or any other throwable type, gives true.
        Integer num = (Integer) obj;
        Throwable th = (Throwable) obj2;
        if (!(th instanceof ApiException) || !((ApiException) th).isStatus(400)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Only modes 3, 5, 9, 10 and 13 have their own branch here.
        switch (this.mode) {
            case 3:
                kotlin.Unit t1 = (kotlin.Unit) obj;
                kotlin.Unit unit = (kotlin.Unit) obj2;
                // Both inputs are ignored; the result is always the shared kotlin.Unit.a value.
                return kotlin.Unit.INSTANCE;
            case 5:
                JsonNode t12 = (JsonNode) obj;
                core.option.Option t2 = (core.option.Option) obj2;
                // Null for either argument is rejected before the pair is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t12, "t1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t2, "t2");
                return new kotlin.Pair<>(t12, t2);
            case 9:
                return FenraBexActivity.keepFirst((UseCaseEvent) obj, (kotlin.Unit) obj2);
            case 10:
                MentionableMessage message = (MentionableMessage) obj;
                PostComposer.PostState state = (PostComposer.PostState) obj2;
                // A non-empty message always gives TRUE. An empty message gives FALSE only when
                // the state is Idle, so an empty message with a PostSource state still gives TRUE.
                if (message.isEmpty()) {
                    // The null check on state is reached only for an empty message.
                    Objects.requireNonNull(state);
                    if (!(state instanceof PostComposer.PostState.Idle)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 13:
                UseCaseEvent.Success success = (UseCaseEvent.Success) obj;
                return PremiumPromoteActivity.emitPostContractSignal(success, (kotlin.Unit) obj2);
            default:
                // Every mode without its own branch above runs this one.
                return PersonDetailDeleteCardFragment.forwardEvent((UseCaseEvent) obj, (kotlin.Unit) obj2);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Reads column 0 of the next row as a long and returns 0 when the cursor has no more rows.
        // It moves the cursor by at most one row and does not close it.
        Cursor cursor = (Cursor) obj;
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List list) {
        // Only null-checks the billing result; the purchase list is ignored and nothing else
        // happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
    }

    /**
     * Waits on three inputs only for their arrival; each must be non-null and the output is always
     * kotlin.Unit.a.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = (kotlin.Unit) obj;
        kotlin.Unit unit2 = (kotlin.Unit) obj2;
        kotlin.Unit unit3 = (kotlin.Unit) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit2, "<anonymous parameter 1>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit3, "<anonymous parameter 2>");
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void execute(Realm realm) {
        // Runs inside the Realm transaction that calls it, so the writes in seedDefaults are
        // committed or rolled back with that transaction.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(realm, "realm");
        RealmManager.Companion.seedDefaults(realm);
    }
}
