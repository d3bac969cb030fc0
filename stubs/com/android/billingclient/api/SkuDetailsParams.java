// Stand-in for Google Play Billing (com.android.billingclient:billing), which the registry does not serve.
// Only the members the app calls; no store is reached, so every purchase query answers "unpaid".
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public Builder setType(String type) { return this; }

        public Builder setSkusList(List<String> skus) { return this; }

        public SkuDetailsParams build() { return new SkuDetailsParams(); }
    }
}
