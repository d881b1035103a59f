/*
 * A RelativeLayout that hosts the letter board. Once inflation finishes, ButterKnife binds the
 * hint and clean buttons, the top row holder, ten top letter views and thirteen bot letter views.
 * Button clicks go straight to the presenter, which reads the letter view lists to build its
 * per-letter presenters. The hint button wobbles on a loop from inflation onward.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;

import java.util.List;

public class LettersHolderView extends RelativeLayout implements LettersHolderContract.View {

    @BindView(R.id.btn_hints) TextView mBtnHint;
    @BindView(R.id.btn_clean) ImageView mBtnClean;

    @BindView(R.id.top_letters_holder) LinearLayout mTopLettersHolder;

    /**
     * List order follows the ids, so element i is top_letter_i, and the presenter pairs it with
     * word slot i.
     */
    @BindViews({
            R.id.top_letter_0, R.id.top_letter_1, R.id.top_letter_2, R.id.top_letter_3, R.id.top_letter_4,
            R.id.top_letter_5, R.id.top_letter_6, R.id.top_letter_7, R.id.top_letter_8, R.id.top_letter_9
    }) List<TopLetterView> mTopLetterViews;

    /**
     * Element i is bot_letter_i and is paired with tile i; the 13 entries match the 0 to 12 range
     * of the presenter's random pick in removeLetterHint.
     */
    @BindViews({
            R.id.bot_letter_0, R.id.bot_letter_1, R.id.bot_letter_2, R.id.bot_letter_3, R.id.bot_letter_4,
            R.id.bot_letter_5, R.id.bot_letter_6, R.id.bot_letter_7, R.id.bot_letter_8, R.id.bot_letter_9,
            R.id.bot_letter_10, R.id.bot_letter_11, R.id.bot_letter_12
    })
    List<BotLetterView> mBotLetterViews;

    /**
     * Set by the presenter's constructor; the click handlers need it set before any click arrives.
     */
    private LettersHolderContract.Presenter presenter;

    public LettersHolderView(Context context) {
        this(context, null);
    }

    public LettersHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LettersHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Waits nine seconds, then wobbles the hint button for one second. onAnimationEnd starts it
     * again while the view is attached to a window, so it loops every ten seconds.
     */
    private void startWobbleAnimation() {
        YoYo.with(Techniques.Wobble)
                .duration(1000)
                .delay(9000)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isAttachedToWindow()) startWobbleAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                })
                .playOn(mBtnHint);
    }

    @Override
    public void playSwingAnimation() {
        // repeat(0) plays the 500 ms swing exactly once.
        YoYo.with(Techniques.Swing).duration(500).repeat(0).playOn(mTopLettersHolder);
    }

    @Override
    public void onReset() {

    }

    @OnClick(R.id.btn_clean)
    public void clickClean() {
        presenter.clean();
    }

    @OnClick(R.id.btn_hints)
    public void clickHints() {
        presenter.showHints();
    }

    @Override
    public List<BotLetterView> getBotLetterViews() {
        return mBotLetterViews;
    }

    @Override
    public List<TopLetterView> getTopLetterViews() {
        return mTopLetterViews;
    }

    /**
     * Not part of the view contract; the presenter's getTopLettersLayout returns a different
     * layout.
     */
    public LinearLayout getTopLettersLayout() {
        return mTopLettersHolder;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the wobble, which plays on mBtnHint.
        ButterKnife.bind(this);
        startWobbleAnimation();
    }

    @Override
    public void setPresenter(LettersHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
