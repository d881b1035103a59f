/*
 * Dialog in which the user types a promo code. Confirm compares the text with one fixed code. On a
 * match, PromoBonusClaimer decides whether the bonus is granted; on success, RewardActivity opens
 * with 150 and the dialog closes. A wrong code or a refused claim makes the field swing and shows
 * a toast. Views are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.logic.Analytics;
import com.evmevik.a4p1w.logic.PromoBonusClaimer;

public class PromoFragment extends DialogFragment {

    public static final String TAG = "PromoFragment";

    Unbinder unbinder;

    @BindView(R.id.promo_text)
    EditText promoEditText;

    public static PromoFragment newInstance() {
        return new PromoFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog window exists, so the animation style applies when the
        // dialog is shown and dismissed.
        getDialog().getWindow().setWindowAnimations(R.style.MarketDialogAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.fragment_promo, container, false);

        // The Unbinder is kept so onDestroyView() can release these bindings. Release it only
        // once, since a second unbind() throws.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.btn_cancel)
    public void clickCancel(){
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void clickConfirm(){

        String promo = promoEditText.getText().toString();

        // The match is exact and case-sensitive, so different letter case or a trailing space
        // falls to the wrong-code branch.
        if("drunkmonkey150".equals(promo)){

            // claimPromoBonus reports whether the bonus was granted now. A false result goes to
            // the refusal branch, which plays the same swing as a wrong code but shows a different
            // toast.
            boolean awardSucceeded = new PromoBonusClaimer().claimPromoBonus(getContext(), promo);

            if(awardSucceeded){

                Intent myIntent = new Intent(getContext(), RewardActivity.class);

                Analytics.logItemSelected(getContext(),
                        TAG,
                        String.format("promo_bonus_received_%s ",
                                150),
                        "promoBonus");

                // The amount shown is the literal 150; RewardActivity only displays it and credits
                // nothing.
                myIntent.putExtra("rewardAmount", 150);
                myIntent.putExtra("isPromo", true);
                startActivity(myIntent, null);

                // Dismissing after startActivity closes the dialog underneath the reward screen.
                dismiss();

            }else {
                YoYo.with(Techniques.Swing)
                        .duration(500)
                        .repeat(0)
                        .playOn(promoEditText);
                Toast.makeText(getContext(), String.format("Бонус по промокоду %s уже получен", promo), Toast.LENGTH_SHORT).show();
            }
        }else {
            YoYo.with(Techniques.Swing)
                    .duration(500)
                    .repeat(0)
                    .playOn(promoEditText);
            Toast.makeText(getContext(), "Неверный код", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroyView() {
        // Bindings are released before super.onDestroyView().
        unbinder.unbind();
        super.onDestroyView();
    }
}
