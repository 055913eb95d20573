package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

/**
 * Listener to handle touch events on an ImageView. It changes the alpha of the
 * view based on touch events (reduces alpha when touched and restores it when
 * touch ends).
 */
public class AlphaTouchListener implements OnTouchListener {
	public final ImageView view;

	public AlphaTouchListener(ActionHolder holder, ImageView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View touchedView, MotionEvent event) {
		// Dims to half opacity on press; both UP and CANCEL restore it, so a cancelled gesture
		// does not leave the view dimmed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setAlpha(0.5f);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setAlpha(1f);
		}
		// Returning false leaves the event unconsumed, so the view's click listener still runs
		// after this press feedback.
		return false;
	}

}
