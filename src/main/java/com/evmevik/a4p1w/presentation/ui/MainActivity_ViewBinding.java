/*
 * Connects MainActivity's toolbar and banner fields to views found under the given root, and
 * clears them on unbind. findRequiredViewAsType fails in the constructor if an id is missing or
 * its view has another type. unbind works once; a second call throws IllegalStateException.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.presentation.ui.toolbar.ToolbarView;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mAdView = null;
  }
}
