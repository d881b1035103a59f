/*
 * Shows one drawable full screen, with its resource id taken from the "clickedImage" int extra,
 * and closes on any tap on the root layout. The window goes fullscreen and the action bar is
 * hidden before the image is set. A tap calls finishAfterTransition, which lets a shared-element
 * return transition play before the activity finishes.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmevik.a4p1w.R;

public class ImageActivity extends AppCompatActivity {
    private void closeWholeTask() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        //set fullscreen view
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //hide actionbar
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();

        ImageView imgDisplay = findViewById(R.id.image_0);
        RelativeLayout root = findViewById(R.id.root);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWholeTask();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt yields 0 when the key is missing, and getDrawable throws
            // Resources.NotFoundException for an id that names no drawable, so callers must put a
            // real drawable id under this key.
            int clickedImage = extras.getInt("clickedImage");

            imgDisplay.setVisibility(View.VISIBLE);
            imgDisplay.setImageDrawable(getDrawable(clickedImage));
        }

    }
}
