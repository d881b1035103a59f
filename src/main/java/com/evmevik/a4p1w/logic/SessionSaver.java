/*
 * Writes a session to storage as JSON, synchronously, through a new GameRepository.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.data.GameRepository;

public class SessionSaver {
    public void saveSession(Context context, Session session) {
        GameRepository repository = new GameRepository(context);
        repository.saveSession(session);
    }
}
