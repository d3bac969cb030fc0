/*
 * Maps stream values in one of thirty preset ways, chosen by the integer kind each instance is
 * built with, and apply switches on that kind on every call. Some kinds hand the value to static
 * helpers on the settings, event detail and onboarding screens. Others convert data: JSON company
 * ids, exchange tokens, stored report containers, and pairs of Options into list changes. The rest
 * discard the input and return Unit or an Unchanged list change. Instances hold no state besides
 * kind, so the shared constants can serve any stream whose element type matches the branch they
 * select.
 */
package app.action;

import kotlin.collections.CollectionsKt;

import app.card.JsonNodeExt;
import app.core.runtime.RuntimeHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.DateFormatter;
import app.dispatch5.UseCase;
import app.exchange.token.ExchangeToken;
import app.exchange.token.SmartExchangeToken;
import app.items.ItemList;
import app.post.item.FeedItem;
import app.requirement.company.EventDetail;
import app.rx.SourceFlowable;
import app.ui.dispatch.ConsumerAdapter;
import app.userstatus.UserStatus;
import career.cards.MyCareerSummary;
import com.fasterxml.jackson.databind.JsonNode;
import common.Pair2;
import kotlin.Unit;
import core.option.None;
import core.option.Option;
import core.option.Some;
import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.sync.EightApiMapper;
import reactive.MapFunction;
import realm.CollectionChange;
import report.model.RealmReport;
import report.model.RealmReportContainer;

public final class MappingFunction implements MapFunction {
    /**
     * Shared preset instances, one per kind from 0 to 29; because kind is final and is the only
     * field, one instance can be reused by any number of streams.
     */
    public static final MappingFunction OTHER_SETTINGS_EVENT = new MappingFunction(0);
    public static final MappingFunction TO_STRING = new MappingFunction(1);
    public static final MappingFunction ACTION_BUTTON_STATE = new MappingFunction(2);
    public static final MappingFunction NEGATE_BOOLEAN = new MappingFunction(3);
    public static final MappingFunction ALL_CODES_FILLED = new MappingFunction(4);
    public static final MappingFunction JSON_TO_UNIT_5 = new MappingFunction(5);
    public static final MappingFunction FRIEND_CARD_COMPANY_ID = new MappingFunction(6);
    public static final MappingFunction IS_NOT_EMPTY = new MappingFunction(7);
    public static final MappingFunction COMMENT_VISIBILITY = new MappingFunction(8);
    public static final MappingFunction ABLE_TO_INQUIRE_EIGHT_TEAM = new MappingFunction(9);
    public static final MappingFunction REALM_OBJECT_TO_FLOWABLE = new MappingFunction(10);
    public static final MappingFunction REALM_RESULTS_TO_FLOWABLE = new MappingFunction(11);
    public static final MappingFunction LIST_CHANGE = new MappingFunction(12);
    public static final MappingFunction TO_SMART_EXCHANGE_TOKEN = new MappingFunction(13);
    public static final MappingFunction JSON_TO_UNIT_14 = new MappingFunction(14);
    public static final MappingFunction JSON_TO_UNIT_15 = new MappingFunction(15);
    public static final MappingFunction JSON_TO_UNIT_16 = new MappingFunction(16);
    public static final MappingFunction JSON_TO_UNIT_17 = new MappingFunction(17);
    public static final MappingFunction FIRST_REPORTS = new MappingFunction(18);
    public static final MappingFunction REALM_TO_UNCHANGED_19 = new MappingFunction(19);
    public static final MappingFunction INTEGER_TO_UNCHANGED = new MappingFunction(20);
    public static final MappingFunction COLLECTION_CHANGE_TO_UNIT = new MappingFunction(21);
    public static final MappingFunction TO_CAREER_SUMMARY = new MappingFunction(22);
    public static final MappingFunction LIST_TO_UNCHANGED_23 = new MappingFunction(23);
    public static final MappingFunction BOOLEAN_TO_UNCHANGED = new MappingFunction(24);
    public static final MappingFunction REALM_TO_UNCHANGED_25 = new MappingFunction(25);
    public static final MappingFunction IS_PREMIUM = new MappingFunction(26);
    public static final MappingFunction CARD_EVENT_TO_UNIT = new MappingFunction(27);
    public static final MappingFunction OPTION_TO_UNIT = new MappingFunction(28);
    public static final MappingFunction LIST_TO_UNCHANGED_29 = new MappingFunction(29);
    /**
     * Picks the branch apply takes and never changes after construction; any value not matched by
     * a case, including 29, reaches the default branch and yields Unchanged.
     */
    public final int kind;

