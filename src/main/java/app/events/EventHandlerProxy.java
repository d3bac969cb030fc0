/*
 * A binder proxy for the event handler. Each call fills a parcel from obtainData and sends it with
 * a transaction code. getCount uses code 2 and reads an int reply, while logEvent uses code 1 and
 * is one-way.
 */
package app.events;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends ProxyBase implements EventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainData());
        int result = reply.readInt();
        // The reply is recycled only after its int has been read.
        reply.recycle();
        return result;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.writeParcelable(data, bundle);
        data.writeLong(timestamp);
        transactOneWay(1, data);
    }
}
