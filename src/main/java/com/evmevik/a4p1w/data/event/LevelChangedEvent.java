/*
 * Carries the current level, posted on the bus when a session is created or loaded.
 */
package com.evmevik.a4p1w.data.event;

public class LevelChangedEvent {
    private int level;

    public LevelChangedEvent(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
