/*
 * Holds one level's board: the shuffled tiles, the answer slots that index into that tile list,
 * the level images and the level number. Gson saves and restores it field by field, so renaming or
 * retyping a field changes the stored JSON and affects loading of saved sessions.
 */
package com.evmevik.a4p1w.logic;

import java.util.List;

public class Session {
    private List<Tile> tiles;
    private List<WordSlot> words;
    private List<Bonus> levelImages;
    private int level;

    public List<Tile> getTiles() {
        return tiles;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTiles(List<Tile> tiles) {
        this.tiles = tiles;
    }

    public List<WordSlot> getWords() {
        return words;
    }

    public void setWords(List<WordSlot> words) {
        this.words = words;
    }

    public List<Bonus> getLevelImages() {
        return levelImages;
    }

    public void setLevelImages(List<Bonus> levelImages) {
        this.levelImages = levelImages;
    }

    public int getLevel() {
        return level;
    }
}
