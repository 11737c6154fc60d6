// Stand-in for Play Billing's Purchase (the store is not reachable here). Called members only.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, read from the store's JSON and signature. Nothing makes these but a test, which
 * passes them to BillingClient.addTestPurchase (or straight to a listener).
 */
public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    /** Purchase states as the app sees them. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /** The JSON "purchaseState": 0 is PURCHASED, 4 is PENDING, anything else UNSPECIFIED_STATE. */
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", -1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    /** The JSON "token", or else "purchaseToken". */
    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    /** The JSON "acknowledged"; true when absent. */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
