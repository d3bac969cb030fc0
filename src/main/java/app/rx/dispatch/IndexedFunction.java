/*
 * Another index-selected RxJava mapping function: apply() switches on the final index fixed at
 * construction, and the INSTANCE_n constants give one shared instance per index. Branches hide a
 * relay behind a plain Observable, parse JSON into an exchange token and turn API errors into
 * domain errors. Others build post states from link preview data or reduce the input to Unit. The
 * sneakyThrow helper lets a branch rethrow an error it does not translate, without wrapping it.
 * Instances hold no mutable state.
 */
package app.rx.dispatch;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import java.util.Objects;
import java.util.regex.Pattern;

import api.client.ApiException;
import app.chat3.MessageSendRepository;
import app.feed3.PostComposer;
import app.display.DisplayCount;
import app.exchange.token.ExchangeToken;
import app.model.ThreadRecord;
import app.items.ItemList;
import app.post.item.OGPInfo;
import app.dispatch5.UseCase;

import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase;

public final class IndexedFunction implements io.reactivex.rxjava3.functions.Function {

    /**
     * Indices 0 through 28 have their own case. INSTANCE_29 runs the default branch, which returns
     * Unit.
     */
    public static final IndexedFunction INSTANCE_0 = new IndexedFunction(0);

    public static final IndexedFunction INSTANCE_1 = new IndexedFunction(1);

    public static final IndexedFunction INSTANCE_2 = new IndexedFunction(2);

    public static final IndexedFunction INSTANCE_3 = new IndexedFunction(3);

    public static final IndexedFunction INSTANCE_4 = new IndexedFunction(4);

    public static final IndexedFunction INSTANCE_5 = new IndexedFunction(5);

    public static final IndexedFunction INSTANCE_6 = new IndexedFunction(6);

    public static final IndexedFunction INSTANCE_7 = new IndexedFunction(7);

    public static final IndexedFunction INSTANCE_8 = new IndexedFunction(8);

    public static final IndexedFunction INSTANCE_9 = new IndexedFunction(9);

    public static final IndexedFunction INSTANCE_10 = new IndexedFunction(10);

    public static final IndexedFunction INSTANCE_11 = new IndexedFunction(11);

    public static final IndexedFunction INSTANCE_12 = new IndexedFunction(12);

    public static final IndexedFunction INSTANCE_13 = new IndexedFunction(13);

    public static final IndexedFunction INSTANCE_14 = new IndexedFunction(14);

    public static final IndexedFunction INSTANCE_15 = new IndexedFunction(15);

    public static final IndexedFunction INSTANCE_16 = new IndexedFunction(16);

    public static final IndexedFunction INSTANCE_17 = new IndexedFunction(17);

    public static final IndexedFunction INSTANCE_18 = new IndexedFunction(18);

    public static final IndexedFunction INSTANCE_19 = new IndexedFunction(19);

    public static final IndexedFunction INSTANCE_20 = new IndexedFunction(20);

    public static final IndexedFunction INSTANCE_21 = new IndexedFunction(21);

    public static final IndexedFunction INSTANCE_22 = new IndexedFunction(22);

    public static final IndexedFunction INSTANCE_23 = new IndexedFunction(23);

    public static final IndexedFunction INSTANCE_24 = new IndexedFunction(24);

    public static final IndexedFunction INSTANCE_25 = new IndexedFunction(25);

    public static final IndexedFunction INSTANCE_26 = new IndexedFunction(26);

    public static final IndexedFunction INSTANCE_27 = new IndexedFunction(27);

    public static final IndexedFunction INSTANCE_28 = new IndexedFunction(28);

    public static final IndexedFunction INSTANCE_29 = new IndexedFunction(29);

    // Selects which mapping apply() performs.
    public final int index;

    public IndexedFunction(int $index) {
        index = $index;
    }

