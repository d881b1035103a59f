/*
 * Draws one top word slot, made of the letter text, its underscore and the border styling, and
 * turns taps and slide-out animation events into presenter calls. A tap goes to the presenter,
 * which may call back animateSlideOut. That animation reports its start and end, so the presenter
 * can clear the slot once the letter has slid away. animateSlideIn plays only the motion and tells
 * the presenter nothing.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder.top;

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

public class TopLetterView extends RelativeLayout implements TopLetterContract.View {

    @BindView(R.id.tv_letter)
    TextView mLetterView;
    @BindView(R.id.fl_underscore)
    FrameLayout mUnderscore;

    private TopLetterContract.Presenter presenter;

    public TopLetterView(Context context) {
        // Passes a null AttributeSet, so this view can be built from code as well as inflated from
        // XML.
        this(context, null);
    }

    public TopLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showUnderscore() {
        mUnderscore.setVisibility(View.VISIBLE);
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
        YoYo.with(Techniques.SlideOutDown)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        presenter.onSlideOutStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The end of the slide-out is when the presenter clears the text and
                        // returns the letter to the bottom.
                        presenter.onSlideOutEnd();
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

    @Override
    public void animateSlideIn() {
        // Makes no visibility change itself; revealLetter calls showLetter first so the sliding
        // letter can be seen.
        YoYo.with(Techniques.SlideInUp)
                .duration(200)
                .repeat(0)
                .playOn(mLetterView);
    }

    public void show() {
        // show and hide toggle the whole slot, while showLetter and hideLetter affect only the
        // text.
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_letter_holder)
    public void onClick() {
        // Ignores taps until a presenter has been set.
        if (presenter != null)
            presenter.onClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only swaps the border and text colour, and leaves the superclass enabled state
        // unchanged.
        if (enable) {
            mLetterView.setBackground(getResources().getDrawable(R.drawable.top_letter_border_enabled));
            mLetterView.setTextColor(getResources().getColor(R.color.game_fragment_bg_color));
        } else {
            mLetterView.setBackground(getResources().getDrawable(R.drawable.top_letter_border_disabled));
            mLetterView.setTextColor(getResources().getColor(R.color.top_letter_text_color));
        }
    }

    @Override
    public void setPresenter(TopLetterContract.Presenter presenter) {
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
