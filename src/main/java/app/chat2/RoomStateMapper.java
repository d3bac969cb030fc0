/*
 * RxJava function with two behaviours, picked by the constructor used. The RoomId constructor maps
 * any JSON response to SetRoomVisibilityUseCase.Params for that room and flag. The Date
 * constructor maps a StarterPackCode to the result of
 * SettingScanServiceActivity.isRegenerationAllowed.
 */
package app.chat2;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;

import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;
import net.dorviria.domain.chat.RoomId;
import starterpack2.StarterPackCode;

public final class RoomStateMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * Set only by the constructors: 0 for the room form, 1 for the date form, with value holding a
     * RoomId or a Date to match.
     */
    public final int kind;

    public final Object value;

    public final boolean flag;

    public RoomStateMapper(RoomId roomId, boolean flag) {
        this.kind = 0;
        this.value = roomId;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                RoomId roomId = (RoomId) this.value;
                boolean flag = this.flag;
                JsonNode jsonNode = (JsonNode) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "$roomId");
                return new SetRoomVisibilityUseCase.Params(roomId, flag);
            default:
                Date date = (Date) this.value;
                return SettingScanServiceActivity.isRegenerationAllowed(this.flag, date, (StarterPackCode) obj);
        }
    }

    public RoomStateMapper(boolean flag, Date date) {
        this.kind = 1;
        this.flag = flag;
        this.value = date;
    }
}
