/*
 * Connects MarketFragment to its inflated layout. The constructor looks up the close button and
 * the four buy buttons and routes their clicks through debouncing listeners to the fragment's
 * handlers. It also fills the fragment's priceLabels list, and it fails if any required id is
 * absent from the source view. unbind undoes this once, clearing listeners and references, and
 * throws if it is called again.
 */
package com.evmevik.a4p1w.presentation.ui.market;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private MarketFragment target;

  private View closeView;

  private View buy200View;

  private View buy420View;

  private View buy1085View;

  private View buy2350View;

  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    // The description string goes into the exception message if the view is missing.
    closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'closeClick'");
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a rapid double tap calls closeClick once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    buy200View = Utils.findRequiredView(source, R.id.btn_buy_200, "method 'buy200Click'");
    buy200View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy200Click();
      }
    });
    buy420View = Utils.findRequiredView(source, R.id.btn_buy_420, "method 'buy420Click'");
    buy420View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy420Click();
      }
    });
    buy1085View = Utils.findRequiredView(source, R.id.btn_buy_1085, "method 'buy1085Click'");
    buy1085View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy1085Click();
      }
    });
    buy2350View = Utils.findRequiredView(source, R.id.btn_buy_2350, "method 'buy2350Click'");
    buy2350View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy2350Click();
      }
    });
    // The list order 2350, 1085, 420, 200 fixes the indexes that MarketPresenterImpl writes prices
    // to.
    target.priceLabels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.price_2350, "field 'priceLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_1085, "field 'priceLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_420, "field 'priceLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_200, "field 'priceLabels'", TextView.class));
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the label list; the fragment must not read priceLabels after unbinding.
    target.priceLabels = null;

    // Removing the listeners stops these views from calling into a fragment whose binding is gone.
    closeView.setOnClickListener(null);
    closeView = null;
    buy200View.setOnClickListener(null);
    buy200View = null;
    buy420View.setOnClickListener(null);
    buy420View = null;
    buy1085View.setOnClickListener(null);
    buy1085View = null;
    buy2350View.setOnClickListener(null);
    buy2350View = null;
  }
}
