/*
 * Wires the hints layout to the fragment. The constructor looks up each required view by id,
 * stores six of them in the fragment's fields, and attaches debounced click listeners on five
 * buttons that call the fragment's handlers. unbind reverses this once, clearing the fields and
 * listeners so the views stop pointing back to the fragment.
 */
package com.evmevik.a4p1w.presentation.ui.game.hints;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;

public class HintsFragment_ViewBinding implements Unbinder {
  private HintsFragment target;

  private View openLetterView;
  private View removeLetterView;
  private View skipView;
  private View closeView;
  private View helpView;

  /**
   * Each lookup below throws if its id is absent from source, so the layout must contain all seven
   * ids.
   */
  public HintsFragment_ViewBinding(final HintsFragment target, View source) {
    this.target = target;

    // The description names the field and method that wanted the view and is used only in the
    // error raised when the lookup or cast fails.
    openLetterView = Utils.findRequiredView(source, R.id.btn_open_letter, "field 'mBtnOpenLetter' and method 'openLetterClick'");
    target.mBtnOpenLetter = Utils.castView(openLetterView, R.id.btn_open_letter, "field 'mBtnOpenLetter'", LinearLayout.class);
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap reaches openLetterClick once.
    openLetterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLetterClick();
      }
    });
    removeLetterView = Utils.findRequiredView(source, R.id.btn_remove_letter, "field 'mBtnRemoveLetter' and method 'removeLetterClick'");
    target.mBtnRemoveLetter = Utils.castView(removeLetterView, R.id.btn_remove_letter, "field 'mBtnRemoveLetter'", LinearLayout.class);
    removeLetterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeLetterClick();
      }
    });
    skipView = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkipLevel' and method 'skipClick'");
    target.mBtnSkipLevel = Utils.castView(skipView, R.id.btn_skip, "field 'mBtnSkipLevel'", LinearLayout.class);
    skipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipClick();
      }
    });
    closeView = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'closeClick'");
    target.mBtnClose = Utils.castView(closeView, R.id.btn_close, "field 'mBtnClose'", LinearLayout.class);
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    // The two ad containers are only stored, with no listener, so unbind keeps no extra View for
    // them.
    target.adHolder = Utils.findRequiredViewAsType(source, R.id.ad_holder, "field 'adHolder'", RelativeLayout.class);
    target.sAdLayout = Utils.findRequiredViewAsType(source, R.id.sadView, "field 'sAdLayout'", FrameLayout.class);
    // btn_help has a handler but no field, so its view is kept only here for unbind to detach.
    helpView = Utils.findRequiredView(source, R.id.btn_help, "method 'helpClick'");
    helpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpClick();
      }
    });
  }

  @Override
  public void unbind() {
    HintsFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpenLetter = null;
    target.mBtnRemoveLetter = null;
    target.mBtnSkipLevel = null;
    target.mBtnClose = null;
    target.adHolder = null;
    target.sAdLayout = null;

    // Removing each listener drops the anonymous class's hold on the fragment.
    openLetterView.setOnClickListener(null);
    openLetterView = null;
    removeLetterView.setOnClickListener(null);
    removeLetterView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
