/*
 * Client side of a Binder interface. Each method writes its arguments into a Parcel in a fixed
 * order and sends it through BaseProxy under a numeric transaction code. Methods sent with
 * transact read no reply here. The others use transactWithReply, decode a typed list through a
 * CREATOR, a string or a byte array, and then recycle the reply Parcel. Parcel data is read back
 * by position, so the argument order and codes in each method must match what the receiving side
 * reads.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;
import java.util.List;

import shared.BaseProxy;
import shared.ParcelUtils;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void logEvent(zzaw event, zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, event);
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(1, obtainParcel);
    }

    @Override
    public final void uploadUserProperty(zzkw property, zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, property);
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(2, obtainParcel);
    }

    @Override
    public final List getUserProperties(String name, String origin, boolean includeSystem, zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        obtainParcel.writeString(origin);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false, between the two strings and
        // appMetadata.
        obtainParcel.writeInt(includeSystem ? 1 : 0);
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        Parcel transactWithReply = transactWithReply(14, obtainParcel);
        // createTypedArrayList builds a new ArrayList from the reply before the reply Parcel is
        // recycled, so the returned list stays usable afterwards.
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(zzkw.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserPropertiesByApp(String appId, String name, String origin, boolean includeSystem) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(name);
        obtainParcel.writeString(origin);
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainParcel.writeInt(includeSystem ? 1 : 0);
        Parcel transactWithReply = transactWithReply(15, obtainParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(zzkw.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConditionalProperty(zzac property, zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, property);
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(12, obtainParcel);
    }

    @Override
    public final List getConditionalPropertiesByApp(String appId, String name, String origin) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(name);
        obtainParcel.writeString(origin);
        // Code 17 sends three strings and no appMetadata, unlike code 16 below, which sends appId,
        // origin and then appMetadata.
        Parcel transactWithReply = transactWithReply(17, obtainParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(zzac.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalProperties(String appId, String origin, zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(appId);
        obtainParcel.writeString(origin);
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        Parcel transactWithReply = transactWithReply(16, obtainParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(zzac.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setCurrentScreen(long time, String name, String className, String packageName) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The time goes first as a long, followed by three strings; writeString accepts null, so
        // the null-screen call from DispatchTask still parcels.
        obtainParcel.writeLong(time);
        obtainParcel.writeString(name);
        obtainParcel.writeString(className);
        obtainParcel.writeString(packageName);
        transact(10, obtainParcel);
    }

    @Override
    public final String getAppInstanceId(zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        Parcel transactWithReply = transactWithReply(11, obtainParcel);
        // readString returns null if the service wrote a null string.
        String readString = transactWithReply.readString();
        transactWithReply.recycle();
        return readString;
    }

    /**
     * This call and the next three each send only appMetadata and differ just in their codes: 20,
     * 18, 6 and 4.
     */
    @Override
    public final void clearConditionalProperties(zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(20, obtainParcel);
    }

    @Override
    public final void registerTrigger(zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(18, obtainParcel);
    }

    @Override
    public final void initiateUpload(zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(6, obtainParcel);
    }

    @Override
    public final void resetData(zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(4, obtainParcel);
    }

    @Override
    public final byte[] getBatchBytes(zzaw event, String appId) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, event);
        obtainParcel.writeString(appId);
        // createByteArray returns null if the service wrote a null array.
        Parcel transactWithReply = transactWithReply(9, obtainParcel);
        byte[] createByteArray = transactWithReply.createByteArray();
        transactWithReply.recycle();
        return createByteArray;
    }

    @Override
    public final void setDefaultParameters(Bundle bundle, zzq appMetadata) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The Bundle is written ahead of appMetadata through the same parcelable writer.
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeParcelable(obtainParcel, appMetadata);
        transact(19, obtainParcel);
    }
}
