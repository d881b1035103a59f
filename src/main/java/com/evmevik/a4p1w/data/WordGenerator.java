/*
 * Turns a level's answer word into the letter board and the answer slots. generateLetters makes 13
 * tiles: one for each character of the word, then random Cyrillic filler to fill the rest, and
 * shuffles them. Each tile lists the word positions that hold its letter. buildSlots then makes
 * one slot per word character, recording where that letter sits in the shuffled tile list. So it
 * must be called with the same word and with the tile list exactly as returned.
 */
package com.evmevik.a4p1w.data;

import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WordGenerator {
    /**
     * The 33 capital letters of the Russian alphabet, used as filler. Letters are matched by exact
     * string, so words must use these same uppercase characters for a filler letter to count as
     * part of the word.
     */
    private String cyrillicLetters[] =
            new String[]{
                    "А",
                    "Б",
                    "В",
                    "Г",
                    "Д",
                    "Е",
                    "Ё",
                    "Ж",
                    "З",
                    "И",
                    "Й",
                    "К",
                    "Л",
                    "М",
                    "Н",
                    "О",
                    "П",
                    "Р",
                    "С",
                    "Т",
                    "У",
                    "Ф",
                    "Х",
                    "Ц",
                    "Ч",
                    "Ш",
                    "Щ",
                    "Ъ",
                    "Ы",
                    "Ь",
                    "Э",
                    "Ю",
                    "Я",
            };

    /**
     * Collects every tile-list index whose letter equals the given one. Tile does not override
     * equals, so indexOf matches by identity and yields i.
     */
    private List<Integer> findIndices(String letter, List<Tile> tiles) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < tiles.size(); i++) {
            Tile tile = tiles.get(i);
            if (tile.getLetter().equals(letter)) {
                indices.add(tiles.indexOf(tile));
            }
        }

        return indices;
    }

    /**
     * Only the first 13 characters of a longer word get tiles. A word of 13 or more characters
     * leaves no room for filler.
     */
    public List<Tile> generateLetters(String word) {
        Random random = new Random();

        Tile[] tiles = new Tile[13];
        for (int i = 0; i < tiles.length; i++) {
            Tile tile;
            List<Integer> indices = new ArrayList<>();
            // Repeated letters each get their own tile, and each such tile carries every position
            // of that letter. For example, the word "ААБ" gives two "А" tiles, both with positions
            // [0, 1].
            if (i < word.length()) {
                String letter = String.valueOf(word.charAt(i));
                char[] chars = word.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    String ch = String.valueOf(chars[j]);
                    if (ch.equals(letter)) {
                        indices.add(j);
                    }
                }
                tile = new Tile(letter, indices);
            } else {
                // Remaining tiles are filled with random letters
                String letter = cyrillicLetters[random.nextInt(cyrillicLetters.length)];
                char[] chars = word.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    String ch = String.valueOf(chars[j]);
                    if (ch.equals(letter)) {
                        indices.add(j);
                    }
                }

                // A filler letter that happens to occur in the word gets that letter's positions,
                // like a real tile. A filler letter absent from the word gets null positions, not
                // an empty list.
                if (word.contains(letter)) {
                    tile = new Tile(letter, indices);
                } else {
                    indices = null;
                    tile = new Tile(letter, indices);
                }
            }
            tiles[i] = tile;
        }

        ArrayList<Tile> tileList = new ArrayList<>(Arrays.asList(tiles));
        // The shuffle uses its own random source, so the tile order differs on every call.
        Collections.shuffle(tileList);

        return tileList;
    }

    /**
     * Each slot starts with index -1. Repeated letters share lookups: for "ААБ" both А slots get
     * the same list of every tile index holding А, filler tiles included.
     */
    public List<WordSlot> buildSlots(String word, List<Tile> tiles) {
        List<WordSlot> slots = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            String letter = String.valueOf(word.charAt(i));
            List<Integer> indices = findIndices(letter, tiles);
            slots.add(new WordSlot(letter, -1, indices));
        }

        return slots;
    }
}