    @Override
    public final Object apply(Object it) {
        switch (index) {
            case 0: {
                com.jakewharton.rxrelay3.PublishRelay relay = ((CheckAllInvitationPersonUseCase) it).relay;
                Objects.requireNonNull(relay);
                // Wrapping the relay in ObservableHide exposes it only as an Observable, so
                // subscribers cannot cast back to the relay and push values into it. The
                // requireNonNull above throws if the use case holds no relay.
                return new io.reactivex.rxjava3.internal.operators.observable.ObservableHide<>(relay);
            }
            case 1: {
                Object obj = ((DistinctPredicate) it).value;
                // Throws when the predicate holds no value, so null never reaches downstream.
                kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                return obj;
            }
            case 2: {
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                JsonNode node = (JsonNode) it;
                ExchangeToken.Parser parser = ExchangeToken.Parser;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                // A null parse result means the node did not describe a token. The branch then
                // throws IllegalArgumentException, which fails the stream instead of emitting
                // null.
                ExchangeToken token = parser.parse(node);
                if (token != null) {
                    return token;
                }
                throw new IllegalArgumentException();
            }
            case 4:
                Pattern pattern = MessageSendRepository.lineBreakPattern;
                return kotlin.Unit.INSTANCE;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6: {
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Throwable e = (Throwable) it;
                // Only a 404 ApiException is translated, into the NotFound singleton carried by a
                // failing Single. All other errors leave through sneakyThrow.
                if (e instanceof ApiException && ((ApiException) e).isStatus(404)) {
                    return io.reactivex.rxjava3.core.Single.error(LoadFenraBexWithUrlUseCase.NotFound.INSTANCE);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(e, "it");
                // Throws the original throwable itself, checked or not, so the stream fails with
                // the same error and not a wrapper.
                throw sneakyThrow(e);
            }
            case 8: {
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Throwable e = (Throwable) it;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Both translations need status 400 plus an exact message. For example, a 400
                    // with any other message, or a 500, passes through unchanged.
                    if (apiException.hasStatusAndMessage(400, "too_often_creating")) {
                        e = new SendActivationMailUseCase.SendActivationMailError(
                                SendActivationMailUseCase.SendActivationMailError.SendActivationMailFailureReason.TOO_OFTEN_CREATING);
                    } else if (apiException.hasStatusAndMessage(400, "illegal_eight_card_registration")) {
                        e = new SendActivationMailUseCase.SendActivationMailError(
                                SendActivationMailUseCase.SendActivationMailError.SendActivationMailFailureReason.ILLEGAL_EIGTH_CARD_REGISTRATION);
                    }
                }
                // Emits the error, translated or not, as a failing Completable for an error-resume
                // operator to continue with.
                return io.reactivex.rxjava3.core.Completable.error(e);
            }
            case 14: {
                // Ignores the input and returns Jackson's shared NullNode, a non-null JSON value.
                return NullNode.instance;
            }
            case 15: {
                // Ignores the input and always answers false.
                return false;
            }
            case 16:
                return ChatRoomActivity.mapThread((ThreadRecord) it);
            case 17:
                return ChatRoomListFragment.mapEvent((UseCase.UseCaseEvent) it);
            case 18: {
                return kotlin.Unit.INSTANCE;
            }
            case 19:
                return ItemList.Change.Unchanged.INSTANCE;
            case 20: {
                // Builds a Shared post state from the preview info with an empty set. Branch 21
                // differs only in building Detected.
                OGPInfo ogpInfo = (OGPInfo) it; kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ogpInfo, "it"); return new PostComposer.PostState.ResolvedState.Shared(ogpInfo, kotlin.collections.SetsKt.emptySet());
            }
            case 21: {
                OGPInfo ogpInfo = (OGPInfo) it; kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ogpInfo, "it"); return new PostComposer.PostState.ResolvedState.Detected(ogpInfo, kotlin.collections.SetsKt.emptySet());
            }
            case 22: {
                // True only when the preview has a non-null image URL.
                OGPInfo ogpInfo = (OGPInfo) it; return ogpInfo.getImageURL() != null;
            }
            case 23: {
                Throwable th = (Throwable) it;
                // Wraps the error in Some so the stream can carry it as an optional value instead
                // of failing.
                return new core.option.Some<>(th);
            }
            case 24:
                return InvitationPersonListActivity.mapCount((Integer) it);
            case 25: {
                return kotlin.Unit.INSTANCE;
            }
            case 26:
                return ((DisplayCount) it).getDisplayText();
            case 27:
                return PremiumPromoteActivity.mapSuccess((UseCase.UseCaseEvent.Success) it);
            case 28: {
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Index 29 and any index without a case land here and produce Unit.
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler treats this as an unchecked throw. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), which marks the
        // branch as ended. The method never actually returns.
        throw (T) thrown;
    }
}
