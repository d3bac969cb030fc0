/*
 * Holds three untyped objects whose roles depend on the method called. apply turns each cursor row
 * into an event and appends it to the given list, reading the payload inline or from
 * event_payloads. The Observable subscribe starts a nearby-messages subscription and reports its
 * status to the emitter. The Single subscribe writes a room's input text and then emits Unit.
 */
package app.functions;

import android.database.Cursor;

import com.google.android.gms.nearby.messages.MessageFilter;
import com.google.android.gms.nearby.messages.Strategy;

import app.chat2.SendTextMessageUseCase;
import app.chat2.SetRoomText;

import app.client.NearbyClient;
import app.client.StatusCallback;
import app.client.SubscribeCall;
import app.client.SubscribeCallback;

import java.util.List;
import java.util.Objects;

import net.dorviria.domain.chat.RoomId;

public final class SubscriptionLambda implements t_2.a_2, io.reactivex.rxjava3.core.SingleOnSubscribe, io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final Object arg1;
    public final Object arg2;
    public final Object context;

    public SubscriptionLambda(Object obj, Object obj2, Object obj3) {
        this.context = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final Object apply(Object obj) {
        t_2 store = (t_2) this.context;
        List list = (List) this.arg1;
        k2.q_2 transportContext = (k2.q_2) this.arg2;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            // Column layout used here: 0 id, 1 string, 2 and 3 longs, 4 optional name, 5 inline
            // bytes, 6 optional int, 7 inline flag.
            long id = cursor.getLong(0);
            // A non-zero value in column 7 means the payload is the blob in column 5; zero means
            // it is read from event_payloads.
            boolean z = cursor.getInt(7) != 0;
            k2.m_2.a_2 builder = k2.m_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (z) {
                String string = cursor.getString(4);
                // A null column 4 falls back to the shared t_2.x value.
                h2.b_2 none = t_2.x;
                if (string != null) {
                    none = new h2.b_2(string);
                }
                ((k2.h_2.b_2) builder).c = new k2.l_2(none, cursor.getBlob(5));
            } else {
                String string2 = cursor.getString(4);
                h2.b_2 none2 = t_2.x;
                if (string2 != null) {
                    none2 = new h2.b_2(string2);
                }
                ((k2.h_2.b_2) builder).c = new k2.l_2(none2, (byte[]) t_2.o(store.f().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), androidx.constraintlayout.core.state.d_2.u));
            }
            // Column 6 is optional; when null the builder keeps its own default.
            if (!cursor.isNull(6)) {
                ((k2.h_2.b_2) builder).b = cursor.getInt(6);
            }
            // Events are appended in cursor order to the caller's list; the method itself always
            // returns null.
            list.add(new b_2(id, transportContext, builder.c()));
        }
        return null;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        NearbyClient nearbyClient = (NearbyClient) this.context;
        NearbyClient.NearbyMessageListener nearbyMessageListener = (NearbyClient.NearbyMessageListener) this.arg1;
        com.google.android.gms.common.api.c_2 client = (com.google.android.gms.common.api.c_2) this.arg2;
        NearbyClient.NearbyLogger nearbyLogger = NearbyClient.logger;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nearbyClient, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nearbyMessageListener, "$listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "$client");
        // The call uses NearbyClient.unlimitedStrategy and MessageFilter.y, and its result goes
        // through a StatusCallback labelled "subscribe" that reports to the emitter.
        nearbyLogger.log("subscribeRaw start");
        Strategy strategy = Strategy.A;
        ((d3.b_2) new SubscribeCall(client, nearbyMessageListener, new c4.h_2(NearbyClient.unlimitedStrategy, MessageFilter.y, new SubscribeCallback(nearbyMessageListener))).invoke()).c(new StatusCallback("subscribe", emitter, nearbyClient));
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        SendTextMessageUseCase sendTextMessageUseCase = (SendTextMessageUseCase) this.context;
        RoomId roomId = (RoomId) this.arg1;
        String str = (String) this.arg2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendTextMessageUseCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "$roomId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$inputText");
        // The text is written before Unit is emitted, so subscribers are notified only after the
        // write returns; a failure thrown here prevents emission.
        sendTextMessageUseCase.transactor.execute(new SetRoomText(roomId, str));
        ((lc.a_2.a_3) emitter).b(kotlin.Unit.INSTANCE);
    }
}
