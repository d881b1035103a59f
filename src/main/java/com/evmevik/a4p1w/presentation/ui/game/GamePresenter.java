/*
 * Drives the game screen: it owns the current Session and rebuilds the letter-board presenter each
 * time a level is loaded. loadLevel creates two callbacks and then restores the saved session. The
 * callbacks are a root-layout provider and a LevelLoader that either creates a new session or
 * loads the stored one. The LevelLoader is handed to the letter presenter, and a GameEvent on the
 * bus also calls loadNewLevel. saveProgress writes the current session through SessionSaver.
 * subscribe and unsubscribe register this object on the shared bus.
 */
package com.evmevik.a4p1w.presentation.ui.game;

import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.event.GameEvent;
import com.evmevik.a4p1w.logic.Bonus;
import com.evmevik.a4p1w.logic.Session;
import com.evmevik.a4p1w.logic.SessionFactory;
import com.evmevik.a4p1w.logic.SessionLoader;
import com.evmevik.a4p1w.logic.SessionSaver;
import com.evmevik.a4p1w.presentation.ui.DialogHost;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderContract;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderPresenter;

import java.util.List;

/**
 * Controls the Game Screen
 *
 */
public class GamePresenter implements GameContract.Presenter {

    private GameContract.View view;
    private DialogHost dialogHost;

    /**
     * Replaced on every load. getImages and saveProgress always act on the most recent session.
     */
    private Session level;
    private RootProvider rootProvider;
    private LevelLoader levelLoader;
    private LettersHolderContract.Presenter lettersPresenter;

    public GamePresenter(GameContract.View gameView, DialogHost dialogHost) {
        this.view = gameView;
        this.dialogHost = dialogHost;
    }

    @Override
    public void loadLevel() {
        // Reads the view's root layout at each call rather than caching it.
        rootProvider = new RootProvider() {
            @Override
            public LinearLayout getRoot() {
                return view.getRootLayout();
            }
        };

        // Both methods differ only in where the Session comes from. Each builds a fresh
        // LettersHolderPresenter, initialises it and shows the level's images.
        levelLoader = new LevelLoader() {
            @Override
            public void loadNewLevel() {
                level = new SessionFactory().createSession(view.getContext());
                lettersPresenter = new LettersHolderPresenter(view.getLettersHolderView(),
                        level, dialogHost, levelLoader, rootProvider);
                lettersPresenter.init();
                view.showImages(level.getLevelImages());
            }

            @Override
            public void loadSavedLevel() {
                level = new SessionLoader().loadSession(view.getContext());
                lettersPresenter = new LettersHolderPresenter(view.getLettersHolderView(),
                        level, dialogHost, levelLoader, rootProvider);
                lettersPresenter.init();
                view.showImages(level.getLevelImages());
            }
        };
        // Startup always restores the saved session, and a new level is only built through
        // loadNewLevel.
        levelLoader.loadSavedLevel();
    }

    @Override
    public void saveProgress() {
        new SessionSaver().saveSession(view.getContext(), level);
    }

    @Override
    public void subscribe() {
        BusProvider.getBus().register(this);
    }

    @Override
    public void unsubscribe() {
        BusProvider.getBus().unregister(this);
    }

    @Override
    public List<Bonus> getImages() {
        // Returns the session's list as is. GameFragment sets ids and unlock flags on these Bonus
        // objects.
        return level.getLevelImages();
    }

    @Subscribe
    public void initNextLevel(GameEvent event){
        levelLoader.loadNewLevel();
    }

    public interface LevelLoader{
        void loadNewLevel();
        void loadSavedLevel();
    }

    public interface RootProvider{
        LinearLayout getRoot();
    }
}
