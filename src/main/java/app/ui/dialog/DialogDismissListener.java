package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import app.audio.SoundPlayer;
import ir.velnotec.R;

/**
 * Listener that dismisses the dialog when clicked and plays a sound effect.
 */
public class DialogDismissListener implements OnClickListener {
	public final ActionHolder holder;
	public final Dialog dialog;

	public DialogDismissListener(ActionHolder holder, Dialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, then plays the click sound; holder.buttonSound must be set before any
		// click or this throws.
		dialog.dismiss();
		holder.buttonSound.play(R.raw.sub1);
	}

}
