/*
 * Routes each value from an RxJava stream to one of two actions chosen by `kind`, using three
 * objects captured at construction whose types depend on that kind. With kind 0, a JSON response
 * is handed to the history loader's store as a save action, together with the room and load
 * option. With any other kind, a person's name string is turned into two attention texts shown in
 * two text views.
 */
package app.chat3;

import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.internal.Intrinsics;
import app.messaging2.MessageSubscriptions;
import common.ExceptionFactory;
import io.reactivex.rxjava3.functions.Consumer;
import net.eightapp.R;
import net.dorviria.domain.chat.RoomId;

public final class ChatFeedConsumer implements Consumer {
    /**
     * Picks the branch in `accept`: 0 saves message history, and every other value updates the two
     * text views.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void accept(Object postedAt) {
        switch (this.kind) {
            case 0:
                // In this branch, `first` must be a MessageHistoryLoader, `second` a RoomId and
                // `third` a LoadOption, or the casts throw ClassCastException.
                MessageHistoryLoader messageHistoryLoader = (MessageHistoryLoader) this.first;
                RoomId roomId = (RoomId) this.second;
                MessageHistoryLoader.LoadOption loadOption = (MessageHistoryLoader.LoadOption) this.third;
                JsonNode jsonNode = (JsonNode) postedAt;
                Intrinsics.checkNotNullParameter(messageHistoryLoader, "this$0");
                Intrinsics.checkNotNullParameter(roomId, "$roomId");
                Intrinsics.checkNotNullParameter(loadOption, "$loadOption");
                Intrinsics.checkNotNullExpressionValue(jsonNode, "jsonNode");
                // The store runs the save; this consumer does not wait for a result or report one.
                messageHistoryLoader.store.execute(new SaveMessagesAction(jsonNode, roomId, loadOption, messageHistoryLoader));
                return;
            default:
                MessageSubscriptions messageSubscriptions = (MessageSubscriptions) this.first;
                TextView textView = (TextView) this.second;
                TextView textView2 = (TextView) this.third;
                String it = (String) postedAt;
                Intrinsics.checkNotNullParameter(messageSubscriptions, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // An empty name falls back to a generic phrase resource. Otherwise the honorific
                // suffix resource is appended, so "Lee" becomes "Lee" followed by that suffix.
                String string = it.length() == 0 ? messageSubscriptions.context.getString(R.string.exchange_request_check_friend_mail_address_this_person) : ExceptionFactory.stringBuilderOf(it).append(messageSubscriptions.context.getString(R.string.feed_create_post_mr_or_mrs)).toString();
                Intrinsics.checkNotNullExpressionValue(string, "if (it.isEmpty()) contex…ed_create_post_mr_or_mrs)");
                // The same name string fills the format argument of both attention texts, so both
                // views always refer to the same person.
                textView.setText(messageSubscriptions.context.getString(R.string.exchange_request_check_friend_mail_address_attention_text1, string));
                textView2.setText(messageSubscriptions.context.getString(R.string.exchange_request_check_friend_mail_address_attention_text2, string));
                return;
        }
    }

    public ChatFeedConsumer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
