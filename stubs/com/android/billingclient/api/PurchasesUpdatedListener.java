// Stand-in for Play Billing's PurchasesUpdatedListener (the store is not reachable here). Called members only.
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of a purchase flow; purchases is null when nothing was bought. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
