/*
 * Turns an interest response into a chat API post for the captured room. It normalizes line breaks
 * in the body, builds a Message from the body, the content type and the response, and returns
 * whatever `postMessage` returns.
 */
package app.chat3;

import api.client.ApiProvider;
import api.client.ChatApi;
import app.chat4.InterestResponse;
import kotlin.jvm.internal.Intrinsics;
import app.model.MessageRecord;
import io.reactivex.rxjava3.functions.Function;
import net.dorviria.domain.chat.RoomId;

public final class SendMessageFunction implements Function {
    public final String $body;
    public final MessageRecord.ReactionKind $contentType;
    public final MessageSendRepository owner;
    public final RoomId roomId;

    public SendMessageFunction(String str, MessageRecord.ReactionKind reactionKind, MessageSendRepository messageSendRepository, RoomId roomId) {
        this.$body = str;
        this.$contentType = reactionKind;
        this.owner = messageSendRepository;
        this.roomId = roomId;
    }

    @Override
    public final Object apply(Object obj) {
        String body = this.$body;
        MessageRecord.ReactionKind contentType = this.$contentType;
        MessageSendRepository this$0 = this.owner;
        RoomId roomId = this.roomId;
        InterestResponse interestResponse = (InterestResponse) obj;
        Intrinsics.checkNotNullParameter(body, "$body");
        Intrinsics.checkNotNullParameter(contentType, "$contentType");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        // Every match of the repository's `lineBreakPattern` is replaced with "\n" before sending;
        // the captured body itself is not changed.
        String body2 = MessageSendRepository.lineBreakPattern.matcher(body).replaceAll("\n");
        Intrinsics.checkNotNullExpressionValue(body2, "pattern.matcher(body).replaceAll(\"\\n\")");
        // The request carries raw values rather than the enum objects: the content type's raw
        // value and the interest response's raw value.
        ChatApi.Message message = new ChatApi.Message(body2, contentType.getRawValue(), interestResponse.getRawValue());
        // A fresh API instance is taken from the provider on each call, and the request uses the
        // numeric value inside RoomId.
        return this$0.getProvider().get().postMessage(roomId.value, message);
    }
}
