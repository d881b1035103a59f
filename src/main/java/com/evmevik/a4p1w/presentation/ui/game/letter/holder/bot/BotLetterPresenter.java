/*
 * Holds one bottom Tile and moves it between this bottom holder and the top word slots. A tap
 * leads to onHide and a view animation whose listener calls onSlideIn at its start, linking the
 * tile to an empty top slot, and onSlideOutEnd at its end, revealing it there. The tile's index is
 * the shared state: -1 means the tile sits at the bottom, and any other value names the slot it
 * fills. The top presenter resets it through selectLetter(-1).
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot;

import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LetterProviders;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderPresenter;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterContract;

public class BotLetterPresenter implements BotLetterContract.Presenter {

    private BotLetterContract.View view;
    private Tile letter;

    private LetterProviders.LetterViewProvider letterViewProvider;
    private LetterProviders.LetterProvider letterProvider;
    private LetterProviders.LetterIndexResolver letterIndexResolver;

    private LettersHolderPresenter.Callback callback;
    private LettersHolderPresenter.WordCompleteCheck wordCompleteCheck;

    private int selectedPosition = -1;

    public BotLetterPresenter(BotLetterContract.View view, Tile letter,
                              LetterProviders.LetterProvider letterProvider,
                              LetterProviders.LetterViewProvider letterViewProvider,
                              LetterProviders.LetterIndexResolver letterIndexResolver,
                              LettersHolderPresenter.Callback callback,
                              LettersHolderPresenter.WordCompleteCheck wordCompleteCheck) {
        this.view = view;
        this.view.setPresenter(this);

        this.letter = letter;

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
        // The visibility calls below run in order, so the last one wins. A placed tile (index not
        // -1) or one flagged selected ends hidden, and an unplaced tile ends shown whatever its
        // opened flag.
        if(letter != null) {
            view.setText(letter.getLetter());
            if (letter.isOpened()) {
                view.showLetter();
            } else {
                view.hideLetter();
            }
            if (letter.getIndex() == -1) {
                view.showLetter();
            } else {
                view.hideLetter();
            }
            if(letter.isSelected()){
                view.hideLetter();
            }
            view.setEnabled(letter.isVisible());
            // An enabled tile still at the bottom is also slid in, which makes its TextView
            // visible again at animation start.
            if(letter.isVisible()){
                if (letter.getIndex() == -1) {
                    showLetter();
                }
            }
        }
    }

    @Override
    public void selectLetter(int position) {
        // The top presenter calls this with -1 to return the tile to the bottom, after which
        // isLetterSelected reports false.
        letter.setIndex(position);
    }

    @Override
    public void onHide() {
        view.animateSlideOut();
    }

    @Override
    public void onSlideIn() {
        // place the letter into the first empty top holder and link both sides
        TopLetterContract.Presenter topPresenter = letterViewProvider.getEmptyTopLetterPresenter();
        if (topPresenter != null) {
            topPresenter.placeLetter(letter);

            // If indexOfWord returns 2 for that slot, the tile's index becomes 2 and
            // isLetterSelected turns true, which stops further slide-outs of this tile.
            letter.setIndex(letterIndexResolver.indexOfWord(topPresenter.getWordSlot()));
        }
    }

    @Override
    public void onSlideOutStart() {
        // Marks the tile as taken off the board: not opened, not visible and selected. The
        // selected flag also makes updateView hide it and makes the view refuse a later
        // animateSlideOut.
        letter.setOpened(false);
        letter.setVisible(false);
        letter.setSelected(true);
        wordCompleteCheck.isWordComplete();
    }

    @Override
    public void onSlideOutEnd() {
        // reveal the letter in the top holder it was placed into
        TopLetterContract.Presenter topPresenter = letterViewProvider.getTopLetterPresenter(letter.getIndex());
        if (topPresenter != null) {
            topPresenter.revealLetter();
        }
        wordCompleteCheck.isWordComplete();
    }

    @Override
    public boolean isLetterSelected() {
        return letter.getIndex() != -1;
    }

    @Override
    public boolean hasHolder() {
        // Only looks up an empty top slot without claiming it; onSlideIn does the claiming.
        return letterViewProvider.getEmptyTopLetterPresenter() != null;
    }

    @Override
    public void showLetter() {
        view.animateSlideIn();
    }

    @Override
    public void hideLetter() {
        view.animateSlideOutOnly();
    }

    @Override
    public Tile getLetter() {
        return letter;
    }

    @Override
    public void onDetach() {

    }
}
