package com.evmevik.a4p1w.presentation.ui;

import android.content.Context;

/**
 * Interface that specifies the base View class
 *
 */
public interface BaseView<T> {
    /**
     * Set the View's Presenter
     *
     * @param presenter the Presenter to be used by the View
     */
    void setPresenter(T presenter);

    /**
     * Get the View's Context
     *
     * @return the View's Context
     */
    Context getContext();
}
