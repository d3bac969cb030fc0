/*
 * A third index-selected RxJava mapping function of the same form: the index fixed at construction
 * picks the branch of apply(), and INSTANCE_0 through INSTANCE_29 are shared instances. Branches
 * read JSON trees into small value objects and map threads, company status and use case events to
 * state through static helpers. Others test post states and text, or reduce the input to Unit. The
 * default branch returns a new Observable built over a value taken from a kotlin.Pair, where the
 * other branches return plain values.
 */
package app.rx.dispatch;

import com.fasterxml.jackson.databind.JsonNode;

import io.realm.w0_2;

import java.util.Set;

import app.dispatch.DispatchingCallback;
import company.page.CompanyStatus;
import app.feed3.PostComposer;
import app.job.mapping.ConversationKt;
import app.model.ThreadRecord;
import app.card.JsonNodeExtensions;
import app.mileno.NamePair;
import app.domain.usecase.TimestampHolder;
import app.post.item.OgpInfo;
import cymenia.TalneNixItem;
import app.dispatch5.UseCase;

import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity;
import net.dorviria.component.starter_pack.ApplyStarterPackActivity;

public final class IndexedMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * INSTANCE_29 has no case label and takes the default branch, which expects a kotlin.Pair.
     */
    public static final IndexedMapper INSTANCE_0 = new IndexedMapper(0);

    public static final IndexedMapper INSTANCE_1 = new IndexedMapper(1);

    public static final IndexedMapper INSTANCE_2 = new IndexedMapper(2);

    public static final IndexedMapper INSTANCE_3 = new IndexedMapper(3);

    public static final IndexedMapper INSTANCE_4 = new IndexedMapper(4);

    public static final IndexedMapper INSTANCE_5 = new IndexedMapper(5);

    public static final IndexedMapper INSTANCE_6 = new IndexedMapper(6);

    public static final IndexedMapper INSTANCE_7 = new IndexedMapper(7);

    public static final IndexedMapper INSTANCE_8 = new IndexedMapper(8);

    public static final IndexedMapper INSTANCE_9 = new IndexedMapper(9);

    public static final IndexedMapper INSTANCE_10 = new IndexedMapper(10);

    public static final IndexedMapper INSTANCE_11 = new IndexedMapper(11);

    public static final IndexedMapper INSTANCE_12 = new IndexedMapper(12);

    public static final IndexedMapper INSTANCE_13 = new IndexedMapper(13);

    public static final IndexedMapper INSTANCE_14 = new IndexedMapper(14);

    public static final IndexedMapper INSTANCE_15 = new IndexedMapper(15);

    public static final IndexedMapper INSTANCE_16 = new IndexedMapper(16);

    public static final IndexedMapper INSTANCE_17 = new IndexedMapper(17);

    public static final IndexedMapper INSTANCE_18 = new IndexedMapper(18);

    public static final IndexedMapper INSTANCE_19 = new IndexedMapper(19);

    public static final IndexedMapper INSTANCE_20 = new IndexedMapper(20);

    public static final IndexedMapper INSTANCE_21 = new IndexedMapper(21);

    public static final IndexedMapper INSTANCE_22 = new IndexedMapper(22);

    public static final IndexedMapper INSTANCE_23 = new IndexedMapper(23);

    public static final IndexedMapper INSTANCE_24 = new IndexedMapper(24);

    public static final IndexedMapper INSTANCE_25 = new IndexedMapper(25);

    public static final IndexedMapper INSTANCE_26 = new IndexedMapper(26);

    public static final IndexedMapper INSTANCE_27 = new IndexedMapper(27);

    public static final IndexedMapper INSTANCE_28 = new IndexedMapper(28);

    public static final IndexedMapper INSTANCE_29 = new IndexedMapper(29);

    // Selects which mapping apply() performs.
    public final int index;

    public IndexedMapper(int $index) {
        index = $index;
    }

    @Override
    public final Object apply(Object it) {
        switch (index) {
            case 0:
                return ((fy.b_2) it).c();
            case 1: {
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4: {
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6: {
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // service_message is required. If it is missing, get returns null and the check
                // throws NullPointerException.
                JsonNode node = ((JsonNode) it).get("service_message"); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "jsonNode.get(\"service_message\")");
                JsonNodeExtensions.getLong(node, "id");
                String title = JsonNodeExtensions.getString(node, "title", "");
                String body = JsonNodeExtensions.getString(node, "body", "");
                String openingDatetime = JsonNodeExtensions.getString(node, "opening_datetime", "");
                JsonNodeExtensions.getInt(node, "location", 0);
                // Only title, body and opening_datetime reach the result, each read with "" as the
                // fallback given to getString.
                return new NamePair(title, body, openingDatetime);
            }
            case 8: {
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                JsonNode node = (JsonNode) it; kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                // No field in this branch is optional. If notice_comment or any field read below
                // is missing, get returns null and the next call throws NullPointerException.
                JsonNode jsonNode = node.get("notice_comment");
                String postedAt = jsonNode.get("posted_at").asText(); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(postedAt, "node.get(\"posted_at\").asText()");
                s3.t4_2.S(postedAt);
                String createdAt = jsonNode.get("created_at").asText(); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createdAt, "node.get(\"created_at\").asText()");
                s3.t4_2.S(createdAt);
                String updatedAt = jsonNode.get("updated_at").asText(); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updatedAt, "node.get(\"updated_at\").asText()");
                s3.t4_2.S(updatedAt);
                long cardId = jsonNode.get("card_id").asLong();
                String body = jsonNode.get("body").asText(); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "body");
                // The result carries only card_id, read with asLong, and body.
                return new TimestampHolder(cardId, body);
            }
            case 10: {
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                ThreadRecord thread = (ThreadRecord) it; kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thread, "it");
                return ConversationKt.stateOf(thread);
            }
            case 12:
                return CompanyDetailActivity.mapCompanyStatus((CompanyStatus) it);
            case 13: {
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                // True for any ResolvedState subtype and false for Unresolved or any other state.
                PostComposer.PostState postState = (PostComposer.PostState) it; kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(postState, "it"); return postState instanceof PostComposer.PostState.ResolvedState;
            }
            case 15:
                return ((CharSequence) it).toString();
            case 16: {
                OgpInfo ogpInfo = (OgpInfo) it;
                return ogpInfo.siteName;
            }
            case 17: {
                Set set = (Set) it;
                // Emits the element count boxed as an Integer; an empty set gives 0.
                return set.size();
            }
            case 18:
                return kotlin.Unit.INSTANCE;
            case 19:
                return PremiumPromoteActivity.mapSuccessResult((UseCase.UseCaseEvent.Success) it);
            case 20:
                return kotlin.Unit.INSTANCE;
            case 21:
                return ShareQRCodeOrUrlMenuFragment.mapSuccess((UseCase.UseCaseEvent.Success) it);
            case 22: {
                TalneNixItem item = (TalneNixItem) it; return item.status;
            }
            case 23:
                return EventDetailActivity.mapOptional((fy.b_2) it);
            case 24: {
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                // True for any non-empty text, so " " gives true. This is the reverse of the
                // empty-string test at index 26 of IndexedErrorMapper.
                CharSequence charSequence = (CharSequence) it; kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charSequence, "it"); return charSequence.length() > 0;
            }
            case 27:
                return LinkRequestWithEmailActivity.mapEvent((UseCase.UseCaseEvent) it);
            case 28:
                return ApplyStarterPackActivity.mapSuccess((UseCase.UseCaseEvent.Success) it);
            default: {
                // Reached by index 29 and any index without a case. The input must be a
                // kotlin.Pair whose t component is a w0_2, or the cast throws ClassCastException.
                kotlin.Pair pair2 = (kotlin.Pair) it;
                w0_2 realmList = (w0_2) pair2.t; kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmList, "<this>");
                DispatchingCallback dispatchingCallback = new DispatchingCallback(realmList, 11);
                // ObservableCreate runs nothing until subscription and invokes the callback once
                // for each subscriber.
                return new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(dispatchingCallback);
            }
        }
    }
}
