/*
 * Exercises the settings dialog that MainActivity opens from its gear button: promo codes, the ads
 * switch and the outward links. A promo code is entered in a dialog that settings shows under the
 * market's fragment tag, pays once, then opens RewardActivity in its promo form. Ads can be turned
 * off only after a coin purchase has been stored. Links are checked with activity resolution
 * switched on, so each target is first registered with the package manager.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.RewardActivity;
import com.evmevik.a4p1w.presentation.ui.market.MarketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends GameTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final GameRepository repository = new GameRepository(context);

    /**
     * Opens settings from the toolbar and returns the dialog of its fragment.
     */
    private static Dialog settings(MainActivity main) {
        main.findViewById(R.id.iw_settings).performClick();
        idle(100);
        return dialog(main, SettingsFragment.TAG);
    }

    /** Opens the promo dialog from settings, which shows it under the market's tag. */
    private static Dialog promo(MainActivity main) {
        // The promo dialog is shown under the market fragment's tag, so it is looked up by that
        // tag.
        settings(main).findViewById(R.id.btn_insert_promo).performClick();
        idle(100);
        return dialog(main, MarketFragment.TAG);
    }

    /**
     * Types the code, confirms, and waits for the dialog to react.
     */
    private static void confirm(Dialog promo, String code) {
        ((EditText) promo.findViewById(R.id.promo_text)).setText(code);
        promo.findViewById(R.id.btn_confirm).performClick();
        idle(100);
    }

    @Test
    public void promoCodeCreditsCoinsAndShowsPromoReward() {
        MainActivity main = startMain();
        Dialog promo = promo(main);
        // The valid code pays 150, so 209 becomes 359, and closes the dialog.
        confirm(promo, "drunkmonkey150");
        assertEquals(359, repository.getCoins());
        assertFalse(promo.isShowing());

        // The reward screen gets the promo flag and shows the code in its text.
        Intent reward = started(main, RewardActivity.class);
        assertTrue(reward.getBooleanExtra("isPromo", false));
        RewardActivity activity = start(Robolectric.buildActivity(RewardActivity.class, reward));
        assertEquals("+150", text(activity, R.id.tv_reward_amout));
        assertEquals("Промо бонус", text(activity, R.id.congrats_text));
        assertEquals("Получен бонус по промокоду drunkmonkey150", text(activity, R.id.bonus_text));
    }

    @Test
    public void promoCodeIsPaidOnceAndOtherCodesAreRefused() {
        MainActivity main = startMain();
        confirm(promo(main), "drunkmonkey150");
        Dialog promo = promo(main);
        // The same code a second time pays nothing, and the dialog stays open with a toast that it
        // was already used.
        confirm(promo, "drunkmonkey150");
        assertEquals("Бонус по промокоду drunkmonkey150 уже получен", ShadowToast.getTextOfLatestToast());
        assertEquals(359, repository.getCoins());
        assertTrue(promo.isShowing());

        // A wrong code and an empty one both give the invalid-code toast and pay nothing.
        for (String code : new String[]{"drunkmonkey", ""}) {
            ShadowToast.reset();
            confirm(promo, code);
            assertEquals("Неверный код", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(359, repository.getCoins());
        promo.findViewById(R.id.btn_cancel).performClick();
        idle(100);
        assertFalse(promo.isShowing());
    }

    @Test
    public void adsSwitchOffOnlyAfterAPurchase() {
        MainActivity main = startMain();
        // Without a purchase the switch snaps back on, the ads flag stays set, and a toast says a
        // purchase is needed.
        SwitchCompat ads = settings(main).findViewById(R.id.switchAd);
        assertTrue(ads.isChecked());
        ads.setChecked(false);
        assertTrue(ads.isChecked());
        assertTrue(repository.isAdShown());
        assertEquals("Чтобы отключить рекламу, необходимо совершить покупку монет", ShadowToast.getTextOfLatestToast());
        destroy(main);

        // The purchase flag is read when the dialog is built, so it is set before a fresh start.
        repository.setPurchaseMade(true);
        MainActivity paid = startMain();
        Dialog dialog = settings(paid);
        ads = dialog.findViewById(R.id.switchAd);
        // After a purchase the switch writes the flag in each direction, and a toast says the
        // change applies after a restart.
        ads.setChecked(false);
        assertFalse(repository.isAdShown());
        assertEquals("Изменения вступят в силу после перезапуска приложения", ShadowToast.getTextOfLatestToast());
        ads.setChecked(true);
        assertTrue(repository.isAdShown());

        dialog.findViewById(R.id.btn_close).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    private void resolves(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = intent.getPackage() == null ? "browser" : intent.getPackage();
        info.activityInfo.name = "Viewer";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void linksOpenInstagramMailAndPolicy() {
        Uri instagram = Uri.parse(context.getString(R.string.instagram_url));
        // With this on, starting an intent nobody resolves fails, so each link target is
        // registered before the taps.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resolves(new Intent(Intent.ACTION_VIEW, instagram));
        resolves(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
        resolves(Intent.createChooser(new Intent(Intent.ACTION_SEND), ""));
        MainActivity main = startMain();
        Dialog dialog = settings(main);

        dialog.findViewById(R.id.btn_instagram).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(instagram, browser.getData());
        // With only a browser registered, the link opens with no package set.
        assertEquals(null, browser.getPackage());

        // Once the app's own package resolves the link, the next tap aims the intent at that
        // package.
        resolves(new Intent(Intent.ACTION_VIEW, instagram).setPackage("com.instagram.android"));
        idle(100);
        dialog.findViewById(R.id.btn_instagram).performClick();
        assertEquals("com.instagram.android", shadowOf(main).getNextStartedActivity().getPackage());

        idle(100);
        dialog.findViewById(R.id.btn_mail).performClick();
        // Mail goes through a chooser; the send intent inside carries the address and the app's
        // name as subject.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"mail@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(context.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        idle(100);
        // The policy button opens the policy address as plain view data.
        dialog.findViewById(R.id.btn_policy).performClick();
        assertEquals(context.getString(R.string.privacy_policy_url), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
