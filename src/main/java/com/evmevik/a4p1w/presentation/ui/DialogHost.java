package com.evmevik.a4p1w.presentation.ui;

import android.support.v4.app.DialogFragment;

/**
 * Common interface allowing dialogs to be hosted by an Activity.
 */
public interface DialogHost {

    /**
     * Host the specified dialog.
     * @param fragment The dialog to be hosted
     * @param fragmentTag The tag
     */
    void showDialog(DialogFragment fragment, String fragmentTag);
}
