/*
 * Runs one level of a letter puzzle. onCreate loads the level list from one of two stores chosen
 * by the saved index, decodes the level's letter pool and answer, builds one LetterTile per answer
 * character, and replays letters bought earlier. onCreateView lays out the screen and wires the
 * two grids so that tapping a pool letter fills the next empty tile. It also binds buttons that
 * spend coins to unlock, show a hint or skip ahead. The tiles list and the revealed flags are
 * shared state: the grid handlers change them and then call refreshAnswerGrid and
 * refreshLetterGrid to redraw. When allSolved finds every tile correct, openNextLevel swaps in
 * SpinWheelFragment.
 */
package app.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.storage.LazyItemStore;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.audio.SoundPlayer;
import app.animation.PopInAnimation;
import app.decoder.ImageNameResolver;
import app.model.GridItem;
import app.model.LetterTile;
import app.settings.store.SecurePrefsStore;
import app.storage.ItemStore;
import app.ui.ItemIconAdapter;
import app.ui.SymbolGridAdapter;
import app.util.StringDecoder;

import ir.velnotec.R;
import ir.velnotec.activity.StoreActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class PuzzleFragment extends Fragment {

    /**
     * Zero. It is the reset value written to progress and prefs in onCreateView, and the repeat
     * count of the preview blink.
     */
    public static final int DEFAULT_INDEX = 0;

    public SecurePrefsStore progress;
    public SoundPlayer sound;
    public TextView levelText;
    public TextView coinsView;
    public View panel;
    public TextView unlockText;
    public ImageView previewImage, storeButton, coinButton, unlockButton, helpButton, actionButton, backButton;
    public SharedPreferences prefs;
    /**
     * Level entries from the store chosen in onCreate, indexed by levelIndex.
     */
    public ArrayList<GridItem> levels;
    /**
     * Decoded letter pool shown in answerGrid; index i pairs with revealed[i].
     */
    public char[] targetChars;
    /**
     * Used flags for the pool, one per position; a true entry means that pool letter has been
     * spent.
     */
    public boolean revealed[];
    /**
     * Answer slots in answer order, shown in letterGrid. Each tile holds its own letter, the
     * letter currently shown, and whether it is filled, correct and movable.
     */
    public List<LetterTile> tiles = new ArrayList<>();
    public GridView answerGrid;
    public GridView letterGrid;
    public ItemIconAdapter letterAdapter;
    public SymbolGridAdapter answerAdapter;
    /**
     * Level number read from the arguments. It is displayed plus one and compared with stored
     * progress values.
     */
    public int levelNumber;
    public int selectedIndex;
    public int levelIndex;
    /**
     * Scratch copy that allSolved rebuilds on each call.
     */
    public List<LetterTile> tilesCopy = new ArrayList<>();
    public ImageNameResolver decoder;
    public ImageView leftImage;
    public ImageView rightImage;
    /**
     * Intro animations for leftImage and rightImage, built in onCreateView and started after a
     * delay.
     */
    public AnimatorSet leftAnimator;
    public AnimatorSet rightAnimator;

    static {
        StringDecoder.decode(-23572143181664L);
        StringDecoder.decode(-23602207952736L);
    }

    /**
     * Reports whether every tile holds its correct letter. It copies tiles into the shared
     * tilesCopy list and scans that copy, stopping at the first tile whose correct flag is false;
     * an empty list counts as solved. Callers pass the fragment in, as the answer-grid listener
     * does with PuzzleFragment.this.
     */
    public static boolean allSolved(PuzzleFragment puzzle) {
        puzzle.tilesCopy.clear();
        puzzle.tilesCopy.addAll(puzzle.tiles);
        boolean allSolved = true;
        for (int i = 0; i < puzzle.tilesCopy.size(); i++) {
            if (!puzzle.tilesCopy.get(i).correct) {
                allSolved = false;
                break;
            }
        }
        return allSolved;
    }

    /**
     * Sizes a grid for the given column count. Each column is one eighth of the usable width, and
     * the gap is 2 scaled by density. Below 8 columns, the leftover width less 20 px is split into
     * left and right padding to centre the grid. Example: 720 px wide, density 2, 5 columns gives
     * tile 90 and spacing 4. The grid is 5*90+4*4=466, leaving 720-466-20=234, so 117 px on each
     * side. At 8 columns the grid is wider than the screen, so padding is zero.
     */
    public final void setupGrid(GridView grid, int columns) {
        int tileWidth = (int) screenWidth(getActivity()) / 8;
        float gridSpacing = 2.0f;
        if (Build.VERSION.SDK_INT >= 30) {
            // From API 30 the plain density is used; older versions use scaledDensity, which also
            // follows the user's font scale.
            gridSpacing = gridSpacing * getResources().getDisplayMetrics().density;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            gridSpacing = gridSpacing * displayMetrics.scaledDensity;
        }
        int spacing = (int) Math.floor(gridSpacing);
        int gridWidth = columns * tileWidth + spacing * (columns - 1);
        int totalPadding = (int) screenWidth(getActivity()) - gridWidth - 20;
        grid.setNumColumns(columns);
        grid.setColumnWidth(tileWidth);
        if (columns < 8) {
            grid.setPadding(totalPadding / 2, 0, totalPadding / 2, 0);
        } else {
            grid.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Builds the level model before any view exists: levels, the pool in targetChars, the revealed
     * flags and the tiles list. onCreateView and every click handler read these, so they must be
     * ready first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decoder = new ImageNameResolver();
        prefs = getActivity().getSharedPreferences(StringDecoder.decode(-22395322142560L), Context.MODE_PRIVATE);
        progress = new SecurePrefsStore(getActivity());
        // Index 1 loads levels from ItemStore and index 2 from LazyItemStore. Both fill the same
        // list, so later code does not depend on the source.
        if (progress.getStoredIndex() == 1) {
            levels = new ArrayList<>();
            ItemStore itemStore = ItemStore.getInstance(getActivity());
            itemStore.open();
            itemStore.loadItems(levels);
        } else if (progress.getStoredIndex() == 2) {
            levels = new ArrayList<>();
            LazyItemStore alternateStore = LazyItemStore.getInstance(getActivity());
            alternateStore.open();
            alternateStore.loadItems(levels);
        }
        // levelIndex picks the entry in levels. levelNumber is the level shown to the player and
        // the value saved progress is compared with.
        levelIndex = requireArguments().getInt(StringDecoder.decode(-22305127829344L));
        levelNumber = requireArguments().getInt(StringDecoder.decode(-22335192600416L));
        String shuffleKey = levels.get(levelIndex).letters;
        targetChars = decoder.resolve(shuffleKey).toCharArray();
        // One used flag per pool position, 28 in all, each starting false. The answer-grid click
        // and revealLetter set entries to true, so each pool letter is spent once.
        revealed = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false, false, false, false, false};
        // The decoded answer. Its characters, separators included, become the tiles in order.
        String answerWord = decoder.resolve(levels.get(levelIndex).word);
        answerWord.split(StringDecoder.decode(-22502696324960L));
        char[] wordArray = answerWord.toCharArray();
        int spaceCount = 0;
        for (int i = 0; i < answerWord.length(); i++) {
            if (answerWord.charAt(i) == ' ') {
                spaceCount++;
            }
        }
        // Each indexOf searches the remainder after the previous match, so the later offsets are
        // relative. The absolute positions are firstSpaceIndex, then firstSpaceIndex +
        // secondSpaceIndex + 1, then that plus thirdSpaceIndex + 1. Example: offsets 2, 2 and 2
        // give positions 2, 5 and 8.
        int firstSpaceIndex = answerWord.indexOf(StringDecoder.decode(-22511286259552L));
        String afterFirstSpace = answerWord.substring(firstSpaceIndex + 1);
        int secondSpaceIndex = afterFirstSpace.indexOf(StringDecoder.decode(-22519876194144L));
        String afterSecondSpace = afterFirstSpace.substring(secondSpaceIndex + 1);
        int thirdSpaceIndex = afterSecondSpace.indexOf(StringDecoder.decode(-22528466128736L));
        // One tile per answer character; the spaces between words start out filled
        if (spaceCount == 0) {
            for (int i = 0; i < answerWord.length(); i++) {
                LetterTile tile = new LetterTile();
                tile.shown = StringDecoder.decode(-22537056063328L);
                tile.letter = String.valueOf(wordArray[i]);
                tile.filled = false;
                tile.position = i;
                tile.correct = false;
                tile.movable = true;
                tile.tag = StringDecoder.decode(-22541351030624L);
                tiles.add(tile);
            }
        } else if (spaceCount == 1) {
            // Within each branch the letter test and the separator tests are complementary, so
            // each index yields exactly one tile, and tiles.get(i).position equals i. Separator
            // tiles are filled, correct and immovable, so allSolved counts them as done.
            for (int i = 0; i < answerWord.length(); i++) {
                if (i != firstSpaceIndex) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22567120834400L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = false;
                    tile.position = i;
                    tile.correct = false;
                    tile.movable = true;
                    tile.tag = StringDecoder.decode(-22571415801696L);
                    tiles.add(tile);
                }
                if (i == firstSpaceIndex) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22597185605472L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = true;
                    tile.position = i;
                    tile.correct = true;
                    tile.movable = false;
                    tile.tag = StringDecoder.decode(-22605775540064L);
                    tiles.add(tile);
                }
            }
        } else if (spaceCount == 2) {
            for (int i = 0; i < answerWord.length(); i++) {
                if (i != firstSpaceIndex && i != firstSpaceIndex + secondSpaceIndex + 1) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22631545343840L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = false;
                    tile.position = i;
                    tile.correct = false;
                    tile.movable = true;
                    tile.tag = StringDecoder.decode(-22635840311136L);
                    tiles.add(tile);
                }
                if (i == firstSpaceIndex) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22661610114912L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = true;
                    tile.position = i;
                    tile.correct = true;
                    tile.movable = false;
                    tile.tag = StringDecoder.decode(-22670200049504L);
                    tiles.add(tile);
                }
                if (i == firstSpaceIndex + secondSpaceIndex + 1) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22695969853280L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = true;
                    tile.position = i;
                    tile.correct = true;
                    tile.movable = false;
                    tile.tag = StringDecoder.decode(-22704559787872L);
                    tiles.add(tile);
                }
            }
        } else if (spaceCount == 3) {
            for (int i = 0; i < answerWord.length(); i++) {
                if (i != firstSpaceIndex && i != firstSpaceIndex + secondSpaceIndex + 1 && i != firstSpaceIndex + secondSpaceIndex + 1 + thirdSpaceIndex + 1) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22730329591648L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = false;
                    tile.position = i;
                    tile.correct = false;
                    tile.movable = true;
                    tile.tag = StringDecoder.decode(-22734624558944L);
                    tiles.add(tile);
                }
                if (i == firstSpaceIndex) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22760394362720L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = true;
                    tile.position = i;
                    tile.correct = true;
                    tile.movable = false;
                    tile.tag = StringDecoder.decode(-22768984297312L);
                    tiles.add(tile);
                }
                if (i == firstSpaceIndex + secondSpaceIndex + 1) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22794754101088L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = true;
                    tile.position = i;
                    tile.correct = true;
                    tile.movable = false;
                    tile.tag = StringDecoder.decode(-22803344035680L);
                    tiles.add(tile);
                }
                if (i == firstSpaceIndex + secondSpaceIndex + 1 + thirdSpaceIndex + 1) {
                    LetterTile tile = new LetterTile();
                    tile.shown = StringDecoder.decode(-22829113839456L);
                    tile.letter = String.valueOf(wordArray[i]);
                    tile.filled = true;
                    tile.position = i;
                    tile.correct = true;
                    tile.movable = false;
                    tile.tag = StringDecoder.decode(-22837703774048L);
                    tiles.add(tile);
                }
            }
        }
        // Replays letters bought earlier. The stored index picks which pair of saved numbers and
        // sets is consulted, and a set is applied only when its paired number equals levelNumber.
        // This runs after the tiles are built, because revealLetter searches them.
        if (progress.getStoredIndex() == 1) {
            if (progress.readConsistentValueB() == levelNumber) {
                Set<String> purchasedLetters1 = progress.loadSetA();
                if (purchasedLetters1 != null) {
                    for (String letter : purchasedLetters1) {
                        revealLetter(letter);
                    }
                }
            } else if (progress.readValueE() == levelNumber) {
                Set<String> purchasedLetters1 = progress.loadSetB();
                if (purchasedLetters1 != null) {
                    for (String letter : purchasedLetters1) {
                        revealLetter(letter);
                    }
                }
            }
        } else if (progress.getStoredIndex() == 2) {
            if (progress.readConsistentValueC() == levelNumber) {
                Set<String> purchasedLetters1 = progress.loadSetD();
                if (purchasedLetters1 != null) {
                    for (String letter : purchasedLetters1) {
                        revealLetter(letter);
                    }
                }
            } else if (progress.readValueF() == levelNumber) {
                Set<String> purchasedLetters1 = progress.loadSetC();
                if (purchasedLetters1 != null) {
                    for (String letter : purchasedLetters1) {
                        revealLetter(letter);
                    }
                }
            }
        }
    }

    /**
     * Builds the view and wires every control. It measures the usable screen, resizes the preview
     * on tall screens, may show a one-time info screen, and resets a stored flag to zero. It then
     * starts the intro animations, binds both grids, sizes letterGrid to the answer, loads the
     * level image from assets, and attaches the unlock, coin, hint and navigation handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_puzzle, container, false);
        int screenHeight = 0;
        Activity activity = getActivity();
        // On API 30 and above, the usable height is the window bounds minus the top and bottom
        // system-bar insets. Earlier versions take heightPixels and add the gap when the real
        // display is taller, which sums to the real height. Example: 2214 + (2340 - 2214) = 2340.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics metric = activity.getWindowManager().getCurrentWindowMetrics();
            WindowInsets metrics = metric.getWindowInsets();
            Insets insets = metrics.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            screenHeight = metric.getBounds().height() - insets.top - insets.bottom;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            int realHeight = displayMetrics.heightPixels;
            if (realHeight > displayHeight) {
                int navBarHeight = realHeight - displayHeight;
                screenHeight = screenHeight + navBarHeight;
            }
        }
        // Float division, because screenWidth returns float. Example: 2340 / 1080 ≈ 2.17, which
        // passes the 1.8 test below.
        double screenRatio = screenHeight / screenWidth(getActivity());
        InputStream stream = null;
        // On tall screens, reposition the preview image
        if (screenRatio > 1.8) {
            ConstraintLayout layout = v.findViewById(R.id.activity_content);
            androidx.constraintlayout.widget.ConstraintSet previewConstraints = new androidx.constraintlayout.widget.ConstraintSet();
            // The constraint set is cloned from the current layout so only the preview changes:
            // full parent width and 27% of its height.
            previewConstraints.clone(layout);
            int headerId = R.id.previewImage;
            previewConstraints.constrainPercentWidth(headerId, 1.0F);
            previewConstraints.constrainPercentHeight(headerId, 0.27F);
            previewConstraints.applyTo(layout);
            layout.setConstraintSet(null);
            layout.requestLayout();
        }
        decoder = new ImageNameResolver();
        progress = new SecurePrefsStore(getActivity());
        // A stored boolean marks that the info screen has been shown. The screen opens on the back
        // stack only for type 1 levels, while readConsistentValueB() is still 0 and the flag is
        // unset. The flag is then written true, so the screen appears once. This fragment keeps
        // building its view meanwhile.
        boolean validKey = Boolean.valueOf(progress.prefs.getBoolean(StringDecoder.decode(-38759147540320L), false));
        if (!validKey && levels.get(levelIndex).type == 1 && progress.readConsistentValueB() == 0) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            InfoFragment infoFragment = new InfoFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.activity_content, infoFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            SharedPreferences.Editor editor = progress.prefs.edit();
            editor.putBoolean(StringDecoder.decode(-38759147540320L), true);
            editor.apply();
        }
        sound = new SoundPlayer(getActivity());
        // On each visit, the flag under this prefs key and the progress value L both start at
        // DEFAULT_INDEX. The unlock button later sets the key to 1, and a solved puzzle stores L
        // as 1. commit() writes synchronously, unlike apply().
        SharedPreferences.Editor editor = prefs.edit();
        progress.storeValueL(DEFAULT_INDEX);
        editor.putInt(StringDecoder.decode(-23314445143904L), DEFAULT_INDEX);
        editor.commit();
        float scale = screenWidth(getActivity());
        // Text size scales linearly from 35 px at a 720 px reference width. At 1080 px wide it is
        // 1080*35/720 = 52.5 px.
        float textSize = scale * 35.0F / 720.0F;
        this.levelText = v.findViewById(R.id.levelText);
        this.levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.levelText.setText(String.valueOf(levelNumber + 1));
        leftImage = v.findViewById(R.id.leftLightSaber);
        rightImage = v.findViewById(R.id.rightLightSaber);

        // Each side image animates two properties together over 2500 ms. One runs -400, 30, -10, 0
        // (mirrored on the right), overshooting and settling at zero. The other runs 0, 1, 1, 1.
        leftAnimator = new AnimatorSet();
        leftAnimator.setDuration(2500);
        leftAnimator.playTogether(ObjectAnimator.ofFloat(leftImage, StringDecoder.decode(-22927898087264L), new float[]{-400.0F, 30.0F, -10.0F, 0.0F}), ObjectAnimator.ofFloat(leftImage, StringDecoder.decode(-22983732662112L), new float[]{0.0F, 1.0F, 1.0F, 1.0F}));
        rightAnimator = new AnimatorSet();
        rightAnimator.setDuration(2500);
        rightAnimator.playTogether(ObjectAnimator.ofFloat(rightImage, StringDecoder.decode(-23009502465888L), new float[]{400.0F, -30.0F, 10.0F, 0.0F}), ObjectAnimator.ofFloat(rightImage, StringDecoder.decode(-23065337040736L), new float[]{0.0F, 1.0F, 1.0F, 1.0F}));
        // The images are made visible in the same step that starts their animations, 900 ms after
        // the view is created.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftImage.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.VISIBLE);
                leftAnimator.start();
                rightAnimator.start();
            }
        }, 900);
        this.backButton = v.findViewById(R.id.backButton);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
                sound.play(R.raw.button_click3);
            }
        });
        // While the button is pressed it drops to half opacity, and it returns on release or
        // cancel. Returning false leaves the event unconsumed, so the click listener still fires;
        // the other buttons repeat this pattern.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    backButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    backButton.setAlpha(1.0f);
                }
                return false;
            }
        });
        this.coinsView = v.findViewById(R.id.coinsCounter);
        this.storeButton = v.findViewById(R.id.storeButton);
        this.storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StoreActivity.class);
                startActivity(intent);
                sound.play(R.raw.button_click3);
            }
        });
        storeButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    storeButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    storeButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    storeButton.setAlpha(1.0f);
                }
                return false;
            }
        });
        // Needs coinsView, found just above; onResume calls it again on each return.
        updateCoins();
        this.answerGrid = v.findViewById(R.id.answerGrid);
        this.letterGrid = v.findViewById(R.id.letterGrid);
        // Both grids must be found first, since the refresh methods call setAdapter on them.
        // letterGrid starts with UnmatchClickListener until the unlock button replaces it with
        // MatchClickListener.
        refreshLetterGrid();
        refreshAnswerGrid();
        letterGrid.setOnItemClickListener(new UnmatchClickListener(this));
        // Tapping an unused pool letter drops it into the first unfilled tile, scanning from the
        // start. The tile is marked correct only if the letters match. If no tile is unfilled,
        // nothing changes and no sound plays. Example: with tiles C, A, T and C filled, tapping an
        // unused A fills the second tile as correct.
        answerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!revealed[position]) {
                    String letter = String.valueOf(targetChars[position]);
                    boolean revealedLetter = false;
                    for (int i = 0; i < tiles.size(); i++) {
                        LetterTile tile = tiles.get(i);
                        if (!tile.filled) {
                            tile.shown = letter;
                            tile.filled = true;
                            if (tile.letter.equals(letter)) {
                                tile.correct = true;
                            } else {
                                tile.correct = false;
                            }
                            revealedLetter = true;
                            break;
                        }
                    }
                    if (revealedLetter) {
                        sound.play(R.raw.button_click3);
                        revealed[position] = true;
                        // Once every tile is correct, the next level opens and progress value L is
                        // stored as 1. The grids are redrawn either way.
                        if (allSolved(PuzzleFragment.this)) {
                            openNextLevel(PuzzleFragment.this);
                            progress.storeValueL(1);
                        }
                        refreshAnswerGrid();
                        refreshLetterGrid();
                    }
                }
            }
        });
        // The column count is the answer length, spaces included, capped at 8. The index is read
        // again from the arguments, under levelIndex's key.
        int wordIndex = requireArguments().getInt(StringDecoder.decode(-22305127829344L));
        String codedWord = levels.get(wordIndex).word;
        String answer = decoder.resolve(codedWord);
        // Example: a 5-character answer gets 5 centred columns, while a 12-character answer wraps
        // into rows of 8.
        if (answer.length() < 8) {
            setupGrid(letterGrid, answer.length());
        } else {
            setupGrid(letterGrid, 8);
        }
        // The asset name is the resolved image field between two decoded strings. If opening
        // fails, the trace is printed and stream stays null.
        AssetManager assetManager = getActivity().getAssets();
        try {
            stream = assetManager.open(StringDecoder.decode(-23121171615584L) + decoder.resolve(levels.get(levelIndex).image) + StringDecoder.decode(-23142646452064L));
        } catch (IOException e) {
            e.printStackTrace();
        }
        previewImage = v.findViewById(R.id.previewImage);
        // Half a second after creation the preview blinks as alpha runs 1, 0, 1, 0, 1 over one
        // second. The repeat count is DEFAULT_INDEX, zero, so the blink plays once.
        previewImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet previewAnimatorSet = new AnimatorSet();
                previewAnimatorSet.playTogether(ObjectAnimator.ofFloat(previewImage, "alpha", new float[]{1.0F, 0.0F, 1.0F, 0.0F, 1.0F}));
                for (Animator animator : previewAnimatorSet.getChildAnimations()) {
                    if (animator instanceof ValueAnimator) {
                        ValueAnimator objectAnimator = (ValueAnimator) animator;
                        objectAnimator.setRepeatCount(DEFAULT_INDEX);
                        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    }
                }
                previewAnimatorSet.setDuration(1000L);
                previewAnimatorSet.start();
            }
        }, 500);
        // Tapping the preview replaces this screen with AssetImageFragment, passing the image's
        // asset name. The transaction is on the back stack, so back returns here.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(-21957235478368L), decoder.resolve(levels.get(levelIndex).image) + StringDecoder.decode(-22004480118624L));
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                AssetImageFragment imageFragment = new AssetImageFragment();
                imageFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, imageFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                sound.play(R.raw.button_click3);
            }
        });
        // The stream is decoded first, then closed only if it was opened.
        previewImage.setImageBitmap(BitmapFactory.decodeStream(stream));
        try {
            if (stream != null) stream.close();
        } catch (IOException e) { e.printStackTrace(); }
        this.panel = v.findViewById(R.id.holdingPanel);
        this.unlockText = v.findViewById(R.id.unlockText);
        this.coinButton = v.findViewById(R.id.coin);
        this.helpButton = v.findViewById(R.id.helpButton);
        this.unlockButton = v.findViewById(R.id.unlockButton);
        // Needs at least 45 coins but spends none here. On success it stores 1 under the prefs key
        // reset at creation, swaps the icon, slides in the text and coin button, and shows the
        // panel and help button. It passes the same editor to ResetClickListener and to
        // MatchClickListener, which then handles letterGrid taps. Below 45 coins it shows a
        // message and opens the store.
        this.unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int rewardedCoins = progress.getCoinCount();
                if (rewardedCoins >= 45) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(StringDecoder.decode(-23314445143904L), 1).apply();
                    unlockButton.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.reset));
                    unlockText.setVisibility(View.VISIBLE);
                    coinButton.setVisibility(View.VISIBLE);
                    ObjectAnimator visAnim = ObjectAnimator.ofFloat(unlockText, StringDecoder.decode(-23353099849568L), new float[]{0.0F, 1.0F, 1.0F, 1.0F});
                    ObjectAnimator slideAnim = ObjectAnimator.ofFloat(unlockText, StringDecoder.decode(-23378869653344L), new float[]{-500.0F, 30.0F, -10.0F, 0.0F});
                    slideAnim.setDuration(1000L).start();
                    ObjectAnimator visAnim1 = ObjectAnimator.ofFloat(coinButton, StringDecoder.decode(-23434704228192L), new float[]{0.0F, 1.0F, 1.0F, 1.0F});
                    ObjectAnimator slideAnim1 = ObjectAnimator.ofFloat(coinButton, StringDecoder.decode(-23460474031968L), new float[]{-500.0F, 30.0F, -10.0F, 0.0F});
                    slideAnim1.setDuration(1000L).start();
                    panel.setVisibility(View.VISIBLE);
                    helpButton.setVisibility(View.VISIBLE);
                    helpButton.setOnClickListener(new ResetClickListener(PuzzleFragment.this, editor));
                    refreshLetterGrid();
                    letterGrid.setOnItemClickListener(new MatchClickListener(PuzzleFragment.this, editor));
                    // The coin button gets its click handler only after unlocking succeeds. It
                    // costs 190 coins. The reduced balance goes to storeSessionValues and
                    // storeValueB, nextInt(9000) + 1 (from 1 to 9000) goes to
                    // storeAltSessionValues, and the next level opens. Example: 250 coins leave
                    // 60.
                    coinButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int currentCoins = progress.getCoinCount();
                            if (currentCoins >= 190) {
                                sound.play(R.raw.coin_sound);
                                int updatedCount = currentCoins - 190;
                                progress.storeSessionValues(updatedCount);
                                progress.storeValueB(updatedCount);
                                Random random = new Random();
                                int max = 9000;
                                int min = 1;
                                int randomNumber = random.nextInt(max) + min;
                                progress.storeAltSessionValues(randomNumber);
                                openNextLevel(PuzzleFragment.this);
                            } else {
                                Toast.makeText(getActivity(), StringDecoder.decode(-22030249922400L), Toast.LENGTH_SHORT).show();
                            }
                            sound.play(R.raw.button_click3);
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), StringDecoder.decode(-22167688875872L), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), StoreActivity.class);
                    startActivity(intent);
                }
                sound.play(R.raw.button_click3);
            }
        });
        this.coinButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    coinButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    coinButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    coinButton.setAlpha(1.0f);
                }
                return false;
            }
        });
        this.unlockButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    unlockButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    unlockButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    unlockButton.setAlpha(1.0f);
                }
                return false;
            }
        });
        actionButton = v.findViewById(R.id.actionButton);
        // The hint button is made visible only when the level's resolved unlockKey differs from a
        // fixed decoded value.
        if (!decoder.resolve(levels.get(levelIndex).unlockKey).equals(StringDecoder.decode(-23168416255840L))) {
            actionButton.setVisibility(View.VISIBLE);
        }
        // The stored index selects which saved level number and hint flag apply. If that number is
        // not this level, the hint shows at no cost. Otherwise, flag 0 with under 90 coins opens
        // the store, and only index 1 adds a message. Flag 0 with 90 or more opens
        // showUnlockDialog, flag 1 shows the hint, and other values do nothing. Early returns skip
        // the click sound.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int rewardedCoins = progress.getCoinCount();
                if (progress.getStoredIndex() == 1) {
                    if (progress.readConsistentValueB() == levelNumber) {
                        if (progress.readHintUnlockedA() == 0) {
                            if (rewardedCoins < 90) {
                                Toast.makeText(getActivity(), StringDecoder.decode(-21351645089632L), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), StoreActivity.class);
                                startActivity(intent);
                                return;
                            } else {
                                showUnlockDialog(getActivity(), StringDecoder.decode(-21106831953760L));
                            }
                        } else if (progress.readHintUnlockedA() == 1) {
                            showMessageDialog(getActivity(), decoder.resolve(levels.get(levelIndex).unlockKey));
                        } else {
                            return;
                        }
                    } else {
                        showMessageDialog(getActivity(), decoder.resolve(levels.get(levelIndex).unlockKey));
                    }
                } else if (progress.getStoredIndex() == 2) {
                    if (progress.readConsistentValueC() == levelNumber) {
                        if (progress.readHintUnlockedB() == 0) {
                            if (rewardedCoins < 90) {
                                Intent intent = new Intent(getActivity(), StoreActivity.class);
                                startActivity(intent);
                                return;
                            } else {
                                showUnlockDialog(getActivity(), StringDecoder.decode(-21489084043104L));
                            }
                        } else if (progress.readHintUnlockedB() == 1) {
                            showMessageDialog(getActivity(), decoder.resolve(levels.get(levelIndex).unlockKey));
                        } else {
                            return;
                        }
                    } else {
                        showMessageDialog(getActivity(), decoder.resolve(levels.get(levelIndex).unlockKey));
                    }
                } else {
                    return;
                }
                sound.play(R.raw.button_click3);
            }
        });
        actionButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    actionButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    actionButton.setAlpha(1.0f);
                }
                return false;
            }
        });
        // Both buttons are queued on one PopInAnimation and started together.
        PopInAnimation popInAnimationSequence = new PopInAnimation();
        popInAnimationSequence.playPopIn(unlockButton);
        popInAnimationSequence.playPopIn(actionButton);
        popInAnimationSequence.startAnimations();
        return v;
    }

    /**
     * Replaces this screen with SpinWheelFragment, passing the level number and the level's word
     * as stored, not resolved. The transaction goes on the back stack, and commit() runs it later,
     * so the caller keeps running and may still refresh views.
     */
    public static void openNextLevel(PuzzleFragment puzzleFragment) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(-23177006190432L), puzzleFragment.levelNumber);
        bundle.putString(StringDecoder.decode(-23237135732576L), puzzleFragment.levels.get(puzzleFragment.levelIndex).word);
        FragmentManager fragmentManager = puzzleFragment.getActivity().getSupportFragmentManager();
        SpinWheelFragment spinWheel = new SpinWheelFragment();
        spinWheel.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.activity_content, spinWheel);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the balance every time this runs, e.g. back from the store.
        updateCoins();
    }

    /**
     * Creates a fresh SecurePrefsStore so the count comes from current storage. It needs
     * coinsView, so it can run only after onCreateView has found it.
     */
    public final void updateCoins() {
        progress = new SecurePrefsStore(getActivity());
        int rewardedCoins = progress.getCoinCount();
        coinsView.setText(String.valueOf(rewardedCoins));
    }

    /**
     * Applies one bought letter. The string is parsed as a tile position, and a non-numeric value
     * throws NumberFormatException. The matching tile gets its own letter and is marked filled,
     * correct and immovable. Then the first unused pool character equal to that letter is marked
     * used, spending one copy. Example: with pool A, B, A and revealed[0] already true, revealing
     * an A marks revealed[2]. A position with no tile changes nothing.
     */
    public final void revealLetter(String purchasedLetter) {
        int purchasedIndex = Integer.parseInt(purchasedLetter);
        for (int j = 0; j < tiles.size(); j++) {
            LetterTile tile = tiles.get(j);
            if (tile.position == purchasedIndex) {
                tile.tag = StringDecoder.decode(-23288675340128L);
                tile.filled = true;
                tile.correct = true;
                tile.shown = tile.letter;
                tile.movable = false;
                for (int k = 0; k < targetChars.length; k++) {
                    if (tile.shown.equals(String.valueOf(targetChars[k])) && !revealed[k]) {
                        revealed[k] = true;
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * After the first call the adapter is reused and pointed at tiles. Setting it on letterGrid
     * again makes the grid rebind its cells.
     */
    public void refreshLetterGrid() {
        if (letterAdapter == null) {
            letterAdapter = new ItemIconAdapter(getActivity(), tiles);
        } else {
            letterAdapter.items = tiles;
        }
        letterGrid.setAdapter(letterAdapter);
    }

    /**
     * Keeps the pool characters given at construction and reassigns only the used flags before
     * rebinding answerGrid.
     */
    public void refreshAnswerGrid() {
        if (answerAdapter == null) {
            answerAdapter = new SymbolGridAdapter(getActivity(), targetChars, revealed);
        } else {
            answerAdapter.placeholders = revealed;
        }
        answerGrid.setAdapter(answerAdapter);
    }

    /**
     * Usable width in pixels. On API 30 and above it is the window bounds minus the left and right
     * system-bar insets; earlier it is widthPixels. setupGrid and onCreateView use it for layout
     * and text size.
     */
    public float screenWidth(Activity activity) {
        float x;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics metric = activity.getWindowManager().getCurrentWindowMetrics();
            WindowInsets metrics = metric.getWindowInsets();
            Insets insets = metrics.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            x = metric.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            x = displayMetrics.widthPixels;
        }
        return x;
    }

    /**
     * Opens a non-cancelable dialog offering the hint for 90 coins; the close and cancel buttons
     * only dismiss it. The caller checks the balance, and the confirm handler subtracts without
     * checking again.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showUnlockDialog(Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_unlock);

        sound = new SoundPlayer(activity);
        final ImageView closeButton = dialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sound.play(R.raw.button_click3);
            }
        });

        closeButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    closeButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    closeButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    closeButton.setAlpha(1.0f);
                }
                return false;
            }
        });

        final ImageView nxButton = dialog.findViewById(R.id.nxButton);
        nxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a balance of 150 is stored as 60, and the counter then animates from 60
                // + 90 = 150 down to 60 over 700 ms through FragmentTextUpdater. Depending on the
                // stored index, storeEncryptedD or storeEncryptedE receives 1. A random value from
                // 1 to 9000 is stored as with the coin button. The hint dialog then opens and this
                // one closes.
                progress = new SecurePrefsStore(getActivity());
                int rewardedCoins = progress.getCoinCount();
                sound.play(R.raw.coin_sound);
                progress.storeSessionValues(rewardedCoins - 90);
                progress.storeValueB(rewardedCoins - 90);
                Random random = new Random();
                int max = 9000;
                int min = 1;
                int randomNumber = random.nextInt(max) + min;
                progress.storeAltSessionValues(randomNumber);
                // Count the coin display down from the old balance
                ValueAnimator coinAnimator = ValueAnimator.ofInt((progress = new SecurePrefsStore(getActivity())).getCoinCount() + 90, progress.getCoinCount());
                coinAnimator.setDuration(700L);
                coinAnimator.addUpdateListener(new FragmentTextUpdater(PuzzleFragment.this));
                coinAnimator.start();
                if (progress.getStoredIndex() == 1) {
                    progress.storeEncryptedD(1);
                } else if (progress.getStoredIndex() == 2) {
                    progress.storeEncryptedE(1);
                }
                showMessageDialog(getActivity(), decoder.resolve(levels.get(levelIndex).unlockKey));
                dialog.dismiss();
                sound.play(R.raw.button_click3);
            }
        });
        nxButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    nxButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    nxButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    nxButton.setAlpha(1.0f);
                }
                return false;
            }
        });

        final ImageView cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sound.play(R.raw.button_click3);
            }
        });
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    cancelButton.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelButton.setAlpha(1.0f);
                }
                return false;
            }
        });

        TextView messageText = dialog.findViewById(R.id.dialogMessage);
        messageText.setText(message);
        dialog.show();
    }

    /**
     * Shows the message in a non-cancelable dialog whose only button dismisses it; the hint paths
     * use it to display the resolved unlockKey.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showMessageDialog(Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_message);
        sound = new SoundPlayer(activity);
        final ImageView okButton = dialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sound.play(R.raw.button_click3);
            }
        });
        okButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    okButton.setAlpha(0.5f); // 50% opacity
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    okButton.setAlpha(1.0f); // 100% opacity
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    okButton.setAlpha(1.0f);
                }
                return false;
            }
        });
        TextView headerText = dialog.findViewById(R.id.headerText);
        headerText.setText(message);
        dialog.show();
    }
}
