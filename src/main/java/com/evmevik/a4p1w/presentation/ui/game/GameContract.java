/*
 * Declares what the game screen's view and presenter may ask of each other. The view owns the
 * layout pieces and image display. The presenter loads levels, saves progress and hands out the
 * level's Bonus list.
 */
package com.evmevik.a4p1w.presentation.ui.game;

import android.content.Context;
import android.widget.LinearLayout;

import com.evmevik.a4p1w.logic.Bonus;
import com.evmevik.a4p1w.presentation.ui.BasePresenter;
import com.evmevik.a4p1w.presentation.ui.BaseView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderContract;

import java.util.List;

/**
 * Specifies the contract between the view [{@link GameFragment} and the presenter [{@link GamePresenter}
 */
public class GameContract {

    public interface Presenter extends BasePresenter {
        void loadLevel();
        void saveProgress();
        /**
         * The view reads this list directly and changes the unlock state of its entries.
         */
        List<Bonus> getImages();
    }

    public interface View extends BaseView<Presenter> {
        LettersHolderContract.View getLettersHolderView();
        void showImages(List<Bonus> bonuses);
        LinearLayout getRootLayout();
        @Override Context getContext();
    }
}
