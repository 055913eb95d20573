package app.slides;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.velnotec.R;
import ir.velnotec.activity.ViewPagerActivity;

import app.audio.SoundPlayer;
import app.game.CategoryFragment;
import app.game.GridFragment;
import app.game.MainMenuFragment;
import app.settings.store.SecurePrefsStore;
import app.animation.PopInAnimation;
import app.util.StringDecoder;

public class SecondSlideFragment extends Fragment {
	/**
	 * Created anew for each view; it supplies the unlock thresholds and receives the values
	 * written by the buttons.
	 */
	public SecurePrefsStore progressStore;
	public SoundPlayer effectPlayer;
	public AnimationDrawable frameAnimation;
	public View rootView;
	public ImageView animatedImage;
	public ImageView primaryButton;

	/**
	 * Static, so every instance shares them and the latest onCreateView call replaces them.
	 */
	public static ConstraintLayout panelLayout;
	public static ImageView rightButton2;
	public static ImageView leftButton;
	public static ConstraintLayout optionsPanel;
	public static Animation enterAnimation2;
	public static Animation exitAnimation2;
	public static ImageView startButton;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_slide2, container, false);

		progressStore=new SecurePrefsStore(requireActivity());

		progressStore.storeValueI(0);

		// A background tap clears the level-1 pending state, the same check that every button
		// handler performs first.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (progressStore.getStoredLevel()==1) {
					ViewPagerActivity.clearPendingState();
					progressStore.storeValueA(0);
				}
			}
		});

		effectPlayer = new SoundPlayer(requireActivity());

		ImageView imageView = rootView.findViewById(R.id.fragment_slide2_background);

		int height=0;
		int width=0;

		int value = Build.VERSION.SDK_INT;
		// API 30 and later measure through WindowMetrics minus system-bar insets; older releases
		// fall back to Display metrics.
		if (value >= Build.VERSION_CODES.R) {
			WindowMetrics metrics = requireActivity().getWindowManager().getCurrentWindowMetrics();
			Insets windowInsets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
			Rect bounds = metrics.getBounds();
			height=bounds.height() - windowInsets.left - windowInsets.right;
			width = bounds.width() - windowInsets.left - windowInsets.right;
		}
		else {
			// Add the part of the real display height hidden from the app metrics (e.g. navigation bar)
			DisplayMetrics screenMetrics = new DisplayMetrics();
			requireActivity().getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
			height= screenMetrics.heightPixels;
			screenMetrics = new DisplayMetrics();
			requireActivity().getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
			width= screenMetrics.heightPixels;
			requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);
			height+=screenMetrics.heightPixels>width ? screenMetrics.heightPixels-width : 0;
			screenMetrics = new DisplayMetrics();
			requireActivity().getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
			width= screenMetrics.widthPixels;
		}
		// Choose the background drawable by screen aspect ratio
		double ratio = ((float) height) / width;
		// For instance, 2400x1080 gives about 2.22 and selects ds2, 1280x800 gives exactly 1.6 and
		// selects ds1, and any ratio from 1.61 to 1.8 keeps the layout's own drawable.
		if (ratio > 1.8) {
			imageView.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ds2));
		}
		if (ratio < 1.61) {
			imageView.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ds1));
		}

		animatedImage=rootView.findViewById(R.id.slide2_frame);

		// Deferred until the view is attached. The cast needs an AnimationDrawable, and the
		// isRunning check avoids a restart.
		animatedImage.post(new Runnable() {
			public void run() {
				frameAnimation = (AnimationDrawable) animatedImage.getDrawable();
				if(!frameAnimation.isRunning())
				frameAnimation.start();
			}
		});

		primaryButton=rootView.findViewById(R.id.fragment_slide2_direct_start_game_button);

		panelLayout=rootView.findViewById(R.id.fragment_2_second_option_panel_layout);
		enterAnimation2 = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.animfadein);
		exitAnimation2 = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.animfadeout);
		AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.animfadeinleft);
		// The options panel and its two buttons use the same view ids as the first slide's layout.
		optionsPanel=rootView.findViewById(R.id.fragment_1_second_option_panel);
		leftButton=rootView.findViewById(R.id.fragment_1_select_left_image);
		rightButton2=rootView.findViewById(R.id.fragment_1_select_right_image);

		// A value of 100 unlocks the primary and left buttons, and 120 unlocks the right and start
		// buttons. A value of 110 therefore opens the category and left grid but leaves right and
		// start locked.
		if (progressStore.readConsistentValueB()>=100) {

			primaryButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (progressStore.getStoredLevel()==1) {
						ViewPagerActivity.clearPendingState();
						progressStore.storeValueA(0);
					}

					Bundle bundle = new Bundle();
					// Passes 4 where the first slide passes 3, under the same decoded key.
					bundle.putInt(StringDecoder.decode(-56742175608672L), 4);
					FragmentManager manager = requireActivity().getSupportFragmentManager();
					Fragment nextFragment=new CategoryFragment();
					nextFragment.setArguments(bundle);
					FragmentTransaction transaction = manager.beginTransaction();
					// Replaces the fr_g_c_2 container and keeps this slide on the back stack so
					// Back returns to it.
					transaction.replace(R.id.fr_g_c_2, nextFragment);
					transaction.addToBackStack(null);
					transaction.commit();
					effectPlayer.play(R.raw.button);
				}
			});

			// Half opacity while pressed, full on release or cancel. Returning false lets the
			// click listener still run.
			primaryButton.setOnTouchListener(new View.OnTouchListener(){

				@Override
				public boolean onTouch(View v, MotionEvent ev) {
					if(ev.getAction()==MotionEvent.ACTION_DOWN){
						primaryButton.setAlpha(0.5f);
					}
					else if(ev.getAction()==MotionEvent.ACTION_UP){
						primaryButton.setAlpha(1f);
					}
					else if(ev.getAction()==MotionEvent.ACTION_CANCEL){
						primaryButton.setAlpha(1f);
					}
					return false;
				}

			});

			leftButton.setImageDrawable(getResources().getDrawable(R.drawable.square_flat1_back_deep));

			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Left stores C as 3 and D as 6, and right stores C as 3 and D as 7; the first
					// slide uses C 2 with D 4 and 5.
					MainMenuFragment.decodedKey=StringDecoder.decode(-57167377370976L);
					if (progressStore.getStoredLevel()==1) {
						ViewPagerActivity.clearPendingState();
						progressStore.storeValueA(0);
					}
					progressStore.storeValueC(3);
					progressStore.storeValueD(6);
					FragmentManager manager = requireActivity().getSupportFragmentManager();
					FragmentTransaction transaction = manager.beginTransaction();
					GridFragment nextFragment=new GridFragment();
					transaction.replace(R.id.fr_g_c_2, nextFragment);
					transaction.addToBackStack(null);
					transaction.commit();
					effectPlayer.play(R.raw.button);
				}
			});

			leftButton.setOnTouchListener(new View.OnTouchListener(){

				@Override
				public boolean onTouch(View v, MotionEvent ev) {
					if(ev.getAction()==MotionEvent.ACTION_DOWN){
						leftButton.setAlpha(0.5f);
					}
					else if(ev.getAction()==MotionEvent.ACTION_UP || ev.getAction()==MotionEvent.ACTION_CANCEL){
						leftButton.setAlpha(1f);
					}
					return false;
				}

			});

		}
		else {

			// Saturation 0 greys out the locked primary button; the locked left button gets the _t
			// drawable instead.
			ColorMatrix matrix = new ColorMatrix();
			matrix.setSaturation(0);

			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			primaryButton.setColorFilter(filter);

			leftButton.setImageDrawable(getResources().getDrawable(R.drawable.square_flat1_back_deep_t));
		}

		// The right button needs 120, so it can stay locked while the left one is already open.
		if (progressStore.readConsistentValueB()>=120) {
			rightButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainMenuFragment.decodedKey = StringDecoder.decode(-57184557240160L);
					if (progressStore.getStoredLevel() == 1) {
						ViewPagerActivity.clearPendingState();
						progressStore.storeValueA(0);
					}
					progressStore.storeValueC(3);
					progressStore.storeValueD(7);
					FragmentManager manager = requireActivity().getSupportFragmentManager();
					FragmentTransaction transaction = manager.beginTransaction();
					GridFragment nextFragment = new GridFragment();
					transaction.replace(R.id.fr_g_c_2, nextFragment);
					transaction.addToBackStack(null);
					transaction.commit();
					effectPlayer.play(R.raw.button);
				}
			});

			rightButton2.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent ev) {
					if (ev.getAction() == MotionEvent.ACTION_DOWN) {
						rightButton2.setAlpha(0.5f);
					} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
						rightButton2.setAlpha(1f);
					}
					return false;
				}

			});
		}
		else {
			rightButton2.setImageDrawable(getResources().getDrawable(R.drawable.square_flat1_back_deep_t));
		}

		// The start button shares the 120 threshold with the right button but is checked in its
		// own branch.
		startButton=rootView.findViewById(R.id.fragment_3_start_button);
		if (progressStore.readConsistentValueB()>=120) {
			startButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The store writes happen first. finish() only schedules the activity's
					// closing, so requireActivity() still returns it for startActivity and the
					// transition call below.
					progressStore.storeValueH(2);
					progressStore.storeValueI(1);
					requireActivity().finish();
					Intent i = new Intent(requireActivity(), ViewPagerActivity.class);
					startActivity(i);
					// Called right after startActivity, so the new screen slides in from the right
					// while the old one slides out to the left.
					requireActivity().overridePendingTransition(R.anim.anim_slide_in_right,
							R.anim.anim_slide_out_left);
					effectPlayer.play(R.raw.button);
				}
			});
		}
		else {
			// A locked start button shows its _t drawable and gets no click listener.
			startButton.setImageDrawable(getResources().getDrawable(R.drawable.light_purple_start_button_t));
		}

		// All three views are queued for pop-in whether locked or not, and startAnimations runs
		// after the last one is added.
		PopInAnimation animation = new PopInAnimation();
		animation.playPopIn(optionsPanel);
		animation.playPopIn(primaryButton);
		animation.playPopIn(startButton);
		animation.startAnimations();

		return rootView;
	}

	/**
	 * These lifecycle overrides only delegate to the superclass.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

}
