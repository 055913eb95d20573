/*
 * Spends a stored balance to reveal letters in a puzzle: on a tap, if the balance read through
 * readConsistentValueA is at least 45, one unfilled tile is filled with its correct letter, the
 * matching answer slot in revealed is set, and the reduced balance is saved. The filled tile's
 * position is then added to a per-level set in SecurePrefsStore, with the set chosen by
 * getStoredIndex. Finally, either the next level opens when PuzzleFragment.allSolved reports
 * completion, or the grid listener is swapped to UnmatchClickListener and the reveal controls are
 * hidden. Both listeners share the fragment's tiles, targetChars and revealed arrays.
 */
package app.game;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import app.model.LetterTile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import ir.velnotec.R;

public class MatchClickListener implements AdapterView.OnItemClickListener {
    /**
     * The fragment whose tile lists, arrays, store and views this listener reads and changes.
     */
    public final PuzzleFragment screen;
    /**
     * Supplied by the caller and used only to write and commit one int when the puzzle is not yet
     * complete.
     */
    public final SharedPreferences.Editor editor;

    public MatchClickListener(PuzzleFragment screen, SharedPreferences.Editor editor) {
        this.screen = screen;
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedIndex comes from the tapped tile's own position field, not the adapter position,
        // and both scans below use it as their index.
        screen.selectedIndex = screen.tiles.get(position).position;
        int j = screen.progress.readConsistentValueA();
        // Below 45 nothing changes except the toast and the sound; for example, j=44 goes straight
        // to the else branch.
        if (j >= 45) {
            LetterTile e;
            HashMap<String, Integer> letterPositions = null;
            ArrayList<LetterTile> unfilledTiles = new ArrayList<LetterTile>();
            // The copy is rebuilt from the live tiles on every tap so the scan never sees stale
            // filled flags.
            screen.tilesCopy.clear();
            screen.tilesCopy.addAll(screen.tiles);
            int k = 0;
            do {
                if (k >= screen.tilesCopy.size()) {
                    break;
                }
                e = screen.tilesCopy.get(screen.selectedIndex);
                if (!e.filled) {
                    unfilledTiles.add(e);
                }
                k++;
            } while (true);
            // An empty list leaves letterPositions null, so nothing is spent or saved.
            if (unfilledTiles.size() != 0) {
                // selectedPosition identifies the tile to fill, and the next scan compares it with
                // e.position in the live screen.tiles list.
                int selectedPosition = unfilledTiles.get(screen.selectedIndex).position;
                int tileIndex = 0;
                do {
                    if (tileIndex >= screen.tiles.size()) {
                        break;
                    }
                    e = screen.tiles.get(screen.selectedIndex);
                    if (e.position == selectedPosition) {
                        // Setting movable to false makes UnmatchClickListener ignore this tile, so
                        // tapping it later cannot undo a paid reveal.
                        e.filled = true;
                        e.shown = e.letter;
                        e.correct = true;
                        e.movable = false;
                        e.tag = StringDecoder.decode(-23288675340128L);
                        // The single-entry map carries the letter and its position out of the
                        // loop, and its being non-null is what signals that a tile was filled.
                        HashMap<String, Integer> foundLetter = new HashMap<String, Integer>();
                        foundLetter.put(e.letter, Integer.valueOf(e.position));
                        letterPositions = foundLetter;
                        break;
                    }
                    tileIndex++;
                } while (true);
            }
            if (letterPositions != null) {
                Set<String> set = letterPositions.keySet();
                String s = null;
                String s2;
                // Because the map holds one entry, s ends the loop holding that letter.
                for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); s = s2) {
                    s2 = iterator.next();
                }

                int poolIndex = 0;
                do {
                    if (poolIndex >= screen.targetChars.length) {
                        break;
                    }
                    // Only the first unrevealed slot whose character equals the letter is marked,
                    // so a letter that appears twice in the answer reveals one slot per tap. If no
                    // slot matches, nothing is deducted.
                    if (s.equals(String.valueOf(screen.targetChars[poolIndex])) && !screen.revealed[poolIndex]) {
                        screen.revealed[poolIndex] = true;
                        screen.sound.play(R.raw.coin_sound);
                        // Example: j=100 becomes 55, which is written through both
                        // storeSessionValues and storeValueB.
                        j -= 45;
                        screen.progress.storeSessionValues(j);
                        screen.progress.storeValueB(j);
                        // nextInt(9000)+1 yields a value from 1 to 9000 inclusive.
                        int altSessionValue = (new Random()).nextInt(9000) + 1;
                        screen.progress.storeAltSessionValues(altSessionValue);
                        break;
                    }
                    poolIndex++;
                } while (true);
                screen.refreshLetterGrid();
                screen.refreshAnswerGrid();
                // reload the store and animate from the previous value to the new one
                ValueAnimator animator = ValueAnimator.ofInt(
                        (screen.progress = new SecurePrefsStore(screen.getActivity())).readConsistentValueA() + 45,
                        screen.progress.readConsistentValueA());
                // The store is recreated before it is read, so the animation starts at the fresh
                // value plus 45. With 55 saved, it runs from 100 to 55 over 500 ms, and
                // FragmentTextUpdater pushes each frame to the screen.
                animator.setDuration(500L);
                animator.addUpdateListener(new FragmentTextUpdater(screen));
                animator.start();
                Set<String> revealedPositions;
                // Store index 1 uses sets A and B, with level markers from readConsistentValueB
                // and readValueE. Index 2 uses sets D and C, with markers from
                // readConsistentValueC and readValueF. Any other index saves nothing.
                if (screen.progress.getStoredIndex() == 1) {
                    int i2 = screen.progress.readConsistentValueB();
                    // When the level matches readConsistentValueB, the position is appended to set
                    // A, and the set is created if the store returns null.
                    if (i2 == screen.levelNumber) {
                        revealedPositions = screen.progress.loadSetA();
                        if (revealedPositions != null) {
                            revealedPositions.add(letterPositions.get(s).toString());
                        } else {
                            revealedPositions = new HashSet();
                            revealedPositions.add(letterPositions.get(s).toString());
                        }
                        screen.progress.saveEncodedSetA(revealedPositions);
                    } else if (screen.progress.readValueE() == screen.levelNumber) {
                        revealedPositions = screen.progress.loadSetB();
                        if (revealedPositions != null) {
                            revealedPositions.add(letterPositions.get(s).toString());
                        } else {
                            revealedPositions = new HashSet();
                            revealedPositions.add(letterPositions.get(s).toString());
                        }
                        screen.progress.saveEncodedSetB(revealedPositions);
                        screen.progress.storeValueE(screen.levelNumber);
                    } else {
                        // For any other level, null is first written to set B; the set is then
                        // rebuilt with this position and the level is recorded with storeValueE,
                        // so the next reveal on this level reaches one of the branches above.
                        screen.progress.saveEncodedSetB(null);
                        revealedPositions = screen.progress.loadSetB();
                        if (revealedPositions != null) {
                            revealedPositions.add(letterPositions.get(s).toString());
                        } else {
                            revealedPositions = new HashSet();
                            revealedPositions.add(letterPositions.get(s).toString());
                        }
                        screen.progress.saveEncodedSetB(revealedPositions);
                        screen.progress.storeValueE(screen.levelNumber);
                    }
                } else if (screen.progress.getStoredIndex() == 2) {
                    // Same pattern as index 1: set D is used for the readConsistentValueC level,
                    // and set C is tracked by the value F marker.
                    int lazyLevel = screen.progress.readConsistentValueC();
                    if (lazyLevel == screen.levelNumber) {
                        revealedPositions = screen.progress.loadSetD();
                        if (revealedPositions != null) {
                            revealedPositions.add(letterPositions.get(s).toString());
                        } else {
                            revealedPositions = new HashSet();
                            revealedPositions.add(letterPositions.get(s).toString());
                        }
                        screen.progress.saveEncodedSetD(revealedPositions);
                    } else if (screen.progress.readValueF() == screen.levelNumber) {
                        revealedPositions = screen.progress.loadSetC();
                        if (revealedPositions != null) {
                            revealedPositions.add(letterPositions.get(s).toString());
                        } else {
                            revealedPositions = new HashSet();
                            revealedPositions.add(letterPositions.get(s).toString());
                        }
                        screen.progress.saveEncodedSetC(revealedPositions);
                        screen.progress.storeValueF(screen.levelNumber);
                    } else {
                        screen.progress.saveEncodedSetC(null);
                        revealedPositions = screen.progress.loadSetC();
                        if (revealedPositions != null) {
                            revealedPositions.add(letterPositions.get(s).toString());
                        } else {
                            revealedPositions = new HashSet();
                            revealedPositions.add(letterPositions.get(s).toString());
                        }
                        screen.progress.saveEncodedSetC(revealedPositions);
                        screen.progress.storeValueF(screen.levelNumber);
                    }
                }
                // allSolved and openNextLevel are static helpers that take the fragment;
                // storeValueL(1) is written only after the level opens.
                if (PuzzleFragment.allSolved(screen)) {
                    PuzzleFragment.openNextLevel(screen);
                    screen.progress.storeValueL(1);
                } else {
                    // Otherwise the editor stores 0 under a decoded key and commits synchronously.
                    // The listener is then replaced so the next tap clears letters instead of
                    // revealing them, and the reveal controls are hidden.
                    editor.putInt(StringDecoder.decode(-23314445143904L), 0).commit();
                    screen.refreshLetterGrid();
                    screen.letterGrid.setOnItemClickListener(new UnmatchClickListener(screen));
                    screen.unlockButton.setImageDrawable(screen.getActivity().getResources().getDrawable(R.drawable.game_page_kozeh_close));
                    screen.unlockText.setVisibility(View.GONE);
                    screen.coinButton.setVisibility(View.GONE);
                    screen.panel.setVisibility(View.GONE);
                    screen.helpButton.setVisibility(View.GONE);
                }
            }
        } else {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(screen.getActivity(), StringDecoder.decode(-21811206590304L), 0).show();
        }
        // This sound plays on every tap, including taps refused for a low balance and after
        // coin_sound on a successful reveal.
        screen.sound.play(R.raw.sub1);
    }
}
