/*
 * Builds the first chapter page. onCreateView inflates the layout, chooses a background from the
 * screen's height-to-width ratio, starts the icon's frame animation and wires the tap handlers.
 * Each image handler first resets value A through ViewPagerActivity.clearPendingState when the
 * stored level is 1. It then replaces the contents of chapter1_container with a new
 * CategoryFragment or GridFragment, adds the transaction to the back stack and plays a sound.
 * Matching touch listeners dim a held image to half alpha, and the right start button is wired
 * only when value B is at least 6.
 */
package app.slides;

import android.annotation.SuppressLint;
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
 * First chapter page. Every tappable image first runs the same level check as the root view. It then
 * either opens CategoryFragment with an int argument, or sets MainMenuFragment.decodedKey and the stored values
 * before opening GridFragment.
 */
public class ChapterOneFragment extends Fragment {

    /**
     * Static, so these are shared by all instances and reachable without one; each onCreateView
     * replaces them with the views of the page it just inflated.
     */
    public static ConstraintLayout topLayout;
    public static ConstraintLayout bottomLayout;
    /**
     * Loaded in onCreateView and only stored here; nothing in this class starts them.
     */
    public static Animation slideInAnim;
    public static Animation slideOutAnim;
    /**
     * The start buttons' touch listeners read these static fields rather than their view argument,
     * so a listener dims whichever button was found most recently.
     */
    public static ImageView leftStartButton;
    public static ImageView rightStartButton;
    /**
     * animatedOptionTwo is the recruit image and animatedOptionOne below is the veteran image;
     * both are kept so the touch listeners can change their alpha.
     */
    public ImageView animatedIcon, animatedOptionTwo;
    /**
     * Null until the runnable posted to animatedIcon has run.
     */
    public AnimationDrawable animation;
    public ImageView animatedOptionOne;
    /**
     * Created anew from the host activity in each onCreateView.
     */
    public SoundPlayer sound;
    public SecurePrefsStore securePrefsStore;
    /**
     * Root view returned by onCreateView; inside the click listeners the parameter also named v
     * hides this field.
     */
    public View v;

    /**
     * The framework recreates fragments through this public no-argument constructor, so all setup
     * happens in onCreateView instead.
     */
    public ChapterOneFragment() {
        // Required empty public constructor
    }

