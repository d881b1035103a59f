/*
 * Hosts the game: a fullscreen layout with a toolbar, a banner ad and a fragment container, into
 * which GameFragment is placed on first creation. onCreate binds the views, registers on the Otto
 * bus, grants the daily-streak reward, and schedules a rate prompt and a banner load, each 5 s
 * later. Coin and level events posted on the bus update the toolbar, and activity results are
 * re-posted on the bus. Back needs two presses within 2 s. The bus registration in onCreate is
 * paired with the unregister in onDestroy.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.event.ActivityResultEvent;
import com.evmevik.a4p1w.data.event.CoinsChangedEvent;
import com.evmevik.a4p1w.data.event.LevelChangedEvent;
import com.evmevik.a4p1w.logic.AdPreferences;
import com.evmevik.a4p1w.logic.AdRequestFactory;
import com.evmevik.a4p1w.logic.Analytics;
import com.evmevik.a4p1w.logic.CoinAwarder;
import com.evmevik.a4p1w.logic.DailyStreakTracker;
import com.evmevik.a4p1w.logic.RateDialog;
import com.evmevik.a4p1w.presentation.ui.game.GameFragment;
import com.evmevik.a4p1w.presentation.ui.toolbar.ToolbarPresenterImpl;
import com.evmevik.a4p1w.presentation.ui.toolbar.ToolbarView;
import com.google.android.gms.ads.AdView;
import com.squareup.otto.Subscribe;

public class MainActivity extends AppCompatActivity implements DialogHost {

    private static final String TAG = "MainActivity";

    @BindView(R.id.toolbar)
    ToolbarView mToolbarView;

    @BindView(R.id.adView)
    AdView mAdView;

    //back pressed handling
    boolean exitPending = false;

    /**
     * Logs the amount to analytics and opens RewardActivity with the final amount and isPromo
     * false. The coins themselves are credited by the caller, not here.
     */
    private void showDailyReward(int reward) {

        Intent myIntent = new Intent(this, RewardActivity.class);

        Analytics.logItemSelected(this,
                TAG,
                String.format("daily_reward_received_%s ",
                        reward),
                "reward");

        myIntent.putExtra("rewardAmount", reward);
        myIntent.putExtra("isPromo", false);
        this.startActivity(myIntent, null);
    }

    @Override
    public void showDialog (DialogFragment dialog, String tag) {
        // A dialog is shown only when findFragmentByTag(tag) returns null, so a second request with a tag
        // already in use is dropped.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            dialog.show(getSupportFragmentManager(), tag);
        }
    }

    /**
     * The transaction is added to the back stack, so even the first GameFragment counts as one
     * entry; onBackPressed relies on this when it compares the count with 1. args may be null, as
     * onCreate passes.
     */
    public void showFragment(Fragment fragment, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        fragment.setArguments(args); // to direct parameters from activity to fragment
        fm.beginTransaction().addToBackStack(null).replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * The presenter is only constructed with the toolbar view and this activity; it is not stored
     * in a field here.
     */
    private void setupToolbar() {
        new ToolbarPresenterImpl(mToolbarView, this);
    }

    /**
     * The banner loads only when AdPreferences.isAdShown is true, and then 5 s later on the main
     * looper. Any exception from building the request or from loadAd is logged, not rethrown.
     */
    private void loadAds() {

        AdPreferences adPreferences = new AdPreferences();

        if(adPreferences.isAdShown(getApplicationContext())){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        // create and start loading ad
                        mAdView.loadAd(new AdRequestFactory().createAdRequest());

                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                }
            }, 5000);
        }

    }

    /**
     * Posts RateDialog.showRatePrompt for this activity to run 5 s after onCreate on the main
     * looper.
     */
    private void showRatePrompt() {
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        new RateDialog().showRatePrompt(MainActivity.this);
                    }
                },
                5000);
    }

    //bus subscriptions
    @Subscribe
    public void actualizeCoins(CoinsChangedEvent coinsChangedEvent){
        // The bus calls this for each CoinsChangedEvent posted while this activity is registered
        // (from onCreate to onDestroy), and it writes the new total to the toolbar.
        mToolbarView.setCoins(coinsChangedEvent.getCoins());
    }

    @Subscribe
    public void actualizeLevel(LevelChangedEvent levelChangedEvent){
        mToolbarView.setLevel(levelChangedEvent.getLevel());
    }

    /**
     * Every result, whatever its requestCode, is re-posted as an ActivityResultEvent before the
     * default handling, so bus subscribers see it too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //publish activity result to intent subscribers
        BusProvider.getBus().post(new ActivityResultEvent(requestCode, resultCode,data));

        super.onActivityResult(requestCode, resultCode, data);
    }

    //override back pressed
    @Override
    public void onBackPressed() {
        // Back acts only on a second press within 2 s of the first. When the back stack exceeds 1 the
        // default handling runs, otherwise the activity finishes.
        if (exitPending){
            // The count includes the initial GameFragment entry, so a count above 1 means another
            // fragment is on top, and super pops it. With only the game left, the activity
            // finishes instead of popping to an empty container.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                super.onBackPressed();
            } else {
                finish();
            }
        }else {
            exitPending = true;
            Toast.makeText(this, "Нажмите повторно для выхода", Toast.LENGTH_SHORT).show();
            // onBackPressed runs on the UI thread, so this Handler posts to the main looper. After
            // 2000 ms the flag resets: presses at 0 s and 1.5 s act, while presses at 0 s and 2.5
            // s only show the toast twice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //set fullscreen view
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views are bound before the bus registration, so an event delivered after register finds
        // mToolbarView set; setupToolbar and loadAds below also read these fields.
        ButterKnife.bind(this);
        BusProvider.getBus().register(this);

        //hide actionbar
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();

        //award daily coins
        int reward = new DailyStreakTracker().updateStreak(getApplicationContext());

        // A non-positive streak result grants nothing. Otherwise the base is scaled as
        // (int)(reward*1.8)+8: 5 gives (int)9.0+8 = 17, and 3 gives (int)5.4+8 = 13. The same
        // scaled amount is both shown and credited.
        if (reward > 0){
            reward = (int)(reward * 1.8) + 8;
            //show the daily reward screen
            showDailyReward(reward);

            // The coins are credited whether or not the reward screen is ever seen, and the
            // boolean that awardCoins returns is not checked here.
            new CoinAwarder().awardCoins(getApplicationContext(), reward);
        }

        showRatePrompt();

        loadAds();
        setupToolbar();
        // A recreated activity gets its game fragment back from the saved state.
        if (savedInstanceState == null)
            showFragment(GameFragment.newInstance(), null);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so the bus stops delivering coin and level events to
        // this instance.
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }

}
