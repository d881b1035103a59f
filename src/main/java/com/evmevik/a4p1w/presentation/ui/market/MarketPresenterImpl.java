/*
 * Runs in-app billing for four coin packs through the anjlab BillingProcessor and reports to the
 * market view. startBilling must be called first, because it builds the product id list and the
 * billing client that the other methods use; unsubscribe releases that client. When the library
 * reports it is ready, store prices are copied into the view's labels. A finished purchase is
 * consumed, the matching coin count is awarded and the purchase is recorded in AdPreferences, and
 * activity results are forwarded so the library can complete the flows it started.
 */
package com.evmevik.a4p1w.presentation.ui.market;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.logic.AdPreferences;
import com.evmevik.a4p1w.logic.CoinAwarder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketPresenterImpl implements BillingProcessor.IBillingHandler, MarketContract.MarketPresenter {

    public final static String TAG = "b";

    private MarketContract.MarketView view;

    /**
     * Product ids whose listings are fetched for the price labels; set by startBilling.
     */
    ArrayList<String> skuIds;

    List<SkuDetails> skuDetails;
    /**
     * Null until startBilling runs, so unsubscribe, the buy methods and onActivityResult all need
     * it to have been called first.
     */
    BillingProcessor billingClient;

    public MarketPresenterImpl(MarketContract.MarketView view) {
        this.view = view;
    }

    // Billing callback that needs no handling here
    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        billingClient.release();
    }

    // Billing initialized: shows the store prices on the labels
    @Override
    public void onBillingInitialized() {
        Log.d(TAG, "On Billing Initialaized");
        // Fetches store listings for every id in skuIds; a null or empty result leaves the labels
        // unchanged.
        skuDetails = billingClient.getPurchaseListingDetails(skuIds);

        if (skuDetails != null && skuDetails.size() > 0) {
            // Takes the sku at each label index but places its price by product id rather than by
            // position, so listings in any order land on the right label; a 200coins entry at
            // index 0, for example, goes to label 3.
            for (int i = 0; i < view.getPriceLabels().size(); i++) {
                SkuDetails skuDetail = skuDetails.get(i);
                if (skuDetail.productId.equals("2350coins")) {
                    view.getPriceLabels().get(0).setText(skuDetail.priceText);
                }
                if (skuDetail.productId.equals("1085coins")) {
                    view.getPriceLabels().get(1).setText(skuDetail.priceText);
                }
                if (skuDetail.productId.equals("420coins")) {
                    view.getPriceLabels().get(2).setText(skuDetail.priceText);
                }
                if (skuDetail.productId.equals("200coins")) {
                    view.getPriceLabels().get(3).setText(skuDetail.priceText);
                }
            }
        }

    }

    // Billing error
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d(TAG, "On Billing Error" + Integer.toString(errorCode));
        // Every error code gives the same short toast; the code itself is only logged.
        Toast.makeText(view.getContext(), "Возникла ошибка", Toast.LENGTH_SHORT).show();
    }

    // Purchase completed: consumes the product and awards its coins
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Toast.makeText(view.getContext(), "Покупка успешна ", Toast.LENGTH_LONG).show();
        // Consuming the purchase right away lets the same pack be bought again.
        billingClient.consumePurchase(productId);
        CoinAwarder coinAwarder;
        // An id outside these four awards no coins but still reaches the purchase flag below.
        if (productId.equals("200coins")) {
            coinAwarder = new CoinAwarder();
            coinAwarder.awardCoins(view.getContext(), 200);
        } else if (productId.equals("420coins")) {
            coinAwarder = new CoinAwarder();
            coinAwarder.awardCoins(view.getContext(), 420);
        } else if (productId.equals("1085coins")) {
            coinAwarder = new CoinAwarder();
            coinAwarder.awardCoins(view.getContext(), 1085);
        } else if (productId.equals("2350coins")) {
            coinAwarder = new CoinAwarder();
            coinAwarder.awardCoins(view.getContext(), 2350);
        }

        // Set on every purchase callback, whatever the product.
        new AdPreferences().setPurchaseMade(view.getContext(), true);

    }

    @Override
    public void startBilling() {
        // These ids must match the ones used by the buy methods, the label mapping and the coin
        // awards.
        skuIds = new ArrayList<String>(Arrays.asList("200coins", "420coins", "1085coins", "2350coins"));

        // Only warns the user; the client is still created and initialized below.
        if (!BillingProcessor.isIabServiceAvailable(view.getContext())) {
            Toast.makeText(view.getContext(), "Сервис обработки покупок временно недоступен.", Toast.LENGTH_LONG).show();
        }

        // The license key comes from string resources, and this presenter is passed in to receive
        // all billing callbacks.
        billingClient = new BillingProcessor(view.getContext(), view.getContext().getString(R.string.licenseKey), this);
        billingClient.initialize();
    }

    @Override
    public void buy200Coins() {
        // Starts the purchase flow on the view's Activity; the outcome comes later through
        // onProductPurchased or onBillingError.
        billingClient.purchase(view.getActivity(), "200coins");
    }

    @Override
    public void buy420Coins() {
        billingClient.purchase(view.getActivity(), "420coins");
    }

    @Override
    public void buy1085Coins() {
        billingClient.purchase(view.getActivity(), "1085coins");
    }

    @Override
    public void buy2350Coins() {
        billingClient.purchase(view.getActivity(), "2350coins");
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // True when the billing library recognised the request code; false means the result
        // belonged to something else.
        return billingClient.handleActivityResult(requestCode, resultCode, data);
    }
}
