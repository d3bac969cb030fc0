/*
 * Maps single values inside RxJava chains, with one class doing the work of many small functions.
 * The final index set at construction decides which branch of apply() runs. The branches wrap
 * failures, drop a value in favour of Unit, read fields out of Jackson JSON trees, turn API errors
 * into domain errors and choose UI state such as an icon. Callers normally use the shared
 * INSTANCE_n constants, whose number equals their index. Nothing changes after construction, so
 * one instance can serve any number of streams at once.
 */
package app.rx.dispatch;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import java.util.ArrayList;

import api.client.ApiException;
import app.feed3.PostComposer;
import app.display.DisplayCount;
import app.requirement.company.EventDetail;
import feed.NewsItem;
import icon.IconState;
import app.model.JsonMappers;
import app.model.ThreadRecord;
import app.items.ItemList;
import app.card.JsonNodeExtensions;
import app.domain.usecase.TimestampHolder;
import sync.SyncRequest;
import app.dispatch5.UseCase;

import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.createPost.ui.CreatePostActivity;
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;

public final class IndexedErrorMapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * Each constant is a shared instance whose number is its index. INSTANCE_29 matches no case
     * label, so it takes the default branch.
     */
    public static final IndexedErrorMapper INSTANCE_0 = new IndexedErrorMapper(0);
    public static final IndexedErrorMapper INSTANCE_1 = new IndexedErrorMapper(1);
    public static final IndexedErrorMapper INSTANCE_2 = new IndexedErrorMapper(2);
    public static final IndexedErrorMapper INSTANCE_3 = new IndexedErrorMapper(3);
    public static final IndexedErrorMapper INSTANCE_4 = new IndexedErrorMapper(4);
    public static final IndexedErrorMapper INSTANCE_5 = new IndexedErrorMapper(5);
    public static final IndexedErrorMapper INSTANCE_6 = new IndexedErrorMapper(6);
    public static final IndexedErrorMapper INSTANCE_7 = new IndexedErrorMapper(7);
    public static final IndexedErrorMapper INSTANCE_8 = new IndexedErrorMapper(8);
    public static final IndexedErrorMapper INSTANCE_9 = new IndexedErrorMapper(9);
    public static final IndexedErrorMapper INSTANCE_10 = new IndexedErrorMapper(10);
    public static final IndexedErrorMapper INSTANCE_11 = new IndexedErrorMapper(11);
    public static final IndexedErrorMapper INSTANCE_12 = new IndexedErrorMapper(12);
    public static final IndexedErrorMapper INSTANCE_13 = new IndexedErrorMapper(13);
    public static final IndexedErrorMapper INSTANCE_14 = new IndexedErrorMapper(14);
    public static final IndexedErrorMapper INSTANCE_15 = new IndexedErrorMapper(15);
    public static final IndexedErrorMapper INSTANCE_16 = new IndexedErrorMapper(16);
    public static final IndexedErrorMapper INSTANCE_17 = new IndexedErrorMapper(17);
    public static final IndexedErrorMapper INSTANCE_18 = new IndexedErrorMapper(18);
    public static final IndexedErrorMapper INSTANCE_19 = new IndexedErrorMapper(19);
    public static final IndexedErrorMapper INSTANCE_20 = new IndexedErrorMapper(20);
    public static final IndexedErrorMapper INSTANCE_21 = new IndexedErrorMapper(21);
    public static final IndexedErrorMapper INSTANCE_22 = new IndexedErrorMapper(22);
    public static final IndexedErrorMapper INSTANCE_23 = new IndexedErrorMapper(23);
    public static final IndexedErrorMapper INSTANCE_24 = new IndexedErrorMapper(24);
    public static final IndexedErrorMapper INSTANCE_25 = new IndexedErrorMapper(25);
    public static final IndexedErrorMapper INSTANCE_26 = new IndexedErrorMapper(26);
    public static final IndexedErrorMapper INSTANCE_27 = new IndexedErrorMapper(27);
    public static final IndexedErrorMapper INSTANCE_28 = new IndexedErrorMapper(28);
    public static final IndexedErrorMapper INSTANCE_29 = new IndexedErrorMapper(29);
    // Selects which mapping apply() performs.
    public final int index;

    /**
     * Any int is accepted. A value with no matching case, such as 29 or -1, runs the default
     * branch rather than failing.
     */
    public IndexedErrorMapper(int $index) {
        this.index = $index;
    }

    @Override
    public final Object apply(Object it) {
        // Each branch casts the input to the type it expects. An instance used on a stream of
        // another element type therefore fails with ClassCastException at the first item.
        switch (this.index) {
            case 0: {
                Throwable e = (Throwable) it;
                // The Kotlin intrinsic throws a NullPointerException naming "it" when the value is
                // null. The JSON and string branches below use the same guard.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(e, "it");
                // Turns the error into a value, so the stream can emit the failure as a LoadResult
                // instead of terminating.
                return new LoadResult.Failure(e);
            }
            case 1:
                return kotlin.collections.CollectionsKt.emptyList();
            case 2:
                // Discards the input and emits Unit, for places where only the arrival of an item
                // matters. Every other Unit branch here does the same.
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7: {
                JsonNode node = (JsonNode) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                // Reads my_card.id as a long; for example {"my_card":{"id":42}} yields 42. What
                // happens when my_card or id is absent is decided by JsonNodeExtensions.
                return JsonNodeExtensions.getLong(JsonNodeExtensions.getNode(node, "my_card"), "id");
            }
            case 8:
                return ((TimestampHolder) it).cardId;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10: {
                Throwable e = (Throwable) it;
                // Only ApiException is translated. Any other throwable, and any ApiException whose
                // status matches none of the checks below, passes through unchanged.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // A 403 becomes MAIL_DUPLICATED. Order matters in this chain: the 400 check
                    // with the exact message must stay ahead of the plain 400 check. Otherwise
                    // every 400 would be caught first and NOT_MATCH_CURRENT_PASSWORD could never
                    // be produced.
                    if (apiException.isStatus(403)) {
                        e = new ChangeEmailUseCase.ChangeEmailUseCaseException(
                                ChangeEmailUseCase.ChangeEmailUseCaseException.Reason.MAIL_DUPLICATED);
                    } else if (apiException.hasStatusAndMessage(400, "not_match_to_current_password")) {
                        e = new ChangeEmailUseCase.ChangeEmailUseCaseException(
                                ChangeEmailUseCase.ChangeEmailUseCaseException.Reason.NOT_MATCH_CURRENT_PASSWORD);
                    } else if (apiException.isStatus(400)) {
                        // Any remaining 400, such as one carrying a different message, is reported
                        // as MAIL_INCORRECT_FORMAT.
                        e = new ChangeEmailUseCase.ChangeEmailUseCaseException(
                                ChangeEmailUseCase.ChangeEmailUseCaseException.Reason.MAIL_INCORRECT_FORMAT);
                    }
                }
                // Returns a failing Completable instead of throwing, so this branch fits an
                // error-resume operator that expects a replacement source.
                return io.reactivex.rxjava3.core.Completable.error(e);
            }
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return QRCodeScanFragment.mapSuccess((UseCase.UseCaseEvent.Success) it);
            case 13:
                return ChatRoomActivity.mapThreadState((ThreadRecord) it);
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15: {
                // Jackson returns null when stamps is missing, and the check below then throws.
                // The array is therefore required.
                Iterable iterable = ((JsonNode) it).get("stamps");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterable, "it.get(\"stamps\")");
                // The helper receives the array and 10, and its result only sets the starting
                // capacity of the list. The list still grows as elements are added.
                int size = id.j_2.I(iterable, 10);
                ArrayList list = new ArrayList<>(size);
                // Parses each stamp in array order, so the output list keeps the JSON order. An
                // empty array gives an empty list.
                for (JsonNode node : (Iterable<JsonNode>) iterable) {
                    list.add(JsonMappers.parseStamp(node));
                }
                return list;
            }
            case 16:
                return CreatePostActivity.mapPostState((PostComposer.PostState) it);
            case 17:
                // True only for the Unresolved state; any other state gives false.
                return (PostComposer.PostState) it instanceof PostComposer.PostState.Unresolved;
            case 18:
                return ItemList.Change.Unchanged.INSTANCE;
            case 19:
                return NewsDetailEventAttendedActivity.mapEventAttended((NewsItem.Content.EventAttended) it);
            case 20: {
                IconState.Resource icon;
                // The count is narrowed to int before the test. A count of 1 or more selects the
                // red icon with no tint, while 0 or a negative count selects the white icon tinted
                // placeholder_blue.
                if ((int) ((DisplayCount) it).count > 0) {
                    icon = new IconState.Resource(net.eightapp.R.drawable.icon_message_red, null);
                } else {
                    Integer tint = net.eightapp.R.color.placeholder_blue;
                    icon = new IconState.Resource(net.eightapp.R.drawable.icon_message_white, tint);
                }
                return icon;
            }
            case 21:
                return kotlin.Unit.INSTANCE;
            case 22:
                return kotlin.Unit.INSTANCE;
            case 23:
                return EventDetailActivity.mapEventDetail((EventDetail) it);
            case 24:
                return EventDetailActivity.mapEventDetailState((EventDetail) it);
            case 25: {
                Throwable e = (Throwable) it;
                // An IllegalStateException is swallowed and replaced by a Single that emits Unit.
                // Every other error comes back as a failing Single, so the stream still fails.
                return e instanceof IllegalStateException ? io.reactivex.rxjava3.core.Single.just(kotlin.Unit.INSTANCE) : io.reactivex.rxjava3.core.Single.error(e);
            }
            case 26: {
                String query = (String) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(query, "query");
                // True for "" only. A query of " " gives false, because length counts spaces.
                return query.length() == 0;
            }
            case 27: {
                JsonNode node = (JsonNode) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                return JsonNodeExtensions.getStringOrNull(node, "form_url");
            }
            case 28: {
                JsonNode node = (JsonNode) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                JsonNode person = node.get("person");
                // A missing person field makes get return null, so NullNode.instance is returned
                // instead. This keeps the result non-null, which RxJava requires of emitted items.
                return person == null ? NullNode.instance : person;
            }
            default:
                // Reached by index 29 and by any index without a case. The input is ignored and
                // FRIEND_IDS is returned.
                return SyncRequest.Target.FRIEND_IDS;
        }
    }
}
