/*
 * Sells a one-time in-app product that turns ads off. init opens a Billing connection, and once it
 * reports OK, queryPrice fetches the product details and shows the formatted price. The buy card
 * can only launch the purchase flow after those details have arrived. The result comes back to
 * onPurchasesUpdated, which stores the ad-free flag through AppPref on the first purchased
 * matching item and finishes; the connection is closed in onDestroy.
 */
package com.belderia.idcardwallet.activities;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.databinding.ActivityAppPurchaseBinding;
import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * The ad-free plan. Its price comes from Play Billing; a completed purchase stores the ad-free
 * flag that the splash and the ad code read.
 */
public class AppPurchaseActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * The product id used both for the details query and to match the purchases returned by the
     * flow.
     */
    static final String PRODUCT_ADFREE = "adfree";

    ActivityAppPurchaseBinding binding;
    BillingClient billingClient;
    /**
     * Stays null until the details query returns a non-empty list; the buy click checks it before
     * launching anything.
     */
    ProductDetails productDetails;

    @Override
    public void setBinding() {
        binding = ActivityAppPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void init() {
        // The activity is its own PurchasesUpdatedListener, so results of launchBillingFlow arrive
        // in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The price is requested only after a successful setup; on any other response
                    // code, or a disconnect, the price stays unset and the buy card only shows a
                    // toast.
                    queryPrice();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryPrice() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ADFREE)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            // An empty list, for example when the product id is unknown to the store, leaves
            // productDetails null.
            if (!productDetailsList.isEmpty()) {
                productDetails = productDetailsList.get(0);
                binding.textPrice.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            }
        });
    }

    @Override
    public void setViewListener() {
        binding.cardBuyPlan.setOnClickListener(v -> {
            if (productDetails == null) {
                Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
                return;
            }
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()))
                    .build());
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Both checks are needed: a pending purchase, or a purchase of another product,
                // does not unlock ad-free.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(PRODUCT_ADFREE)) {
                    AppPref.setIsAdfree(this, true);
                    Toast.makeText(this, R.string.purchase_completed, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
        }
        // Reached on any non-OK code, a null list, or a list without a purchased adfree item,
        // which includes a user cancel.
        Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
}
