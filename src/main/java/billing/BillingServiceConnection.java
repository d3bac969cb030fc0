/*
 * Links the billing client to the in-app billing service. On connect it stores the service
 * interface on the client and hands a ConnectionCallable to the client's k(), with a kind-0
 * BillingRunnable as the reset action. On disconnect it clears the service and state. Both
 * listener callbacks run inside one lock, which ConnectionCallable also takes before reading
 * connected.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.e_2;

public final class BillingServiceConnection implements ServiceConnection {
    public final b_2 billingClient;
    public BillingSetupListener listener;
    /**
     * Guards listener and connected across the binder thread and the probe thread.
     */
    public final Object lock;
    /**
     * Once true, ConnectionCallable returns at once without probing.
     */
    public boolean connected;

    public BillingServiceConnection(b_2 billingClient, BillingSetupListener setupListener) {
        this.billingClient = billingClient;
        this.lock = new Object();
        this.connected = false;
        this.listener = setupListener;
    }

    public final void notifyListener(e_2 billingResult) {
        Object localLock = this.lock;
        synchronized (localLock) {
            if (this.listener != null) {
                this.listener.onBillingSetupFinished(billingResult);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        int ignored = u3.i_2.a;
        Log.isLoggable("BillingClient", 2);
        int ignoredStub = u3.k_2.a;
        u3.l_2 billingService;
        if (service == null) {
            billingService = null;
        } else {
            IInterface localInterface = service.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
            // A binder in the same process returns its local interface directly; a remote one is
            // wrapped in u3.j_2 so calls still reach the service.
            billingService = localInterface instanceof u3.l_2 ? (u3.l_2) localInterface : new u3.j_2(service);
        }
        this.billingClient.f = billingService;
        // When k returns null, the listener hears the client's i() result right away instead of
        // the probe's outcome.
        if (this.billingClient.k(new ConnectionCallable(this), 30000L, new BillingRunnable(this, 0), this.billingClient.g()) == null) {
            notifyListener(this.billingClient.i());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int ignored = u3.i_2.a;
        Log.isLoggable("BillingClient", 5);
        // Clearing the service and resetting the state to 0 happens before the listener is told,
        // so a listener that checks the client sees it as disconnected.
        this.billingClient.f = null;
        this.billingClient.a = 0;
        Object localLock = this.lock;
        synchronized (localLock) {
            if (this.listener != null) {
                this.listener.onBillingServiceDisconnected();
            }
        }
    }
}
