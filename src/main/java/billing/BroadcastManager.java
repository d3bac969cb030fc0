/*
 * Owns a BillingReceiver built for one PurchasesListener, and unregisters it from the stored
 * context on request.
 */
package billing;

import android.content.Context;
import android.util.Log;

public final class BroadcastManager {
    public final Context context;
    public final BillingReceiver receiver;

    public final void unregister() {
        BillingReceiver localReceiver = this.receiver;
        Context localContext = this.context;
        // The registered flag makes a repeated call a no-op. Unregistering a receiver that is not
        // registered would make Android throw IllegalArgumentException.
        if (localReceiver.registered) {
            localContext.unregisterReceiver(localReceiver.listenerHolder.receiver);
            localReceiver.registered = false;
            return;
        }
        int ignored = u3.i_2.a;
        Log.isLoggable("BillingBroadcastManager", 5);
    }


    public BroadcastManager(Context context, PurchasesListener listener) {
        this.context = context;
        this.receiver = new BillingReceiver(this, listener);
    }
}
