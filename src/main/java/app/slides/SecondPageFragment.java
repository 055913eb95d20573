/*
 * Builds the second slide page like FirstPageFragment, but with higher score gates and the
 * fragment2 container. It inflates fragment_slide_page2, starts an animated grid image once the
 * view is attached, and reads the score from SecurePrefsStore to decide which buttons become
 * active. At 180 or more the grid and lock buttons are active, and at 200 or more the badge is
 * active too. Each navigation handler clears ViewPagerActivity's pending state when the stored
 * level is 1, resets the level to 0, opens a CategoryFragment or GridFragment with a back-stack
 * entry and plays a click sound. Several views are also published through static fields, which
 * every new instance overwrites, and the page has no cancel button.
 */
package app.slides;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.velnotec.R;
import ir.velnotec.activity.ViewPagerActivity;

import app.animation.PopInAnimation;
import app.audio.SoundPlayer;
import app.game.CategoryFragment;
import app.game.GridFragment;
import app.game.MainMenuFragment;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;

public class SecondPageFragment extends Fragment {
    /**
     * Unlike on the first page this is an instance field, so the posted Runnable reads this
     * instance's own view.
     */
    public ImageView loadingImage;
    public AnimationDrawable loadingAnimation;
    public ImageView primaryImage;
    public View view;
    public SecurePrefsStore sPref;
    public SoundPlayer soundPlayer;
    /**
     * The static fields below point at the views of the most recently created second page.
     */
    public static ConstraintLayout constraintLayout;
    public static ConstraintLayout constraintLayout2;
    public static Animation animationOut, animationIn;
    public static ImageView imageLock;
    public static ImageView imageBadge;
    
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_slide_page2, container, false);
        sPref= new SecurePrefsStore(requireActivity());
        // The intro-closed flag is reset to 0 each time this view is built, and nothing on this
        // page sets it back to 1.
        sPref.setIntroClosed(0);

        // A tap on empty page area clears the pending state once when the stored level is 1.
        // Resetting the level to 0 makes later taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sPref.getStoredLevel()==1) {
                    ViewPagerActivity.clearPendingState();
                    sPref.setStoredLevel(0);
                }
            }
        });

        soundPlayer  = new SoundPlayer(requireActivity());

        loadingImage = (ImageView) view.findViewById(R.id.availableGrid);
        // The start is deferred with post so it runs after the view is attached. The drawable of
        // availableGrid must be an AnimationDrawable, or the cast throws.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (!loadingAnimation.isRunning()) loadingAnimation.start();
            }
        });
        primaryImage = (ImageView) view.findViewById(R.id.activeGrid2);
        constraintLayout = (ConstraintLayout) view.findViewById(R.id.slideLayout1);

        animationIn = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.slide_page_intro_in);
        animationOut = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.slide_page_intro_out);
        AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.slide_page_intro_in2);

        constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.slideLayout2);

        imageLock = view.findViewById(R.id.image_lock);
        imageBadge = view.findViewById(R.id.image_badge);

        // Unlocked once the score reaches 180; otherwise shown greyed out
        if (sPref.getScore() >= 180) {
            // Example: a score of 190 passes this gate but fails the 200 gate. The grid and lock
            // buttons then work, while the badge keeps the placeholder icon.
            primaryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sPref.getStoredLevel()==1) {
                        ViewPagerActivity.clearPendingState();
                        sPref.setStoredLevel(0);
                    }
                    // CategoryFragment receives 6 under the decoded key. The first page passes
                    // 1002 or 5 under the same key.
                    Bundle args = new Bundle();
                    args.putInt(StringDecoder.decode(-56742175608672L), 0x6);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    Fragment fragment = new CategoryFragment();
                    fragment.setArguments(args);
                    FragmentTransaction ft = fm.beginTransaction();
                    // The new screen replaces the content of fragment2, and addToBackStack(null)
                    // lets Back undo the replacement.
                    ft.replace(R.id.fragment2, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                    soundPlayer.playSound(R.raw.fb_click_press_sound);
                }
            });
            // The button dims to half opacity while pressed and is restored on release or cancel.
            // Returning false leaves the event unconsumed, so the click listener still fires.
            primaryImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) primaryImage.setAlpha((float) 0.5);
                    else if (event.getAction() == MotionEvent.ACTION_UP) primaryImage.setAlpha((float) 1);
                    else if (event.getAction() == MotionEvent.ACTION_CANCEL) primaryImage.setAlpha((float) 1);
                    return false;
                }
            });

            // Above the threshold the lock view shows the start button. In the else branch it
            // shows ic_image_white and gets no listeners.
            imageLock.setImageDrawable(getResources().getDrawable(R.drawable.chapter_all_botton_start));
            imageLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lock and badge buttons each write their own decoded value into the
                    // static decodedKey before navigating.
                    MainMenuFragment.decodedKey = StringDecoder.decode(-57429370376032L);
                    if (sPref.getStoredLevel()==1) {
                        ViewPagerActivity.clearPendingState();
                        sPref.setStoredLevel(0);
                    }
                    // Group 5 with item 10 is stored before the GridFragment is created. The badge
                    // stores group 5 with item 11.
                    sPref.setSelectedGroup(5);
                    sPref.setSelectedItem(0xA);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment2, new GridFragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    soundPlayer.playSound(R.raw.fb_click_press_sound);
                }
            });
            imageLock.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) imageLock.setAlpha((float) 0.5);
                    else if (event.getAction() == MotionEvent.ACTION_UP) imageLock.setAlpha((float) 1);
                    else if (event.getAction() == MotionEvent.ACTION_CANCEL) imageLock.setAlpha((float) 1);
                    return false;
                }
            });
        } else {
            // A zero-saturation color matrix renders primaryImage in grayscale, and the image gets
            // no listeners in this branch.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            primaryImage.setColorFilter(filter);
            imageLock.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_white));
        }

        // Unlocked once the score reaches 200
        if (sPref.getScore() >= 200) {
            // The check uses >=, so a score of exactly 200 already activates the badge.
            imageBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenuFragment.decodedKey = StringDecoder.decode(-57446550245216L);
                    if (sPref.getStoredLevel()==1) {
                        ViewPagerActivity.clearPendingState();
                        sPref.setStoredLevel(0);
                    }
                    sPref.setSelectedGroup(5);
                    sPref.setSelectedItem(0xB);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment2, new GridFragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    soundPlayer.playSound(R.raw.fb_click_press_sound);
                }
            });
            imageBadge.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) imageBadge.setAlpha((float) 0.5);
                    else if (event.getAction() == MotionEvent.ACTION_UP) imageBadge.setAlpha((float) 1);
                    else if (event.getAction() == MotionEvent.ACTION_CANCEL) imageBadge.setAlpha((float) 1);
                    return false;
                }
            });
        } else {
            // Below 200 only the badge image changes, and no listeners are attached.
            imageBadge.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_white));
        }

        // The layout and the grid image are registered with playPopIn before the single
        // startAnimations call.
        PopInAnimation popInAnimation = new PopInAnimation();
        popInAnimation.playPopIn(constraintLayout2);
        popInAnimation.playPopIn(primaryImage);
        popInAnimation.startAnimations();
        return view;
    }
}
