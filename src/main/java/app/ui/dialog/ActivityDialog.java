/*
 * Builds and shows a modal dialog with a quote and three image buttons. Close and next only
 * dismiss the dialog, while the button with id online also finishes the hosting activity. Every
 * button plays the same click sound and dims to half opacity while pressed. Each call creates a
 * new SoundPlayer and keeps it in the public field that the click listeners read.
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

public class ActivityDialog {
	public SoundPlayer buttonSound;

	@SuppressLint("ClickableViewAccessibility")
	public void showActivityDialog(Activity activity, String quoteText) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The back key and outside taps cannot dismiss this dialog, so the user leaves it through
		// its buttons.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_layout4);
		// The listeners read this field when clicked, not when they are created. A second
		// showActivityDialog call on the same instance therefore replaces the player that earlier,
		// still-open dialogs use.
		buttonSound = new SoundPlayer(activity);
		
		final ImageView closeButton = dialog.findViewById(R.id.closeButton);
		
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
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
				// Returning false leaves the event unconsumed, so the click listener still fires
				// after ACTION_UP; returning true would stop the clicks.
				return false;
			}
		});
		

		// The layout's online view serves as the finish button in this dialog.
		final ImageView finishButton = dialog.findViewById(R.id.online);

		// Dismisses the dialog and ends the hosting activity; the sound is started after finish() is
		// called.
		finishButton.setOnClickListener(new OnClickListener() {
           public void onClick(View view) {
               dialog.dismiss();
               activity.finish();
               buttonSound.play(R.raw.sub1);
           }
        });

		finishButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					finishButton.setAlpha(0.5f);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					finishButton.setAlpha(1f);
				}
				return false;
			}
		});
		
		final ImageView nextButton = dialog.findViewById(R.id.nextButton);

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				buttonSound.play(R.raw.sub1);
			}
		});

		nextButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					nextButton.setAlpha(0.5f);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					nextButton.setAlpha(1f);
				}
				return false;
			}
		});	  

		// The text is set before show(), so the dialog first appears with the quote already in
		// place.
		TextView quoteTextView = dialog.findViewById(R.id.dialogText);
		quoteTextView.setText(quoteText);
		dialog.show();
	}
}
