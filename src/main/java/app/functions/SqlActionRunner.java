/*
 * Holds three untyped objects used two ways. apply executes one SQL statement on a database, hands
 * each row of a second query to an l_2 callback, then removes events whose attempt count has
 * reached 16. subscribe reads a room's last timestamp through the message store and emits it on a
 * Single.
 */
package app.functions;

import android.database.sqlite.SQLiteDatabase;

import app.chat3.MessageHistoryLoader;
import app.chat3.ReadLastTimestampAction;

import java.util.Objects;

import net.dorviria.domain.chat.RoomId;

public final class SqlActionRunner implements t_2.a_2, io.reactivex.rxjava3.core.SingleOnSubscribe {
    public final Object create;
    public final Object query;
    public final Object target;

    public SqlActionRunner(Object obj, Object obj2, Object obj3) {
        this.target = obj;
        this.create = obj2;
        this.query = obj3;
    }

    @Override
    public final Object apply(Object obj) {
        t_2 store = (t_2) this.target;
        String str = (String) this.create;
        String str2 = (String) this.query;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        // Runs to completion before the query below, so the rows read there reflect this
        // statement.
        database.compileStatement(str).execute();
        // Rows are handed to l_2 bound to the same store.
        t_2.o(database.rawQuery(str2, null), new l_2(store, 1));
        // The purge comes last, so rows at the limit are still seen by the query above; 15
        // attempts is kept, 16 or more is deleted.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        // The store returns a Number, which is converted to a long before being emitted as the
        // Single's value.
        MessageHistoryLoader messageHistoryLoader = (MessageHistoryLoader) this.target;
        RoomId roomId = (RoomId) this.create;
        MessageHistoryLoader.LoadOption loadOption = (MessageHistoryLoader.LoadOption) this.query;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageHistoryLoader, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "$roomId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadOption, "$loadOption");
        ((lc.a_2.a_3) emitter).b(Long.valueOf(((Number) messageHistoryLoader.store.query(new ReadLastTimestampAction(roomId, loadOption))).longValue()));
    }
}
