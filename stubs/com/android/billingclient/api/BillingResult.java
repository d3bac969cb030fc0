// Stand-in for Google Play Billing (com.android.billingclient:billing), which the registry does not serve.
// Only the members the app calls; no store is reached, so every purchase query answers "unpaid".
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() { return debugMessage; }
}
