/*
 * Connects a BotLetterView to its layout: it fills the two view fields and routes clicks on the
 * holder root to onClick through a debouncing listener, and unbind clears all of this again.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;

public class BotLetterView_ViewBinding implements Unbinder {
  private BotLetterView target;

  private View letterHolderClick;

  public BotLetterView_ViewBinding(BotLetterView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so a layout without
    // these views fails here.
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'mLetterView'", TextView.class);
    target.mUnderscore = Utils.findRequiredViewAsType(source, R.id.fl_underscore, "field 'mUnderscore'", FrameLayout.class);
    letterHolderClick = Utils.findRequiredView(source, R.id.rl_letter_holder, "method 'onClick'");
    letterHolderClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BotLetterView target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLetterView = null;
    target.mUnderscore = null;

    letterHolderClick.setOnClickListener(null);
    letterHolderClick = null;
  }
}
