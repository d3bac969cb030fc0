/*
 * Holds three captured values used by one of two unrelated callbacks, so what the fields mean
 * depends on which interface the caller invokes. As a BiConsumer it takes an optional person list
 * item and, when one is present, reveals the item's views and rebinds it. As a SingleOnSubscribe
 * it dispatches a stamp message action to a store and then completes the Single with Unit.
 */
package app.ui3;

import app.chat2.SendStampMessageAction;
import app.chat2.StampSendUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.person2.PersonIdentity;
import kotlin.Unit;
import core.option.Option;
import core.option.Some;
import io.reactivex.rxjava3.functions.BiConsumer;
import java.util.Objects;
import net.dorviria.domain.chat.RoomId;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ActionResultListener implements SingleOnSubscribe, BiConsumer {
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionResultListener(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Used this way, the fields must be (ItemHolder, UserItemBinder, action id Option); other
     * types fail the casts below.
     */
    public final void accept(Object obj, Object obj2) {
        ItemHolder itemHolder = (ItemHolder) this.first;
        UserItemBinder userItemBinder = (UserItemBinder) this.second;
        Option option = (Option) this.third;
        Option option2 = (Option) obj;
        Throwable th = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(itemHolder, "$holder");
        Intrinsics.checkNotNullParameter(userItemBinder, "this$0");
        Intrinsics.checkNotNullParameter(option, "$actionId");
        // The result Option itself must be non-null; an empty Option passes this check but changes
        // nothing below.
        Objects.requireNonNull(option2);
        if (option2 instanceof Some) {
            // 0 is View.VISIBLE. The views are made visible before bindItem, so binding runs on
            // views that are already shown.
            itemHolder.getCardImage().getImageView().setVisibility(0);
            itemHolder.getNameOrUpdatingStatus().setVisibility(0);
            itemHolder.getCompanyName().setVisibility(0);
            itemHolder.getDepartment().setVisibility(0);
            itemHolder.getTitle().setVisibility(0);
            itemHolder.getUserIcon().setVisibility(0);
            userItemBinder.bindItem(itemHolder, (PersonIdentity.PersonListItem) option2.getOrThrow(), option);
        }
    }

    /**
     * Used this way, the fields must be (StampSendUseCase, stamp code String, RoomId).
     */
    public final void subscribe(SingleEmitter observer2) {
        StampSendUseCase stampSendUseCase = (StampSendUseCase) this.first;
        String str = (String) this.second;
        RoomId roomId = (RoomId) this.third;
        Intrinsics.checkNotNullParameter(stampSendUseCase, "this$0");
        Intrinsics.checkNotNullParameter(str, "$stampCode");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        stampSendUseCase.userStore.dispatch(new SendStampMessageAction(str, roomId));
        // Success is signalled only after dispatch returns without throwing. If dispatch throws,
        // onSuccess is never reached.
        observer2.onSuccess(Unit.INSTANCE);
    }
}
