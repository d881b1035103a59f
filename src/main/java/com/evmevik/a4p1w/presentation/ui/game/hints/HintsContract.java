/*
 * Pairs the hints dialog with its presenter: the view forwards four hint actions, and the
 * presenter can close the dialog or reach its activity.
 */
package com.evmevik.a4p1w.presentation.ui.game.hints;

import android.app.Activity;

import com.evmevik.a4p1w.presentation.ui.BasePresenter;
import com.evmevik.a4p1w.presentation.ui.BaseView;

public class HintsContract {
    interface HintsPresenter extends BasePresenter {
        void openLetter();
        void removeLetter();
        void skipLevel();
        void help();
    }
    public interface HintsView extends BaseView<HintsPresenter>{
        void closeDialog();
        Activity getHostActivity();
    }
}
