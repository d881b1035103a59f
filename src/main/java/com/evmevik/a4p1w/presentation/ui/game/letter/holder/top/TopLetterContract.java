/*
 * Defines the two sides of one top word slot: the view reports taps and slide-out start and end to
 * the presenter, and the presenter sets text, visibility, underscore and styling through the view.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder.top;

import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;
import com.evmevik.a4p1w.presentation.ui.BaseView;
import com.evmevik.a4p1w.presentation.ui.BasePresenter;

public class TopLetterContract {
    public interface Presenter extends BasePresenter {
        void updateView();

        void placeLetter(Tile letter);

        WordSlot getWordSlot();

        void onClick();

        void revealLetter();

        void onSlideOutStart();
        void onSlideOutEnd();

        /**
         * Restyles only; text and visibility are left as they are.
         */
        void updateEnabled();
    }

    public interface View extends BaseView<Presenter> {
        void showUnderscore();
        void showLetter();
        void hideLetter();

        void animateSlideOut();

        void animateSlideIn();
        void setEnabled(boolean enable);
        void setText(String text);
    }
}
