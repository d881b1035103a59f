/*
 * Exposes the saved purchase and ad-shown flags to callers that hold only a Context. Each call
 * builds a fresh GameRepository, and with it a new preferences editor, so no state is kept here.
 * isAdShown reads true until false has been stored.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.data.GameRepository;

public class AdPreferences {
    public void setPurchaseMade(Context context, boolean purchaseMade) {
        GameRepository repository = new GameRepository(context);
        repository.setPurchaseMade(purchaseMade);
    }

    public boolean isPurchaseMade(Context context) {
        GameRepository repository = new GameRepository(context);
        return repository.isPurchaseMade();
    }

    public void setAdShown(Context context, boolean adShown) {
        GameRepository repository = new GameRepository(context);
        repository.setAdShown(adShown);
    }

    public boolean isAdShown(Context context) {
        GameRepository repository = new GameRepository(context);
        return repository.isAdShown();
    }
}
