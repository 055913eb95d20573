package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import ir.velnotec.R;

/**
 * Listener that dismisses the dialog when clicked and plays a sound effect.
 */
public class DialogDismissListenerC implements OnClickListener {
	public final ActionHolderC holder;
	public final Dialog dialog;

	public DialogDismissListenerC(ActionHolderC holder, Dialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismisses, then plays the sound; holder.buttonSound must be assigned before the click or
		// this throws.
		dialog.dismiss();
		holder.buttonSound.play(R.raw.sub1);
	}

}
