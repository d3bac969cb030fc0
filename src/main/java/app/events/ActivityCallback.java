/*
 * Holds an activity and a bundle receiver and, in saveInstanceState, forwards the activity wrapped
 * in a ValueWrapper, the receiver and the inherited timestamp to the owner SDK's measurement
 * service.
 */
package app.events;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

import wrapper.ValueWrapper;

public final class ActivityCallback extends ActivityBase {
    public final LifecycleCallbacks owner;
    public final Activity activity;
    public final BundleReceiver callback;

    public ActivityCallback(LifecycleCallbacks owner, Activity activity, BundleReceiver callback) {
        super(owner.sdk, true);
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void saveInstanceState() throws RemoteException {
        MeasurementService service = this.owner.sdk.service;
        // Fails with NullPointerException when the SDK has no service, before anything is wrapped
        // or sent.
        Objects.requireNonNull(service, "null reference");
        service.onActivitySaveInstanceState(new ValueWrapper<>(this.activity), this.callback, this.timestamp);
    }
}
