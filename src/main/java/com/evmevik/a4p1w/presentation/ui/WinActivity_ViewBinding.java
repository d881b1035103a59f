/*
 * Connects WinActivity to its layout. The constructor looks up each required view by id and stores
 * it in the activity's fields. It also attaches debouncing click listeners that forward to
 * clickContinue and clickReward. unbind() undoes this in a fixed order: it clears the target
 * reference first so that a second call fails, then nulls every bound field, then detaches both
 * listeners through the two views kept for that purpose. Each instance serves one layout, and
 * unbind may be called at most once.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;

import net.bohush.geometricprogressview.GeometricProgressView;

/**
 * Binds WinActivity's views and its two click handlers; unbind() undoes both.
 */
public class WinActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(), so null here means the bindings
   * are already gone.
   */
  private WinActivity target;

  /**
   * Kept only so unbind() can detach the click listener after the activity's fields are cleared.
   */
  private View continueButtonView;

  /**
   * Plays the same role as continueButtonView, for the reward layout's listener.
   */
  private View doubleRewardView;

  public WinActivity_ViewBinding(final WinActivity target, View source) {
    this.target = target;

    // One lookup serves both mBtnContinue and the clickContinue handler. The handler keeps a
    // reference to target until unbind() removes it.
    continueButtonView = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'clickContinue'");
    target.mBtnContinue = Utils.castView(continueButtonView, R.id.btn_continue, "field 'mBtnContinue'", TextView.class);
    // A debouncing listener, so a quick double tap does not run clickContinue twice.
    continueButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickContinue();
      }
    });
    // Same pattern as the continue button: one lookup backs both the field and the clickReward
    // handler.
    doubleRewardView = Utils.findRequiredView(source, R.id.double_reward, "field 'mDoubleRewardLayout' and method 'clickReward'");
    target.mDoubleRewardLayout = Utils.castView(doubleRewardView, R.id.double_reward, "field 'mDoubleRewardLayout'", LinearLayout.class);
    doubleRewardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickReward();
      }
    });
    // Each findRequiredViewAsType call throws if the id is missing from source or the view has a
    // different type, so a layout without any of these ids fails here rather than later.
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.tvEndGame = Utils.findRequiredViewAsType(source, R.id.end_game_text, "field 'tvEndGame'", TextView.class);
    target.lnRewardView = Utils.findRequiredViewAsType(source, R.id.reward_view, "field 'lnRewardView'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", GeometricProgressView.class);
    // The list follows the order of the arguments, so element i of mTopLetterViews is the view
    // with id top_letter_i, from 0 to 9.
    target.mTopLetterViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.top_letter_0, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_1, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_2, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_3, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_4, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_5, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_6, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_7, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_8, "field 'mTopLetterViews'", TopLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.top_letter_9, "field 'mTopLetterViews'", TopLetterView.class));
  }

  @Override
  public void unbind() {
    WinActivity target = this.target;
    // A second unbind() call lands here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnContinue = null;
    target.mDoubleRewardLayout = null;
    target.tvCoins = null;
    target.tvEndGame = null;
    target.lnRewardView = null;
    target.progressView = null;
    target.mTopLetterViews = null;

    // Removing the listeners drops the anonymous handlers' hold on the activity, so a late click
    // can no longer reach a cleared target.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    doubleRewardView.setOnClickListener(null);
    doubleRewardView = null;
  }
}
