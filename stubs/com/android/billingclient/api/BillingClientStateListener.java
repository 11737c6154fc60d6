// Stand-in for Play Billing's BillingClientStateListener (the store is not reachable here). Called members only.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
