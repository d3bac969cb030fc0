/*
 * Asks a referrer client for install referrer data for the owner's package, passing the package
 * name under "package_name" in a Bundle. A null reply or any thrown Exception is only logged as a
 * warning; the reply itself is not kept. The host's executor is flushed before and after the
 * request. Because every Exception is caught, MeasurementImpl.release() runs last on each path.
 */
package app.measurement.internal;

import android.content.ServiceConnection;
import android.os.Bundle;

import shared.ReferrerClient;

public final class InstallReferrerTask implements Runnable {

    public final ConnectionOwner connectionOwner;

    public final ReferrerClient referrerClient;

    public InstallReferrerTask(
        ConnectionOwner connectionOwner,
        ReferrerClient referrerClient,
        ServiceConnection serviceConnection
    ) {
        this.connectionOwner = connectionOwner;
        this.referrerClient = referrerClient;
    }

    @Override
    public final void run() {
        ConnectionOwner connectionOwnerOwner = connectionOwner;
        ServiceHost serviceHost = connectionOwnerOwner.host;
        String packageName = connectionOwnerOwner.packageName;
        ReferrerClient referrerClient = this.referrerClient;
        serviceHost.app.getExecutor().flush();
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        try {
            if (referrerClient.getInstallReferrer(bundle) == null) {
                serviceHost.app.getLogger().warning.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            serviceHost.app.getLogger().warning.logValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
        }

        serviceHost.app.getExecutor().flush();
        MeasurementImpl.release();
    }
}
