/*
 * Checks the coin market dialog opened from MainActivity's toolbar. Under Robolectric no store
 * billing service exists, so the market reports it as unavailable and a buy tap changes nothing.
 * Purchases are instead fed straight into MarketPresenterImpl, whose product id decides the coins
 * credited, while any completed purchase sets the purchase flag. A result routed through
 * MainActivity's onActivityResult reaches billing only while the market dialog is open.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.market.MarketFragment;
import com.evmevik.a4p1w.presentation.ui.market.MarketPresenterImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MarketTest extends GameTestBase {
    private final GameRepository repository = new GameRepository(RuntimeEnvironment.getApplication());

    private static MarketFragment openMarket(MainActivity main) {
        main.findViewById(R.id.view_add).performClick();
        idle(100);
        return (MarketFragment) main.getSupportFragmentManager().findFragmentByTag(MarketFragment.TAG);
    }

    @Test
    public void marketOpensFromToolbarAndSellsNothingWithoutTheStore() {
        MainActivity main = startMain();
        MarketFragment market = openMarket(main);
        assertTrue(market.getDialog().isShowing());
        // The market warns at once that the purchase service is unavailable.
        assertTrue(ShadowToast.showedToast("Сервис обработки покупок временно недоступен."));

        // With no billing service, a buy tap neither credits coins nor sets the purchase flag.
        market.getDialog().findViewById(R.id.btn_buy_200).performClick();
        idle(100);
        assertEquals(209, repository.getCoins());
        assertFalse(repository.isPurchaseMade());
    }

    @Test
    public void completedPurchaseCreditsItsPackAndSetsTheFlag() {
        MarketFragment market = openMarket(startMain());
        // A second presenter on the same fragment, started by hand so its callbacks can be called
        // directly.
        MarketPresenterImpl presenter = new MarketPresenterImpl(market);
        presenter.startBilling();

        // An id outside the known packs still marks a purchase as made but credits no coins.
        presenter.onProductPurchased("999coins", null);
        assertEquals(209, repository.getCoins());
        assertTrue(repository.isPurchaseMade());

        // The pack's number is the coins added: 209 + 420 = 629.
        presenter.onProductPurchased("420coins", null);
        assertEquals(209 + 420, repository.getCoins());
        assertEquals("Покупка успешна ", ShadowToast.getTextOfLatestToast());

        // Any error code ends in the one generic error toast.
        presenter.onBillingError(6, null);
        assertEquals("Возникла ошибка", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityResultReachesBillingWhoseSignatureCheckRefusesItUntilClosed() {
        MainActivity main = startMain();
        Dialog dialog = openMarket(main).getDialog();
        // A result shaped like a store purchase, with a signature that does not verify.
        Intent data = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"2350coins\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        int toasts = ShadowToast.shownToastCount();

        // The result goes through MainActivity to billing, whose signature check rejects it with a
        // single error toast and no credit.
        shadowOf(main).callOnActivityResult(32459, Activity.RESULT_OK, data);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Возникла ошибка", ShadowToast.getTextOfLatestToast());
        assertEquals(209, repository.getCoins());
        assertFalse(repository.isPurchaseMade());

        dialog.findViewById(R.id.btn_close).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        // Once the dialog is closed, the same result reaches no handler, so no further toast
        // appears.
        shadowOf(main).callOnActivityResult(32459, Activity.RESULT_OK, data);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
