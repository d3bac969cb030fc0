package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.e_2;

import java.util.List;

public interface SkuDetailsListener {
  /**
   * Skus may be null, so handle a null list.
   */
  void onSkuDetailsResponse(@NonNull e_2 billingResult, @Nullable List<SkuDetails> skuDetailsList);
}
