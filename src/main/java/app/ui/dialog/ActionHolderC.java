package app.ui.dialog;

import app.audio.SoundPlayer;

/**
 * Holds the sound player used by the dialog listeners.
 */
public class ActionHolderC {
	/**
	 * Must be assigned before any listener sharing this holder is clicked.
	 */
	public SoundPlayer buttonSound;
}
