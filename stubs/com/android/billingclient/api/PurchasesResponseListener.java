// Stand-in for Play Billing's PurchasesResponseListener (the store is not reachable here). Called members only.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
