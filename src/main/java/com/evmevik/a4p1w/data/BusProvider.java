/*
 * Holds one process-wide Otto bus for storage and session code. Posts made from any thread reach
 * subscribers on the main looper.
 */
package com.evmevik.a4p1w.data;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final Bus bus = new MainThreadBus();

    public static Bus getBus() {
        return bus;
    }

    // Delivers every posted event on the main thread.
    public static class MainThreadBus extends Bus {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void post(final Object event) {
            // On the main thread the event is delivered at once, inside this call. From any other
            // thread it is queued to the main looper and delivered later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }
}
