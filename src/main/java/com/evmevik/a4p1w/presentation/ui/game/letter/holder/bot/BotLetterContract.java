/*
 * Defines the two sides of one bottom letter tile: the view forwards taps and animation start and
 * end events to the presenter, and the presenter drives text, visibility, styling and animations
 * back through the view.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot;

import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.presentation.ui.BaseView;
import com.evmevik.a4p1w.presentation.ui.BasePresenter;

public class BotLetterContract {
    public interface Presenter extends BasePresenter {
        void updateView();

        void selectLetter(int index);

        void onHide();

        void onSlideIn();

        void onSlideOutStart();

        void onSlideOutEnd();

        /**
         * Reports whether the tile is linked to a top slot, which is separate from the tile's own
         * selected flag.
         */
        boolean isLetterSelected();

        boolean hasHolder();

        void showLetter();

        void hideLetter();

        Tile getLetter();

        void onDetach();
    }

    public interface View extends BaseView<Presenter> {
        void showLetter();

        void hideLetter();

        void animateSlideOut();

        void animateSlideOutOnly();

        void animateSlideIn();

        void setEnabled(boolean enable);

        void setText(String text);
    }
}
