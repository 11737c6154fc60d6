// Stand-in for Play Billing's ConsumeResponseListener (the store is not reachable here). Called members only.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
