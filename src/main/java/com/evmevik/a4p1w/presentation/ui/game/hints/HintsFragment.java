/*
 * Shows the hints dialog and turns each button tap into a call on a presenter, which
 * HintsPresenterImpl hands in through setPresenter when it is constructed. onCreateView inflates
 * the layout and binds its views and click handlers, and onStart gives the window its animation
 * style. The presenter calls back into closeDialog to dismiss the dialog and into getHostActivity
 * for permission requests.
 */
package com.evmevik.a4p1w.presentation.ui.game.hints;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmevik.a4p1w.R;

public class HintsFragment extends DialogFragment implements HintsContract.HintsView {
    public static final String TAG = HintsFragment.class.getSimpleName();

    @BindView(R.id.btn_open_letter) LinearLayout mBtnOpenLetter;
    @BindView(R.id.btn_remove_letter)
    LinearLayout mBtnRemoveLetter;
    @BindView(R.id.btn_skip) LinearLayout mBtnSkipLevel;
    @BindView(R.id.btn_close) LinearLayout mBtnClose;
    @BindView(R.id.ad_holder) RelativeLayout adHolder;
    @BindView(R.id.sadView) FrameLayout sAdLayout;

    private HintsContract.HintsPresenter presenter;

    public static HintsFragment newInstance() {
        return new HintsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_hints, container, false);
        // Binding fills the @BindView fields and hooks every @OnClick handler to its view.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void closeDialog() {
        // Goes through the same dismissal as the close button.
        closeClick();
    }

    @OnClick(R.id.btn_close)
    public void closeClick() {
        getDialog().dismiss();
    }

    public void attachPresenter(HintsContract.HintsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Runs each time the dialog starts, giving its window the CustomDialogAnimation style for
        // showing and dismissal.
        window.setWindowAnimations(R.style.CustomDialogAnimation);
    }

    @OnClick(R.id.btn_help)
    public void helpClick(){
        // presenter stays null until setPresenter runs, so these handlers rely on a presenter
        // being attached first.
        presenter.help();
    }

    @OnClick(R.id.btn_open_letter)
    public void openLetterClick(){
        presenter.openLetter();
    }

    @OnClick(R.id.btn_remove_letter)
    public void removeLetterClick(){
        presenter.removeLetter();
    }

    @Override
    public void setPresenter(HintsContract.HintsPresenter presenter) {
        attachPresenter(presenter);
    }


    @OnClick(R.id.btn_skip)
    public void skipClick(){
        presenter.skipLevel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
