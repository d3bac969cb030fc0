package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.e_2;

/**
 * Callbacks for the outcome of billing setup and later loss of the service.
 */
public interface BillingSetupListener {
  void onBillingSetupFinished(@NonNull e_2 billingResult);

  void onBillingServiceDisconnected();
}
