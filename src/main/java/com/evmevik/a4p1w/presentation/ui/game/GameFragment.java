/*
 * Game screen fragment that shows the letter board and a strip of four bonus images, three of them
 * behind tappable covers. onCreateView binds the views, builds a GamePresenter with the host
 * activity as its DialogHost, subscribes it and loads the saved level. The presenter then calls
 * back into showImages and getLettersHolderView. Tapping a cover marks the next Bonus from the
 * presenter's list as unlocked and reveals it. Tapping a filled image opens ImageActivity with all
 * unlocked images. Progress is saved through the presenter on pause and when the view is
 * destroyed.
 */
package com.evmevik.a4p1w.presentation.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.logic.Analytics;
import com.evmevik.a4p1w.logic.Bonus;
import com.evmevik.a4p1w.presentation.ui.DialogHost;
import com.evmevik.a4p1w.presentation.ui.ImageActivity;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderContract;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Game Screen UI
 *
 */
public class GameFragment extends Fragment implements GameContract.View {

    private static final String TAG = "GameFragment";

    private GameContract.Presenter presenter;
    /**
     * Resource ids of the images currently shown. showImages rebuilds it, and each cover tap
     * appends to it. The whole list is passed to ImageActivity.
     */
    ArrayList<Integer> unlockedResIds;

    @BindView(R.id.letters_holder)
    LettersHolderView mLettersHolderView;
    @BindView(R.id.image_holder)
    RelativeLayout mImagesHolder;
    @BindView(R.id.root)
    LinearLayout rootLayout;

    @BindViews({R.id.image_0, R.id.image_1, R.id.image_2, R.id.image_3})
    List<ImageView> mImageViews;

    /**
     * There are three covers for four images: cover k-1 sits over image k, and image 0 has no
     * cover.
     */
    @BindViews({R.id.cover_1, R.id.cover_2, R.id.cover_3})
    List<RelativeLayout> mCovers;

    public GameFragment() {
    }

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);

        ButterKnife.bind(this, view);

        // A new presenter is built on every view creation. Whatever getActivity() returns must implement
        // DialogHost, or this cast throws.
        presenter = new GamePresenter(this, (DialogHost) getActivity());
        // Subscribing before loadLevel means the presenter is registered on the bus by the time
        // the level and its letter presenter exist.
        presenter.subscribe();
        presenter.loadLevel();

        setupImageClicks();
        setupCoverClicks();

        return view;
    }

    private void setupImageClicks(){
        for (int i = 0; i < mImageViews.size(); i++) {
            final ImageView imageView = mImageViews.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Slots with no drawable are ignored, so covered or cleared images do not open
                    // the viewer.
                    if (imageView.getDrawable() != null) {
                        Intent intent = new Intent(getActivity(), ImageActivity.class);
                        ViewCompat.setTransitionName(imageView, "zoom_image_transition");
                        ActivityOptionsCompat optionsCompat =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, "zoom_image_transition");
                        // The tag holds the resource id set alongside the image in showImages or
                        // in a cover tap.
                        Integer resId = (Integer) imageView.getTag();
                        intent.putExtra("clickedImage", resId);
                        intent.putIntegerArrayListExtra("resIds", unlockedResIds);
                        Bundle b = optionsCompat.toBundle();
                        startActivity(intent, b);
                    }
                }
            });
        }
    }

    private void setupCoverClicks(){
        for (int i = 0; i < mCovers.size(); i++) {
            final int index = i;
            final RelativeLayout cover = mCovers.get(i);
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is taken before this tap unlocks anything. For example, with two
                    // unlocked bonuses it logs "unlocked_image_2 " and then picks the entry at
                    // index 2.
                    int unlockedCount = countUnlocked(presenter.getImages());
                    Analytics.logItemSelected(getContext(), TAG,
                            String.format("unlocked_image_%s ",unlockedCount),
                            "image");
                    // The entry is chosen by how many bonuses are already unlocked, not by which
                    // cover was tapped.
                    Bonus bonus = presenter.getImages().get(unlockedCount);

                    // The id tells showImages which slot to use later: findImageById(k) fills
                    // image k, so id index+1 keeps this bonus under the cover just opened.
                    bonus.setId(mCovers.indexOf(view) + 1);
                    bonus.setUnlocked(true);

                    // Cover index sits over image index+1, the same mapping showImages uses.
                    ImageView itemToUnlock = mImageViews.get(index + 1);
                    itemToUnlock.setImageResource(bonus.getResId());
                    itemToUnlock.setTag(bonus.getResId());
                    unlockedResIds.add(bonus.getResId());
                    cover.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Returns the first bonus whose id equals the slot index, or null if none matches.
     */
    private Bonus findImageById(int id, List<Bonus> bonuses){
        for (Bonus bonus : bonuses) {
            if (bonus.getId() == id){
                return bonus;
            }
        }
        return null;
    }

    private int countUnlocked(List<Bonus> bonuses){
        int counter = 0;
        for (Bonus bonus : bonuses) {
            if (bonus.isUnlocked()) counter++;
        }
        return counter;
    }

    @Override
    public LettersHolderContract.View getLettersHolderView() {
        return mLettersHolderView;
    }

    @Override
    public void setPresenter(GameContract.Presenter presenter) {
        setGamePresenter(presenter);
    }

    public void setGamePresenter(GameContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showImages(List<Bonus> bonuses) {
        // Rebuilt from scratch so that ids from an earlier level do not carry over.
        unlockedResIds = new ArrayList<>();
        for (int i = 0; i < mImageViews.size(); i++) {
            // Example: if bonuses with ids 0 and 1 are unlocked and id 2 is not, images 0 and 1
            // show their pictures and cover 0 is hidden. Image 2 is cleared and cover 1 is shown,
            // and unlockedResIds ends up holding two ids.
            Bonus bonus = findImageById(i, bonuses);
            ImageView currentImage = mImageViews.get(i);
            if (bonus != null && bonus.isUnlocked()){
                currentImage.setImageResource(bonus.getResId());
                currentImage.setTag(bonus.getResId());
                unlockedResIds.add(bonus.getResId());
                // Image 0 has no cover, so only later slots hide one.
                if (i != 0){
                    mCovers.get(i-1).setVisibility(View.GONE);
                }
            }else{
                currentImage.setImageResource(0);
                mCovers.get(i-1).setVisibility(View.VISIBLE);
            }
        }

        // The whole image strip rolls in over one second each time the images are refreshed, for
        // example after a new level loads.
        YoYo.with(Techniques.RollIn)
                .duration(1000)
                .delay(0)
                .playOn(mImagesHolder);
    }

    @Override
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void onPause() {
        // Progress is saved here as well as in onDestroyView().
        presenter.saveProgress();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Saves before unsubscribing, while the level is still the one the view was showing.
        presenter.saveProgress();
        presenter.unsubscribe();
        super.onDestroyView();
    }
}
