/*
 * Pairs the letter holder view with its presenter. The view exposes its bot and top letter views
 * and a swing animation. The presenter builds the per-letter presenters on init and handles the
 * clean, hint, letter-reveal, letter-removal and skip actions.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder;

import android.content.Context;
import android.widget.LinearLayout;

import com.evmevik.a4p1w.presentation.ui.BasePresenter;
import com.evmevik.a4p1w.presentation.ui.BaseView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;

import java.util.List;

public interface LettersHolderContract {

    interface View extends BaseView<Presenter> {

        void playSwingAnimation();

        void onReset();

        List<BotLetterView> getBotLetterViews();

        List<TopLetterView> getTopLetterViews();

        @Override
        Context getContext();
    }

    interface Presenter extends BasePresenter  {

        /**
         * Must run before clean and the hint actions, since it builds the letter presenter lists
         * they walk.
         */
        void init();

        void clean();

        void showHints();

        void openLetterHint();

        void removeLetterHint();

        void skipLevel();

        /**
         * Returns the game screen's root layout, not the view's own top letter row.
         */
        LinearLayout getTopLettersLayout();
    }
}
