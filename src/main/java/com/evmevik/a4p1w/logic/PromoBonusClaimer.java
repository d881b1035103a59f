/*
 * Grants 150 coins once for each promo code. The received flag is written before coins are added.
 * A true result means the code was new, whatever the coin write returns.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.data.GameRepository;

public class PromoBonusClaimer {
    public boolean claimPromoBonus(Context context, String promo) {
        GameRepository repository = new GameRepository(context);
        if (!repository.isPromoBonusReceived(promo)) {
            repository.setPromoBonusReceived(true, promo);

            CoinAwarder coinAwarder = new CoinAwarder();
            coinAwarder.awardCoins(context, 150);

            return true;
        }

        return false;
    }
}
