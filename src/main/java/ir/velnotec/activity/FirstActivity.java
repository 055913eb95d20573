/*
 * Launch screen that runs full-screen, starts the ad SDK, hosts MainMenuFragment and plays looping
 * background music. onCreate opens the preferences that onPause and onResume read, and Android
 * calls onCreate before either of them, so preferences is set by then. Music is on while a stored
 * int is 0: onResume builds and starts a looping player, and onPause pauses it. Back pops the
 * fragment back stack or shows a dialog.
 */
package ir.velnotec.activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.fragment.app.Fragment;

import app.ui.dialog.ActivityDialog;
import app.game.MainMenuFragment;
import app.util.StringDecoder;

import ir.velnotec.R;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

public class FirstActivity extends SingleFragmentActivity {
	public SharedPreferences preferences;
	public MediaPlayer mediaPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// API 30 and up hide the bars through WindowInsetsController, while older versions fall
		// back to the deprecated UI flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(false);
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
				// Swiping from an edge shows the bars briefly, after which they hide again.
				controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
		}
		// Runs on every version and ORs HIDE_NAVIGATION into the current flags rather than
		// replacing them.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		// The initialization result is only logged; neither callback changes the activity's state.
		TapsellPlus.initialize(this, StringDecoder.decode(-409384554336L), new TapsellPlusInitListener() {
			@Override
			public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {
				Log.e(StringDecoder.decode(-87262007136L),
						StringDecoder.decode(-168866385760L) + adNetworks.name() + StringDecoder.decode(-224700960608L) + adNetworkError.getErrorMessage());
			}

			@Override
			public void onInitializeSuccess(AdNetworks adNetworks) {
				Log.d(StringDecoder.decode(-1362661216L), adNetworks.name());
			}
		});
		// Private preferences file whose int value, read in onPause and onResume, decides whether
		// music plays.
		preferences = getSharedPreferences(StringDecoder.decode(-714327232352L), MODE_PRIVATE);
	}

	@Override
	public Fragment createFragment() {
		return new MainMenuFragment();
	}

	@Override
	public void onBackPressed() {
		// With fragments on the back stack, back pops one. Otherwise the dialog is shown and the
		// activity stays open.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			new ActivityDialog().showActivityDialog(this, StringDecoder.decode(-267650633568L));

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// A missing value reads as 0, so music plays by default.
		if (preferences.getInt(StringDecoder.decode(-731507101536L), 0) == 0) {
			mediaPlayer.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (preferences.getInt(StringDecoder.decode(-731507101536L), 0) == 0) {
			// A new player is created on every resume while the stored flag is 0; the last one is
			// released first.
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(this, R.raw.song1);
			mediaPlayer.start();
			// Looping is switched on right after start, so the track repeats until onPause pauses
			// it.
			mediaPlayer.setLooping(true);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplies the immersive flags whenever the window regains focus. IMMERSIVE_STICKY lets
		// bars that were swiped in hide again on their own.
		if (hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
														   | View.SYSTEM_UI_FLAG_FULLSCREEN
														   | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
														   | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
														   | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
														   | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
}
