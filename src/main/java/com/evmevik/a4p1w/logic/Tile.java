/*
 * Models one letter button on the board. The positions list holds the indices in the answer word
 * where the letter occurs, or is null for a filler letter absent from the word. A new tile starts
 * visible, opened and unselected, with index -1. The flags and index change only through the
 * setters.
 */
package com.evmevik.a4p1w.logic;

import java.util.List;

public class Tile {
    private String letter;
    private boolean visible;
    private boolean opened;
    private boolean selected;
    private int index;
    /**
     * May be null, so callers must check before reading it. When present, it is shared with every
     * tile of the same letter only by value, not by reference.
     */
    private List<Integer> positions;

    public Tile(String letter, List<Integer> positions) {
        this.letter = letter;
        this.positions = positions;
        visible = true;
        opened = true;
        index = -1;
    }

    public String getLetter() {
        return letter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public int getIndex() {
        return index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isSelected() {
        return selected;
    }
}
