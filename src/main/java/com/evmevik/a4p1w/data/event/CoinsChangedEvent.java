/*
 * Carries the new coin total that is posted on the bus after a balance write or a session setup.
 */
package com.evmevik.a4p1w.data.event;

public class CoinsChangedEvent {
    private int coins;

    public CoinsChangedEvent(int coins) {
        this.coins = coins;
    }

    public int getCoins() {
        return coins;
    }
}
