/*
 * ButterKnife binding for SettingsFragment. The constructor looks up each annotated view in the
 * inflated layout, assigns the two field-bound views to the fragment and attaches click listeners
 * that forward to the fragment's handler methods. The clickable views are kept so that unbind can
 * detach their listeners and clear every reference.
 */
package com.evmevik.a4p1w;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    private View instagramButton;
    private View policyButton;
    private View promoButton;
    private View closeButton;
    private View mailButton;

    /**
     * Every lookup is a required-view call, so a layout that lacks any of these ids fails here
     * with the given description rather than leaving a null field.
     */
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        instagramButton = Utils.findRequiredView(source, R.id.btn_instagram, "field 'btnInstagram' and method 'clickInstagram'");
        target.btnInstagram = Utils.castView(instagramButton, R.id.btn_instagram, "field 'btnInstagram'", ImageView.class);
        // DebouncingOnClickListener drops clicks that arrive before the current one has finished
        // dispatching, so a quick double tap runs the handler once.
        instagramButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInstagram();
            }
        });
        target.switchAd = Utils.findRequiredViewAsType(source, R.id.switchAd, "field 'switchAd'", SwitchCompat.class);

        policyButton = Utils.findRequiredView(source, R.id.btn_policy, "method 'clickPolicy'");
        policyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPolicy();
            }
        });

        promoButton = Utils.findRequiredView(source, R.id.btn_insert_promo, "method 'clickPromoCode'");
        promoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPromoCode();
            }
        });

        closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'clickClose'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });

        mailButton = Utils.findRequiredView(source, R.id.btn_mail, "method 'clickMail'");
        mailButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMail();
            }
        });

    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // unbind may run only once, and the null target marks a binding that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnInstagram = null;
        target.switchAd = null;

        // Listeners are removed before the view references are dropped, because each anonymous
        // listener holds the fragment.
        instagramButton.setOnClickListener(null);
        instagramButton = null;
        policyButton.setOnClickListener(null);
        policyButton = null;
        promoButton.setOnClickListener(null);
        promoButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
        mailButton.setOnClickListener(null);
        mailButton = null;
    }
}
