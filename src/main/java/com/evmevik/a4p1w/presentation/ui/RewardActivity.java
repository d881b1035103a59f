/*
 * Full-screen reward screen: it shows "+N" for the rewardAmount extra, switches the headings to
 * the promo texts when isPromo is set, and closes from the continue button with a slide-down
 * animation. It only displays the amount; crediting is done by whoever starts it, which is
 * MainActivity for the daily reward and PromoFragment for the promo.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evmevik.a4p1w.R;

public class RewardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        //set fullscreen view
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys give 0 and false, so an intent with only one of the extras still shows
            // "+0" or the default headings.
            int rewardAmount = extras.getInt("rewardAmount");
            boolean isPromo = extras.getBoolean("isPromo");

            TextView tvRewardAmount = findViewById(R.id.tv_reward_amout);
            tvRewardAmount.setText(String.format("+%s",rewardAmount));

            if (isPromo){
                TextView tvCongrats = findViewById(R.id.congrats_text);
                tvCongrats.setText("Промо бонус");

                TextView tvBonusPromo = findViewById(R.id.bonus_text);
                tvBonusPromo.setText(String.format("Получен бонус по промокоду %s", "drunkmonkey150"));
            }

            //set button actions
            TextView btnContinue = findViewById(R.id.btn_continue);
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View button) {
                    RewardActivity.this.finish();
                    // Called right after finish(), it applies the slide-down pair to this closing
                    // transition.
                    overridePendingTransition(R.anim.animate_slide_down_enter, R.anim.animate_slide_down_exit);
                }
            });

        }

    }
}
