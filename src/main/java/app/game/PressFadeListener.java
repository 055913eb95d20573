/*
 * Dims the cell icon to half opacity while it is pressed and restores full opacity on release or
 * cancel.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

 public class PressFadeListener implements View.OnTouchListener {
    public final GridFragment.GridAdapter.GridViewHolder viewHolder;
    
    public PressFadeListener(final GridFragment.GridAdapter outerInstance, final GridFragment.GridAdapter.GridViewHolder viewHolder) {
    this.viewHolder = viewHolder; }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
         viewHolder.image.setAlpha(.50f);
         } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         viewHolder.image.setAlpha(1f);
        }
        // Returning false leaves the event unconsumed, so the image's click listener still fires.
        return false;
    }
}
