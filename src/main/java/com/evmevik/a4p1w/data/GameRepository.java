/*
 * Gives the game logic one access point to saved progress and to level content. Coins, level,
 * streak, promo and ad flags pass through to GameStorage. Level content is looked up by name in
 * the app resources, using the stored level. The level's word string goes to WordGenerator to make
 * tiles and slots, and four drawables are wrapped as Bonus objects. Each instance builds its own
 * GameStorage, so callers create a repository per call and share state only through the
 * preferences file.
 */
package com.evmevik.a4p1w.data;

import android.content.Context;

import com.evmevik.a4p1w.logic.Bonus;
import com.evmevik.a4p1w.logic.Session;
import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class GameRepository {
    private Context context;
    private GameStorage storage;

    public GameRepository(Context context) {
        this.context = context;
        storage = new GameStorage(this.context);
    }

    /**
     * Looks up the string resource named "w" plus the level, e.g. level 12 gives "w12". A string
     * with that name must exist for every level that can be stored, because getIdentifier returns
     * 0 for an unknown name and getString then throws Resources.NotFoundException.
     */
    private String getWordResource(int level) {
        String string = "w" + level;
        return context.getResources().getString(context.getResources().getIdentifier(string,
                "string",
                context.getPackageName()));
    }

    /**
     * Returns the id of the resource with this name and type in the app package, or 0 when there
     * is no match.
     */
    public int getResourceId(Context context, String pVariableName, String pResourcename) {
        return context.getResources().getIdentifier(pVariableName,
                pResourcename,
                context.getPackageName());
    }

    public Session getSession() {
        return storage.getSession();
    }

    /**
     * Pass the exact list that generateTiles returned for the same level. Each slot records
     * indices into that list, so a reordered or different list breaks the mapping.
     */
    public List<WordSlot> buildCells(List<Tile> tiles) {
        int level = storage.getLevel();
        WordGenerator wordGenerator = new WordGenerator();
        return wordGenerator.buildSlots(getWordResource(level), tiles);
    }

    /**
     * Each call makes a newly shuffled tile list from the stored level's word.
     */
    public List<Tile> generateTiles(boolean newSession) {
        int level = storage.getLevel();

        WordGenerator wordGenerator = new WordGenerator();
        return wordGenerator.generateLetters(getWordResource(level));
    }

    public void setDailyReward(long dailyReward) {
        storage.setDailyReward(dailyReward);
    }

    public void saveSession(Session session) {
        storage.saveSession(session);
    }

    public void setPromoBonusReceived(boolean received, String promo) {
        storage.setPromoBonusReceived(received, promo);
    }

    public boolean setLevel(int level) {
        return storage.setLevel(level);
    }

    public boolean isPromoBonusReceived(String promo) {
        return storage.isPromoBonusReceived(promo);
    }

    /**
     * Builds four Bonus entries from drawables named w_<level>_<i>, e.g. level 5 gives w_5_0
     * through w_5_3. The first entry is created with true and 0, the other three with false and
     * -1. A missing drawable gives resource id 0.
     */
    public List<Bonus> getLevelImages() {
        List<Bonus> levelImages = new ArrayList<>();

        int level = storage.getLevel();
        for (int i = 0; i < 4; i++) {
            int resId =
                    getResourceId(context, String.format("w_%s_%s", level, i), "drawable");
            levelImages.add((i == 0) ? new Bonus(resId, true, 0) : new Bonus(resId, false, -1));
        }

        return levelImages;
    }

    public void setLaunchCount(long launchCount) {
        storage.setLaunchCount(launchCount);
    }

    public void setDontShowAgain(boolean dontShowAgain) {
        storage.setDontShowAgain(dontShowAgain);
    }

    /**
     * Applies a signed delta to the stored balance. A negative award that would take the balance
     * below zero is refused with false before anything is written, e.g. a balance of 30 with an
     * award of -50.
     */
    public boolean addCoins(int award) {
        int coins = storage.getCoins();
        if (award < 0 && coins + award < 0) {
            return false;
        }

        coins += award;
        // GameStorage.addCoins stores its argument as the new total, so the sum is passed here,
        // not the award. It also checks the range and posts the change event.
        storage.addCoins(coins);

        return true;
    }

    public int getCoins() {
        return storage.getCoins();
    }

    public void setPurchaseMade(boolean purchaseMade) {
        storage.setPurchaseMade(purchaseMade);
    }

    public void setBonusesInARow(int bonusesInARow) {
        storage.setBonusesInARow(bonusesInARow);
    }

    public void setDateFirstLaunch(long dateFirstLaunch) {
        storage.setDateFirstLaunch(dateFirstLaunch);
    }

    public int getLevel() {
        return storage.getLevel();
    }

    public void setAdShown(boolean adShown) {
        storage.setAdShown(adShown);
    }

    /**
     * Returns null when the stored value is 0, meaning no daily reward has been recorded yet.
     */
    public Calendar getDailyRewardDate() {
        long milliseconds = storage.getDailyReward();
        if (milliseconds > 0) {
            Calendar dailyRewardDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            dailyRewardDate.set(Calendar.MILLISECOND, 0);
            dailyRewardDate.set(Calendar.SECOND, 0);
            dailyRewardDate.set(Calendar.MINUTE, 0);
            dailyRewardDate.set(Calendar.HOUR, 0);

            // The returned calendar holds exactly the stored instant. DailyStreakTracker always
            // saves that instant as a UTC midnight.
            dailyRewardDate.setTimeInMillis(milliseconds);
            return dailyRewardDate;
        }

        return null;
    }

    public int getBonusesInARow() {
        return storage.getBonusesInARow();
    }

    public long getLaunchCount() {
        return storage.getLaunchCount();
    }

    public long getDateFirstLaunch() {
        return storage.getDateFirstLaunch();
    }

    public boolean isDontShowAgain() {
        return storage.isDontShowAgain();
    }

    public boolean isPurchaseMade() {
        return storage.isPurchaseMade();
    }

    public boolean isAdShown() {
        return storage.isAdShown();
    }
}
