// Stand-in for Play Billing's QueryProductDetailsResult (the store is not reachable here). Called members only.
package com.android.billingclient.api;

import java.util.List;

/** The products found by queryProductDetailsAsync. */
public final class QueryProductDetailsResult {
    private final List<ProductDetails> productDetailsList;

    QueryProductDetailsResult(List<ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
