/*
 * Draws one bottom letter and runs its slide animations with YoYo, turning animation start and end
 * events into presenter calls. A tap on the holder goes to the presenter's onHide, which comes
 * back to animateSlideOut. That animation places the tile into an empty top slot at its start and
 * reveals it there at its end. animateSlideOutOnly and animateSlideIn only hide or show the
 * letter, and only the slide-out start is reported to the presenter. setPresenter must run before
 * any tap or slide-out, because those paths read the presenter without a null check.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evmevik.a4p1w.R;

public class BotLetterView extends RelativeLayout implements BotLetterContract.View {

    /**
     * Bound in onFinishInflate, and null until the layout has been inflated.
     */
    @BindView(R.id.tv_letter)
    TextView mLetterView;
    @BindView(R.id.fl_underscore)
    FrameLayout mUnderscore;

    private BotLetterContract.Presenter presenter;

    public BotLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showLetter() {
        mLetterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLetter() {
        mLetterView.setVisibility(View.GONE);
    }

    @Override
    public void animateSlideOut() {
        // Three guards apply: the tile is not linked to a top slot, an empty top slot exists, and
        // no earlier slide-out has marked the tile selected. If any guard fails, the tap does
        // nothing.
        if(!presenter.isLetterSelected() && presenter.hasHolder() && !presenter.getLetter().isSelected()){
            YoYo.with(Techniques.SlideOutDown)
                    .duration(200)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // Linking happens at animation start, so the tile's index is already
                            // set when onSlideOutEnd uses it to find the top slot.
                            presenter.onSlideIn();
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            presenter.onSlideOutEnd();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .repeat(0)
                    .playOn(mLetterView);
        }
    }

    @Override
    public void animateSlideOutOnly() {
        // Guards only on placement and a free top slot. onSlideOutStart sets the tile's selected
        // flag, so after this runs a tap on the tile no longer starts animateSlideOut.
        if(!presenter.isLetterSelected() && presenter.hasHolder()){
            YoYo.with(Techniques.SlideOutDown)
                    .duration(200)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            presenter.onSlideOutStart();
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .repeat(0)
                    .playOn(mLetterView);
        }
    }

    @Override
    public void animateSlideIn() {
        YoYo.with(Techniques.SlideInUp)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Makes the TextView visible as the slide starts, since hideLetter or
                        // updateView may have set it to GONE.
                        showLetter();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .duration(200)
                .repeat(0)
                .playOn(mLetterView);
    }

    @OnClick(R.id.rl_letter_holder)
    public void onClick() {
        // The presenter forwards straight back to animateSlideOut, whose guards decide whether
        // anything happens.
        presenter.onHide();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds mLetterView, mUnderscore and the holder click, which all stay unset until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only swaps the border drawable and text colour. The superclass enabled state is left
        // unchanged, so taps still arrive while the letter is styled as disabled.
        if (enable) {
            mLetterView.setBackground(getResources().getDrawable(R.drawable.bot_letter_border_enabled));
            mLetterView.setTextColor(getResources().getColor(R.color.letter_holder_color));
        } else {
            mLetterView.setBackground(getResources().getDrawable(R.drawable.bot_letter_border_disabled));
            mLetterView.setTextColor(getResources().getColor(R.color.bot_letter_text_color));
        }
    }

    @Override
    public void setPresenter(BotLetterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setText(String text) {
        mLetterView.setText(text);
    }

    public void setUnderscoreColor(int color) {
        mUnderscore.setBackgroundColor(color);
    }
}