    /**
     * The lint warning is suppressed because the touch listeners give press feedback without
     * calling performClick; they return false, so the normal click still follows.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(2131427358, container, false);

        // getActivity() must be non-null here, so this relies on the fragment being attached when
        // its view is created.
        sound = new SoundPlayer(getActivity());
        securePrefsStore = new SecurePrefsStore(getActivity());

        // A tap on empty page space only runs the level-1 reset and opens nothing.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only level 1 triggers the reset; at any other level the pending state and value
                // A are left unchanged.
                if (securePrefsStore.getStoredLevel() == 1){
                    ViewPagerActivity.clearPendingState();
                    securePrefsStore.storeValueA(0);
                }
            }
        });

        ImageView bg = v.findViewById(2131231113);

        float screenHeightFloat;

        // From API 30 the size comes from WindowMetrics, whose bounds cover the whole window;
        // older devices fall back to Display metrics.
        if (Build.VERSION.SDK_INT >= 30){
            WindowMetrics windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            screenHeightFloat = windowMetrics.getBounds().height() - insets.left - insets.right;
        }
        else{
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // heightPixels is a pixel count, and both axes are compared in pixels below.
            float dpHeight = outMetrics.heightPixels;
            screenHeightFloat = dpHeight;
            DisplayMetrics realMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(realMetrics);
            // getMetrics reports the size available to the app, which can leave out system
            // decoration such as a navigation bar.
            int usableHeight = realMetrics.heightPixels;
            // getRealMetrics overwrites realMetrics, so usableHeight has to be read before this call.
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
            int realHeight = realMetrics.heightPixels;
            // Add the part of the real screen height that the usable height leaves out
            int realdiff = realHeight - usableHeight;
            // Only a positive gap is added. Example: usable 2160 and real 2280 give realdiff 120,
            // so screenHeightFloat becomes 2160 + 120 = 2280; if both read 2280 the height stays
            // as it is.
            if (realdiff > 0) {
                screenHeightFloat += realdiff;
            }
        }

        float screenWidthFloat;

        // Same API split for the width, but the older branch takes widthPixels as it is, with no
        // correction from the real metrics.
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

        // Float division of height by width. Example: 2280 / 1080 is about 2.11, above 1.8; 1920 /
        // 1200 is 1.6, below 1.61; 1920 / 1080 is about 1.78, so neither check fires and the
        // layout's own background stays.
        double screenAspectRatio = screenHeightFloat/screenWidthFloat;

        // Pick a background that fits very tall or rather wide screens
        if (screenAspectRatio>1.8){
            bg.setImageDrawable(getActivity().getResources().getDrawable(2131165505));
        }

        // The two ranges do not overlap, so at most one of these replacements runs.
        if (screenAspectRatio<1.61){
            bg.setImageDrawable(getActivity().getResources().getDrawable(2131165506));
        }

        animatedIcon = v.findViewById(2131230924);
        // The start is posted to the view's queue so that it runs after the view is attached; an
        // AnimationDrawable started during onCreateView may not animate.
        animatedIcon.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires the layout to give this image an AnimationDrawable; any other
                // drawable throws ClassCastException when the runnable runs.
                animation = (AnimationDrawable) animatedIcon.getDrawable();

                // The isRunning check keeps start from restarting an animation that is already
                // playing.
                if (!animation.isRunning()) {
                    animation.start();
                }
            }
        });

        ImageView playVeteran = v.findViewById(2131230885);
        // Kept in a field so the touch listener below can set its alpha.
        animatedOptionOne = playVeteran;
        playVeteran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (securePrefsStore.getStoredLevel() == 1){
                    ViewPagerActivity.clearPendingState();
                    securePrefsStore.storeValueA(0);
                }
                Bundle args = new Bundle();
                // CategoryFragment receives 1001 under the same key that the recruit option uses
                // with 1, so only the int value tells the two apart.
                args.putInt(StringDecoder.decode(-56742175608672L), 1001);

                // getActivity() is read at tap time, so the tap has to arrive while the fragment
                // is attached.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment frag = new CategoryFragment();
                frag.setArguments(args);
                // Show the new fragment in the frame
                transaction.replace(R.id.chapter1_container, frag);
                // With a back stack entry, Back reverses the replace and restores this page
                // instead of leaving the screen.
                transaction.addToBackStack(null);
                // Commit the transaction
                transaction.commit();
                // commit only schedules the transaction, so the sound starts before the new
                // fragment is shown.
                sound.play(2131689472);
            }
        });

        // Half alpha on press and full alpha on release or cancel; other actions such as
        // ACTION_MOVE leave the alpha unchanged.
        playVeteran.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    animatedOptionOne.setAlpha(0.5f);
                }else if(event.getAction() == MotionEvent.ACTION_UP) {
                    animatedOptionOne.setAlpha(1f);
                }else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    animatedOptionOne.setAlpha(1f);
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // produces the click above.
                return false;
            }
        });


        // Wired like playVeteran, but passes 1 to CategoryFragment.
        ImageView playRecruit = v.findViewById(2131230864);
        animatedOptionTwo = playRecruit;
        playRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (securePrefsStore.getStoredLevel() == 1){
                    ViewPagerActivity.clearPendingState();
                    securePrefsStore.storeValueA(0);
                }
                Bundle args = new Bundle();
                args.putInt(StringDecoder.decode(-56742175608672L), 1);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment frag = new CategoryFragment();
                frag.setArguments(args);
                // Show the new fragment in the frame
                transaction.replace(R.id.chapter1_container, frag);
                transaction.addToBackStack(null);
                // Commit the transaction
                transaction.commit();
                sound.play(2131689472);
            }
        });

        playRecruit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    animatedOptionTwo.setAlpha(0.5f);
                }else if(event.getAction() == MotionEvent.ACTION_UP) {
                    animatedOptionTwo.setAlpha(1f);
                }else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    animatedOptionTwo.setAlpha(1f);
                }
                return false;
            }
        });

        // Animation
        topLayout = v.findViewById(2131230949);
        slideOutAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.page_slide_out);
        slideInAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.page_slide_in);
        AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.page_set_out);
        AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.page_set_in);

        // bottomLayout is the first view handed to the pop-in animation at the end.
        bottomLayout = v.findViewById(2131230889);
        // Looked up by R.id constants and stored statically, replacing the buttons of any earlier
        // page instance.
        leftStartButton = v.findViewById(R.id.chapter_b1);
        rightStartButton = v.findViewById(R.id.chapter_b2);

        leftStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session key and values C and D are written before GridFragment is created
                // and added. This button stores C 0 and D 0; rightStartButton below stores C 0 and D 1.
                app.game.MainMenuFragment.decodedKey = StringDecoder.decode(-56871024627552L);
                // The level-1 reset runs after decodedKey is set but before C and D are stored.
                if (securePrefsStore.getStoredLevel() == 1){
                    ViewPagerActivity.clearPendingState();
                    securePrefsStore.storeValueA(0);
                }
                securePrefsStore.storeValueC(0);
                securePrefsStore.storeValueD(0);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // GridFragment is created without arguments; this handler passes nothing to it
                // except through decodedKey and the stored C and D.
                Fragment frag = new GridFragment();
                // Show the new fragment in the frame
                transaction.replace(R.id.chapter1_container, frag);
                transaction.addToBackStack(null);
                // Commit the transaction
                transaction.commit();
                sound.play(2131689472);
            }
        });

        // Same press feedback as the option images, applied through the static leftStartButton
        // field.
        leftStartButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    leftStartButton.setAlpha(0.5f);
                }else if(event.getAction() == MotionEvent.ACTION_UP) {
                    leftStartButton.setAlpha(1f);
                }else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    leftStartButton.setAlpha(1f);
                }
                return false;
            }
        });

        // Checked only once, here. rightStartButton gets listeners only when value B is at least 6; otherwise it
        // shows the locked image and taps do nothing. A later rise in B only takes effect when the
        // view is created again.
        if (securePrefsStore.readConsistentValueB() >= 6) {

            // Differs from leftStartButton only in the decoded key and in storing D 1.
            rightStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.game.MainMenuFragment.decodedKey = StringDecoder.decode(-56888204496736L);
                    if (securePrefsStore.getStoredLevel() == 1) {
                        ViewPagerActivity.clearPendingState();
                        securePrefsStore.storeValueA(0);
                    }
                    securePrefsStore.storeValueC(0);
                    securePrefsStore.storeValueD(1);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment frag = new GridFragment();
                    // Show the new fragment in the frame
                    transaction.replace(R.id.chapter1_container, frag);
                    transaction.addToBackStack(null);
                    // Commit the transaction
                    transaction.commit();
                    sound.play(2131689472);
                }
            });

            // Attached only in this branch, so a locked button gets no press feedback either.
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
        }
        else{
            // The locked branch only swaps the image; this class adds no listeners to the button
            // in this case.
            rightStartButton.setImageDrawable(getResources().getDrawable(R.drawable.chapter_all_botton_start_lock));
        }

        // bottomLayout and the recruit option are queued for the pop-in; the veteran option is not
        // passed in.
        PopInAnimation animationPop = new PopInAnimation();
        animationPop.playPopIn(bottomLayout);
        animationPop.playPopIn(animatedOptionTwo);

        // Called once, after both views have been queued.
        animationPop.startAnimations();

        // The framework attaches the returned view to container itself, which is why inflate was
        // given false.
        return v;
    }

    @Override
    public void onPause() {
        // Adds nothing to the superclass behaviour; the icon animation is not stopped here.
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only delegates; listeners and lock state are not refreshed on resume, only when the view
        // is created again.
        super.onResume();
    }
}
