/*
 * Applies a signed coin delta through GameRepository. Returns false when the delta would take the
 * balance below zero.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.data.GameRepository;

public class CoinAwarder {
    public boolean awardCoins(Context context, int award) {
        GameRepository repository = new GameRepository(context);
        return repository.addCoins(award);
    }
}
