/*
 * Works out the daily-reward streak from the last stored reward date and today's UTC midnight,
 * then saves today as the reward date along with the streak. Returns the streak, or -1 when
 * today's reward has already been taken.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.data.GameRepository;

import java.util.Calendar;
import java.util.TimeZone;

public class DailyStreakTracker {
    public int updateStreak(Context context) {
        GameRepository repository = new GameRepository(context);

        Calendar prev = repository.getDailyRewardDate();
        // Today is cut to UTC midnight, so every saved reward time falls on a day boundary.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        now.set(Calendar.MILLISECOND, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.HOUR_OF_DAY, 0);

        int bonusesInARow = 1;

        if (prev != null) {
            long millisecondsNow = now.getTimeInMillis();
            long millisecondsPrev = prev.getTimeInMillis();

            // Adding one day to the last reward tests whether it was yesterday. If it lands on
            // today's date the streak grows, e.g. a stored 3 becomes 4. A stored 7 becomes 8: the
            // 8 is returned, but storage keeps 7.
            prev.add(Calendar.DAY_OF_YEAR, 1);
            if (prev.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && prev.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                bonusesInARow = repository.getBonusesInARow();
                bonusesInARow++;

                repository.setDailyReward(now.getTimeInMillis());
                repository.setBonusesInARow(bonusesInARow);

                return bonusesInARow;
            } else if (prev.before(now)) {
                repository.setDailyReward(now.getTimeInMillis());
                repository.setBonusesInARow(bonusesInARow);
            } else {
                // Reward already taken today
                return -1;
            }
        } else {
            repository.setDailyReward(now.getTimeInMillis());
            repository.setBonusesInARow(bonusesInARow);
        }

        return bonusesInARow;
    }
}
