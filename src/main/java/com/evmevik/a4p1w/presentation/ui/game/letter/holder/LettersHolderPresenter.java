/*
 * Drives one level's letter board. init first builds lookup objects over the session's tiles and
 * word slots. It then builds one bot letter presenter per bot view and one top letter presenter
 * per word slot, all sharing those lookups and the word completion check. A level ends either when
 * that check finds every slot holding its matching tile or when skipLevel is called; both paths go
 * through completeLevel, which may award coins, and then open the win screen. Hint actions read
 * and change tile and slot state directly, then update the matching letter presenters.
 */
package com.evmevik.a4p1w.presentation.ui.game.letter.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.logic.Analytics;
import com.evmevik.a4p1w.logic.Bonus;
import com.evmevik.a4p1w.logic.CoinAwarder;
import com.evmevik.a4p1w.logic.InterstitialAds;
import com.evmevik.a4p1w.logic.Session;
import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;
import com.evmevik.a4p1w.presentation.ui.DialogHost;
import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.WinActivity;
import com.evmevik.a4p1w.presentation.ui.game.GamePresenter;
import com.evmevik.a4p1w.presentation.ui.game.hints.HintsFragment;
import com.evmevik.a4p1w.presentation.ui.game.hints.HintsPresenterImpl;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterContract;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterPresenter;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterContract;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterPresenter;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Random;

public class LettersHolderPresenter implements LettersHolderContract.Presenter {

    private final static String TAG = "b";

    private GamePresenter.LevelLoader gameCallback;

    private LettersHolderContract.View view;

    private Session level;
    private DialogHost navigator;

    /**
     * Index i belongs to word slot i, because initLetterViews adds one presenter per slot in slot
     * order; getEmptyTopLetterPresenter relies on that.
     */
    private List<TopLetterContract.Presenter> topLetterPresenters;
    /**
     * Index i belongs to tile i and bot view i.
     */
    private List<BotLetterContract.Presenter> botLetterPresenters;

    private Queue<Object> letterQueue;

    /*
     * Service Interfaces
     */
    private LetterProviders.LetterProvider letterProvider;
    /**
     * Created in initProviders and handed to every letter presenter, so all of them read the same
     * session state.
     */
    private LetterProviders.LetterViewProvider letterViewProvider;
    private LetterProviders.LetterIndexResolver letterIndexResolver;
    private WordCompleteCheck wordCompleteCheck;
    private Callback callback;
    private GamePresenter.RootProvider rootProvider;

    /**
     * Registers itself with the view at once, but the letter presenters are not built until init
     * is called.
     */
    public LettersHolderPresenter(LettersHolderContract.View view, Session level, DialogHost navigator, GamePresenter.LevelLoader gameCallback, GamePresenter.RootProvider rootProvider) {
        this.view = view;
        this.view.setPresenter(this);
        this.level = level;
        this.letterQueue = new PriorityQueue<>();
        this.navigator = navigator;
        this.gameCallback = gameCallback;
        this.view.onReset();
        this.rootProvider = rootProvider;
    }

    /**
     * Implemented in initProviders and passed to each letter presenter; returns true only when the
     * level has been solved and its ending started.
     */
    public interface WordCompleteCheck {
        boolean isWordComplete();
    }


    /**
     * Requires navigator to be the MainActivity, as it is cast to it. Sends the word slots'
     * letters in slot order, the last-level flag and a reward of 2 plus 2 per unused level image.
     * For example, with 4 images of which 1 was used, the reward is 2 + 3 × 2 = 8.
     */
    private void startWinActivity(boolean isLastLevel) {
        Intent intent = new Intent((MainActivity) navigator, WinActivity.class);

        ArrayList<String> word = new ArrayList<>();
        for (WordSlot wordSlot : level.getWords()) {
            word.add(wordSlot.getLetter());
        }
        int reward = 2;
        for (Bonus bonus : level.getLevelImages()) {
            if (!bonus.isUsed()) {
                reward = reward + 2;
            }
        }
        intent.putStringArrayListExtra("word", word);
        intent.putExtra("isLastLevel", isLastLevel);
        intent.putExtra("reward", reward);
        ((MainActivity) navigator).startActivity(intent, null);
        ((MainActivity) navigator).overridePendingTransition(R.anim.animate_slide_up_enter, R.anim.animate_slide_up_exit);
    }

