/*
 * Three narrow lookups that letter presenters use to reach shared game state. They give a tile by
 * position, a bot or top letter presenter by index or the first empty top slot, and the index of a
 * tile or word slot.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder;

import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterContract;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterContract;

public interface LetterProviders {

    interface LetterProvider {
        Tile getLetter(int position);
    }

    interface LetterViewProvider {
        BotLetterContract.Presenter getBotLetterPresenter(int index);
        TopLetterContract.Presenter getTopLetterPresenter(int index);
        TopLetterContract.Presenter getEmptyTopLetterPresenter();
    }

    interface LetterIndexResolver {
        int indexOfLetter(Tile letter);
        int indexOfWord(WordSlot word);
    }
}
