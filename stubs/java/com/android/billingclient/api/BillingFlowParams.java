// Stand-in for the Play Billing Library's BillingFlowParams.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {

    public static class ProductDetailsParams {

        public static class Builder {
            private ProductDetails productDetails;

            private Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * Builds even without product details; the library's build() rejects that.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }

        private final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }
    }

    public static class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = List.of();

        private Builder() {
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = list;
            return this;
        }

        /**
         * An empty list builds here too, though the library refuses one.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(productDetailsParamsList);
        }
    }

    private final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
