/*
 * Custom toolbar layout that shows the level and coin counts and sends taps on its add and
 * settings controls to a presenter. After inflation it binds its child views and starts a looping
 * wobble on the add button. A presenter must be set through setPresenter before either control is
 * tapped, and the view fields are filled by the generated binding.
 */
package com.evmevik.a4p1w.presentation.ui.toolbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evmevik.a4p1w.R;

public class ToolbarView extends RelativeLayout implements ToolbarContract.ToolbarContractView {

    @BindView(R.id.tv_level)
    TextView mLevelText;
    @BindView(R.id.tv_coins)
    TextView mCoinsText;
    @BindView(R.id.view_add)
    RelativeLayout mBtnAdd;

    int pendingCount = 0;

    /**
     * Null until setPresenter is called.
     */
    ToolbarContract.ToolbarPresenter presenter;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startWobbleAnimation() {
        // Waits 15000 ms, wobbles the add button for 1000 ms, then restarts from onAnimationEnd.
        // While the view is attached to a window, this repeats about every 16 s.
        YoYo.with(Techniques.Wobble).duration(1000)
                .delay(15000)
                .withListener(new Animator.AnimatorListener() {


                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Without this check the animation would keep scheduling itself on a view
                        // that has left its window.
                        if (isAttachedToWindow()) startWobbleAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .playOn(mBtnAdd);
    }

    public void setCoins(int coins) {
        // Shows the raw integer with no formatting, so 1085 appears as the text 1085.
        mCoinsText.setText(String.valueOf(coins));
    }

    public void setLevel(int level) {
        mLevelText.setText(String.valueOf(level));
    }

    @OnClick(R.id.view_add)
    public void clickMarket() {
        presenter.showMarket();
    }

    @OnClick(R.id.iw_settings)
    public void clickSettings() {
        presenter.showSettings();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so binding here, before the animation uses
        // mBtnAdd, is required.
        ButterKnife.bind(this);
        startWobbleAnimation();
    }

    @Override
    public void setPresenter(ToolbarContract.ToolbarPresenter presenter) {
        this.presenter = presenter;
    }
}
