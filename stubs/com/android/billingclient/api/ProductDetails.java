// Stand-in for Play Billing's ProductDetails (the store is not reachable here). Called members only.
package com.android.billingclient.api;

/**
 * A product on sale. Nothing makes these but a test, which passes them to
 * BillingClient.addTestProduct.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public ProductDetails(String productId, String productType, OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The price of a one-time product; null for other products. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** The price of a one-time product. */
    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String formattedPrice;

        public OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode, String formattedPrice) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.formattedPrice = formattedPrice;
        }

        /** The price in millionths of the currency unit: 11990000 is 11.99. */
        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        /** ISO 4217 code, such as "USD". */
        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        /** The price as shown to the buyer, such as "$11.99". */
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
