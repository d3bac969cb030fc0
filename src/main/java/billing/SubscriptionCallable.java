/*
 * Defers a service call so it can run on another thread. call() sends the app's package name, sku
 * and packageName to the service's S and returns the raw reply.
 */
package billing;

import android.os.RemoteException;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class SubscriptionCallable implements Callable {
    public final b_2 billingClient;
    public final String sku;
    public final String packageName;

    @Override
    public final Object call() throws RemoteException {
        return billingClient.f.S(billingClient.e.getPackageName(), sku, packageName);
    }

    public SubscriptionCallable(b_2 billingClient, String sku, String packageName) {
        this.billingClient = billingClient;
        this.sku = sku;
        this.packageName = packageName;
    }
}
