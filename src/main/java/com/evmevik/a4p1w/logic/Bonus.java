package com.evmevik.a4p1w.logic;

/**
 * One of a level's four pictures. id is the image slot that shows it, or -1 while it is locked.
 * An unlocked picture counts as used, so each one lowers the level's reward.
 */
public class Bonus {
    private int resId;
    private boolean unlocked;
    private int id;

    public Bonus(int resId, boolean unlocked, int id) {
        this.resId = resId;
        this.unlocked = unlocked;
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isUsed() {
        return unlocked;
    }
}
