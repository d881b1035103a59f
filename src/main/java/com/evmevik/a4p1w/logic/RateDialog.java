/*
 * Counts app launches and asks the user to rate the app once there have been at least three
 * launches and three days have passed since the first recorded launch. Each call adds one to the
 * saved launch count, so it should run once per launch. Choosing rate or never stores a flag that
 * makes later calls return at once. Choosing later only closes the dialog, so the prompt comes
 * back on the next launch that qualifies.
 */
package com.evmevik.a4p1w.logic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.data.GameRepository;

public class RateDialog {
    public void showRatePrompt(final Context context) {
        final GameRepository repository = new GameRepository(context);
        // Once the flag is set, launches are no longer counted.
        if (repository.isDontShowAgain()) {
            return;
        }

        long launchCount = repository.getLaunchCount() + 1;
        repository.setLaunchCount(launchCount);

        // A stored 0 means no first launch has been recorded, so the first call saves the current
        // time.
        long dateFirstLaunch = repository.getDateFirstLaunch();
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            repository.setDateFirstLaunch(dateFirstLaunch);
        }

        // For example, with the first launch on day 0: a third launch on day 3 shows the prompt,
        // while a third launch on day 1 does not, but any launch from day 3 on does.
        if (launchCount >= 3) {
            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, three days. It is computed as an int and
            // fits within int range.
            if (System.currentTimeMillis() >= dateFirstLaunch +
                    (3 * 24 * 60 * 60 * 1000)) {
                // AlertDialog needs a Context that can show windows, such as an Activity.
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setTitle("Мы нуждаемся в вашей оценке");
                dialog.setMessage(String.format("Если вам понравилось играть в %s, пожалуйста, уделите пару секунд своего времени " +
                                "и оставьте для нас отзыв. Спасибо за вашу поддержку!",
                        context.getResources().getString(R.string.app_name)));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Оценить",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the app's store page through a market URI, then stores the
                                // flag so the prompt never appears again.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "market://details?id=com.evmevik.a4p1w")));
                                repository.setDontShowAgain(true);
                                dialog.dismiss();
                            }
                        });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Позже",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Никогда",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                repository.setDontShowAgain(true);
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        }
    }
}
