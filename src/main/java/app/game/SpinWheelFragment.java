/*
 * Runs a prize-wheel screen for the level given in the fragment arguments and prepares what
 * follows that level. onCreate compares the level with values from wheelStore under stored index 1
 * or 2. When they match, it sets resumed and writes level + 1 and a random number from 1 to 900
 * back into the store. onCreateView then builds the views, loads the items, picks selectedValue
 * for level + 1 and gives the action button a click target. The wheel and spin button are shown
 * and wired only when resumed is true; a spin hands the fragment itself to ScoreAnimationListener
 * when it starts its rotation.
 */
package app.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.store.StringCipher;
import app.storage.LazyItemStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.settings.store.SecurePrefsStore;
import app.ui.dialog.MainMenuDialog;
import app.util.StringDecoder;
import app.audio.SoundPlayer;
import app.decoder.ImageNameResolver;
import ir.velnotec.R;
import ir.velnotec.activity.ItemDetailsActivity;
import ir.velnotec.activity.ViewPagerActivity;
import app.model.GridItem;
import app.storage.ItemStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SpinWheelFragment extends Fragment {

    public static final String TAG = SpinWheelFragment.class.getName();
    /**
     * Holds six labels. Their count sets the number of wheel sectors, the size of sectorAngles and
     * the range of prizeIndex.
     */
    public static final String[] prizeLabels = {StringDecoder.decode(-16541281718112L), StringDecoder.decode(-16554166620000L), StringDecoder.decode(-16562756554592L), StringDecoder.decode(-16575641456480L), StringDecoder.decode(-16588526358368L), StringDecoder.decode(-16601411260256L)};
    /**
     * This array is static, so all instances share it. It stays all zero until a resumed
     * onCreateView fills it.
     */
    public static final int[] sectorAngles = new int[prizeLabels.length];

    /**
     * The spin handler draws prize indexes from this one shared generator. onCreate makes its own
     * new Random for each random number it stores.
     */
    public static final Random RANDOM = new Random();
    /**
     * The view fields are assigned in onCreateView. The spin handler reads actionButton, which is
     * only assigned after the spin listener is attached, but that still happens before any tap can
     * reach the handler.
     */
    public TextView pointsText;

    public ImageView spinButton;
    public ImageView wheelImageView;
    public ImageView pointerImageView;
    public ImageView actionButton;
    public TextView prizeText;

    /**
     * The store is created in onCreate and created again at the start of every spin, so each spin
     * reads a fresh store.
     */
    public SecurePrefsStore wheelStore;

    /**
     * This is set only in onCreate, when the stored index is 1 or 2 and the matching stored value
     * equals level. It decides whether the wheel is shown at all.
     */
    public boolean resumed;

    public ImageNameResolver letterDecoder;

    /**
     * After a spin this holds a value from 0 to 5. It indexes sectorAngles directly, and it
     * indexes prizeLabels in reverse order.
     */
    public int prizeIndex = 0;
    /**
     * Once this is true the spin handler returns at once, so each fragment instance spins at most
     * once through that handler.
     */
    public boolean spinning = false;

    /**
     * This is created only when the stored index is 1 or 2. Otherwise it stays null.
     */
    public ArrayList<GridItem> items;
    /**
     * Every ItemDetailsActivity click handler passes this through Integer.parseInt, so it must
     * hold decimal integer text by the time the action button is tapped.
     */
    public String selectedValue;

    public SoundPlayer soundPlayer;

    public int level;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumed = false;
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing key makes getInt return 0.
        level = requireArguments().getInt(StringDecoder.decode(-23177006190432L));
        wheelStore = new SecurePrefsStore(getActivity());
        prefs = getActivity().getSharedPreferences(StringDecoder.decode(-16111784988512L), Context.MODE_PRIVATE);

        wheelStore.readConsistentValueA();


        // This first pass only flags resumed and resets one stored counter, D for index 1 or E for
        // index 2. The second pass below tests the same conditions again and writes the state for
        // level + 1.
        if (wheelStore.getStoredIndex() == 1) {
            if (level == wheelStore.readConsistentValueB()) {
                resumed = true;
                wheelStore.storeEncryptedD(0);
            }
        } else if (wheelStore.getStoredIndex() == 2) {
            if (level == wheelStore.readConsistentValueC()) {
                resumed = true;
                wheelStore.storeEncryptedE(0);
            }
        }


        // Under stored index 1, these writes clear set A, store level + 1 through two calls and
        // store a fresh random number. All of them go through SecurePrefsStore methods.
        if (wheelStore.getStoredIndex() == 1) {
            if (level == wheelStore.readConsistentValueB()) {

                wheelStore.saveEncodedSetA(null);

                wheelStore.storeSyncValues(level + 1);
                wheelStore.storeValueG(level + 1);


                // nextInt(900) returns 0 to 899, so s falls between 1 and 900 inclusive.
                int s = new Random().nextInt(900) + 1;

                wheelStore.storeSyncValuesAlt(s);

            }
        } else if (wheelStore.getStoredIndex() == 2) {
            if (level == wheelStore.readConsistentValueC()) {
                // Under stored index 2, set D is cleared and the next level is written directly
                // into both preference files, each time through newly built StringCipher
                // instances.
                wheelStore.saveEncodedSetD(null);

                // re-create the ciphers and store the next level in both preference files
                int nextLevel = level + 1;
                // The three cipher fields on wheelStore are replaced here and again further down.
                // Each group of writes therefore uses the cipher keys built just before it.
                wheelStore.firstCipher = new StringCipher(StringDecoder.decode(-43243093397344L), StringDecoder.decode(-43316107841376L));
                wheelStore.secondCipher = new StringCipher(StringDecoder.decode(-43389122285408L), StringDecoder.decode(-43462136729440L));
                wheelStore.thirdCipher = new StringCipher(StringDecoder.decode(-43535151173472L), StringDecoder.decode(-43608165617504L));
                SharedPreferences.Editor mainEditor = wheelStore.mainPrefs.edit();
                // mainPrefs gets nextLevel as enciphered text under one key, then the helper a_2.g
                // gets it together with the second cipher and another key. mirrorPrefs gets it
                // through the third cipher.
                mainEditor.putString(StringDecoder.decode(-43681180061536L), wheelStore.firstCipher.encipher(String.valueOf(nextLevel)));
                androidx.activity.result.a_2.g(nextLevel, wheelStore.secondCipher, mainEditor, StringDecoder.decode(-43728424701792L));
                SharedPreferences.Editor mirrorEditor = wheelStore.mirrorPrefs.edit();
                androidx.activity.result.a_2.g(nextLevel, wheelStore.thirdCipher, mirrorEditor, StringDecoder.decode(-43775669342048L));

                // A separate editor also stores level + 1 as a plain int. apply() saves it
                // asynchronously.
                SharedPreferences.Editor levelEditor = wheelStore.mainPrefs.edit();
                levelEditor.putInt(StringDecoder.decode(-44836526264160L), level + 1);
                levelEditor.apply();


                // This random number, from 1 to 900 like the one under index 1, is written into
                // both preference files. It goes to mainPrefs with the first cipher and to
                // mirrorPrefs with the second and third.
                int s = new Random().nextInt(900) + 1;

                // re-create the ciphers and store the random value in both preference files
                wheelStore.firstCipher = new StringCipher(StringDecoder.decode(-45489361293152L), StringDecoder.decode(-45562375737184L));
                wheelStore.secondCipher = new StringCipher(StringDecoder.decode(-45635390181216L), StringDecoder.decode(-45708404625248L));
                wheelStore.thirdCipher = new StringCipher(StringDecoder.decode(-45781419069280L), StringDecoder.decode(-45854433513312L));
                SharedPreferences.Editor seedEditor = wheelStore.mainPrefs.edit();
                androidx.activity.result.a_2.g(s, wheelStore.firstCipher, seedEditor, StringDecoder.decode(-45927447957344L));
                SharedPreferences.Editor seedMirrorEditor = wheelStore.mirrorPrefs.edit();
                seedMirrorEditor.putString(StringDecoder.decode(-45974692597600L), wheelStore.secondCipher.encipher(String.valueOf(s)));
                androidx.activity.result.a_2.g(s, wheelStore.thirdCipher, seedMirrorEditor, StringDecoder.decode(-46021937237856L));

            }
        }

        // An absent key reads as 0, so the sound plays unless that setting has been stored as
        // non-zero. SoundPlayer releases the player when the sound ends.
        if (prefs.getInt(StringDecoder.decode(-16128964857696L), 0) == 0)
            new SoundPlayer(getActivity()).play(R.raw.business);

    }

    /**
     * The touch listeners below change alpha and return false without calling performClick. This
     * annotation silences the lint warning that pattern raises.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_spin_wheel, container, false);

        // initialize the sound player
        soundPlayer = new SoundPlayer(getActivity());

        // get reference to points text
        pointsText = rootView.findViewById(R.id.points_text);

        // get reference to prize text
        prizeText = rootView.findViewById(R.id.prize_text);

        // get reference to spin button
        spinButton = rootView.findViewById(R.id.spin_button);

        // get reference to the wheel images
        wheelImageView = rootView.findViewById(R.id.wheel_iv);
        pointerImageView = rootView.findViewById(R.id.pointer_iv);

        // When resumed is false, the wheel, pointer and spin button keep their layout visibility,
        // and no spin listener is set.
        if (resumed) {
            wheelImageView.setVisibility(View.VISIBLE);
            pointerImageView.setVisibility(View.VISIBLE);

            spinButton.setVisibility(View.VISIBLE);

            // scale and fade in the wheel
            AnimatorSet set = new AnimatorSet();
            // For 400 ms the wheel grows from 45% to full size on both axes and fades from
            // transparent to opaque.
            set.setDuration(400);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(wheelImageView, StringDecoder.decode(-16219159170912L), 0.45f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(wheelImageView, StringDecoder.decode(-16249223941984L), 0.45f, 1f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(wheelImageView, StringDecoder.decode(-16279288713056L), 0f, 1f);
            set.playTogether(scaleX, scaleY, alpha);
            set.start();

            // fill in the sector angles
            int sectorDegree = 360 / prizeLabels.length;
            for (int i = 0; i < prizeLabels.length; ++i)
                sectorAngles[i] = (i + 1) * sectorDegree;

            // set onClickListener on the SPIN button
            spinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is disabled before spinning is checked, so after the first tap it
                    // stays unclickable in this view.
                    spinButton.setClickable(false);
                    if (spinning) {
                        return;
                    } else {
                        wheelStore = new SecurePrefsStore(getActivity());
                        soundPlayer.play(R.raw.wheel_sound);
                        prizeIndex = RANDOM.nextInt(prizeLabels.length);
                        // The action button is hidden for the spin. Nothing in this handler shows
                        // it again.
                        actionButton.setVisibility(View.GONE);
                        // The label is read in reverse order. For example, prizeIndex 0 shows
                        // prizeLabels[5] and prizeIndex 5 shows prizeLabels[0]. The text is set at
                        // once, before the wheel stops.
                        prizeText.setText(prizeLabels[prizeLabels.length - (prizeIndex + 1)] + StringDecoder.decode(-16519806881632L));
                        // The end angle is six full turns plus the sector angle. For prizeIndex 2
                        // that is 360 * 6 + 180 = 2340 degrees, and the wheel pivots about its own
                        // center.
                        final RotateAnimation rotateAnimation = new RotateAnimation(0,
                                360 * prizeLabels.length + sectorAngles[prizeIndex], Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(3600);
                        // With fillAfter, the wheel stays at its final angle after the 3.6-second
                        // animation instead of snapping back to 0.
                        rotateAnimation.setFillAfter(true);
                        // A decelerate factor of 1.0 makes the spin start fast and slow steadily
                        // to a stop.
                        rotateAnimation.setInterpolator(new DecelerateInterpolator(1.0f));
                        rotateAnimation.setAnimationListener(new ScoreAnimationListener(SpinWheelFragment.this));
                        wheelImageView.startAnimation(rotateAnimation);
                        // spinning is set after startAnimation. Because the button was already
                        // made unclickable, a second tap cannot come in before this line.
                        spinning = true;
                    }
                }
            });
        }


        // The root view must be focusable in touch mode and hold focus, or its key listener would
        // not receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press is consumed on ACTION_DOWN while the root view has focus. Every
                // other key or action returns false and is passed on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    return true;
                }
                return false;
            }
        });

        letterDecoder = new ImageNameResolver();

        ImageView bgIv = rootView.findViewById(R.id.bg_iv);
        // Glide loads the background into bgIv. Its request is bound to the host activity through
        // with(getActivity()).
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(getActivity())
                .load(R.drawable.vintage_1);
        requestBuilder.into(bgIv);

        // items is created only for stored index 1 or 2. The lookups below sit behind the
        // same checks.
        if (wheelStore.getStoredIndex() == 1) {
            // The singleton store is opened before loadItems fills the list. The LazyItemStore
            // branch follows the same open-then-load order.
            items = new ArrayList<>();
            ItemStore itemsDB = ItemStore.getInstance(getActivity());
            itemsDB.open();
            itemsDB.loadItems(items);
        } else if (wheelStore.getStoredIndex() == 2) {
            items = new ArrayList<>();
            LazyItemStore itemsDB = LazyItemStore.getInstance(getActivity());
            itemsDB.open();
            itemsDB.loadItems(items);
        }

        // put the points on screen
        pointsText.setText(String.valueOf(wheelStore.readConsistentValueA()));

        // getString returns null when the key is absent. The result goes straight into
        // letterDecoder.format.
        String username = requireArguments().getString(StringDecoder.decode(-23237135732576L));
        TextView usernameTv = rootView.findViewById(R.id.username_tv);
        usernameTv.setText(letterDecoder.format(username));

        final ImageView backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // play click sound
                soundPlayer.play(R.raw.click);
                // move to previous section
                getActivity().finish();
            }
        });

        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // alpha change.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    backButton.setAlpha(1.0f);
                }
                return false;
            }
        });


        // resolve the value for the next level
        int nextIndex = level + 1;

        if (wheelStore.getStoredIndex() == 1) {
            // The kind of the next item selects which stored string to split. Kind 40 to 99 uses
            // list A at offset 40, 100 to 159 uses list B at offset 100, and 160 to 219 uses list
            // C at offset 160. The offset is taken from nextIndex, not from kind: for example, nextIndex = 45
            // picks entry 5. A kind above 219 leaves selectedValue unchanged.
            if (items.get(nextIndex).kind > 39) {
                if (items.get(nextIndex).kind > 39 && items.get(nextIndex).kind <= 99) {
                    String string = wheelStore.readEncodedStringA();
                    // This local list shadows the field items inside the branch. Only the split
                    // parts are indexed here, and split treats its separator as a regular
                    // expression.
                    List<String> items = Arrays.asList(string.split(StringDecoder.decode(-18306513276768L)));

                    // Each split list must have at least nextIndex - 40 + 1 parts, or get throws
                    // IndexOutOfBoundsException. The same rule holds with offsets 100 and 160
                    // below.
                    selectedValue = items.get(nextIndex - 40);
                } else if (items.get(nextIndex).kind > 99 && items.get(nextIndex).kind <= 159) {
                    String string = wheelStore.readEncodedStringB();
                    List<String> items = Arrays.asList(string.split(StringDecoder.decode(-18491196870496L)));

                    selectedValue = items.get(nextIndex - 100);
                } else if (items.get(nextIndex).kind > 159 && items.get(nextIndex).kind <= 219) {
                    String string = wheelStore.readEncodedStringC();
                    List<String> items = Arrays.asList(string.split(StringDecoder.decode(-18731715039072L)));

                    selectedValue = items.get(nextIndex - 160);
                }
            } else
                selectedValue = String.valueOf(nextIndex);
        } else if (wheelStore.getStoredIndex() == 2) {
            // Under stored index 2, kind 20 to 99 uses list D with offset 20 and kind 100 to 149
            // uses list E with offset 100. For example, nextIndex 25 picks entry 5 of D. A kind
            // above 149 leaves selectedValue unchanged, and a kind of 19 or less uses nextIndex as
            // text.
            if (items.get(nextIndex).kind > 19) {
                if (items.get(nextIndex).kind > 19 && items.get(nextIndex).kind <= 99) {
                    String string = wheelStore.readEncodedStringD();
                    List<String> items = Arrays.asList(string.split(StringDecoder.decode(-18675880464224L)));

                    selectedValue = items.get(nextIndex - 20);

                    // The chosen entry is written to the info log under TAG.
                    Log.i(TAG, StringDecoder.decode(-16390957862752L) + items.get(nextIndex - 20));
                } else if (items.get(nextIndex).kind > 99 && items.get(nextIndex).kind <= 149) {
                    String string = wheelStore.readEncodedStringE();
                    List<String> items = Arrays.asList(string.split(StringDecoder.decode(-18916398632800L)));

                    selectedValue = items.get(nextIndex - 100);

                    Log.i(TAG, StringDecoder.decode(-16459677339488L) + items.get(nextIndex - 100));
                }
            } else
                selectedValue = String.valueOf(nextIndex);
        }

        // actionButton is assigned here, after the spin listener that uses it was attached but
        // before a spin can run.
        actionButton = rootView.findViewById(R.id.action_button);
        // Under stored index 1, readValueC picks a block of 40 levels, k = 0 to 5. In each block,
        // nextIndex == 40k leads to ViewPagerActivity (for k = 0 the value is 6 instead of 0), and nextIndex ==
        // 40k + 20 places a MenuFragment in spin_wheel_container. Any other nextIndex opens
        // ItemDetailsActivity for selectedValue.
        if (wheelStore.getStoredIndex() == 1) {
            // readValueC is read again for each else-if test. A value outside 0 to 5 leaves
            // actionButton with no click listener, and so does a stored index other than 1 or 2.
            if (wheelStore.readValueC() == 0) {
                if (nextIndex == 6) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            // The ViewPagerActivity branches start the activity without finishing
                            // this one, while the ItemDetailsActivity branches below call
                            // finish().
                            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                            SpinWheelFragment.this.startActivity(intent);
                        }
                    });
                } else if (nextIndex == 20) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Fragment newFragment = new MenuFragment();
                            // The menu replaces whatever sits in spin_wheel_container, and the
                            // transaction goes on the back stack so it can be popped.
                            fragmentTransaction.replace(R.id.spin_wheel_container, newFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                } else {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);

                            // The detail screen gets the parsed selectedValue and level + 1.
                            // Finishing the host activity afterwards removes the wheel screen from
                            // the task's back history.
                            Intent intent = ItemDetailsActivity.createIntent(getActivity(), Integer.parseInt(selectedValue), level + 1);
                            startActivity(intent);

                            getActivity().finish();
                        }
                    });
                }
            } else if (wheelStore.readValueC() == 1) {
                if (nextIndex == 40) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (nextIndex == 60) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Fragment newFragment = new MenuFragment();
                            fragmentTransaction.replace(R.id.spin_wheel_container, newFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                } else {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = ItemDetailsActivity.createIntent(getActivity(), Integer.parseInt(selectedValue), level + 1);
                            startActivity(intent);

                            getActivity().finish();
                        }
                    });
                }
            } else if (wheelStore.readValueC() == 2) {
                if (nextIndex == 80) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (nextIndex == 100) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Fragment newFragment = new MenuFragment();
                            fragmentTransaction.replace(R.id.spin_wheel_container, newFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                } else {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = ItemDetailsActivity.createIntent(getActivity(), Integer.parseInt(selectedValue), level + 1);
                            startActivity(intent);

                            getActivity().finish();
                        }
                    });
                }
            } else if (wheelStore.readValueC() == 3) {
                if (nextIndex == 120) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (nextIndex == 140) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Fragment newFragment = new MenuFragment();
                            fragmentTransaction.replace(R.id.spin_wheel_container, newFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                } else {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = ItemDetailsActivity.createIntent(getActivity(), Integer.parseInt(selectedValue), level + 1);
                            startActivity(intent);

                            getActivity().finish();
                        }
                    });
                }
            } else if (wheelStore.readValueC() == 4) {
                if (nextIndex == 160) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (nextIndex == 180) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);

                            // In block 4 the value 180 sets no menu fragment. Instead it raises
                            // readValueC by one, to 5, before opening ViewPagerActivity, which
                            // moves later visits into the last block.
                            wheelStore.storeValueC(wheelStore.readValueC() + 1);

                            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = ItemDetailsActivity.createIntent(getActivity(), Integer.parseInt(selectedValue), level + 1);
                            startActivity(intent);

                            getActivity().finish();
                        }
                    });
                }
            } else if (wheelStore.readValueC() == 5) {
                if (nextIndex == 200) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (nextIndex == 220) {
                    // The last block ends at nextIndex == 220 with the menu dialog instead of a fragment.
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            MainMenuDialog dialog = new MainMenuDialog();
                            // The dialog receives the activity and a decoded text. The same
                            // pattern is used under stored index 2.
                            String e = StringDecoder.decode(-15029453229920L);
                            dialog.showMenuDialog(getActivity(), e);
                        }
                    });
                } else {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundPlayer.play(R.raw.click);
                            Intent intent = ItemDetailsActivity.createIntent(getActivity(), Integer.parseInt(selectedValue), level + 1);
                            startActivity(intent);

                            getActivity().finish();
                        }
                    });
                }
            }
        } else if (wheelStore.getStoredIndex() == 2) {
            // Under stored index 2, only nextIndex == 150 differs, and no click sound plays before its
            // dialog.
            if (nextIndex == 150) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainMenuDialog dialog = new MainMenuDialog();
                        String e = StringDecoder.decode(-15540554338144L);
                        dialog.showMenuDialog(getActivity(), e);
                    }
                });

            } else {
                // Every other next index under stored index 2 opens ItemDetailsActivity for
                // selectedValue and finishes the host activity.
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundPlayer.play(R.raw.click);
                        Intent intent = ItemDetailsActivity.createIntent(getActivity(), Integer.parseInt(selectedValue), level + 1);
                        startActivity(intent);

                        getActivity().finish();
                    }
                });
            }
        }



        // This press feedback matches the back button's: half alpha while pressed and full alpha
        // on release or cancel, with the event left for the click listener.
        actionButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    actionButton.setAlpha(1.0f);
                }
                return false;
            }
        });


        // The view is returned with its listeners attached. The wheel animation, if any, is
        // already running.
        return rootView;

    }


}
