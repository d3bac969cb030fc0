/*
 * Click listener shared by three handlers, chosen by kind. Kind 0 shows post options for a
 * person-sourced item, and kind 1 opens a weekly linked-users post and logs action 111010503. Any
 * other kind adds the "wireless_friend_card" tag through the holder's airshipUtil and logs the
 * send tap. It then starts a card exchange with the near-by person.
 */
package app.post.item2;

import android.content.Context;
import android.view.View;
import app.client.ExchangingPerson;
import app.feed3.ErrorOrPhotoConsumer;
import app.friendcard.EventDispatcher;
import app.post.item.FeedItem;
import app.post.item.WeeklyLinkedUsersPostItem;
import app.ui.ContextHolder;
import net.eightapp.R;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter;

public final class ClickListenerSwitchB implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object postItem;

    /**
     * kind must match the owner and item types its case expects; a mismatch throws
     * ClassCastException only when clicked.
     */
    public ClickListenerSwitchB(Object owner, Object postItem, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.postItem = postItem;
    }

    // kind selects which captured click handler runs
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PostItemPersonHeaderBinder postItemPersonHeaderBinder = (PostItemPersonHeaderBinder) this.owner;
                FeedItem.PersonSourceItem personSourceItem = (FeedItem.PersonSourceItem) this.postItem;
                postItemPersonHeaderBinder.actions.showPostOptions(personSourceItem);
                return;
            case 1:
                PostItemUserListContext postItemUserListContext = (PostItemUserListContext) this.owner;
                WeeklyLinkedUsersPostItem weeklyLinkedUsersPostItem = (WeeklyLinkedUsersPostItem) this.postItem;
                // Here the post opens before the action is logged.
                postItemUserListContext.actions.openPost(weeklyLinkedUsersPostItem.postId);
                postItemUserListContext.actionLogger.log(111010503);
                return;
            default:
                NearByExchangingPersonAdapter.ItemViewHolder itemViewHolder = (NearByExchangingPersonAdapter.ItemViewHolder) this.owner;
                ExchangingPerson exchangingPerson = (ExchangingPerson) this.postItem;
                int i = NearByExchangingPersonAdapter.ItemViewHolder.VIEW_TYPE_ITEM;
                itemViewHolder.airshipUtil.addTag("wireless_friend_card");
                itemViewHolder.actionLogger.logResource(R.string.action_log_activity_card_exchange_near_by_send_tap);
                // Unlike the retry path in ClickListenerSwitch, the person is sent with its
                // current status unchanged.
                io.reactivex.rxjava3.core.Observable createExchange = itemViewHolder.manager.createExchange(exchangingPerson);
                Context context = itemViewHolder.addContactButton.getContext();
                ContextHolder contextHolder = new ContextHolder(context);
                // Errors go to an EventDispatcher with case 19, built on the add-contact button's
                // context. Items go to ErrorOrPhotoConsumer, and completion runs an empty action.
                EventDispatcher errorConsumer = new EventDispatcher(contextHolder, 19);
                ErrorOrPhotoConsumer nextConsumer = ErrorOrPhotoConsumer.INSTANCE;
                io.reactivex.rxjava3.functions.Action completeAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                fc.k_2 observer = new fc.k_2<>(errorConsumer, nextConsumer, completeAction);
                createExchange.c(observer);
                // Tracking the observer in disposables lets the exchange request be cancelled
                // along with the holder's other subscriptions.
                itemViewHolder.disposables.add(observer);
                return;
        }
    }
}
