/*
 * Shows a non-cancelable message dialog whose only button, dialogx, dismisses it and plays a click
 * sound, dimming to half opacity while pressed. The quote goes into the dialogMessageText view
 * before the dialog is shown.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.SoundPlayer;
import ir.velnotec.R;

public class MessageDialog {
	public SoundPlayer buttonSound;

	@SuppressLint("ClickableViewAccessibility")
	public void showMessageDialog(Activity activity, String quoteText) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_layout2);
		// A new player is created on each call and read by the click listener at click time.
		// Calling again on the same instance therefore swaps the player that an earlier open
		// dialog will use.
		buttonSound = new SoundPlayer(activity);

		final ImageView closeButton = dialog.findViewById(R.id.dialogx);

		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Dismiss is requested first, so the sound starts after the dialog has been told
				// to close.
				buttonSound.play(R.raw.sub1);
			}
		});

		closeButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					closeButton.setAlpha(0.5f);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					closeButton.setAlpha(1f);
				}
				return false;
			}
		});
		
		TextView quoteTextView = dialog.findViewById(R.id.dialogMessageText);
		quoteTextView.setText(quoteText);
		dialog.show();
	}
}
