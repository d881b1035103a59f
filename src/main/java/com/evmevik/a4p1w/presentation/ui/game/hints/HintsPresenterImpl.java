/*
 * Carries out the hint dialog's actions against the letter board presenter and the player's coin
 * balance. Skipping, opening and removing a letter each charge coins through CoinAwarder and, on
 * success, set hintUsed, close the dialog and tell the letter holder, so one paid hint goes
 * through per presenter. Help is free: with storage permission granted it captures the top letters
 * layout to a JPEG and opens a share chooser.
 */
package com.evmevik.a4p1w.presentation.ui.game.hints;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.evmevik.a4p1w.logic.CoinAwarder;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderContract;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class HintsPresenterImpl implements HintsContract.HintsPresenter {
    private HintsContract.HintsView view;
    private LettersHolderContract.Presenter letterHolder;
    /**
     * Set after the first paid hint succeeds; from then on skipLevel, openLetter and removeLetter
     * return at once, while help stays available.
     */
    boolean hintUsed = false;

    /**
     * Registers itself with the view here, so the fragment's click handlers can reach this
     * presenter once construction ends.
     */
    public HintsPresenterImpl(HintsContract.HintsView view, LettersHolderContract.Presenter presenter) {
        this.view = view;
        this.view.setPresenter(this);
        this.letterHolder = presenter;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void skipLevel() {
        if (!hintUsed) {
            // A negative award charges the player, here 150 coins; on a false result only the
            // toast shows and hintUsed stays false, so a cheaper hint can still be tried.
            if (new CoinAwarder().awardCoins(view.getContext(), -150)) {
                hintUsed = true;
                view.closeDialog();
                letterHolder.skipLevel();
            } else
                Toast.makeText(view.getContext(), "Недостаточно монет для использования подсказки", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void help() {
        // Only the write permission is checked, but both storage permissions are requested;
        // without a grant nothing is captured on this tap.
        int permission = ActivityCompat.checkSelfPermission(view.getHostActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    view.getHostActivity(),
                    permissions,
                    1
            );
        }
        else {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            captureAndShare();
        }

    }

    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Saves a screenshot of the top letters layout as a JPEG at the external storage root, named
     * after the date and time, and then opens a share chooser. A failure shows a toast.
     */
    private void captureAndShare() {

        // hh is the 12-hour clock, so a capture at 14:05:09 yields a name ending in _02-05-09.
        Date now = new Date();
        CharSequence stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        try {
            // image naming and path to include sd card
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + stamp + ".jpg";

            // create bitmap screen capture
            View v1 = letterHolder.getTopLettersLayout();
            v1.setDrawingCacheEnabled(true);
            // The bitmap is copied out of the drawing cache before caching is switched off, since
            // turning it off discards the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            // try-with-resources closes the stream even if compress throws.
            try (FileOutputStream fout = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.flush();
            }

            // The share chooser opens only once the file is on disk.
            if (imageFile.exists()) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mPath));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Привет, мне нужна твоя помощь!");
                intent.putExtra(Intent.EXTRA_TEXT, "Играю в 4 картинки 1 слово и не могу пройти уровень. Можешь помочь? "+
                        "\n" + "https://play.google.com/store/apps/details?id=com.example.fourpicsoneword&hl=ru");
                view.getContext().startActivity(Intent.createChooser(intent, ""));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(view.getContext(), "Не удалось поделиться снимком экрана", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openLetter() {
        if (!hintUsed) {
            // Opening a letter costs 35 coins; the board is cleaned right away, and the dialog
            // closes and the hint applies 400 ms later through a Handler bound to the calling
            // thread's looper.
            if (new CoinAwarder().awardCoins(view.getContext(), -35)) {
                hintUsed = true;
                letterHolder.clean();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.closeDialog();
                        letterHolder.openLetterHint();
                    }
                }, 400);
            } else
                Toast.makeText(view.getContext(), "Недостаточно монет для использования подсказки", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void removeLetter() {
        if (!hintUsed) {
            // Same flow as openLetter, but removing a letter costs 10 coins and the delayed step
            // runs after 500 ms.
            if (new CoinAwarder().awardCoins(view.getContext(), -10)) {
                hintUsed = true;
                letterHolder.clean();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.closeDialog();
                        letterHolder.removeLetterHint();
                    }
                }, 500);
            } else
                Toast.makeText(view.getContext(), "Недостаточно монет для использования подсказки", Toast.LENGTH_LONG).show();
        }
    }

}
