/*
 * Gives pressed feedback on the icon of a played-level cell: half opacity while pressed, full
 * opacity on release or cancel.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

public class PlayedLevelTouchListener implements View.OnTouchListener {
    public final LevelsFragment.LevelAdapter.LevelViewHolder holder;

    public PlayedLevelTouchListener(LevelsFragment.LevelAdapter levelAdapter, LevelsFragment.LevelAdapter.LevelViewHolder levelViewHolder) { this.holder = levelViewHolder; }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            holder.icon.setAlpha(0.5f);
        } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            holder.icon.setAlpha(1.0f);
        }
        // The touch is not consumed, so the PlayedLevelClickListener on the same icon still gets
        // the tap.
        return false;
    }
}
