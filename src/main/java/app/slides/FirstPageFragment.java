/*
 * Builds the first slide page: it inflates the layout, starts a frame animation, and wires image
 * buttons that open a CategoryFragment or GridFragment in the fragment1 container. The score read
 * from SecurePrefsStore decides which buttons become active. At 140 or more the list, grid and
 * lock buttons are active, and at 160 or more the badge is active too. Each navigation handler
 * first clears ViewPagerActivity's pending state when the stored level is 1, then replaces the
 * container with a back-stack entry and plays a click sound. Views and animations are also
 * published through static fields, which each newly created instance overwrites, and the cancel
 * button marks the intro as skipped and closed and restarts the pager activity.
 */
package app.slides;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class FirstPageFragment extends Fragment {
    /**
     * Static, so each new instance replaces this reference. The Runnable posted in onCreateView
     * reads the field when it runs, not when it was posted.
     */
    public static ImageView loadingImage;
    public AnimationDrawable loadingAnimation;
    public ImageView primaryImage;
    public ImageView tileImage;
    public View view;
    public SecurePrefsStore sPref;
    public SoundPlayer soundPlayer;
    /**
     * All static fields below are reassigned in every onCreateView, so they refer to the views of
     * the most recently created first page.
     */
    public static ConstraintLayout constraintLayout;
    public static ConstraintLayout constraintLayout2;
    public static Animation animationOut, animationIn;
    public static ImageView toastImage;
    public static ImageView cancelImage;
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
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_slide_page1, container, false);
        sPref = new SecurePrefsStore(requireActivity());
        // The intro-closed flag is reset to 0 whenever this page builds its view. Only the cancel
        // handler below sets it back to 1.
        sPref.setIntroClosed(0);

        // A tap on empty page area runs the same one-time reset as the buttons. When the stored
        // level is 1, the pending state is cleared and the level is set to 0, so later taps do
        // nothing until the level becomes 1 again.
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

        loadingImage = (ImageView) view.findViewById(R.id.availableList);
        // Starting the AnimationDrawable is deferred with post so it runs from the message queue
        // after the view is attached, not during inflation. The cast requires the drawable of
        // availableList to be an AnimationDrawable, or a ClassCastException is thrown.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (!loadingAnimation.isRunning()) loadingAnimation.start();
            }
        });
        primaryImage = (ImageView) view.findViewById(R.id.activeList);
        tileImage = (ImageView) view.findViewById(R.id.activeGrid);
        constraintLayout = (ConstraintLayout) view.findViewById(R.id.slideLayout1);

        animationIn = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.slide_page_intro_in);
        animationOut = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.slide_page_intro_out);
        AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), R.anim.slide_page_intro_in2);

        toastImage = view.findViewById(R.id.toast);
        constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.slideLayout2);

        imageLock = view.findViewById(R.id.image_lock);
        imageBadge = view.findViewById(R.id.image_badge);

        // Unlocked once the score reaches 140; otherwise shown greyed out
        if (sPref.getScore() >= 140) {
            // Example: a score of 150 passes this gate but fails the 160 gate below. The list,
            // grid and lock buttons then work, while the badge stays on the placeholder icon.
            primaryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sPref.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        sPref.setStoredLevel(0);
                    }
                    // The int stored under the decoded key is the only argument CategoryFragment
                    // gets here. It differs per button: 1002 for this button, 5 for the grid
                    // button and 6 on the second page.
                    Bundle args = new Bundle();
                    args.putInt(StringDecoder.decode(-56742175608672L), 1002);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    Fragment fragment = new CategoryFragment();
                    fragment.setArguments(args);
                    FragmentTransaction ft = fm.beginTransaction();
                    // replace swaps whatever occupies fragment1 for the new screen, and
                    // addToBackStack(null) lets Back reverse the replacement.
                    ft.replace(R.id.fragment1, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                    // commit only schedules the transaction, so this fragment is still attached
                    // when the sound starts.
                    soundPlayer.playSound(R.raw.fb_click_press_sound);
                }
            });
            // The button dims to half opacity while pressed and returns to full opacity on release
            // or cancel. The cancel case covers gestures taken over by a parent, such as a pager
            // swipe. Returning false leaves the event unconsumed, so the view still handles it and
            // fires the click listener.
            primaryImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        primaryImage.setAlpha((float) 0.5);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        primaryImage.setAlpha((float) 1);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        primaryImage.setAlpha((float) 1);
                    }
                    return false;
                }
            });

            tileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sPref.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        sPref.setStoredLevel(0);
                    }
                    Bundle args = new Bundle();
                    args.putInt(StringDecoder.decode(-56742175608672L), 0x5);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    Fragment fragment = new CategoryFragment();
                    fragment.setArguments(args);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment1, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                    soundPlayer.playSound(R.raw.fb_click_press_sound);
                }
            });
            // Same press feedback as the list button. Returning false keeps tileImage's click
            // listener working.
            tileImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        tileImage.setAlpha((float) 0.5);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        tileImage.setAlpha((float) 1);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        tileImage.setAlpha((float) 1);
                    }
                    return false;
                }
            });

            // When unlocked the lock view shows the start button. Below the threshold it shows
            // ic_image_white and has no listeners.
            imageLock.setImageDrawable(getResources().getDrawable(R.drawable.chapter_all_botton_start));
            imageLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // decodedKey is a static field on MainMenuFragment and is written before
                    // navigation. The lock and badge handlers each write a different decoded value
                    // into it.
                    MainMenuFragment.decodedKey = StringDecoder.decode(-57330586128224L);
                    if (sPref.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        sPref.setStoredLevel(0);
                    }
                    // Group 4 with item 8 is stored before the GridFragment is created. The badge
                    // handler stores group 4 with item 9, and the second page uses group 5 with
                    // items 10 and 11.
                    sPref.setSelectedGroup(4);
                    sPref.setSelectedItem(8);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment1, new GridFragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    soundPlayer.playSound(R.raw.fb_click_press_sound);
                }
            });
            imageLock.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        imageLock.setAlpha((float) 0.5);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        imageLock.setAlpha((float) 1);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        imageLock.setAlpha((float) 1);
                    }
                    return false;
                }
            });
        } else {
            // setSaturation(0) renders the grid image in grayscale. Only tileImage is filtered;
            // primaryImage keeps its colours, and neither image gets a listener in this branch.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            tileImage.setColorFilter(filter);
            imageLock.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_white));
        }

        // Unlocked once the score reaches 160
        if (sPref.getScore() >= 160) {
            // Example: a score of 170 passes both gates. A score of 159 passes only the 140 gate,
            // which leaves the badge with the placeholder icon and no listeners.
            imageBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenuFragment.decodedKey = StringDecoder.decode(-57347765997408L);
                    if (sPref.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        sPref.setStoredLevel(0);
                    }
                    sPref.setSelectedGroup(4);
                    sPref.setSelectedItem(9);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment1, new GridFragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    soundPlayer.playSound(R.raw.fb_click_press_sound);
                }
            });
            imageBadge.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        imageBadge.setAlpha((float) 0.5);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        imageBadge.setAlpha((float) 1);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        imageBadge.setAlpha((float) 1);
                    }
                    return false;
                }
            });
        } else {
            // Below 160 only the badge image changes, and no listeners are attached.
            imageBadge.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_white));
        }

        // Closes the slides and reopens the pager activity
        cancelImage = view.findViewById(R.id.cancel);
        // The flags are written before finish(). finish only marks the activity to close, so
        // requireActivity() still returns it for building the Intent and starting the new
        // ViewPagerActivity.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sPref.setIntroSkipped(1);
                sPref.setIntroClosed(1);
                requireActivity().finish();
                Intent intent = new Intent(requireActivity(), ViewPagerActivity.class);
                startActivity(intent);
                // overridePendingTransition applies to the transition just requested, so it comes
                // right after startActivity.
                requireActivity().overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                soundPlayer.playSound(R.raw.fb_click_press_sound);
            }
        });

        // The layout, the grid image and the cancel button are each registered with playPopIn, and
        // startAnimations is called last.
        PopInAnimation popInAnimation = new PopInAnimation();
        popInAnimation.playPopIn(constraintLayout2);
        popInAnimation.playPopIn(tileImage);
        popInAnimation.playPopIn(cancelImage);
        popInAnimation.startAnimations();
        return view;
    }
}
