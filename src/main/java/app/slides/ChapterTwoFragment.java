/*
 * Builds the second chapter page in the same way as ChapterOneFragment. onCreateView inflates the
 * layout, chooses a background by height-to-width ratio, starts the icon animation and wires tap
 * handlers. Those handlers reset value A at level 1, then replace chapter2_container's contents,
 * add the transaction to the back stack and play a sound. Two separate checks on value B, each
 * made once per onCreateView, decide what is usable: at 20 the recruit option and the left start
 * button, at 40 the right start button. Locked items get no listeners; the recruit option turns
 * gray and the start buttons show the locked image.
 */
package app.slides;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Insets;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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

import app.animation.PopInAnimation;
import app.audio.SoundPlayer;
import app.game.CategoryFragment;
import app.game.GridFragment;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;

import ir.velnotec.R;
import ir.velnotec.activity.ViewPagerActivity;

/**
 * Second chapter page, built like ChapterOneFragment. Its options unlock at two thresholds of value B
 * (20 and 40), and its transactions use a different container id.
 */
public class ChapterTwoFragment extends Fragment {

    /**
     * Static like the fields in ChapterOneFragment: each onCreateView overwrites them, so they point
     * at this page's most recently created views.
     */
    public static ConstraintLayout topLayout;
    public static ConstraintLayout bottomLayout;
    /**
     * Loaded in onCreateView but never started by this class.
     */
    public static Animation slideInAnim;
    public static Animation slideOutAnim;
    /**
     * The touch listeners read these static fields, so they dim the buttons of the most recently
     * created page.
     */
    public static ImageView leftStartButton;
    public static ImageView rightStartButton;
    /**
     * Image whose AnimationDrawable is started from a posted runnable.
     */
    public ImageView animatedIcon;
    /**
     * Set by the runnable posted to animatedIcon; null before it runs.
     */
    public AnimationDrawable animation;
    /**
     * Created anew from the host activity in each onCreateView.
     */
    public SoundPlayer sound;
    public SecurePrefsStore securePrefsStore;
    /**
     * Root view; inside each click listener the parameter also named v hides it.
     */
    public View v;
    /**
     * The recruit image, kept so its touch listener and the pop-in animation can reach it.
     */
    public ImageView animatedOptionTwo;


    /**
     * The framework recreates fragments through this public no-argument constructor, so all setup
     * happens in onCreateView.
     */
    public ChapterTwoFragment() {
        // Required empty public constructor
    }

