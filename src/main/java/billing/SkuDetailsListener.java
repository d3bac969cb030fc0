/*
 * Receives the result of a product details query; the details list is nullable, so check before
 * iterating.
 */
package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface SkuDetailsListener {
  void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList);
}
