/*
 * RxJava consumer run when a room visibility response arrives. It ignores the JSON body and writes
 * a transaction to the person store that updates room list membership for the captured room, with
 * showFlag deciding the change.
 */
package app.chat2;

import com.fasterxml.jackson.databind.JsonNode;

import net.dorviria.domain.chat.RoomId;

public final class RoomEntryConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final SetRoomVisibilityUseCase useCase;

    public final boolean showFlag;

    public final RoomId roomId;

    public RoomEntryConsumer(SetRoomVisibilityUseCase setRoomVisibilityUseCase, boolean showFlag, RoomId roomId) {
        this.useCase = setRoomVisibilityUseCase;
        this.showFlag = showFlag;
        this.roomId = roomId;
    }

    @Override
    public final void accept(Object obj) {
        SetRoomVisibilityUseCase setRoomVisibilityUseCase = this.useCase;
        boolean showFlag = this.showFlag;
        RoomId roomId = this.roomId;
        JsonNode jsonNode = (JsonNode) obj;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setRoomVisibilityUseCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "$roomId");
        // Each emitted response schedules one UpdateRoomListMembership built from the values
        // captured at construction.
        setRoomVisibilityUseCase.getPersonStore().writeTransaction(new UpdateRoomListMembership(showFlag, roomId));
    }
}
