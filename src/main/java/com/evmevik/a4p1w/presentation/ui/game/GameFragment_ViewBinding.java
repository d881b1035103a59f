/*
 * Fills GameFragment's view fields from the inflated layout and clears them again. The constructor
 * resolves every id, each of which must be present with the right type. unbind() may run once: the
 * first call nulls the target reference and every field, and a second call throws.
 */
package com.evmevik.a4p1w.presentation.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderView;

/**
 * Binds fields only and no listeners, so unbind() just nulls them.
 */
public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    target.mLettersHolderView = Utils.findRequiredViewAsType(source, R.id.letters_holder, "field 'mLettersHolderView'", LettersHolderView.class);
    target.mImagesHolder = Utils.findRequiredViewAsType(source, R.id.image_holder, "field 'mImagesHolder'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", LinearLayout.class);
    // The order of the arguments fixes list positions: image_0 to image_3 become indices 0 to 3,
    // which GameFragment matches against Bonus ids.
    target.mImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_0, "field 'mImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_1, "field 'mImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_2, "field 'mImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_3, "field 'mImageViews'", ImageView.class));
    // cover_1 to cover_3 become indices 0 to 2, one behind each image index, matching how the
    // fragment maps cover k-1 to image k.
    target.mCovers = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cover_1, "field 'mCovers'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.cover_2, "field 'mCovers'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.cover_3, "field 'mCovers'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // The null target doubles as the "already unbound" marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLettersHolderView = null;
    target.mImagesHolder = null;
    target.rootLayout = null;
    target.mImageViews = null;
    target.mCovers = null;
  }
}
