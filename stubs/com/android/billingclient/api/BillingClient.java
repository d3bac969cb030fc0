// Stand-in for Google Play Billing (com.android.billingclient:billing), which the registry does not serve.
// Only the members the app calls; no store is reached, so every purchase query answers "unpaid".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public abstract class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ERROR = 6;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Any builder, with a listener or without one, gives a client with no store behind it,
         * unlike Google Play Billing, which connects to the Play Store. The
         * PurchasesUpdatedListener stored above is never called.
         */
        public BillingClient build() {
            return new Unavailable();
        }
    }

    /** A client with no store behind it: setup fails, queries find nothing, no flow starts. */
    private static final class Unavailable extends BillingClient {
        private static final BillingResult UNAVAILABLE = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available");

        @Override public boolean isReady() { return false; }

        @Override public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(UNAVAILABLE); }

        @Override public void endConnection() { }

        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { listener.onSkuDetailsResponse(UNAVAILABLE, null); }

        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return UNAVAILABLE; }

        @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) { listener.onQueryPurchasesResponse(UNAVAILABLE, Collections.emptyList()); }
    }
}
