package com.evmevik.a4p1w.presentation.ui.market;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.b.a.a.a.c;
import com.b.a.a.a.i;
import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.logic.AdPreferences;
import com.evmevik.a4p1w.logic.CoinAwarder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sells four coin packs. It also acts as the billing client's listener, since this is passed to
 * the client's constructor.
 */
public class MarketPresenterImpl implements com.b.a.a.a.c.b, MarketContract.MarketPresenter {

    public final static String TAG = "b";

    private MarketContract.MarketView view;

    ArrayList<String> skuIds;

    List<com.b.a.a.a.h> skuDetails;
    c billingClient;

    public MarketPresenterImpl(MarketContract.MarketView view) {
        this.view = view;
    }

    // Billing callback that needs no handling here
    @Override
    public void a() {
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        billingClient.d();
    }

    // Billing initialized: shows the store prices on the labels
    @Override
    public void b() {
        Log.d(TAG, "On Billing Initialaized");
        // skuIds is filled in startBilling and must already be set when this runs.
        skuDetails = billingClient.a(skuIds);

        if (skuDetails != null && skuDetails.size() > 0) {
            for (int i = 0; i < view.getPriceLabels().size(); i++) {
                com.b.a.a.a.h skuDetail = skuDetails.get(i);
                // Each detail is matched by product id, not by position. For example, "1085coins"
                // always goes to label 1, whatever its place in skuDetails.
                if (skuDetail.a.equals("2350coins")) {
                    view.getPriceLabels().get(0).setText(skuDetail.o);
                }
                if (skuDetail.a.equals("1085coins")) {
                    view.getPriceLabels().get(1).setText(skuDetail.o);
                }
                if (skuDetail.a.equals("420coins")) {
                    view.getPriceLabels().get(2).setText(skuDetail.o);
                }
                if (skuDetail.a.equals("200coins")) {
                    view.getPriceLabels().get(3).setText(skuDetail.o);
                }
            }
        }

    }

    // Billing error
    @Override
    public void a(int errorCode, Throwable error) {
        Log.d(TAG, "On Billing Error" + Integer.toString(errorCode));
        Toast.makeText(view.getContext(), "Возникла ошибка", Toast.LENGTH_SHORT).show();
    }

    // Purchase completed: consumes the product and awards its coins
    @Override
    public void a(String productId, i details) {
        Toast.makeText(view.getContext(), "Покупка успешна ", Toast.LENGTH_LONG).show();
        billingClient.c(productId);
        CoinAwarder coinAwarder;
        // The amount awarded equals the number in the product id, e.g. "420coins" gives 420. An id
        // not listed here awards nothing, but the purchase flag below is still set.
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

        // Set after every successful purchase, whichever pack it was.
        new AdPreferences().setPurchaseMade(view.getContext(), true);

    }

    @Override
    public void startBilling() {
        // The same four ids appear in the buy methods, the price mapping and the award mapping.
        // Adding a pack means changing all of them and adding a label.
        skuIds = new ArrayList<String>(Arrays.asList("200coins", "420coins", "1085coins", "2350coins"));

        // This only warns. The client is still created and started below.
        if (!c.a(view.getContext())) {
            Toast.makeText(view.getContext(), "Сервис обработки покупок временно недоступен.", Toast.LENGTH_LONG).show();
        }

        // The license key comes from string resources.
        billingClient = new c(view.getContext(), view.getContext().getString(R.string.licenseKey), this);
        billingClient.c();
    }

    @Override
    public void buy200Coins() {
        billingClient.a(view.getActivity(), "200coins");
    }

    @Override
    public void buy420Coins() {
        billingClient.a(view.getActivity(), "420coins");
    }

    @Override
    public void buy1085Coins() {
        billingClient.a(view.getActivity(), "1085coins");
    }

    @Override
    public void buy2350Coins() {
        billingClient.a(view.getActivity(), "2350coins");
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return billingClient.a(requestCode, resultCode, data);
    }
}
