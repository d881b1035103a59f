/*
 * Builds a new session for the stored level and posts the current coins and level on the bus.
 * Tiles must be set before words, because buildCells reads them back through getTiles to record
 * tile indices.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.data.event.CoinsChangedEvent;
import com.evmevik.a4p1w.data.event.LevelChangedEvent;

public class SessionFactory {
    public Session createSession(Context context) {
        GameRepository repository = new GameRepository(context);

        Session session = new Session();
        session.setTiles(repository.generateTiles(true));
        session.setWords(repository.buildCells(session.getTiles()));
        session.setLevelImages(repository.getLevelImages());
        session.setLevel(repository.getLevel());

        BusProvider.getBus().post(new CoinsChangedEvent(repository.getCoins()));
        BusProvider.getBus().post(new LevelChangedEvent(repository.getLevel()));

        return session;
    }
}
