/*
 * Holds two untyped objects whose meaning depends on which interface method is called, and casts
 * them without checks. a() passes one h6.b_2 value to two listeners in turn. apply() loads events
 * from SQLite up to a limit and joins each with its metadata rows. subscribe() starts a coroutine
 * job that feeds an Rx emitter, and ties cancelling the emitter to that job.
 */
package app.functions;

import android.database.sqlite.SQLiteDatabase;

import app.dispatch.CursorCallbacks;

import be.f1_2;
import be.m0_2;
import be.y0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataJoiner implements t_2.a_2, h6.a_2.a_3, io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final Object arg;
    public final Object target;

    public EventMetadataJoiner(Object obj, Object obj2) {
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void a(h6.b_2 value) {
        h6.a_2.a_3 first = (h6.a_2.a_3) this.target;
        h6.a_2.a_3 second = (h6.a_2.a_3) this.arg;
        int constant = v5.q_2.c;
        // target receives the value before arg does; an exception from target stops arg from
        // receiving it.
        first.a(value);
        second.a(value);
    }

    @Override
    public final Object apply(Object obj) {
        t_2 store = (t_2) this.target;
        k2.q_2 context = (k2.q_2) this.arg;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // store.v.c() is the overall cap; events for the context's own h2.d_2 value are loaded
        // first, up to that cap.
        List<j_2> events = store.j(sQLiteDatabase, context, store.v.c());
        for (h2.d_2 level : h2.d_2.values()) {
            if (level != context.d()) {
                // Each other h2.d_2 value gets only the slots still free, e.g. a cap of 10 with 7
                // loaded leaves 3, and the loop stops as soon as nothing is left.
                int remaining = store.v.c() - ((ArrayList) events).size();
                if (remaining <= 0) {
                    break;
                }
                ((ArrayList) events).addAll(store.j(sQLiteDatabase, context.e(level), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id list such as "event_id IN (4,9,12)", with no comma after the
        // last id.
        StringBuilder sb2 = new StringBuilder("event_id IN (");
        int i = 0;
        while (i < ((ArrayList) events).size()) {
            sb2.append(((j_2) ((ArrayList) events).get(i)).b());
            if (i < ((ArrayList) events).size() - 1) {
                sb2.append(',');
            }
            i++;
        }
        sb2.append(')');
        // The callback receives hashMap, which the loop below reads as event id mapped to a set of
        // t_2.b_2 name/value entries.
        t_2.o(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb2.toString(), null, null, null, null), new CursorCallbacks(hashMap, 2));
        ListIterator listIterator = ((ArrayList) events).listIterator();
        while (listIterator.hasNext()) {
            j_2 event = (j_2) listIterator.next();
            // Events with no metadata keep their original object; the others are rebuilt with
            // every name/value added, and listIterator.set replaces them without changing list
            // order.
            if (hashMap.containsKey(event.b())) {
                k2.m_2.a_2 builder = event.a().j();
                for (t_2.b_2 metadata : (Set<t_2.b_2>) hashMap.get(event.b())) {
                    builder.b(metadata.a, metadata.b);
                }
                listIterator.set(new b_2(event.b(), event.c(), builder.c()));
            }
        }
        return events;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        kd.f_2 coroutineContext = (kd.f_2) this.target;
        ee.d_2 block = (ee.d_2) this.arg;
        // The job runs je.e_2 with the block and the emitter, in the given coroutine context plus
        // m0_2.b, started with be.b0_2.ATOMIC.
        f1_2 job = be.f_2.d(y0_2.s, m0_2.b.plus(coroutineContext), be.b0_2.ATOMIC, new je.e_2(block, emitter, null));
        je.c_2 cancellable = new je.c_2(job);
        // Wrapping the job in je.c_2 and registering it on the emitter lets disposal of the Rx
        // subscription reach the job.
        cc.b_2.set((io.reactivex.rxjava3.core.ObservableEmitter) emitter, new cc.a_2(cancellable));
    }
}
