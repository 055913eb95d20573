/*
 * Builds the main menu. onCreate first adjusts a few stored settings. Then, for each of five
 * preference keys that is missing, it stores a shuffled list of numbers, enciphered. onCreateView
 * inflates the layout, may show an update dialog, runs delayed entrance animations and wires the
 * menu buttons. Both lifecycle methods create their own SecurePrefsStore and assign it to the
 * shared settings field, which the click listeners read later. Timed steps are posted to views
 * with delays of 500, 750 and 1500 ms, so they run after onCreateView has returned.
 */
package app.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.animation.PopInAnimation;
import app.audio.SoundPlayer;
import app.settings.store.PrefsHelpers;
import app.settings.store.SecurePrefsStore;
import app.settings.store.StringCipher;
import app.ui.dialog.ActionHolderC;
import app.ui.dialog.AlphaTouchListenerC;
import app.ui.dialog.AlphaTouchListenerD;
import app.ui.dialog.ActivityDialog;
import app.ui.dialog.DialogDismissListenerC;
import app.ui.dialog.DialogDismissListenerD;
import app.util.StringDecoder;

import ir.velnotec.R;
import ir.velnotec.activity.LazyActivity;
import ir.velnotec.activity.StoreActivity;
import ir.velnotec.activity.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MainMenuFragment extends Fragment {
    public SoundPlayer clickSound;
    public SecurePrefsStore settings;
    public MotionLayout motionLayout;
    public ImageView rateButton, linkButton, pagerButton, lazyButton, infoButton, storeButton;
    public ImageView leftImage, rightImage;
    public static String decodedKey;
    public AnimatorSet entranceAnimator;
    public static final String logTag = MainMenuFragment.class.getName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so every instance overwrites it each time onCreate runs.
        decodedKey = StringDecoder.decode(-18181959225184L);
        String kindString = StringDecoder.decode(-13676538531680L);
        String encodedKey = StringDecoder.decode(-13749552975712L);
        // This handle is used only for the contains checks below. The writes go through
        // settings.prefs of a freshly created store.
        SharedPreferences preferences = requireActivity().getSharedPreferences(StringDecoder.decode(-38668953227104L), Context.MODE_PRIVATE);
        settings = new SecurePrefsStore(requireActivity());
        // Adjusts stored value C: 8 becomes 4, and 7 or 6 become 3. Other values are left as they
        // are. Each comparison calls readValueC again instead of reusing one result.
        if(settings.readValueC() == 8)
        settings.storeValueC(4);
        else if(settings.readValueC() == 7 || settings.readValueC() == 6)
            settings.storeValueC(3);

        // A stored flag of 3 sets value H to 2. Any other flag leaves value H unchanged.
        if(settings.getStoredFlag() == 3)
        settings.storeValueH(2);

        // This runs before the block below writes the same key. So on a run where that key is
        // absent, the session values are reset to 0 first, but only when readConsistentValueB
        // returns more than 1.
        if(!preferences.contains(StringDecoder.decode(-50566012637024L))) {
            if (settings.readConsistentValueB() > 1)
                settings.storeSessionValues(0);
        }

        // Each missing entry gets a shuffled, comma-joined number range, stored encrypted
        if(!preferences.contains(StringDecoder.decode(-50566012637024L))) {
                // The numbers 40 to 99 inclusive, 60 entries in all.
                List<Integer> listNumbers = new ArrayList<>();
                for (int i = 40; i <= 99; i++) {
                    listNumbers.add(new Integer(i));
                }
                // Collections.shuffle with its default random source gives a different order on
                // each run that reaches this point.
                Collections.shuffle(listNumbers);
                StringBuilder stringBuilder1 = new StringBuilder();
                Iterator it = listNumbers.iterator();
                // The separator is added only while another item follows. For [41, 40, 42] the
                // text is 41, separator, 40, separator, 42: two separators for three numbers and
                // none at the end.
                while (it.hasNext()) {
                    stringBuilder1.append(it.next());
                    if (it.hasNext()) {
                        stringBuilder1.append(StringDecoder.decode(-18306513276768L));
                    }
                }
                // A fresh store replaces settings. Its cipher is then swapped for one built from
                // two decoded strings before the list is enciphered. Each block below repeats this
                // with its own pair of strings, so each key is written with its own cipher.
                settings = new SecurePrefsStore(requireActivity());
                String shuffled = String.valueOf(stringBuilder1);
                settings.cipher = new StringCipher(StringDecoder.decode(-50419983748960L), StringDecoder.decode(-50492998192992L));
                SharedPreferences.Editor editor = settings.prefs.edit();
                // Presence is checked in the same file and under the same key this write uses.
                editor.putString(StringDecoder.decode(-50566012637024L), settings.cipher.encipher(shuffled));
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                // Logs the plain list, then the value read back through readEncodedStringA on the
                // store whose cipher was just swapped.
                Log.i(logTag, StringDecoder.decode(-18315103211360L) + stringBuilder1);
                Log.i(logTag, StringDecoder.decode(-18379527720800L) + settings.readEncodedStringA());
        }

            // Same steps as the block above, for another key, with the numbers 100 to 159 (60
            // entries), read back through readEncodedStringB.
            if(!preferences.contains(StringDecoder.decode(-50956854660960L))) {
                List<Integer> listNumbers1 = new ArrayList<>();
                for (int i = 100; i <= 159; i++) {
                    listNumbers1.add(new Integer(i));
                }
                Collections.shuffle(listNumbers1);
                StringBuilder stringBuilder2 = new StringBuilder();
                Iterator it = listNumbers1.iterator();
                while (it.hasNext()) {
                    stringBuilder2.append(it.next());
                    if (it.hasNext()) {
                        stringBuilder2.append(StringDecoder.decode(-18491196870496L));
                    }
                }
                // settings again points to a new store. Once onCreate ends, the field holds the
                // store from the last block that ran, and onCreateView replaces it with another
                // new instance.
                settings = new SecurePrefsStore(requireActivity());
                String shuffled = String.valueOf(stringBuilder2);
                settings.cipher = new StringCipher(StringDecoder.decode(-50810825772896L), StringDecoder.decode(-50883840216928L));
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putString(StringDecoder.decode(-50956854660960L), settings.cipher.encipher(shuffled));
                editor.apply();
                Log.i(logTag, StringDecoder.decode(-18499786805088L) + stringBuilder2);
                Log.i(logTag, StringDecoder.decode(-18564211314528L) + settings.readEncodedStringB());
            }

        // Same steps with the numbers 20 to 99 (80 entries). This block writes no log lines.
        if(!preferences.contains(StringDecoder.decode(-51738538708832L))) {
                List<Integer> listNumbers4 = new ArrayList<>();
                for (int i = 20; i <= 99; i++) {
                    listNumbers4.add(new Integer(i));
                }
                Collections.shuffle(listNumbers4);
                StringBuilder stringBuilder5 = new StringBuilder();
                Iterator it = listNumbers4.iterator();
                while (it.hasNext()) {
                    stringBuilder5.append(it.next());
                    if (it.hasNext()) {
                        stringBuilder5.append(StringDecoder.decode(-18675880464224L));
                    }
                }
                settings = new SecurePrefsStore(requireActivity());
                String shuffled = String.valueOf(stringBuilder5);
                settings.cipher = new StringCipher(StringDecoder.decode(-51592509820768L), StringDecoder.decode(-51665524264800L));
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putString(StringDecoder.decode(-51738538708832L), settings.cipher.encipher(shuffled));
                editor.apply();
            }

            // Same steps with the numbers 160 to 219 (60 entries), read back through
            // readEncodedStringC.
            if(!preferences.contains(StringDecoder.decode(-51347696684896L))) {
                List<Integer> listNumbers2 = new ArrayList<>();
                for (int i = 160; i <= 219; i++) {
                    listNumbers2.add(new Integer(i));
                }
                Collections.shuffle(listNumbers2);
                StringBuilder stringBuilder3 = new StringBuilder();
                Iterator it = listNumbers2.iterator();
                while (it.hasNext()) {
                    stringBuilder3.append(it.next());
                    if (it.hasNext()) {
                        stringBuilder3.append(StringDecoder.decode(-18731715039072L));
                    }
                }
                settings = new SecurePrefsStore(requireActivity());
                String shuffled = String.valueOf(stringBuilder3);
                settings.cipher = new StringCipher(StringDecoder.decode(-51201667796832L), StringDecoder.decode(-51274682240864L));
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putString(StringDecoder.decode(-51347696684896L), settings.cipher.encipher(shuffled));
                editor.apply();
                Log.i(logTag, StringDecoder.decode(-18740304973664L) + stringBuilder3);
                Log.i(logTag, StringDecoder.decode(-18804729483104L) + settings.readEncodedStringC());
            }

            // Same steps with the numbers 100 to 149 (50 entries). This range overlaps the second
            // block's range, but it is stored under its own key with its own cipher pair and read
            // back through readEncodedStringE.
            if(!preferences.contains(StringDecoder.decode(-52129380732768L))) {
                List<Integer> listNumbers3 = new ArrayList<>();
                for (int i = 100; i <= 149; i++) {
                    listNumbers3.add(new Integer(i));
                }
                Collections.shuffle(listNumbers3);
                StringBuilder stringBuilder4 = new StringBuilder();
                Iterator it = listNumbers3.iterator();
                while (it.hasNext()) {
                    stringBuilder4.append(it.next());
                    if (it.hasNext()) {
                        stringBuilder4.append(StringDecoder.decode(-18916398632800L));
                    }
                }
                settings = new SecurePrefsStore(requireActivity());
                String shuffled = String.valueOf(stringBuilder4);
                settings.cipher = new StringCipher(StringDecoder.decode(-51983351844704L), StringDecoder.decode(-52056366288736L));
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putString(StringDecoder.decode(-52129380732768L), settings.cipher.encipher(shuffled));
                editor.apply();
                Log.i(logTag, StringDecoder.decode(-18924988567392L) + stringBuilder4);
                Log.i(logTag, StringDecoder.decode(-18993708044128L) + settings.readEncodedStringE());
            }
    }
    /**
     * The touch listeners below return false and never call performClick, which is what the
     * suppressed lint check reports. Clicks still arrive through the separate click listeners.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // A new store is created here, so the clicks handled in this view use it and not the one
        // left by onCreate.
        clickSound = new SoundPlayer(requireActivity());
        settings = new SecurePrefsStore(requireActivity());
        boolean newUpdate = false;
        // The update check runs while the int under this key is not 2. Nothing below stores 2
        // unless an update is detected, so on a fresh install the check repeats each time the view
        // is created.
        if(settings.prefs.getInt(StringDecoder.decode(-54341288890208L), 0) != 2) {
            Context context = requireActivity();
            try {
                                // On a first install the two times are equal. An update moves
                                // lastUpdateTime forward. For example, install time T and update
                                // time T plus one hour differ, so newUpdate becomes true.
                                long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                                long updated = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
                                 newUpdate = installed != updated;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if(newUpdate) {
                // The holder is shared by both buttons' listeners. Its buttonSound is assigned
                // inside the runnable, before those listeners are attached.
                ActionHolderC actionHolderC = new ActionHolderC();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fragment that has left its activity in the meantime shows no dialog.
                        if (!isAdded()) return;
                        // It is safe to call requireActivity here because the isAdded check just
                        // above has passed.
                        FragmentActivity activity = requireActivity();
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // No title bar, and a non-cancelable dialog, so the back key and touches
                        // outside do not dismiss it. The two buttons' listeners receive the dialog
                        // itself.
                        dialog.setCancelable(false);
                        // Colour 0 is fully transparent, so only the background drawn by the
                        // dialog layout is visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setContentView(R.layout.dialog_update);
                        actionHolderC.buttonSound = new SoundPlayer(activity);
                        ImageView closeButton = dialog.findViewById(R.id.update_close);
                        closeButton.setOnClickListener(new DialogDismissListenerC(actionHolderC, dialog));
                        closeButton.setOnTouchListener(new AlphaTouchListenerC(actionHolderC, closeButton));
                        ImageView confirmButton = dialog.findViewById(R.id.update_confirm);
                        confirmButton.setOnClickListener(new DialogDismissListenerD(actionHolderC, dialog));
                        confirmButton.setOnTouchListener(new AlphaTouchListenerD(actionHolderC, confirmButton));
                        TextView messageText = dialog.findViewById(2131230982);
                        dialog.show();
                    }
                }, 500);
                // 2 is stored at once, before the dialog appears 500 ms later. The same key number
                // is used as in the check above, so once this write is kept, later views skip the
                // check.
                PrefsHelpers.putInt(-54341288890208L, settings.prefs.edit(), 2);
            }
        }
		motionLayout = view.findViewById(R.id.transitionLayout);
        // motionLayout is read when the runnable fires; it is this instance's own view.
        motionLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                motionLayout.transitionToEnd();
            }
        }, 750);

        leftImage = view.findViewById(R.id.leftImage);
        rightImage = view.findViewById(R.id.rightImage);
        entranceAnimator = new AnimatorSet();
        // A duration set on the AnimatorSet is applied to every child animator, so all six run for
        // 900 ms.
        entranceAnimator.setDuration(900L);
        // The left image starts offset by minus (300 minus its horizontal padding). With 20 on
        // each side that is -260, moving to 0. The third property goes from -120 to 0.
        entranceAnimator.playTogether(
                ObjectAnimator.ofFloat(leftImage, StringDecoder.decode(-19062427520864L), 0f, 1f),
                ObjectAnimator.ofFloat(leftImage, StringDecoder.decode(-19088197324640L), -(300 - leftImage.getPaddingLeft() - leftImage.getPaddingRight()), 0f),
                ObjectAnimator.ofFloat(leftImage, StringDecoder.decode(-19144031899488L), -120f, 0f)
        );
        // This second playTogether adds three more animators to the same set with no order against
        // the first three, so all six start together. The right image mirrors the left one with
        // positive start values: 300 minus padding, and +120.
        entranceAnimator.playTogether(
                ObjectAnimator.ofFloat(rightImage, StringDecoder.decode(-19182686605152L), 0f, 1f),
                ObjectAnimator.ofFloat(rightImage, StringDecoder.decode(-19208456408928L), (300 - rightImage.getPaddingLeft() - rightImage.getPaddingRight()), 0f),
                ObjectAnimator.ofFloat(rightImage, StringDecoder.decode(-19264290983776L), 120f, 0f)
        );
        // The images are made visible in the same step that starts the set, 500 ms after the view
        // is built.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftImage.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.VISIBLE);
                entranceAnimator.start();
            }
        }, 500);

            // Shown only while this backup int is 0. Clicking stores 1 under the same key.
            if(settings.backupPrefs.getInt(StringDecoder.decode(-53924677062496L), 0) == 0) {
            rateButton = view.findViewById(R.id.rate_button);
            rateButton.setVisibility(View.VISIBLE);
            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written before anything is launched. So even if no activity
                    // opens, this block is skipped the next time the view is built.
                    clickSound.play(R.raw.sound);
                    SharedPreferences.Editor editor = settings.backupPrefs.edit();
                    editor.putInt(StringDecoder.decode(-53924677062496L), 1).apply();
                    Uri uri = Uri.parse(StringDecoder.decode(-17155462041440L));
                    Intent rate = new Intent(StringDecoder.decode(-17301490929504L), uri);
                    // setPackage restricts the intent to that one package. If nothing there
                    // handles it, startActivity throws ActivityNotFoundException, and the catch
                    // starts a second intent built from other decoded strings, with no package
                    // set.
                    rate.setPackage(StringDecoder.decode(-17417455046496L));
                    try {
                        startActivity(rate);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(StringDecoder.decode(-17511944327008L), Uri.parse(StringDecoder.decode(-17627908444000L))));
                    }
                }
            });
            // Dims the button to half alpha on press and restores it on release or cancel. Every
            // branch returns false, so the event still reaches the click listener.
            rateButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        rateButton.setAlpha(0.5f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        rateButton.setAlpha(1f);

                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        rateButton.setAlpha(1f);
                    } else {
                        return false;
                    }
                    return false;
                }
            });
            // Each property has a single target value, so it animates from its current value to
            // 0.8. With infinite REVERSE repeats it swings back and forth, for example 1 to 0.8
            // and back, 1000 ms each way.
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                    rateButton,
                    PropertyValuesHolder.ofFloat(StringDecoder.decode(-19302945689440L), 0.8f),
                    PropertyValuesHolder.ofFloat(StringDecoder.decode(-19333010460512L), 0.8f)
            );
            anim.setDuration(1000);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setRepeatMode(ObjectAnimator.REVERSE);
            anim.start();
        }

            // Same pattern as the rate button: shown only while this backup int is 0, and a click
            // stores 1 under the same key number.
            if(settings.backupPrefs.getInt(StringDecoder.decode(-54062116015968L), 0) == 0) {
            linkButton = view.findViewById(R.id.link_button);
            linkButton.setVisibility(View.VISIBLE);
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound.play(R.raw.sound);
                    // The flag is stored before the package check, so it is set even when only the
                    // toast appears.
                    PrefsHelpers.putInt(-54062116015968L, settings.backupPrefs.edit(), 1);
                    boolean appInstall;
                    PackageManager manager = requireActivity().getPackageManager();
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed. That exception is the whole install test.
                    try {
                        manager.getPackageInfo(StringDecoder.decode(-19423204773728L), 0);
                        appInstall = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        appInstall = false;
                    }
                    String url = StringDecoder.decode(-17761052430176L);
                    Intent i = new Intent();
                    i.setAction(StringDecoder.decode(-17898491383648L));
                    i.setData(Uri.parse(url));
                    // The intent has no package set and is started only when the checked package
                    // exists. Otherwise a long toast is shown instead.
                    if (appInstall) {
                        startActivity(i);
                    } else {
                        Toast.makeText(requireActivity(), StringDecoder.decode(-18014455500640L), Toast.LENGTH_LONG).show();
                    }
                }
            });
            linkButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        linkButton.setAlpha(0.5f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        linkButton.setAlpha(1f);

                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        linkButton.setAlpha(1f);
                    } else {
                        return false;
                    }
                    return false;
                }
            });
            // Same endless pulse as the rate button, on the link button's two properties.
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                    linkButton,
                    PropertyValuesHolder.ofFloat(StringDecoder.decode(-19363075231584L), 0.8f),
                    PropertyValuesHolder.ofFloat(StringDecoder.decode(-19393140002656L), 0.8f)
            );
            anim.setDuration(1000);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setRepeatMode(ObjectAnimator.REVERSE);
            anim.start();
        }

        pagerButton = view.findViewById(R.id.main_menu_button_pager);
        pagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts 750 ms after the click, while transitionToStart below begins
                // at once. So the reverse of the entrance transition, which also took 750 ms to
                // trigger, plays before the fade to the new activity.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent in = new Intent(requireActivity(), ViewPagerActivity.class);
                        startActivity(in);
                        // overridePendingTransition must follow startActivity to replace that
                        // launch's default animation with the fade pair.
                        requireActivity().overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation);
                    }
                }, 750);
                motionLayout.transitionToStart();
                clickSound.play(R.raw.sound);
            }
        });
        // Press feedback only. Returning false in every branch lets the click listener run.
        pagerButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pagerButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    pagerButton.setAlpha(1f);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pagerButton.setAlpha(1f);
                } else {
                    return false;
                }
                return false;
            }
        });

        lazyButton = view.findViewById(R.id.main_menu_button_lazy);
        lazyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delayed launch as the pager button, opening LazyActivity after the reverse
                // transition has had 750 ms.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(requireActivity(), LazyActivity.class);
                        startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation);
                    }
                }, 750);
				motionLayout.transitionToStart();
                clickSound.play(R.raw.sound);
            }
        });
        lazyButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lazyButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    lazyButton.setAlpha(1f);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    lazyButton.setAlpha(1f);
                } else {
                    return false;
                }
                return false;
            }
        });

        infoButton = view.findViewById(R.id.main_menu_button_info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a dialog through ActivityDialog with a decoded string, with no delay and
                // no motion transition.
                new ActivityDialog().showActivityDialog(requireActivity(), StringDecoder.decode(-16932123742048L));
                clickSound.play(R.raw.sound);
            }
        });
        infoButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    infoButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    infoButton.setAlpha(1f);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    infoButton.setAlpha(1f);
                } else {
                    return false;
                }
                return false;
            }
        });

        storeButton = view.findViewById(R.id.main_menu_button_store);
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the pager and lazy buttons, this starts its activity at once, with no
                // reverse transition and no fade override.
                Intent intent = new Intent(requireActivity(), StoreActivity.class);
                MainMenuFragment.this.startActivity(intent);
                clickSound.play(R.raw.sound);
            }
        });
        storeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    storeButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    storeButton.setAlpha(1f);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    storeButton.setAlpha(1f);
                } else {
                    return false;
                }
                return false;
            }
        });

        final ImageView hint = view.findViewById(R.id.main_menu_compass_hint);
        hint.postDelayed(new Runnable() {
            @Override
            public void run() {
                hint.setVisibility(View.VISIBLE);
                // The four values are spread evenly over the animator's default duration. The
                // property reaches 1 a third of the way in and then holds.
                ObjectAnimator.ofFloat(hint, StringDecoder.decode(-17073857662816L), 0f, 1f, 1f, 1f).start();
                // Moves from -500 past 0 to 30, back to -10, and settles at 0. Each leg takes
                // about a third of the 1000 ms. The int literal 0 widens to a float.
                ObjectAnimator mover = ObjectAnimator.ofFloat(hint, StringDecoder.decode(-17099627466592L), -500f, 30f, -10f, 0);
                mover.setDuration(1000);
                mover.start();
            }
        }, 1500);

        // Only the four navigation buttons get the pop-in. Each is passed to playPopIn before
        // startAnimations is called once. The rate and link buttons have their own pulse instead.
        PopInAnimation popInAnimation = new PopInAnimation();
        popInAnimation.playPopIn(pagerButton);
        popInAnimation.playPopIn(infoButton);
        popInAnimation.playPopIn(storeButton);
        popInAnimation.playPopIn(lazyButton);
        popInAnimation.startAnimations();

        return view;
    }
    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
