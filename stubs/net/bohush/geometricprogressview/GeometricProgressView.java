// Stand-in for a progress-indicator library that no registry serves: a plain view that takes the
// layout's size and background and draws nothing of its own.
package net.bohush.geometricprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GeometricProgressView extends View {
    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