    public MappingFunction(int i10) {
        this.kind = i10;
    }

    /**
     * Casts obj to the type its kind expects without checking, so feeding an instance a value of
     * another type raises ClassCastException.
     */
    @Override // reactive.MapFunction
    public final Object apply(Object obj) {
        boolean zIsNotCancelled;
        switch (this.kind) {
            case 0:
                return OtherSettingsFragment.isNotCancelled((UseCase.UseCaseEvent) obj);
            case 1:
                return ((CharSequence) obj).toString();
            case 2:
                return EventDetailActivity.getActionButtonState((EventDetail) obj);
            case 3:
                return InternationalIntroduceActivity.negateBoolean((Boolean) obj);
            case 4:
                return SendAuthenticationCodeActivity.areAllCodesFilled((Object[]) obj);
            case 5:
                return Unit.INSTANCE;
            case 6:
                JsonNode node = (JsonNode) obj;
                // Rejects a null node before any field lookup is attempted.
                Intrinsics.checkNotNullExpressionValue(node, "jsonNode");
                final String stringField = JsonNodeExt.getStringField(JsonNodeExt.getObjectNode(node, "friend_card"), "company_id");
                // A null or zero-length company_id yields None; otherwise the string is wrapped,
                // for example "123" becomes Some(CompanyId("123")).
                zIsNotCancelled = stringField == null || stringField.length() == 0;
                Option optionAsOption = zIsNotCancelled ? None.NONE : new Some<>(new CompanyId(stringField));
                return optionAsOption;
            case 7:
                CharSequence sequence = (CharSequence) obj;
                Intrinsics.checkNotNullExpressionValue(sequence, "it");
                // True for any text of one or more characters; "" gives false.
                return sequence.length() > 0;
            case 8:
                Option visibilityOption = (Option) obj;
                // An empty Option gives 8, the same value as a Some that holds a non-comment item.
                if (Intrinsics.areEqual(visibilityOption, None.NONE)) {
                    return 8;
                }
                // Option is handled as exactly None or Some, so any other subtype throws
                // NoWhenBranchMatchedException.
                if (!(visibilityOption instanceof Some)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Visibility value: 0 for a comment item, 8 otherwise
                return ((Some) visibilityOption).value instanceof FeedItem.CommentItem ? 0 : 8;
            case 9:
                return ((UserStatus) obj).ableToInquireEightTeam;
            case 10:
                // Only the first element of the pair is used; the second is ignored, as in the
                // next case too.
                return EightApiMapper.toFlowable((RealmObject) ((Pair2) obj).first);
            case 11:
                RealmResults results = (RealmResults) ((Pair2) obj).first;
                Intrinsics.checkNotNullParameter(results, "<this>");
                // Wraps the results in a SourceFlowable through a ConsumerAdapter so that they can
                // be consumed as a flowable.
                return new SourceFlowable<>(new ConsumerAdapter(results, 13));
            case 12:
                List list = (List) obj;
                Option change;
                // A one-element list always means Unchanged. With two elements, the entries are
                // read as the old and new value at position 0: None then Some gives an insert,
                // Some then None a removal, Some then Some a change, and None then None gives
                // None. Entries past the second are ignored, and an empty list reaches list.get(0)
                // and throws IndexOutOfBoundsException.
                if (list.size() == 1) {
                    change = new Some<>(ItemList.Change.Unchanged.INSTANCE);
                } else {
                    Option option = (Option) list.get(0);
                    Option option2 = (Option) list.get(1);
                    if (option instanceof None) {
                        if (option2 instanceof None) {
                            change = None.NONE;
                        } else {
                            if (!(option2 instanceof Some)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            change = new Some<>(new ItemList.Change.ItemInserted(0));
                        }
                    } else {
                        if (!(option instanceof Some)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (option2 instanceof None) {
                            change = new Some<>(new ItemList.Change.ItemRemoved(0));
                        } else {
                            if (!(option2 instanceof Some)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            change = new Some<>(new ItemList.Change.ItemChanged(0));
                        }
                    }
                }
                return change;
            case 13:
                ExchangeToken exchangeToken = (ExchangeToken) obj;
                // A null token throws NullPointerException before any field is read. Only
                // publishedAt is reformatted through DateFormatter; code and expiredAt are passed
                // through as they are.
                Objects.requireNonNull(exchangeToken);
                return new SmartExchangeToken(exchangeToken.code, DateFormatter.format(exchangeToken.publishedAt), exchangeToken.expiredAt);
            case 14:
                // Kinds 14 to 17, like 5, ignore the node and emit Unit, so downstream only learns
                // that a value arrived.
                JsonNode jsonNode = (JsonNode) obj;
                return Unit.INSTANCE;
            case 15:
                JsonNode jsonNode2 = (JsonNode) obj;
                return Unit.INSTANCE;
            case 16:
                JsonNode jsonNode3 = (JsonNode) obj;
                return Unit.INSTANCE;
            case 17:
                JsonNode jsonNode4 = (JsonNode) obj;
                return Unit.INSTANCE;
            case 18:
                // Only the first container in the changed collection is read; any others are
                // ignored.
                OrderedRealmCollection collection = ((CollectionChange) obj).collection;
                Intrinsics.checkNotNullExpressionValue(collection, "it.collection");
                RealmReportContainer container = (RealmReportContainer) CollectionsKt.firstOrNull(collection);
                RealmList reports;
                ArrayList reportList;
                if (container != null && (reports = container.getReports()) != null) {
                    // For a RealmList, which is a Collection, the capacity is its size, so three
                    // stored reports give an ArrayList of capacity 3 holding three converted
                    // reports. The default of 10 applies only to iterables that are not
                    // collections.
                    int capacity = CollectionsKt.collectionSizeOrDefault(reports, 10);
                    reportList = new ArrayList<>(capacity);
                    for (RealmReport realmReport : (RealmList<RealmReport>) reports) {
                        Intrinsics.checkNotNullExpressionValue(realmReport, "realmReport");
                        reportList.add(RuntimeHelpers.toReport(realmReport));
                    }
                } else {
                    // Either no container or a container without a report list gives null here.
                    // This differs from a container with zero reports, which yields an empty list.
                    reportList = null;
                }
                return RuntimeHelpers.wrapReports(reportList);
            case 19:
                // Kinds 19, 20, 23, 24 and 25, together with the default branch, discard the input
                // and always report Unchanged.
                return ItemList.Change.Unchanged.INSTANCE;
            case 20:
                return ItemList.Change.Unchanged.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                String summary = (String) obj;
                // Rejects null text before it is wrapped in a career summary.
                Intrinsics.checkNotNullExpressionValue(summary, "it");
                return new MyCareerSummary(summary);
            case 23:
                return ItemList.Change.Unchanged.INSTANCE;
            case 24:
                return ItemList.Change.Unchanged.INSTANCE;
            case 25:
                return ItemList.Change.Unchanged.INSTANCE;
            case 26:
                // Unlike kind 9, which reads a field directly, this kind asks UserStatus through
                // its isPremium method.
                return ((UserStatus) obj).isPremium();
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return ItemList.Change.Unchanged.INSTANCE;
        }
    }
}
