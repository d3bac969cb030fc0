/*
 * RxJava function for a flatMap step in sending a stamp. It ignores the incoming Unit and returns
 * the store's Single for the captured room and stamp code, so the request starts only after the
 * previous step succeeds.
 */
package app.chat2;

import net.dorviria.domain.chat.RoomId;

public final class StampRequestFunction implements io.reactivex.rxjava3.functions.Function<kotlin.Unit, io.reactivex.rxjava3.core.SingleSource<kotlin.Unit>> {

    public final SendStampUseCase useCase;

    public final RoomId roomId;

    public final String stampCode;

    public StampRequestFunction(SendStampUseCase sendStampUseCase, RoomId roomId, String stampCode) {
        this.useCase = sendStampUseCase;
        this.roomId = roomId;
        this.stampCode = stampCode;
    }

    @Override
    public final io.reactivex.rxjava3.core.SingleSource<kotlin.Unit> apply(kotlin.Unit obj) {
        SendStampUseCase sendStampUseCase = this.useCase;
        RoomId roomId = this.roomId;
        String stampCode = this.stampCode;
        kotlin.Unit unit = obj;

        // These Kotlin null checks make a null use case, room or stamp code throw on apply before
        // the store is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendStampUseCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "$roomId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampCode, "$stampCode");
        return sendStampUseCase.getStore().getSingle(roomId, stampCode);
    }
}
