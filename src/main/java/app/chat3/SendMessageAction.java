/*
 * Emits the interest response for an outgoing message when subscribed, after recording the message
 * locally. It picks the response from the content type and writes the sending message for the room
 * in a database transaction. It then emits the response exactly once through `onSuccess`.
 */
package app.chat3;

import kotlin.NoWhenBranchMatchedException;

import app.chat4.InterestResponse;
import kotlin.jvm.internal.Intrinsics;
import app.model.MessageRecord;
import net.dorviria.domain.chat.RoomId;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class SendMessageAction implements SingleOnSubscribe {
    public final String $body;
    public final MessageRecord.ReactionKind $contentType;
    public final MessageSendRepository owner;
    public final RoomId roomId;

    public SendMessageAction(MessageSendRepository messageSendRepository, RoomId roomId, MessageRecord.ReactionKind reactionKind, String str) {
        this.owner = messageSendRepository;
        this.roomId = roomId;
        this.$contentType = reactionKind;
        this.$body = str;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        MessageSendRepository this$0 = this.owner;
        RoomId roomId = this.roomId;
        MessageRecord.ReactionKind contentType = this.$contentType;
        String body = this.$body;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        Intrinsics.checkNotNullParameter(contentType, "$contentType");
        Intrinsics.checkNotNullParameter(body, "$body");
        InterestResponse response = null;
        // Only TEXT messages look up the room's stored template status. UNKNOWN, THUMBS_UP and
        // STAMP always use None. Any other enum value throws NoWhenBranchMatchedException before
        // anything is written.
        switch (contentType) {
            case UNKNOWN:
            case THUMBS_UP:
            case STAMP:
                response = InterestResponse.None;
                break;
            case TEXT:
                response = this$0.getUsedTemplateKindRepository().getStatus(roomId);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The transaction completes before `onSuccess`, so the local record exists by the time
        // downstream operators receive the response. An exception here stops the response from
        // being emitted.
        this$0.getDatabase().writeTransaction(new SendingMessageTransaction(body, roomId));
        emitter.onSuccess(response);
    }
}
