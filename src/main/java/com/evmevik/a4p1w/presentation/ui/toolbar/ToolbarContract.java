/*
 * Pairs a toolbar view with a presenter that opens the market and settings dialogs; the view adds
 * nothing beyond receiving its presenter.
 */
package com.evmevik.a4p1w.presentation.ui.toolbar;

import com.evmevik.a4p1w.presentation.ui.BasePresenter;
import com.evmevik.a4p1w.presentation.ui.BaseView;

public interface ToolbarContract {
    interface ToolbarContractView extends BaseView<ToolbarPresenter> {
    }

    interface ToolbarPresenter extends BasePresenter {

        void showMarket();

        void showSettings();

    }
}
