/*
 * Dispatches on kind to one of several unrelated actions, casting target to the type that matches
 * that kind. Kind 0 resets the billing connection and reports a fixed result to its setup
 * listener. Kind 1 reports code 2 with a disconnect message. Kind 2 and any unknown kind
 * force-release a still-held holder. Kind 3 copies one field into another. A target whose type
 * does not match the kind throws ClassCastException.
 */
package billing;

import app.measurement.internal.w5_2;

public final class BillingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BillingServiceConnection connection = (BillingServiceConnection) target;
                // Clearing the service reference and setting state 0 mirrors what
                // onServiceDisconnected does, so later calls see the client as unconnected.
                connection.billingClient.a = 0;
                connection.billingClient.f = null;
                connection.notifyListener(com.android.billingclient.api.g_2.k);
                break;
            case 1:
                ((b3.l_2) target).a(2, "Service disconnected");
                break;
            case 2:
            default:
                // Force-release a lock that is still held when the timeout fires
                h4.a_2 holder = (h4.a_2) target;
                // The check, release and follow-up all run under holder.a, so no other thread can
                // change the holder between b() and d().
                synchronized (holder.a) {
                    if (!holder.b()) {
                        break;
                    }
                    String valueOf = String.valueOf(holder.j);
                    valueOf.concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                    holder.d();
                    // If b() still reports true after d(), c is set to 1 before e() runs;
                    // otherwise nothing more happens.
                    if (holder.b()) {
                        holder.c = 1;
                        holder.e();
                        break;
                    }
                }
                break;
            case 3:
                w5_2 local = (w5_2) target;
                local.w = local.B;
                break;

        }

    }

    public BillingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
