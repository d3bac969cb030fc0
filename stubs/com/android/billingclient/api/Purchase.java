// Stand-in for Google Play Billing (com.android.billingclient:billing), which the registry does not serve.
// Only the members the app calls; no store is reached, so every purchase query answers "unpaid".
package com.android.billingclient.api;


public class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }
}