    private void initProviders() {
        letterProvider = new LetterProviders.LetterProvider() {
            @Override
            public Tile getLetter(int index) {
                // Out-of-range positions, including the -1 of an empty word slot, give null
                // instead of throwing.
                if (index > -1 && index < level.getTiles().size())
                    return level.getTiles().get(index);
                return null;
            }
        };
        letterViewProvider = new LetterProviders.LetterViewProvider() {
            @Override
            public BotLetterContract.Presenter getBotLetterPresenter(int index) {
                if (index > -1 && index < botLetterPresenters.size())
                    return botLetterPresenters.get(index);
                return null;
            }

            @Override
            public TopLetterContract.Presenter getTopLetterPresenter(int index) {
                if (index > -1 && index < topLetterPresenters.size())
                    return topLetterPresenters.get(index);
                return null;
            }

            @Override
            public TopLetterContract.Presenter getEmptyTopLetterPresenter() {
                // Returns the top presenter of the first word slot whose index is -1, or null when
                // every slot holds a tile.
                for (int i = 0; i < level.getWords().size(); i++) {
                    if (level.getWords().get(i).getIndex() == -1 ||
                            level.getWords().size() < i) {
                        return topLetterPresenters.get(i);
                    }
                }
                return null;
            }
        };
        letterIndexResolver = new LetterProviders.LetterIndexResolver() {
            @Override
            public int indexOfLetter(Tile letter) {
                // List.indexOf compares with equals and gives -1 when the item is absent.
                return level.getTiles().indexOf(letter);
            }

            @Override
            public int indexOfWord(WordSlot word) {
                return level.getWords().indexOf(word);
            }
        };
        wordCompleteCheck = new WordCompleteCheck() {
            @Override
            public boolean isWordComplete() {
                // 1. the relevant letters are placed
                // 2. they are all correct
                boolean relevantLettersPlaced = true;
                boolean allRelevantLettersMatched = true;
                // A slot whose index finds no tile counts as both unplaced and unmatched. With no
                // word slots at all, both flags stay true and the level completes at once.
                for (int i = 0; i < level.getWords().size(); i++) {
                    WordSlot wordSlot = level.getWords().get(i);
                    Tile letter = letterProvider.getLetter(wordSlot.getIndex());
                    if (letter != null) {
                        if (!wordSlot.getLetter().equals(letter.getLetter())) allRelevantLettersMatched = false;
                    } else {
                        relevantLettersPlaced = false;
                        allRelevantLettersMatched = false;
                    }
                }
                // Swings the top row only when every slot is filled but some letter is wrong, not
                // while slots are still empty.
                if (relevantLettersPlaced && !allRelevantLettersMatched) view.playSwingAnimation();
                if (!allRelevantLettersMatched) return false;
                final AlertDialog alertDialog = new AlertDialog.Builder(view.getContext())
                        .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gameCallback.loadNewLevel();
                                dialog.dismiss();
                            }
                        }).create();

