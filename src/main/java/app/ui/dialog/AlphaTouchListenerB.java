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
public class AlphaTouchListenerB implements OnTouchListener {
	public final ImageView view;

	public AlphaTouchListenerB(ActionHolderB holder, ImageView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View touchedView, MotionEvent event) {
		// Half opacity while pressed; UP and CANCEL both restore full opacity so a cancelled
		// gesture never leaves it dimmed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setAlpha(0.5f);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setAlpha(1f);
		}
		// Unconsumed on purpose, so the click listener on the same view still fires.
		return false;
	}

}
