package sync;

import app.billing.PurchaseType;
import app.billing.SubscriptionStatus;
import app.sync2.ContractStatus;

/**
 * The premium contract the contract status screen (PremiumInfoActivity) shows: how it was bought,
 * its subscription status, the plan name and the end of its period (a server time stamp such as
 * 2020-01-31T00:00:00+0900).
 */
public final class PremiumContractInfo {
    public final PurchaseType purchaseType;
    public final SubscriptionStatus status;
    public final String name;
    public final String toTime;

    public PremiumContractInfo(PurchaseType purchaseType, SubscriptionStatus status, String name, String toTime) {
        this.purchaseType = purchaseType;
        this.status = status;
        this.name = name;
        this.toTime = toTime;
    }

    /** The contract of the contract API's answer (LoadLatestPremiumContractStatusUseCase). */
    public static PremiumContractInfo of(ContractStatus contract) {
        return new PremiumContractInfo(contract.getPurchaseType(), contract.getStatus(), contract.getName(), contract.getToTime());
    }

    /**
     * The value stored under the preference [key] as the screen uses it: a missing value reads as
     * empty (no cached contract).
     */
    public static String readStored(String key, String stored) {
        return stored == null ? "" : stored;
    }
}