                // completeLevel runs first because it yields whether this was the last level.
                boolean hasMoreLevels = completeLevel();
                startWinActivity(!hasMoreLevels);
                return true;
            }
        };
    }

    /**
     * Recomputes the same reward as startWinActivity. The interstitial call is given the next
     * level number, and its result decides both the return value and whether coins are awarded, so
     * no coins are added here when it reports no more levels.
     */
    private boolean completeLevel() {
        int reward = 2;
        for (Bonus bonus : level.getLevelImages()) {
            if (!bonus.isUsed()) {
                reward = reward + 2;
            }
        }
        boolean hasMoreLevels = new InterstitialAds().onLevelCompleted(view.getContext(), level.getLevel() + 1);
        if (reward > 0 && hasMoreLevels) {
            new CoinAwarder().awardCoins(view.getContext(), reward);
        }
        return hasMoreLevels;
    }

    private void initLetterViews() {
        botLetterPresenters = new ArrayList<>();
        List<BotLetterView> mBotLetterViews = view.getBotLetterViews();
        for (int i = 0; i < mBotLetterViews.size(); i++) {
            BotLetterView botLetterView = mBotLetterViews.get(i);
            // Tile i feeds bot view i, so the session needs at least as many tiles as there are
            // bot views, or get throws.
            Tile letter = level.getTiles().get(i);
            BotLetterContract.Presenter botLetterPresenter = new BotLetterPresenter(botLetterView, letter,
                    letterProvider, letterViewProvider, letterIndexResolver, callback, wordCompleteCheck);
            botLetterPresenter.updateView();
            botLetterPresenters.add(botLetterPresenter);
        }

        topLetterPresenters = new ArrayList<>();
        List<TopLetterView> mTopLetterViews = view.getTopLetterViews();
        for (int i = 0; i < mTopLetterViews.size(); i++) {
            TopLetterView topLetterView = mTopLetterViews.get(i);
            // Top views past the word count are hidden and get no presenter, which keeps each
            // presenter's index equal to its word slot's index.
            if (i < level.getWords().size()) {
                WordSlot wordSlot = level.getWords().get(i);
                TopLetterContract.Presenter topLetterPresenter = new TopLetterPresenter(topLetterView, wordSlot,
                        letterProvider, letterViewProvider, letterIndexResolver, callback, wordCompleteCheck);
                topLetterPresenter.updateView();
                topLetterPresenters.add(topLetterPresenter);
                topLetterView.show();
            } else {
                topLetterView.hide();
            }
        }
    }

    public interface Callback {
    }

    @Override
    public void init() {
        // Providers must exist before initLetterViews, which hands them to every letter presenter.
        initProviders();
        initLetterViews();
        initCallback();
        Analytics.logItemSelected(view.getContext(), TAG, String.format("init_level_%s ", level.getLevel()), "hint");
    }

    private void initCallback() {
        callback = new Callback() {};
    }

    @Override
    public void clean() {
        // Calls onClick on every top letter presenter, one per word slot.
        for (TopLetterContract.Presenter presenter : topLetterPresenters) {
            presenter.onClick();
        }
    }

    @Override
    public void subscribe () {
    }

    @Override
    public void unsubscribe () {
    }

    @Override
    public void showHints() {
        HintsFragment fragment = HintsFragment.newInstance();

        // created only for its effect on the fragment
        HintsPresenterImpl presenter = new HintsPresenterImpl(fragment, this);

        navigator.showDialog(fragment, HintsFragment.TAG);
    }

    @Override
    public void openLetterHint() {
        Analytics.logItemSelected(view.getContext(), TAG, String.format("hint_open_letter_at_level_%s ", level.getLevel()), "hint");


        // Takes the first empty slot in word order and scans its positions for a tile that is
        // still opened and unplaced. That tile is hidden and detached, the slot is marked unfilled
        // and its enabled state is refreshed. If no slot qualifies, nothing changes.
        for (TopLetterContract.Presenter topPresenter : topLetterPresenters) {
            if (topPresenter.getWordSlot().getIndex() == -1) {
                for (int index : topPresenter.getWordSlot().getPositions()) {
                    BotLetterContract.Presenter botPresenter = letterViewProvider.getBotLetterPresenter(index);
                    Tile letter = letterProvider.getLetter(index);
                    if (letter.getIndex() == -1 && letter.isOpened()) {
                        botPresenter.onHide();
                        letter.setVisible(false);
                        botPresenter.onDetach();
                        topPresenter.getWordSlot().setFilled(false);
                        topPresenter.updateEnabled();
                        return; // only reveal one letter
                    }
                }
            }
        }
    }

    @Override
    public void removeLetterHint() {
        // The guard makes sure a candidate tile exists before random picks begin.
        if (hasUnsolvedLetter()) {
            // Picks from 0 to 12, one index per bot view. A pick that fails the same test as
            // hasUnsolvedLetter retries by recursion until one passes.
            int index = new Random().nextInt(13);
            Tile letter = letterProvider.getLetter(index);
            if (letter.getPositions() != null || !letter.isOpened() || letter.getIndex() != -1 || !letter.isVisible()) {
                removeLetterHint();
                return;
            }
            Analytics.logItemSelected(view.getContext(), TAG, String.format("hint_remove_letter_at_level_%s ", level.getLevel()), "hint");
            BotLetterContract.Presenter presenter = letterViewProvider.getBotLetterPresenter(index);
            presenter.hideLetter();
        }
    }

    /**
     * True when some tile has no positions, is opened and visible, and sits in no slot (index -1).
     */
    private boolean hasUnsolvedLetter() {
        for (int i = 0; i < level.getTiles().size(); i++) {
            Tile letter = level.getTiles().get(i);
            if (letter.getPositions() == null) {
                if (letter.isOpened() && letter.isVisible() && letter.getIndex() == -1)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void skipLevel() {
        Analytics.logItemSelected(view.getContext(), TAG, String.format("hint_skip_level_at_level_%s ", level.getLevel()), "hint");
        // Same ending as a solved level, but without checking the slots.
        boolean hasMoreLevels = completeLevel();
        startWinActivity(!hasMoreLevels);
    }

    @Override
    public LinearLayout getTopLettersLayout() {
        return rootProvider.getRoot();
    }
}
