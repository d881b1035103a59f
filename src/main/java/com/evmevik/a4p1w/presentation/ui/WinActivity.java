/*
 * Level-complete screen. It reads the solved word's letters, the coin reward and an isLastLevel
 * flag from intent extras, shows the letters in up to ten letter views and the reward as "+N", and
 * pulses the double-reward button in a loop. Tapping that button loads a rewarded video, and
 * earning its reward credits reward * 2 coins. The activity is registered on the bus while alive;
 * on destroy it posts a GameEvent and then unregisters.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.event.GameEvent;
import com.evmevik.a4p1w.logic.AdRequestFactory;
import com.evmevik.a4p1w.logic.Analytics;
import com.evmevik.a4p1w.logic.CoinAwarder;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import net.bohush.geometricprogressview.GeometricProgressView;

public class WinActivity extends AppCompatActivity {

    private static final String TAG = "WinActivity";

    @BindView(R.id.btn_continue)
    TextView mBtnContinue;
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    @BindView(R.id.reward_view)
    LinearLayout lnRewardView;
    @BindView(R.id.end_game_text)
    TextView tvEndGame;
    /**
     * Ten views in fixed order: letter i of the word goes to view i, so letters past the tenth are
     * never shown.
     */
    @BindViews({R.id.top_letter_0, R.id.top_letter_1, R.id.top_letter_2, R.id.top_letter_3, R.id.top_letter_4,
            R.id.top_letter_5, R.id.top_letter_6, R.id.top_letter_7, R.id.top_letter_8, R.id.top_letter_9})
    List<TopLetterView> mTopLetterViews;
    @BindView(R.id.double_reward)
    LinearLayout mDoubleRewardLayout;
    @BindView(R.id.progress_view)
    GeometricProgressView progressView;

    //region reward props
    private RewardedVideoAd rewardedAd;
    /**
     * Set when the user asked for the ad before it was ready, so onRewardedVideoAdLoaded shows it
     * once loaded. It also stops clickReward from starting a second load.
     */
    private boolean rewardRequested = false;
    /**
     * Base coin amount from the "reward" extra, set in populateViews and 0 if the extra is
     * missing. clickReward logs it and onRewarded credits twice it.
     */
    int reward = 0;
    //endregion

    private void populateViews(){
        // Reads the bound views, so it must run after ButterKnife.bind. With no extras, nothing
        // changes and reward stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> letterList = extras.getStringArrayList("word");
            reward = extras.getInt("reward");
            boolean isLastLevel = extras.getBoolean("isLastLevel");

            // On the last level, the reward row and the double-reward button are hidden and the
            // end-game text is shown; the coin text below is still set.
            if (isLastLevel){
                tvEndGame.setVisibility(View.VISIBLE);
                lnRewardView.setVisibility(View.GONE);
                mDoubleRewardLayout.setVisibility(View.GONE);
            }

            // A reward of 0 is shown as "0" without a plus sign and any other value as "+N", so 25
            // becomes "+25".
            tvCoins.setText(reward == 0 ? String.valueOf(reward) : String.format("+%s", reward));

            if (letterList != null) {
                // A 4-letter list shows views 0–3 with its letters and hides views 4–9; when the
                // list extra is absent, the views keep their layout state.
                for (int i = 0; i < mTopLetterViews.size(); i++) {
                    TopLetterView topLetterView = mTopLetterViews.get(i);
                    if (i < letterList.size()) {
                        topLetterView.show();
                        topLetterView.setText(letterList.get(i));
                    } else {
                        topLetterView.hide();
                    }
                }
            }

        }
    }

    /**
     * Loops for as long as the activity lives. Each run waits 2 s, plays a 1 s tada and restarts
     * from onAnimationEnd, so there is one pulse about every 3 s, even while the layout is hidden.
     * The run that ends after onDestroy starts no other.
     */
    private void startTadaAnimation(){
        YoYo.with(Techniques.Tada)
                .duration(1000)
                .delay(2000)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (!isDestroyed()) startTadaAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .playOn(mDoubleRewardLayout);
    }

    // region rewarded ad methods

    private void loadRewardedAd() {

        // Each call fetches the rewarded ad instance for this activity, replaces its listener and
        // starts a new load. The listener keeps progressView, mDoubleRewardLayout and
        // rewardRequested in step.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failed load clears the request and brings the button back, so another tap
                // starts a fresh load.
                rewardRequested = false;
                progressView.setVisibility(View.GONE);
                mDoubleRewardLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

                // Credits twice the base, so a reward of 15 credits 30, and only on success
                // rewrites the text to "+30"; the toast is shown either way.
                boolean didAward = new CoinAwarder().awardCoins(getApplicationContext(), reward * 2);

                if(didAward){
                    tvCoins.setText(String.format("+%s", (reward * 2)));
                }

                Toast.makeText(getApplicationContext(), "Награда удвоена", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing only hides the spinner. The double-reward button stays hidden, so after
                // a shown ad it cannot be tapped again on this screen.
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // show the ad once it is loaded if the user asked for it
                if(rewardRequested){
                    // isLoaded is checked again before show, and the flag is cleared once the ad
                    // is shown, so a later tap can start another load.
                    if (rewardedAd.isLoaded()) {
                        rewardedAd.show();
                        progressView.setVisibility(View.GONE);
                        rewardRequested = false;
                    }
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });

        rewardedAd.loadAd(getString(R.string.rewarded_ad_id), new AdRequestFactory().createAdRequest());

    }

    // endregion

    //region binding listeners
    @OnClick(R.id.btn_continue)
    public void clickContinue(){
        finish();
        // Called right after finish(), it applies the slide-down pair, as RewardActivity does.
        overridePendingTransition(R.anim.animate_slide_down_enter, R.anim.animate_slide_down_exit);
    }

    @OnClick(R.id.double_reward)
    public void clickReward(){
        Analytics.logItemSelected(this,
                TAG,
                String.format("clicked_rewarded_ad_at_reward_%s ",
                        reward),
                "rewardedAd");

        // While a request is pending, further taps only log. A first tap starts a load, shows the
        // spinner and hides the button. It shows the ad at once if isLoaded is already true;
        // otherwise it marks the request so that onRewardedVideoAdLoaded shows the ad.
        if (!rewardRequested) {


            //rewarded ad
            loadRewardedAd();

            progressView.setVisibility(View.VISIBLE);
            mDoubleRewardLayout.setVisibility(View.GONE);

            if (rewardedAd.isLoaded()) {
                rewardedAd.show();
            } else {
                rewardRequested = true;
            }
        }

    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win);

        BusProvider.getBus().register(this);

        //set fullscreen view
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //hide actionbar
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();

        // bind views
        ButterKnife.bind(this);

        // Needs the bindings made by ButterKnife.bind(this) above.
        populateViews();
        startTadaAnimation();
    }

    @Override
    protected void onDestroy() {
        // The GameEvent is posted before unregistering, on every destroy, including a recreation
        // after a configuration change, so bus subscribers receive it each time this screen is
        // torn down.
        BusProvider.getBus().post(new GameEvent());
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }
}
