/*
 * Full-screen host for a PuzzleFragment chosen by an item id and a category id. createIntent
 * writes both ids as intent extras, and createFragment reads the same extras back and passes them
 * to the fragment as arguments. Back is steered by two ints in a private preferences file. One
 * blocks back entirely; the other picks whether back leads to ViewPagerActivity or LazyActivity.
 * The target is relaunched when its static field, ViewPagerActivity.instance or
 * LazyActivity.label, is null.
 */
package ir.velnotec.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.fragment.app.Fragment;

import app.game.PuzzleFragment;
import app.util.StringDecoder;

public class ItemDetailsActivity extends SingleFragmentActivity {

    static {
        StringDecoder.decode(-1208248471392L);
        StringDecoder.decode(-1238313242464L);
    }

    @Override
    public void onBackPressed() {
        // Preferences are opened on every back press, so a changed value takes effect on the next
        // press.
        SharedPreferences appPrefs = getSharedPreferences(StringDecoder.decode(-38668953227104L), MODE_PRIVATE);
        int backBlocked = appPrefs.getInt(StringDecoder.decode(-1049334681440L), 0);
        // A stored 1 swallows back entirely; the default 0 lets it through.
        if (backBlocked == 1) {
            return;
        }
        int campaignIndex = appPrefs.getInt(StringDecoder.decode(-54401418432352L), 0);
        // A value of 1 returns to ViewPagerActivity. If no instance exists, this activity finishes
        // and starts a new one; otherwise the dispatcher handles back.
        if (campaignIndex == 1) {
            if (ViewPagerActivity.instance == null) {
                finish();
                Intent intent = new Intent(ItemDetailsActivity.this, ViewPagerActivity.class);
                startActivity(intent);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            // Reads the same key as campaignIndex, so lazy holds the same value, and only 2
            // targets LazyActivity. Any other value, including the default 0, does nothing, so
            // back leaves the activity open.
            int lazy = appPrefs.getInt(StringDecoder.decode(-54401418432352L), 0);
            if (lazy == 2) {
                // Same rule as above: a null LazyActivity.label means finishing here and starting
                // LazyActivity, and otherwise back goes to the dispatcher.
                if (LazyActivity.label == null) {
                    finish();
                    Intent intent = new Intent(ItemDetailsActivity.this, LazyActivity.class);
                    startActivity(intent);
                } else {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first on every version. Below API 30 the call further down replaces it with the full
        // flag set, because setSystemUiVisibility overwrites the flags rather than adding to them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    @Override
    public Fragment createFragment() {
        Intent intent = getIntent();
        // Both ids default to 0 when the extra is absent, for example when the activity is started
        // without createIntent.
        int itemId = intent.getIntExtra(StringDecoder.decode(-851766185824L), 0);
        int categoryId = intent.getIntExtra(StringDecoder.decode(-881830956896L), 0);
        Bundle arguments = new Bundle();
        // The fragment gets the ids under its own argument keys, which differ from the intent
        // extra keys.
        arguments.putInt(StringDecoder.decode(-22305127829344L), itemId);
        arguments.putInt(StringDecoder.decode(-22335192600416L), categoryId);
        PuzzleFragment fragment = new PuzzleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Uses the same two extra keys that createFragment reads, so starting through this method
     * keeps the ids paired with the fragment.
     */
    public static Intent createIntent(Context context, int itemId, int categoryId) {
        Intent intent = new Intent(context, ItemDetailsActivity.class);
        intent.putExtra(StringDecoder.decode(-851766185824L), itemId);
        intent.putExtra(StringDecoder.decode(-881830956896L), categoryId);
        return intent;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the immersive flags whenever focus returns.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                           | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                           | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                           | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                           | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                           | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
