/*
 * Fetches user properties for a name and origin from the bound service and hands them to a waiting
 * caller through a shared AtomicReference. All the work happens while holding the reference's
 * monitor, and the notify in finally wakes a thread waiting on that object only after a result has
 * been set. A missing service or a RemoteException stores an empty list, so the waiter gets a
 * non-null list on those paths. A successful call stores whatever the service returned, and
 * release() runs only in that case.
 */
package app.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzq;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import checks.Preconditions;

public final class UserPropertiesTask implements Runnable {
    public final ConversationRepository owner;
    public final AtomicReference resultHolder;
    public final zzq appMetadata;
    public final boolean includeSystem;
    public final String name;
    public final String origin;
    public UserPropertiesTask(ConversationRepository owner, AtomicReference atomicReference, String name, String origin, zzq appMetadata, boolean includeSystem) {
        this.owner = owner;
        this.resultHolder = atomicReference;
        this.name = name;
        this.origin = origin;
        this.appMetadata = appMetadata;
        this.includeSystem = includeSystem;
    }

    @Override
    public final void run() {
        // Holding this lock is required for notify below, and it means a woken waiter reads the
        // value set inside this block.
        synchronized (this.resultHolder) {
            try {
                ConversationRepository repository = this.owner;
                MeasurementService service = repository.service;
                if (service == null) {
                    repository.app.getLogger().warning.logThreeValues("(legacy) Failed to get user properties; not connected to service", null, this.name, this.origin);
                    // The return still passes through finally, so waiters are woken after this
                    // empty list is set.
                    this.resultHolder.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(null)) {
                    Preconditions.checkNotNull(this.appMetadata);
                    this.resultHolder.set(service.getUserProperties(this.name, this.origin, this.includeSystem, this.appMetadata));
                } else {
                    this.resultHolder.set(service.getUserPropertiesByApp(null, this.name, this.origin, this.includeSystem));
                }
                this.owner.release();
            } catch (RemoteException e) {
                this.owner.app.getLogger().warning.logThreeValues("(legacy) Failed to get user properties; remote exception", null, this.name, e);
                this.resultHolder.set(Collections.emptyList());
            } finally {
                this.resultHolder.notify();
            }
        }
    }
}
