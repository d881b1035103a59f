/*
 * Drives one top word slot of the word being built. A bottom tile arrives through placeLetter,
 * which links slot and tile in both directions, and revealLetter shows it once the bottom
 * slide-out ends. A tap on a filled slot slides its letter out. At the end of that slide,
 * onSlideOutEnd finds the bottom presenter by the slot's index, clears both links and slides the
 * bottom tile back in.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder.top;

import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LetterProviders;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderPresenter;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterContract;

/**
 * Owns one WordSlot. Its index points into letterProvider's bottom tiles and is -1 when the slot
 * is empty.
 */
public class TopLetterPresenter implements TopLetterContract.Presenter {

    private TopLetterContract.View view;
    private WordSlot wordSlot;

    private LetterProviders.LetterViewProvider letterViewProvider;
    private LetterProviders.LetterProvider letterProvider;
    private LetterProviders.LetterIndexResolver letterIndexResolver;

    private LettersHolderPresenter.Callback callback;
    private LettersHolderPresenter.WordCompleteCheck wordCompleteCheck;

    public TopLetterPresenter(TopLetterContract.View view, WordSlot wordSlot,
                              LetterProviders.LetterProvider letterProvider,
                              LetterProviders.LetterViewProvider letterViewProvider,
                              LetterProviders.LetterIndexResolver letterIndexResolver,
                              LettersHolderPresenter.Callback callback,
                              LettersHolderPresenter.WordCompleteCheck wordCompleteCheck) {
        this.view = view;
        this.view.setPresenter(this);

        this.wordSlot = wordSlot;

        this.letterViewProvider = letterViewProvider;
        this.letterProvider = letterProvider;
        this.letterIndexResolver = letterIndexResolver;

        this.callback = callback;
        this.wordCompleteCheck = wordCompleteCheck;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void updateView(){
        if(wordSlot != null) {
            // Text and letter are shown only for a slot that points at an existing, opened tile.
            // An empty slot, a missing tile or a closed tile all get blank text and a hidden
            // letter.
            if (wordSlot.getIndex() != -1) {
                Tile loadedLetter = letterProvider.getLetter(wordSlot.getIndex());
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
            // Styling follows isFilled, and the underscore is made visible whatever the slot
            // holds.
            view.setEnabled(wordSlot.isFilled());
            view.showUnderscore();
        }
    }

    @Override
    public void placeLetter(Tile newLetter) {
        // Example: if indexOfLetter gives 3 for the tile and indexOfWord gives 1 for this slot,
        // the slot's index becomes 3 and the tile's becomes 1. Each side can then find the other
        // through letterViewProvider.
        wordSlot.setIndex(letterIndexResolver.indexOfLetter(newLetter));
        newLetter.setIndex(letterIndexResolver.indexOfWord(wordSlot));
    }

    @Override
    public WordSlot getWordSlot() {
        return wordSlot;
    }

    @Override
    public void onClick() {
        // Empty slots ignore taps, and only a filled slot starts the slide-out that hands its
        // letter back.
        if(wordSlot.isFilled()){
            view.animateSlideOut();
        }
    }

    @Override
    public void revealLetter() {
        // Needs a filled slot whose tile exists in letterProvider. The text is set and shown
        // before the slide-in so the letter is drawn.
        view.setText(letterProvider.getLetter(wordSlot.getIndex()).getLetter());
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
        BotLetterContract.Presenter botPresenter = letterViewProvider.getBotLetterPresenter(wordSlot.getIndex());
        if (botPresenter != null) {
            botPresenter.selectLetter(-1);
            wordSlot.setIndex(-1);
            // Triggers the bottom view's slide-in, which makes that letter visible again.
            botPresenter.showLetter();
        }
    }

    @Override
    public void updateEnabled(){
        view.setEnabled(wordSlot.isFilled());
    }
}
