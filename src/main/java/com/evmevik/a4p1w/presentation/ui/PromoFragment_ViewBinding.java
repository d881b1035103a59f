/*
 * Wires PromoFragment's code field and both buttons to views under the given root: confirm calls
 * clickConfirm and cancel calls clickCancel, each through a debouncing listener. A missing id
 * makes the constructor fail. unbind nulls the field, detaches both listeners and drops the button
 * references; a second call throws IllegalStateException.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;

public class PromoFragment_ViewBinding implements Unbinder {
  private PromoFragment target;

  /**
   * The button views are kept only so unbind() can detach their listeners.
   */
  private View confirmButton;

  private View cancelButton;

  public PromoFragment_ViewBinding(final PromoFragment target, View source) {
    this.target = target;

    target.promoEditText = Utils.findRequiredViewAsType(source, R.id.promo_text, "field 'promoEditText'", EditText.class);
    confirmButton = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirm'");
    // DebouncingOnClickListener ignores clicks that arrive before the main loop re-enables it, so
    // rapid repeated taps on confirm run clickConfirm once.
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    PromoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoEditText = null;

    // Detaching the listeners keeps the buttons from holding the fragment after the bindings are
    // cleared.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
