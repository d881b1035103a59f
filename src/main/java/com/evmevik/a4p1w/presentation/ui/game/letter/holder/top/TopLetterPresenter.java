package com.evmevik.a4p1w.presentation.ui.game.letter.holder.top;

import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LetterProviders;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderPresenter;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterContract;

/**
 * Owns one WordSlot. Its index points into holderRegistry's bottom tiles and is -1 when the slot
 * is empty.
 */
public class TopLetterPresenter implements TopLetterContract.Presenter {

    private TopLetterContract.View view;
    private WordSlot letter;

    private LetterProviders.LetterViewProvider botHolderPresenter;
    private LetterProviders.LetterProvider holderRegistry;
    private LetterProviders.LetterIndexResolver holderSource;

    private LettersHolderPresenter.Callback botCallback;
    private LettersHolderPresenter.WordCompleteCheck topCallback;

    public TopLetterPresenter(TopLetterContract.View view, WordSlot letter,
                              LetterProviders.LetterProvider holderRegistry,
                              LetterProviders.LetterViewProvider botHolderPresenter,
                              LetterProviders.LetterIndexResolver holderSource,
                              LettersHolderPresenter.Callback botCallback,
                              LettersHolderPresenter.WordCompleteCheck topCallback) {
        this.view = view;
        this.view.setPresenter(this);

        this.letter = letter;

        this.botHolderPresenter = botHolderPresenter;
        this.holderRegistry = holderRegistry;
        this.holderSource = holderSource;

        this.botCallback = botCallback;
        this.topCallback = topCallback;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void updateView(){
        if(letter != null) {
            // The text shows only when the slot points at a tile that exists and is opened. Every
            // other case clears it and hides the letter.
            if (letter.getIndex() != -1) {
                Tile loadedLetter = holderRegistry.getLetter(letter.getIndex());
                if (loadedLetter != null) {
                    if (loadedLetter.isOpened()) {
                        view.setText(loadedLetter.getLetter());
                        view.showLetter();
                    } else {
                        view.setText("");
                        view.hideLetter();
                    }
                } else {
                    view.setText("");
                    view.hideLetter();
                }
            } else {
                view.setText("");
                view.hideLetter();
            }
            view.setEnabled(letter.isFilled());
            view.showUnderscore();
        }
    }

    @Override
    public void placeLetter(Tile newLetter) {
        // Links both directions. Example: the tile at position 3 placed in slot 1 gives slot index
        // 3 and tile index 1.
        letter.setIndex(holderSource.indexOfLetter(newLetter));
        newLetter.setIndex(holderSource.indexOfWord(letter));
    }

    @Override
    public WordSlot getWordSlot() {
        return letter;
    }

    @Override
    public void onClick() {
        // Clicks on an empty slot are ignored.
        if(letter.isFilled()){
            view.animateSlideOut();
        }
    }

    @Override
    public void revealLetter() {
        // Needs a filled slot whose tile exists in holderRegistry. The text is set and shown
        // before the slide-in so the letter is drawn.
        view.setText(holderRegistry.getLetter(letter.getIndex()).getLetter());
        view.showLetter();
        view.animateSlideIn();
    }

    @Override
    public void onSlideOutStart() {

    }

    @Override
    public void onSlideOutEnd() {
        view.setText("");
        view.hideLetter();
        // give the letter back to its bottom holder
        BotLetterContract.Presenter botPresenter = botHolderPresenter.getBotLetterPresenter(letter.getIndex());
        if (botPresenter != null) {
            // Unlinks the tile, then the slot, and then slides the tile back into the bottom row.
            botPresenter.selectLetter(-1);
            letter.setIndex(-1);
            botPresenter.showLetter();
        }
    }

    @Override
    public void updateEnabled(){
        view.setEnabled(letter.isFilled());
    }
}
