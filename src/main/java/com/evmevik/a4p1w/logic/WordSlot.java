package com.evmevik.a4p1w.logic;

import java.util.List;

/**
 * Models one answer position: its expected letter, an index that starts at -1 from buildSlots, and
 * positions listing every tile-list index that holds that letter. A new slot starts with filled
 * set to true. The index and the filled flag change only through the setters.
 */
public class WordSlot {
    private String letter;
    private boolean filled;
    private int index;
    private List<Integer> positions;

    public WordSlot(String letter, int index, List<Integer> positions) {
        this.letter = letter;
        this.index = index;
        this.positions = positions;
        filled = true;
    }

    public String getLetter() {
        return letter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public int getIndex() {
        return index;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public boolean isFilled() {
        return filled;
    }
}
