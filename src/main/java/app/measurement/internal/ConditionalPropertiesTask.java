/*
 * Fetches the conditional properties for one app id and origin from the bound measurement service,
 * then hands the list to the listener through the engine's event handler. The finally block calls
 * onResult on every path, including the early return, so a missing service or a RemoteException
 * still reports to the listener. On those failure paths the listener gets the empty list created
 * at the start. Otherwise it gets the list that ComponentFieldHolder.extractList built from the
 * service reply.
 */
package app.measurement.internal;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;

import checks.Preconditions;
import shared.ResultListener;

public final class ConditionalPropertiesTask implements Runnable {
    public final ConversationRepository owner;

    public final String appId;

    public final String origin;

    public final zzq appMetadata;

    public final ResultListener listener;

    public ConditionalPropertiesTask(ConversationRepository conversationRepository, String appId, String origin, zzq appMetadata, ResultListener resultListener) {
        this.owner = conversationRepository;
        this.appId = appId;
        this.origin = origin;
        this.appMetadata = appMetadata;
        this.listener = resultListener;
    }

    @Override
    public final void run() {
        // Starts empty so the not-connected return and the RemoteException path both deliver an
        // empty list rather than nothing.
        ArrayList arrayList = new ArrayList();
        try {
            ConversationRepository conversationRepository = this.owner;
            MeasurementService measurementService = conversationRepository.service;
            if (measurementService == null) {
                conversationRepository.app.getLogger().warning.logTwoValues("Failed to get conditional properties; not connected to service", this.appId, this.origin);
                return;
            }
            Preconditions.checkNotNull(this.appMetadata);
            arrayList = ComponentFieldHolder.extractList(measurementService.getConditionalProperties(this.appId, this.origin, this.appMetadata));
            // Reached only after the remote call returned; both failure paths skip release().
            this.owner.release();
        } catch (RemoteException e) {
            this.owner.app.getLogger().warning.logThreeValues("Failed to get conditional properties; remote exception", this.appId, this.origin, e);
        } finally {
            this.owner.app.getEventHandler().onResult(this.listener, arrayList);
        }
    }
}
