/*
 * Settings dialog where the player can toggle ads, open the Instagram page, send mail, read the
 * privacy policy and enter a promo code. onCreateView inflates the layout, binds the views and
 * click handlers through ButterKnife, then wires the ad switch from AdPreferences, and onStart
 * sets the dialog's window animation. The link buttons hand off to other apps through implicit
 * intents, and the promo button asks the hosting activity to show PromoFragment.
 */
package com.evmevik.a4p1w;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmevik.a4p1w.logic.AdPreferences;
import com.evmevik.a4p1w.logic.Analytics;
import com.evmevik.a4p1w.presentation.ui.DialogHost;
import com.evmevik.a4p1w.presentation.ui.PromoFragment;
import com.evmevik.a4p1w.presentation.ui.market.MarketFragment;

public class SettingsFragment extends DialogFragment {
    public static final String TAG = "SettingsFragment";

    @BindView(R.id.btn_instagram)
    ImageView btnInstagram;
    @BindView(R.id.switchAd)
    SwitchCompat switchAd;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * The purchase flag is read once here, so a purchase made while the dialog is open is not seen
     * until it is recreated.
     */
    private void setupAdSwitch() {
        final AdPreferences adPreferences = new AdPreferences();
        final boolean purchaseMade = adPreferences.isPurchaseMade(getContext()),
                adShown = adPreferences.isAdShown(getContext());
        switchAd.setChecked(adShown);
        // Ads can only be switched off after a coin purchase
        switchAd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // After a purchase the new state is saved; switching ads off also shows a notice
                // that the change applies after restart and logs an analytics event.
                if (purchaseMade) {
                    if (!b) {
                        Toast.makeText(getContext(),"Изменения вступят в силу после перезапуска приложения", Toast.LENGTH_SHORT).show();
                        Analytics.logItemSelected(getContext(),TAG,"clicked_disabled_ad ","disabledAd");
                    }
                    adPreferences.setAdShown(getContext(), b);
                } else {
                    // Without a purchase the switch is forced back on and nothing is saved.
                    switchAd.setChecked(true);
                    Toast.makeText(getContext(),"Чтобы отключить рекламу, необходимо совершить покупку монет", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before setupAdSwitch, because switchAd is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, v);
        setupAdSwitch();
        return v;
    }

    @OnClick(R.id.btn_close)
    public void clickClose() {
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_instagram)
    public void clickInstagram() {
        final Uri uri = Uri.parse(getString(R.string.instagram_url));
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the Instagram package opens the link in its app; if that app is missing, the
        // same URL is opened in any viewer.
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagram_url))));
        }
    }

    @OnClick(R.id.btn_mail)
    public void clickMail() {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle mail.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{getString(R.string.drunkmonkeysgames_mail)});
        emailIntent
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    @OnClick(R.id.btn_policy)
    public void clickPolicy() {
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getResources().getString(R.string.privacy_policy_url)));
        startActivity(i);
    }

    @OnClick(R.id.btn_insert_promo)
    public void clickPromoCode() {
        ((DialogHost)getActivity()).showDialog(PromoFragment.newInstance(), MarketFragment.TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.MarketDialogAnimation);
    }
}
