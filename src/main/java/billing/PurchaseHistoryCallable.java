/*
 * Packs the arguments of one history request so it can run later. call() adds the app's package
 * name, passes everything to the service's j, and returns the raw reply.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class PurchaseHistoryCallable implements Callable {
    public final b_2 billingClient;
    public final int apiVersion;
    public final String packageType;
    public final String sku;
    public final Bundle extras;

    @Override
    public final Object call() throws RemoteException {
        // Throws NullPointerException if the client's service reference was cleared by a
        // disconnect before this runs.
        return billingClient.f.j(apiVersion, billingClient.e.getPackageName(), packageType, sku, extras);
    }

    public PurchaseHistoryCallable(b_2 billingClient, int apiVersion, String packageType, String sku, com.android.billingclient.api.d_2 listener, Bundle extras) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.packageType = packageType;
        this.sku = sku;
        this.extras = extras;
    }
}
