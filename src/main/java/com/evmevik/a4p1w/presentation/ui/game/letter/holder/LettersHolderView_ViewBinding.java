/*
 * Connects a LettersHolderView to its inflated layout. The constructor finds each required view by
 * id, assigns it to the target's fields, and sets debounced click listeners that call clickHints
 * and clickClean. unbind clears those fields and listeners, and may run only once per binding.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;

public class LettersHolderView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private LettersHolderView target;

  private View hintsButtonView;
  private View cleanButtonView;

  public LettersHolderView_ViewBinding(final LettersHolderView target, View source) {
    this.target = target;

    // If the id is missing from the layout, this fails and the message names the field and method.
    // The button is kept here so unbind can still detach its listener after the target's fields
    // are nulled.
    hintsButtonView = Utils.findRequiredView(source, R.id.btn_hints, "field 'mBtnHint' and method 'clickHints'");
    target.mBtnHint = Utils.castView(hintsButtonView, R.id.btn_hints, "field 'mBtnHint'", TextView.class);
    hintsButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHints();
      }
    });
    // Kept for the same reason as the hints button. A missing id fails here with a message naming
    // the clean field and method.
    cleanButtonView = Utils.findRequiredView(source, R.id.btn_clean, "field 'mBtnClean' and method 'clickClean'");
    // Fails if the view found is not an ImageView.
    target.mBtnClean = Utils.castView(cleanButtonView, R.id.btn_clean, "field 'mBtnClean'", ImageView.class);
    cleanButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClean();
      }
    });
    // Fails if the id is absent or the view is not a LinearLayout.
    target.mTopLettersHolder = Utils.findRequiredViewAsType(source, R.id.top_letters_holder, "field 'mTopLettersHolder'", LinearLayout.class);
    // Built in id order 0 to 9, which fixes each top view's index in the list.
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
    // Thirteen bot views in id order 0 to 12, which fixes the index each tile is paired with.
    target.mBotLetterViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.bot_letter_0, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_1, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_2, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_3, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_4, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_5, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_6, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_7, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_8, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_9, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_10, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_11, "field 'mBotLetterViews'", BotLetterView.class),
        Utils.findRequiredViewAsType(source, R.id.bot_letter_12, "field 'mBotLetterViews'", BotLetterView.class));
  }

  @Override
  public void unbind() {
    LettersHolderView target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, getBotLetterViews and getTopLetterViews return null.
    target.mBtnHint = null;
    target.mBtnClean = null;
    target.mTopLettersHolder = null;
    target.mTopLetterViews = null;
    target.mBotLetterViews = null;

    // Uses the saved button references, since the target's fields are already null.
    hintsButtonView.setOnClickListener(null);
    hintsButtonView = null;
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
  }
}
