/*
 * Builds the first slide's view. It picks a background by screen shape, starts a frame animation,
 * and wires three image buttons whose availability depends on
 * progressStore.readConsistentValueB(). Unlocked buttons write progress values to
 * SecurePrefsStore, replace the fr_g_c container with a CategoryFragment or GridFragment, add that
 * step to the back stack and play a click sound. Locked buttons get a greyed or alternate drawable
 * and no listeners. Every tap path first clears the pending state through ViewPagerActivity when
 * the stored level is 1. Several views and animations live in static fields, so the most recently
 * created view's references win.
 */
package app.slides;

import android.annotation.SuppressLint;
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

public class FirstSlideFragment extends Fragment {
	/**
	 * Created anew for each view from the activity; it is read for the unlock thresholds and
	 * written by every button handler.
	 */
	public SecurePrefsStore progressStore;
	public SoundPlayer effectPlayer;
	public AnimationDrawable frameAnimation;
	public View rootView;
	public ImageView animatedImage;
	public ImageView primaryButton;
	/**
	 * Static, so all instances share them and each onCreateView call replaces them with freshly
	 * loaded fade animations.
	 */
	public static Animation enterAnimation;
	public static Animation exitAnimation;

	/**
	 * Static references into the most recently inflated layout; they are reassigned every time
	 * onCreateView runs.
	 */
	public static ConstraintLayout panelLayout;
	public static ImageView rightButton;
	public static ImageView leftButton;
	public static ConstraintLayout optionsPanel;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_slide1, container, false);

		progressStore=new SecurePrefsStore(requireActivity());

		// A tap anywhere on the slide background resets the level-1 pending state, the same check
		// each button handler repeats before its own action.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (progressStore.getStoredLevel()==1) {
					ViewPagerActivity.clearPendingState();
					progressStore.storeValueA(0);
				}
			}
		});

		// Every unlocked button plays its click sound through this player after committing its
		// transaction.
		effectPlayer = new SoundPlayer(requireActivity());

		ImageView imageView = rootView.findViewById(R.id.fragment_slide1_background);

		int height=0;
		int width=0;

		// On API 30 and later the size comes from WindowMetrics bounds minus system-bar insets;
		// older releases read the Display metrics instead.
		int value = Build.VERSION.SDK_INT;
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
		// A 2340x1080 screen gives about 2.17 and selects ds2. A 1920x1200 screen gives 1.6 and
		// selects ds1. A 1920x1080 screen gives about 1.78 and keeps the drawable set in the
		// layout. The two ranges do not overlap, so at most one branch applies.
		if (ratio>1.8) {
			imageView.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ds2));
		}
		if (ratio<1.61) {
			imageView.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ds1));
		}

		animatedImage=rootView.findViewById(R.id.fragment_1_frame_animated);

		// Posting delays the start until the view is attached. The drawable must be an
		// AnimationDrawable or the cast throws, and the isRunning check avoids restarting an
		// animation that is already playing.
		animatedImage.post(new Runnable() {
			public void run() {
				frameAnimation = (AnimationDrawable) animatedImage.getDrawable();
				if(!frameAnimation.isRunning())
					frameAnimation.start();
			}
		});
		primaryButton=rootView.findViewById(R.id.fragment_slide1_direct_start_game_button);

		panelLayout=rootView.findViewById(R.id.fragment_1_second_option_panel_layout);
		enterAnimation = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.animfadein);
		exitAnimation = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.animfadeout);
		AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.animfadeinleft);
		optionsPanel=rootView.findViewById(R.id.fragment_1_second_option_panel);
		leftButton=rootView.findViewById(R.id.fragment_1_select_left_image);
		rightButton=rootView.findViewById(R.id.fragment_1_select_right_image);

		// A value of at least 60 unlocks the primary and left buttons; below that neither gets a
		// listener. For example, 70 opens these two but leaves the right button locked, since it
		// needs 80.
		if (progressStore.readConsistentValueB()>=60) {

			primaryButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (progressStore.getStoredLevel()==1) {
						ViewPagerActivity.clearPendingState();
						progressStore.storeValueA(0);
					}

					Bundle bundle = new Bundle();
					// The int 3 in the arguments bundle is what CategoryFragment receives from
					// this slide; the second slide passes 4 under the same key.
					bundle.putInt(StringDecoder.decode(-56742175608672L), 3);
					FragmentManager manager = requireActivity().getSupportFragmentManager();
					Fragment nextFragment=new CategoryFragment();
					nextFragment.setArguments(bundle);
					FragmentTransaction transaction = manager.beginTransaction();
					transaction.replace(R.id.fr_g_c, nextFragment);
					// The back stack entry lets Back return to this slide instead of leaving the
					// screen.
					transaction.addToBackStack(null);
					transaction.commit();
					effectPlayer.play(R.raw.button);
				}
			});

			// Dims the button to half opacity while pressed and restores it on release or cancel.
			// Returning false leaves the event unconsumed, so the click listener still fires.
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
					// The left button stores C as 2 and D as 4 before opening the grid. The right
					// button differs only in its decoded key and in D being 5.
					MainMenuFragment.decodedKey=StringDecoder.decode(-57068593123168L);
					if (progressStore.getStoredLevel()==1) {
						ViewPagerActivity.clearPendingState();
						progressStore.storeValueA(0);
					}
					progressStore.storeValueC(2);
					progressStore.storeValueD(4);
					FragmentManager manager = requireActivity().getSupportFragmentManager();
					FragmentTransaction transaction = manager.beginTransaction();
					GridFragment nextFragment=new GridFragment();
					transaction.replace(R.id.fr_g_c, nextFragment);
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

			// Saturation 0 turns the locked primary button greyscale, while the locked left button
			// swaps to its _t drawable instead.
			ColorMatrix matrix = new ColorMatrix();
			matrix.setSaturation(0);

			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			primaryButton.setColorFilter(filter);

			leftButton.setImageDrawable(getResources().getDrawable(R.drawable.square_flat1_back_deep_t));
		}

		// A separate threshold of 80 lets the right button stay locked while the left one is open.
		// When locked, it only receives the _t drawable.
		if (progressStore.readConsistentValueB()>=80) {
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainMenuFragment.decodedKey = StringDecoder.decode(-57085772992352L);
					if (progressStore.getStoredLevel() == 1) {
						ViewPagerActivity.clearPendingState();
						progressStore.storeValueA(0);
					}
					progressStore.storeValueC(2);
					progressStore.storeValueD(5);
					FragmentManager manager = requireActivity().getSupportFragmentManager();
					FragmentTransaction transaction = manager.beginTransaction();
					GridFragment nextFragment = new GridFragment();
					transaction.replace(R.id.fr_g_c, nextFragment);
					transaction.addToBackStack(null);
					transaction.commit();
					effectPlayer.play(R.raw.button);
				}
			});

			rightButton.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent ev) {
					if (ev.getAction() == MotionEvent.ACTION_DOWN) {
						rightButton.setAlpha(0.5f);
					} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
						rightButton.setAlpha(1f);
					}
					return false;
				}

			});
		}
		else {
			rightButton.setImageDrawable(getResources().getDrawable(R.drawable.square_flat1_back_deep_t));
		}

		// Pop-in is requested for the options panel and the primary button whether or not they are
		// unlocked, after all drawables and listeners are set.
		PopInAnimation animation = new PopInAnimation();
		animation.playPopIn(optionsPanel);
		animation.playPopIn(primaryButton);
		animation.startAnimations();

		return rootView;
	}

	/**
	 * Both lifecycle overrides only call the superclass and add no behavior.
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
