// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the store is not reachable here). Called members only.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
