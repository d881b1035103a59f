/*
 * Shows the coin market as a dialog fragment whose buttons forward to a presenter it builds for
 * itself when its view is created. That presenter gets the fragment as its view, starts billing at
 * once and fills the four price labels once billing is ready. Activity results reach the fragment
 * as bus events and are passed on to the presenter, so they are delivered only while the fragment
 * is registered on the bus. Tearing down the view releases the presenter and leaves the bus.
 */
package com.evmevik.a4p1w.presentation.ui.market;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.event.ActivityResultEvent;

import java.util.List;

public class MarketFragment extends DialogFragment implements MarketContract.MarketView {
    public static final String TAG = MarketFragment.class.getSimpleName();

    private MarketContract.MarketPresenter presenter;

    /**
     * Order matters: the presenter writes the 2350 pack's price to index 0 and the 200 pack's to
     * index 3, following this id order.
     */
    @BindViews({R.id.price_2350, R.id.price_1085, R.id.price_420, R.id.price_200})
    List<TextView> priceLabels;

    public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Override
    public List<TextView> getPriceLabels() {
        return priceLabels;
    }

    // Inflates the market view, registers on the bus and starts billing
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so only the layout's own drawing shows around the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        // Paired with the unregister in onDestroyView; bus events posted outside that span do not
        // reach this fragment.
        BusProvider.getBus().register(this);
        // Binds priceLabels and the click handlers before any presenter exists that could read or
        // trigger them.
        ButterKnife.bind(this, view);

        // Replaces any presenter handed in earlier through setPresenter; the one built here is the
        // one that receives clicks and results.
        presenter = new MarketPresenterImpl(this);
        presenter.subscribe();
        presenter.startBilling();
        return view;
    }

    // Applies the market dialog window animations
    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the enter and exit animation style each time the fragment starts.
        getDialog().getWindow().setWindowAnimations(R.style.MarketDialogAnimation);
    }

    @OnClick(R.id.btn_close)
    public void closeClick() {
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_buy_200)
    public void buy200Click() {
        presenter.buy200Coins();
    }

    @OnClick(R.id.btn_buy_420)
    public void buy420Click() {
        presenter.buy420Coins();
    }

    @OnClick(R.id.btn_buy_1085)
    public void buy1085Click() {
        presenter.buy1085Coins();
    }

    @OnClick(R.id.btn_buy_2350)
    public void buy2350Click() {
        presenter.buy2350Coins();
    }

    @Override
    public void setPresenter(MarketContract.MarketPresenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe
    public void activityResult(ActivityResultEvent result) {
        // The boolean the presenter returns is ignored here.
        presenter.onActivityResult(result.getRequestCode(), result.getResultCode(), result.getData());
    }

    // Releases the presenter and unregisters from the bus
    @Override
    public void onDestroyView() {
        // Releases the billing client that startBilling created, so this depends on onCreateView
        // having run and set presenter.
        presenter.unsubscribe();
        BusProvider.getBus().unregister(this);
        super.onDestroyView();
    }
}
