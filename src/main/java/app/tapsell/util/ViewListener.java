package app.tapsell.util;

import android.view.View;

/** Start and end of a view's animation. */
public interface ViewListener {
    void onStart(View view);

    void onEnd(View view);
}