    /**
     * Suppressed because the touch listeners return false without calling performClick, leaving
     * click handling to the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(2131427359, container, false);

        // getActivity() must be non-null here, which holds while the fragment is attached.
        sound = new SoundPlayer(getActivity());
        securePrefsStore = new SecurePrefsStore(getActivity());

        // A tap on empty page space only runs the level-1 reset and opens nothing.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only level 1 triggers the reset; any other level leaves the pending state and
                // value A untouched.
                if (securePrefsStore.getStoredLevel() == 1){
                    ViewPagerActivity.clearPendingState();
                    securePrefsStore.storeValueA(0);
                }
            }
        });

        // This page has its own background view id; the replacement drawables below are the same
        // ones ChapterOneFragment uses.
        ImageView bg = v.findViewById(2131231114);

        float screenHeightFloat;

        // From API 30 the window bounds come from WindowMetrics; older devices use Display
        // metrics.
        if (Build.VERSION.SDK_INT >= 30){
            WindowMetrics windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            screenHeightFloat = windowMetrics.getBounds().height() - insets.left - insets.right;
        }
        else{
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // heightPixels is a pixel count, matching the pixel width used in the ratio.
            float dpHeight = outMetrics.heightPixels;
            screenHeightFloat = dpHeight;
            DisplayMetrics realMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(realMetrics);
            int usableHeight = realMetrics.heightPixels;
            // This call overwrites realMetrics, so usableHeight must already have been read.
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
            int realHeight = realMetrics.heightPixels;
            // Add the part of the real screen height that the usable height leaves out
            int realdiff = realHeight - usableHeight;
            // Example: usable 1794 and real 1920 give realdiff 126, so screenHeightFloat becomes
            // 1920; a zero or negative gap leaves it at 1794.
            if (realdiff > 0) {
                screenHeightFloat += realdiff;
            }
        }

        float screenWidthFloat;

        // Below API 30 the width is taken as reported, without the real-metrics correction applied
        // to the height.
        if (Build.VERSION.SDK_INT >= 30){
            WindowMetrics windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            screenWidthFloat = windowMetrics.getBounds().width() - insets.left - insets.right;
        }
        else{
            Display displayWidth = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetricsWidth = new DisplayMetrics();
            displayWidth.getMetrics(outMetricsWidth);
            float dpWidth = outMetricsWidth.widthPixels;
            screenWidthFloat = dpWidth;
        }

        // Example: 2340 / 1080 is about 2.17 and picks the first image; 1280 / 800 is 1.6 and
        // picks the second; 1.61 to 1.8 keeps the layout's own background.
        double screenAspectRatio = screenHeightFloat/screenWidthFloat;

        // Pick a background that fits very tall or rather wide screens
        if (screenAspectRatio>1.8){
            bg.setImageDrawable(getActivity().getResources().getDrawable(2131165505));
        }

        // The ranges do not overlap, so at most one replacement runs.
        if (screenAspectRatio<1.61){
            bg.setImageDrawable(getActivity().getResources().getDrawable(2131165506));
        }

        animatedIcon = v.findViewById(2131230925);
        // Posted so that it starts after the view is attached rather than during onCreateView.
        animatedIcon.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires an AnimationDrawable on this image; any other drawable throws
                // ClassCastException when the runnable runs.
                animation = (AnimationDrawable) animatedIcon.getDrawable();

                if (!animation.isRunning()) {
                    animation.start();
                }
            }
        });


        // Found here but wired only in the 20-or-more branch below; with B under 20 this class
        // gives it no listeners.
        ImageView playRecruit = v.findViewById(2131230865);
        animatedOptionTwo = playRecruit;

        // Animation
        topLayout = v.findViewById(2131230950);
        // Stored in the static slide fields and not started by this class.
        slideOutAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.page_slide_out);
        slideInAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.page_slide_in);
        AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.page_set_in);

        // bottomLayout is the first view queued for the pop-in at the end.
        bottomLayout = v.findViewById(2131230889);
        leftStartButton = v.findViewById(R.id.chapter_b1);
        rightStartButton = v.findViewById(R.id.chapter_b2);

        // At 20 or more, the recruit option and leftStartButton unlock together. The check against 40 below is
        // separate, so with B at 40 all three options are open. Both checks run once per
        // onCreateView.
        if (securePrefsStore.readConsistentValueB() >= 20) {

            // Taps open CategoryFragment in chapter2_container, not in ChapterOneFragment's
            // container.
            playRecruit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (securePrefsStore.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        securePrefsStore.storeValueA(0);
                    }
                    Bundle args = new Bundle();
                    // This page passes 2, where ChapterOneFragment passes 1001 and 1.
                    args.putInt(StringDecoder.decode(-56742175608672L), 2);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                    // Begin the transaction
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // CategoryFragment receives its int only through the arguments set next.
                    Fragment frag = new CategoryFragment();
                    frag.setArguments(args);
                    // Show the new fragment in the frame
                    transaction.replace(R.id.chapter2_container, frag);
                    // Back reverses the replace and returns to this page.
                    transaction.addToBackStack(null);
                    // Commit the transaction
                    transaction.commit();
                    // commit is scheduled, so the sound plays before the new fragment appears.
                    sound.play(2131689472);
                }
            });

            // Half alpha while pressed, full alpha on release or cancel; returning false keeps the
            // click listener working.
            playRecruit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        animatedOptionTwo.setAlpha(0.5f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        animatedOptionTwo.setAlpha(1f);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        animatedOptionTwo.setAlpha(1f);
                    }
                    return false;
                }
            });

            // Unlocked leftStartButton switches to its own image. Locked leftStartButton and locked rightStartButton show the same image
            // resource.
            leftStartButton.setImageDrawable(getResources().getDrawable(R.drawable.chapter_all_botton_start));

            // Wired only when B is at least 20; otherwise the button keeps the locked image and
            // this class adds no listener.
            leftStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Written before the fragment is created and added: this option stores C 1 and
                    // D 2, while rightStartButton stores C 1 and D 3.
                    app.game.MainMenuFragment.decodedKey = StringDecoder.decode(-56969808875360L);
                    // Runs between setting decodedKey and storing C and D, as in
                    // ChapterOneFragment.
                    if (securePrefsStore.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        securePrefsStore.storeValueA(0);
                    }
                    securePrefsStore.storeValueC(1);
                    securePrefsStore.storeValueD(2);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                    // Begin the transaction
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Created without arguments; its inputs from this handler are decodedKey and
                    // the stored C and D.
                    Fragment frag = new GridFragment();
                    // Show the new fragment in the frame
                    transaction.replace(R.id.chapter2_container, frag);
                    transaction.addToBackStack(null);
                    // Commit the transaction
                    transaction.commit();
                    sound.play(2131689472);
                }
            });

            // Same feedback as the other images, through the static leftStartButton field.
            leftStartButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        leftStartButton.setAlpha(0.5f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        leftStartButton.setAlpha(1f);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        leftStartButton.setAlpha(1f);
                    }
                    return false;
                }
            });
        }
        else {
            // Show the locked option in grayscale
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 removes all color, so the image draws in grayscale.
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            // The filter is set only in this branch; the unlocked branch sets none, so the image
            // keeps its normal colors there.
            playRecruit.setColorFilter(filter);

            // Same locked image that rightStartButton uses below 40.
            leftStartButton.setImageDrawable(getResources().getDrawable(R.drawable.chapter_all_botton_start_lock));

        }

        // rightStartButton needs value B of at least 40. Below that it shows the locked image and has no
        // listeners.
        if (securePrefsStore.readConsistentValueB() >= 40) {
            // Differs from leftStartButton only in the decoded key and in storing D 3. Example: B
            // of 30 passes the first check and fails this one, so the recruit option and left
            // start open while right start stays locked.
            rightStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.game.MainMenuFragment.decodedKey = StringDecoder.decode(-56986988744544L);
                    if (securePrefsStore.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        securePrefsStore.storeValueA(0);
                    }
                    securePrefsStore.storeValueC(1);
                    securePrefsStore.storeValueD(3);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                    // Begin the transaction
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment frag = new GridFragment();
                    // Show the new fragment in the frame
                    transaction.replace(R.id.chapter2_container, frag);
                    transaction.addToBackStack(null);
                    // Commit the transaction
                    transaction.commit();
                    sound.play(2131689472);
                }
            });

            // Attached only when unlocked, so a locked button gets no press feedback.
            rightStartButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        rightStartButton.setAlpha(0.5f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        rightStartButton.setAlpha(1f);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        rightStartButton.setAlpha(1f);
                    }
                    return false;
                }
            });
        } else {
            // Only the image changes; this class attaches no listeners in this case.
            rightStartButton.setImageDrawable(getResources().getDrawable(R.drawable.chapter_all_botton_start_lock));
        }

        // Both views are queued before startAnimations; neither start button is passed in
        // directly.
        PopInAnimation animationPop = new PopInAnimation();
        animationPop.playPopIn(bottomLayout);
        animationPop.playPopIn(animatedOptionTwo);

        // Called once, after both views are queued.
        animationPop.startAnimations();

        // The framework attaches the returned view to container, which is why inflate was given
        // false.
        return v;
    }

    @Override
    public void onPause() {
        // Delegates only; the icon animation is not stopped here.
        super.onPause();
    }

    @Override
    public void onResume() {
        // Delegates only; lock states are refreshed only when the view is created again.
        super.onResume();
    }
}
