/*
 * Binds ToolbarView to its layout. It fills the level, coin and add-button fields and routes
 * debounced clicks on the add button and the settings icon to clickMarket and clickSettings.
 * Construction fails on any missing required id, and unbind clears everything once and throws on a
 * second call.
 */
package com.evmevik.a4p1w.presentation.ui.toolbar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;

public class ToolbarView_ViewBinding implements Unbinder {
  private ToolbarView target;

  private View btnAddView;

  private View settingsView;

  public ToolbarView_ViewBinding(final ToolbarView target, View source) {
    this.target = target;

    target.mLevelText = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelText'", TextView.class);
    target.mCoinsText = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mCoinsText'", TextView.class);
    // The same view serves as the mBtnAdd field and as a click target, so it is looked up once and
    // then cast.
    btnAddView = Utils.findRequiredView(source, R.id.view_add, "field 'mBtnAdd' and method 'clickMarket'");
    // castView fails if the view found for this id is not a RelativeLayout.
    target.mBtnAdd = Utils.castView(btnAddView, R.id.view_add, "field 'mBtnAdd'", RelativeLayout.class);
    btnAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMarket();
      }
    });
    settingsView = Utils.findRequiredView(source, R.id.iw_settings, "method 'clickSettings'");
    settingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    ToolbarView target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelText = null;
    target.mCoinsText = null;
    target.mBtnAdd = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
