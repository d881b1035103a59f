package com.evmevik.a4p1w.presentation.ui;

/**
 * Interface that specifies the base Presenter class
 *
 */
public interface BasePresenter {
    /**
     * Subscribe to the Presenter and Model layers
     */
    void subscribe();

    /**
     * Unsubscribe to the Presenter and Model layers
     */
    void unsubscribe();
}
