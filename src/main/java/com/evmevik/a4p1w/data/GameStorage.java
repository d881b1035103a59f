/*
 * Saves game progress in a private SharedPreferences file named game_data, one key per value. The
 * session is kept as a Gson JSON string. The constructor creates one editor that every write
 * reuses: scalar writes use apply, which writes to disk in the background, while saveSession uses
 * commit, which writes synchronously. Getters supply the values a fresh install sees: level 1, 200
 * coins, zero for times and counters, and ads turned on. The level, coin and streak setters check
 * a range and return false for a value they reject.
 */
package com.evmevik.a4p1w.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmevik.a4p1w.data.event.CoinsChangedEvent;
import com.evmevik.a4p1w.logic.Session;
import com.google.gson.Gson;

public class GameStorage {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public GameStorage(Context context) {
        prefs = context.getSharedPreferences(
                "game_data", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * apply updates the in-memory map at once, so a read through prefs right after this call
     * already sees the new value.
     */
    private void saveLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    private void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public int getLevel() {
        return getInt("level", 1);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void setDailyReward(long dailyReward) {
        saveLong("dailyReward", dailyReward);
    }

    /**
     * Gson serializes every field of the Session, including tiles, slots and level images. commit
     * blocks until the file is written.
     */
    public void saveSession(Session session) {
        Gson gson = new Gson();
        String json = gson.toJson(session);
        editor.putString("session", json);
        editor.commit();
    }

    public void setDontShowAgain(boolean dontShowAgain) {
        saveBoolean("dontShowAgain", dontShowAgain);
    }

    /**
     * Each promo code gets its own key, the code appended to "promoBonusReceived", so every code
     * is tracked on its own.
     */
    public void setPromoBonusReceived(boolean received, String promo) {
        saveBoolean("promoBonusReceived" + promo, received);
    }

    /**
     * Accepts levels 0 to 200 inclusive. Any other value is not stored, and false is returned.
     */
    public boolean setLevel(int level) {
        if (level >= 0 && level <= 200) {
            saveInt("level", level);
            return true;
        }

        return false;
    }

    public boolean isPromoBonusReceived(String promo) {
        return getBoolean("promoBonusReceived" + promo, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getCoins() {
        return getInt("coins", 200);
    }

    /**
     * The int default is widened to long.
     */
    public long getLong(String key, int defValue) {
        return prefs.getLong(key, defValue);
    }

    public void setLaunchCount(long launchCount) {
        saveLong("launchCount", launchCount);
    }

    public void setPurchaseMade(boolean purchaseMade) {
        saveBoolean("purchaseMade", purchaseMade);
    }

    /**
     * Stores an absolute total, not a delta. Totals from 0 to 99998 are accepted; on success a
     * CoinsChangedEvent with the new total is posted so subscribers update.
     */
    public boolean addCoins(int coins) {
        if (coins >= 0 && coins < 99999) {
            saveInt("coins", coins);
            BusProvider.getBus().post(new CoinsChangedEvent(coins));
            return true;
        }

        return false;
    }

    /**
     * When nothing has been saved, the key yields an empty string and Gson returns null for empty
     * input. SessionLoader treats that null as no saved session.
     */
    public Session getSession() {
        Gson gson = new Gson();
        String json = prefs.getString("session", "");
        return gson.fromJson(json, Session.class);
    }

    public void setDateFirstLaunch(long dateFirstLaunch) {
        saveLong("dateFirstLaunch", dateFirstLaunch);
    }

    public void setAdShown(boolean adShown) {
        saveBoolean("adShown", adShown);
    }

    /**
     * Accepts 1 to 7 only. For example, when the tracker raises a stored 7 to 8, the 8 is rejected
     * and 7 stays stored.
     */
    public boolean setBonusesInARow(int bonusesInARow) {
        if (bonusesInARow > 0 && bonusesInARow < 8) {
            saveInt("bonusesInARow", bonusesInARow);
            return true;
        }

        return false;
    }

    public long getDailyReward() {
        return getLong("dailyReward", 0);
    }

    public int getBonusesInARow() {
        return getInt("bonusesInARow", 0);
    }

    public long getLaunchCount() {
        return getLong("launchCount", 0);
    }

    public long getDateFirstLaunch() {
        return getLong("dateFirstLaunch", 0);
    }

    public boolean isDontShowAgain() {
        return getBoolean("dontShowAgain", false);
    }

    public boolean isPurchaseMade() {
        return getBoolean("purchaseMade", false);
    }

    /**
     * Defaults to true, so ads are loaded until false is stored.
     */
    public boolean isAdShown() {
        return getBoolean("adShown", true);
    }
}
