/*
 * Callback pair through which BillingServiceConnection reports setup results and service loss.
 */
package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
  void onBillingSetupFinished(@NonNull BillingResult billingResult);

  void onBillingServiceDisconnected();
}
