package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import ir.velnotec.R;

/**
 * Listener that dismisses the dialog when clicked and plays a sound effect.
 */
public class DialogDismissListenerB implements OnClickListener {
	public final ActionHolderB holder;
	public final Dialog dialog;

	public DialogDismissListenerB(ActionHolderB holder, Dialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, then plays the sound; holder.buttonSound must be set before a click or
		// this throws.
		dialog.dismiss();
		holder.buttonSound.play(R.raw.sub1);
	}

}
