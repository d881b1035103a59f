/*
 * Defines the view and presenter pair for the coin market dialog. The view supplies an Activity, a
 * Context and its price labels, and the presenter offers billing start, one purchase call per coin
 * pack and forwarding of activity results.
 */
package com.evmevik.a4p1w.presentation.ui.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evmevik.a4p1w.presentation.ui.BasePresenter;
import com.evmevik.a4p1w.presentation.ui.BaseView;

import java.util.List;

public interface MarketContract {
    interface MarketView extends BaseView<MarketPresenter> {
        Activity getActivity();

        List<TextView> getPriceLabels();

        @Override
        Context getContext();
    }

    interface MarketPresenter extends BasePresenter {

        void startBilling();

        void buy200Coins();

        void buy420Coins();

        void buy1085Coins();

        void buy2350Coins();

        /**
         * Returns whether the billing layer handled the result.
         */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
