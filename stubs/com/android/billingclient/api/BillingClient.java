// Stand-in for Play Billing's BillingClient (the store is not reachable here). Called members only.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * A billing client that answers at once, as a store in which nothing is bought: it holds no
 * products and no purchases unless a test adds them with addTestProduct / addTestPurchase
 * (clearTestStore empties it again; the store is process-wide, so tests clear it). Every listener
 * is called synchronously, on the caller's thread.
 */
public class BillingClient {
    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // --- test hooks: the only way products or purchases get into the store ---

    public static synchronized void addTestProduct(ProductDetails product) {
        testProducts.add(product);
    }

    public static synchronized void addTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    public static synchronized void clearTestStore() {
        testProducts.clear();
        testPurchases.clear();
    }

    // --- client ---

    /** Connects at once: the listener is told OK. */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    /** Nothing is held open here, so there is nothing to release. */
    public void endConnection() {
    }

    /** Answers OK with the purchases a test added (none by default). */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(testPurchases);
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases);
    }

    /** Answers OK with the test products whose id was asked for (none by default). */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (ProductDetails product : testProducts) {
                for (QueryProductDetailsParams.Product asked : params.getProductList()) {
                    if (product.getProductId().equals(asked.getProductId())) {
                        found.add(product);
                        break;
                    }
                }
            }
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), new QueryProductDetailsResult(found));
    }

    /**
     * The flow "opens" (OK is returned) and the buyer backs out: the PurchasesUpdatedListener is
     * told USER_CANCELED with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        }
        return result(BillingResponseCode.OK);
    }

    /** OK when a test purchase has this token, ITEM_NOT_OWNED otherwise. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    owned = true;
                    break;
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(
                result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
