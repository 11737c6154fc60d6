// Stand-in for Play Billing's ProductDetailsResponseListener (the store is not reachable here). Called members only.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
