// Stand-in for Google Play Billing (com.android.billingclient:billing), which the registry does not serve.
// Only the members the app calls; no store is reached, so every purchase query answers "unpaid".
package com.android.billingclient.api;

public final class BillingFlowParams {
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) { return this; }

        public BillingFlowParams build() { return new BillingFlowParams(); }
    }
}
