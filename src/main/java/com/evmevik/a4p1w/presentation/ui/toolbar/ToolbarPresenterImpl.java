/*
 * Handles toolbar actions by building the market or settings dialog fragment and handing it to a
 * DialogHost under the fragment's TAG. It attaches itself to the view in its constructor and holds
 * no subscriptions, so subscribe and unsubscribe do nothing.
 */
package com.evmevik.a4p1w.presentation.ui.toolbar;

import com.evmevik.a4p1w.SettingsFragment;
import com.evmevik.a4p1w.presentation.ui.DialogHost;
import com.evmevik.a4p1w.presentation.ui.market.MarketFragment;
import com.evmevik.a4p1w.presentation.ui.market.MarketPresenterImpl;

public class ToolbarPresenterImpl implements ToolbarContract.ToolbarPresenter {
    private ToolbarContract.ToolbarContractView view;

    private DialogHost fragmentNavigator;

    public ToolbarPresenterImpl(ToolbarContract.ToolbarContractView view, DialogHost fragmentNavigator) {
        this.view = view;
        // Attaches itself to the view during construction, so the view's clicks reach this
        // presenter as soon as it exists.
        view.setPresenter(this);
        this.fragmentNavigator = fragmentNavigator;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void showMarket() {
        MarketFragment fragment = MarketFragment.newInstance();
        new MarketPresenterImpl(fragment);
        fragmentNavigator.showDialog(fragment, MarketFragment.TAG);
    }

    @Override
    public void showSettings() {
        SettingsFragment fragment = SettingsFragment.newInstance();
        fragmentNavigator.showDialog(fragment, SettingsFragment.TAG);
    }


}
