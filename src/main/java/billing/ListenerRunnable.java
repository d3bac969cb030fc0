/*
 * Kind 0 hands a billing result, with a null purchase list, to the callback held on the client, or
 * drops it when none is set. Any other kind runs the payload Callable and passes its value to the
 * y_2 target's s, or its failure to r. A mismatched target or payload type throws
 * ClassCastException.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.e_2;

import i4.y_2;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ListenerRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) this.target;
                e_2 billingResult = (e_2) this.payload;
                if (billingClient.d.b.a != null) {
                    billingClient.d.b.a.a(billingResult, null);
                } else {
                    Objects.requireNonNull(billingClient.d.b);
                    int ignored = u3.i_2.a;
                    Log.isLoggable("BillingClient", 5);
                }
                break;
            default:
                // Errors other than Exception are wrapped in a RuntimeException, so r sees every
                // failure the Callable throws.
                try {
                    ((y_2) target).s(((Callable) payload).call());
                } catch (Exception cause) {
                    ((y_2) target).r(cause);
                } catch (Throwable throwable) {
                    RuntimeException runtimeException = new RuntimeException(throwable);
                    ((y_2) target).r(runtimeException);
                }
                break;
        }

    }

    public ListenerRunnable(Object client, Object result, int kind) {
        this.kind = kind;
        this.target = client;
        this.payload = result;
    }
}
