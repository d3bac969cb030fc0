/*
 * Runs one of four small measurement jobs chosen by an integer kind, using two untyped arguments
 * whose real types depend on that kind. Kind 0 initializes the engine, flushes its executor,
 * checks it is enabled and clears user data for the given appMetadata. Kind 1 stores a boolean
 * config value into a shared AtomicReference and wakes a thread waiting on it. Kind 2 sets the
 * enabled state from a Boolean. Any other kind sends the current screen to the bound service. The
 * creator must pair kind with matching argument types, because each branch casts first and second
 * directly, and a mismatch throws ClassCastException inside run().
 */
package app.measurement.internal;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

import checks.Preconditions;

public final class DispatchTask implements Runnable {

    public final Object first;

    public final Object second;

    /**
     * Selects the branch in run(): 0, 1 and 2 each have a fixed job, and every other value,
     * negative ones included, takes the screen-reporting default branch.
     */
    public final int kind;

    public DispatchTask(
        Object first,
        Object second,
        int kind
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ServiceOwner) this.first).app.ensureInitialized();
                MeasurementEngine engine = ((ServiceOwner) this.first).app;
                zzq appMetadata = (zzq) this.second;
                engine.getExecutor().flush();
                engine.ensureEnabled();
                Preconditions.checkNotEmpty(appMetadata.s);
                engine.clearUserData(appMetadata);
                break;
            }
            case 1:
                // Locks the AtomicReference so the notify in finally is legal; the waiter is woken
                // even if reading the config value throws.
                synchronized (((AtomicReference) this.second)) {
                    try {
                        ((AtomicReference)this.second).set(
                                ((MeasurementImplHolder) this.first).app.config.getBoolean(
                                        ((MeasurementImplHolder) this.first).app.getSettings().getMaxEvents(),
                                        ServiceFlags.ENABLE_FLAG
                                )
                        );
                    } finally {
                        ((Object)this.second).notify();
                    }
                }
                break;
            case 2:
                ((MeasurementImplHolder) this.first).setEnabled((Boolean) this.second, true);
                break;
            default: {
                ConversationRepository repository = (ConversationRepository) this.first;
                MeasurementService service = repository.service;
                // With no bound service the screen is only logged as not sent, and release() is
                // not called.
                if (service == null) {
                    repository.app.getLogger().warning.log("Failed to send current screen to service");
                    break;
                }
                try {
                    ScreenRecord screen = (ScreenRecord) this.second;
                    if (screen == null) {
                        // A null record is still sent, as time 0 with null name and class name
                        // plus the app's package name.
                        service.setCurrentScreen(0L, null, null, repository.app.app.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.time, screen.name, screen.className, repository.app.app.getPackageName());
                    }
                    ((ConversationRepository) this.first).release();
                } catch (RemoteException e) {
                    ((ConversationRepository) this.first).app.getLogger().warning.logValue("Failed to send current screen to the service", e);
                }
                break;
            }
        }
    }
}
