/*
 * Shows the main-menu dialog with three buttons: a close button, a button that opens another
 * installed app through a package-targeted intent, and a next button that launches one of two
 * activities based on a value in SecurePrefsStore. Each call creates a new SoundPlayer and
 * SecurePrefsStore and keeps them in public fields that the click listeners read at click time.
 * Every button dims to half opacity while pressed and plays the same click sound.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import app.audio.SoundPlayer;
import ir.velnotec.R;
import ir.velnotec.activity.LazyActivity;
import ir.velnotec.activity.ViewPagerActivity;

public class MainMenuDialog {
	public SoundPlayer buttonSound;
	public SecurePrefsStore pagerState;
	
	@SuppressLint("ClickableViewAccessibility")
	public void showMenuDialog(Activity activity, String quoteText) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the back key and outside taps do not close the dialog.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_layout);
		pagerState = new SecurePrefsStore(activity);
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
				return false;
			}
		});
		
		final ImageView online = dialog.findViewById(R.id.online);

		online.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sound plays before the install check, so it is heard whether or not the
				// target app is found.
				buttonSound.play(R.raw.sub1);
				
				PackageManager packageManager = activity.getPackageManager();
				boolean isAppInstalled;
				try {
					// The lookup with flags 0 serves only as an existence test; a
					// NameNotFoundException means the package is not installed.
					packageManager.getPackageInfo(StringDecoder.decode(-13590639185760L), 0);
					isAppInstalled = true;
				} catch (PackageManager.NameNotFoundException e) {
					isAppInstalled = false;
				}

				Intent openIntent = new Intent(StringDecoder.decode(-13079538077536L));
				openIntent.setData(Uri.parse(StringDecoder.decode(-13195502194528L)));
				// Setting the package limits resolution to that one app, which is the same decoded
				// name checked above.
				openIntent.setPackage(StringDecoder.decode(-13590639185760L));

				// Starting an intent bound to an absent package would throw
				// ActivityNotFoundException, so a long toast is shown instead.
				if (isAppInstalled) {
					activity.startActivity(openIntent);
				} else {
					Toast.makeText(activity, StringDecoder.decode(-13418840493920L), Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		online.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					online.setAlpha(0.5f);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					online.setAlpha(1f);
				}
				return false;
			}
		});
		
		final ImageView nextButton = dialog.findViewById(R.id.nextButton);

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This click does not dismiss the dialog, so it is still open when the user comes
				// back.
				buttonSound.play(R.raw.sub1);

				// A stored index of 1 raises the readValueC counter by one and then opens
				// ViewPagerActivity, so a stored 3 becomes 4. An index of 2 opens LazyActivity
				// without changing the counter. Any other value does nothing beyond playing the
				// sound.
				if (pagerState.getStoredIndex() == 1) {
					pagerState.storeValueC(pagerState.readValueC() + 1);
					Intent it = new Intent(activity, ViewPagerActivity.class);
					activity.startActivity(it);
				} else if (pagerState.getStoredIndex() == 2) {
					Intent it = new Intent(activity, LazyActivity.class);
					activity.startActivity(it);	
				}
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


		TextView quoteTextView = dialog.findViewById(R.id.dialogText);
		quoteTextView.setText(quoteText);
		dialog.show();
	}
}
