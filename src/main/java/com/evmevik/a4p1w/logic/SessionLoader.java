/*
 * Restores the saved session. When none was saved, or it belongs to a different level than the
 * stored one (for example after setLevel moved progress on), it builds a new one the same way
 * SessionFactory does. Coin and level events are posted either way, so subscribers show current
 * values.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.data.event.CoinsChangedEvent;
import com.evmevik.a4p1w.data.event.LevelChangedEvent;

public class SessionLoader {
    public Session loadSession(Context context) {
        GameRepository repository = new GameRepository(context);

        Session session = repository.getSession();
        // A null session covers a fresh install, since the empty saved string parses to null.
        if (session == null || session.getLevel() != repository.getLevel()) {
            session = new Session();
            session.setTiles(repository.generateTiles(false));
            session.setWords(repository.buildCells(session.getTiles()));
            session.setLevelImages(repository.getLevelImages());
            session.setLevel(repository.getLevel());
        }

        BusProvider.getBus().post(new CoinsChangedEvent(repository.getCoins()));
        BusProvider.getBus().post(new LevelChangedEvent(repository.getLevel()));

        return session;
    }
}
